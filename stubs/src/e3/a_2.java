// Plain stand-in for Google Mobile Ads' InterstitialAd (see README). b loads one (handed to the
// callback on the main thread); show opens a dialog standing for the full-screen ad, and closing it
// tells the listener and the full-screen callback (c) that the ad was dismissed.
package e3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import R2.g_2;
import R2.k_2;
import nativead.BaseNativeAd;

public final class a_2 extends BaseNativeAd<a_2> {
    private k_2 fullScreenContentCallback;

    private a_2() {
    }

    public static void b(Context context, String adUnitId, g_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2()));
    }

    public void c(k_2 callback) {
        fullScreenContentCallback = callback;
    }

    @Override
    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Test interstitial ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> {
                    listener.onAdClosed();
                    if (fullScreenContentCallback != null) {
                        fullScreenContentCallback.b();
                    }
                })
                .show();
    }
}
