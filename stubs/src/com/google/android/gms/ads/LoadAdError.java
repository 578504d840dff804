// Plain stand-in for Google Mobile Ads' LoadAdError (see README).
package com.google.android.gms.ads;

public final class LoadAdError {
    private final int code;

    /**
     * Only a code is kept here; the real LoadAdError also carries a message, a domain and response
     * info.
     */
    public LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
