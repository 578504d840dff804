// Plain stand-in for Google Mobile Ads' FullScreenContentCallback (see README).
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    /**
     * The real callback also has onAdShowedFullScreenContent, onAdFailedToShowFullScreenContent,
     * onAdImpression and onAdClicked.
     */
    public void onAdDismissedFullScreenContent() {
    }
}
