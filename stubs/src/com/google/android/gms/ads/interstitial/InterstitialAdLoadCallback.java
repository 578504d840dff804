// Plain stand-in for Google Mobile Ads' InterstitialAdLoadCallback (see README).
package com.google.android.gms.ads.interstitial;

/**
 * Has no onAdFailedToLoad, unlike the SDK.
 */
public class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }
}
