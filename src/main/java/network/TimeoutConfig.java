/*
 * Holds a timeout, two flags and a retry count, exposed only through getters; the timeout starts
 * at 3000 ms and the rest keep the Java defaults false and zero.
 */
package network;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class TimeoutConfig {

    private long timeoutMillis;

    private boolean isFlagA;

    private boolean isFlagB;

    private int retryCount;

    public TimeoutConfig() {
        Duration.Companion companion = Duration.Companion;
        // toDuration returns Kotlin's encoded Duration value as a long, not a plain count of
        // milliseconds, so callers must treat getTimeoutMillis as a Duration.
        this.timeoutMillis = DurationKt.toDuration(3000, DurationUnit.MILLISECONDS);
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public final boolean getIsFlagA() {
        return this.isFlagA;
    }

    public final boolean getIsFlagB() {
        return this.isFlagB;
    }
}
