// Plain stand-in for Google Mobile Ads (an ad service this machine can't reach; see README):
// MobileAds' initialize and setRequestConfiguration.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }
}
