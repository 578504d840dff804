// Plain stand-in for Google Mobile Ads' AdListener (see README).
package com.google.android.gms.ads;

/**
 * Only onAdFailedToLoad exists here; the real AdListener also has onAdLoaded, onAdOpened,
 * onAdClicked, onAdClosed and onAdImpression.
 */
public class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
