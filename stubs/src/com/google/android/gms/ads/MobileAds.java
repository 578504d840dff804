// Plain stand-in for Google Mobile Ads (an ad service this machine can't reach; see README):
// MobileAds' initialize (a) and setRequestConfiguration (b).
package com.google.android.gms.ads;

import android.content.Context;

import R2.s_2;

public final class MobileAds {
    public static void a(Context context) {
    }

    public static void b(s_2 requestConfiguration) {
    }
}
