// Plain stand-in for Google Mobile Ads' NativeAd (see README). Getters: b advertiser, c body,
// d call to action, e headline, f icon, h star rating, i store.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final b_2 icon;
    private final String store;
    private final String advertiser;
    private final Double starRating;

    public NativeAd(String headline, String body, String callToAction, b_2 icon, String store, String advertiser,
            Double starRating) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.store = store;
        this.advertiser = advertiser;
        this.starRating = starRating;
    }

    public String b() {
        return advertiser;
    }

    public String c() {
        return body;
    }

    public String d() {
        return callToAction;
    }

    public String e() {
        return headline;
    }

    public b_2 f() {
        return icon;
    }

    public Double h() {
        return starRating;
    }

    public String i() {
        return store;
    }

    public void destroy() {
    }

    /** The ad's image (NativeAd.Image): a() is its drawable. */
    public static class b_2 {
        private final Drawable drawable;

        public b_2(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable a() {
            return drawable;
        }
    }

    /** OnNativeAdLoadedListener. */
    public interface c_2 {
        void a(NativeAd ad);
    }
}
