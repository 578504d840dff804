// Plain stand-in for Google Mobile Ads' InterstitialAd (see README). load hands one to the callback
// on the main thread; show opens a dialog standing for the full-screen ad, and closing it tells the
// listener and the full-screen callback that the ad was dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import nativead.BaseNativeAd;

public final class InterstitialAd extends BaseNativeAd<InterstitialAd> {
    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always succeeds at once, with no request; the real load can fail and then calls
        // onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    @Override
    public void show(Activity activity) {
        // Never calls onAdShowedFullScreenContent, which the SDK calls when the ad appears.
        new AlertDialog.Builder(activity)
                .setTitle("Test interstitial ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> {
                    listener.onAdClosed();
                    if (fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdDismissedFullScreenContent();
                    }
                })
                .show();
    }
}
