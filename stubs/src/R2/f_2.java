// Plain stand-in for Google Mobile Ads' AdLoader and its builder (see README). A load serves the
// test native ad held in served on the main thread; an AdLoader with no ad to serve reports code 3
// (no fill) to its listener.
package R2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.b_2;

public final class f_2 {
    public static NativeAd served = new NativeAd("GCam guides", "Test ad: tips for your camera app", "Install",
            new NativeAd.b_2(new ColorDrawable(Color.rgb(66, 133, 244))), "Google Play", "", null);

    private final NativeAd.c_2 onLoaded;
    private final d_2 listener;

    private f_2(NativeAd.c_2 onLoaded, d_2 listener) {
        this.onLoaded = onLoaded;
        this.listener = listener;
    }

    public void a(g_2 request) {
        NativeAd ad = served;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                onLoaded.a(ad);
            } else if (listener != null) {
                listener.g(new l_2(3));
            }
        });
    }

    public static final class a_2 {
        private NativeAd.c_2 onLoaded;
        private d_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 b(NativeAd.c_2 listener) {
            onLoaded = listener;
            return this;
        }

        public a_2 c(d_2 adListener) {
            listener = adListener;
            return this;
        }

        public a_2 d(b_2 options) {
            return this;
        }

        public f_2 a() {
            return new f_2(onLoaded, listener);
        }
    }
}
