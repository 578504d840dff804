// Plain stand-in for Google Mobile Ads' NativeAdOptions and its builder (see README).
package com.google.android.gms.ads.nativead;

import R2.w_2;

public final class b_2 {
    public static final class a_2 {
        public a_2 h(w_2 videoOptions) {
            return this;
        }

        public b_2 a() {
            return new b_2();
        }
    }
}
