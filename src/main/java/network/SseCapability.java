/*
 * Singleton capability: every SseCapability compares equal and all share one constant hash, which
 * keeps equals and hashCode consistent, so it works as a stable map or set key.
 */
package network;

import app.http.capability.Capability;

public final class SseCapability implements Capability {
    public static final SseCapability INSTANCE = new SseCapability();

    private SseCapability() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SseCapability)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -177755299;
    }

    @Override
    public String toString() {
        return "SSECapability";
    }
}
