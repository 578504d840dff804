// Plain stand-in for Google Mobile Ads' NativeAd (see README).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final String store;
    private final String advertiser;
    private final Double starRating;

    /**
     * Public constructor here; the SDK's NativeAd is abstract and only its loader builds one.
     */
    public NativeAd(String headline, String body, String callToAction, Image icon, String store, String advertiser,
            Double starRating) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.store = store;
        this.advertiser = advertiser;
        this.starRating = starRating;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public Image getIcon() {
        return icon;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getStore() {
        return store;
    }

    /**
     * Empty here; the SDK releases the ad's resources.
     */
    public void destroy() {
    }

    /** The ad's image. */
    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
