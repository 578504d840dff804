package app.ads;

import G6.t_2;

import R2.d_2;
import R2.f_2;
import R2.g_2;
import R2.k_2;
import R2.l_2;
import R2.s_2;
import R2.w_2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.B_2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.b_2;

import app.ui.binding.NativeAdLayoutBinding;

import r6.J_2;

import s6.q_2;

/**
 * All ad state lives in static fields, shared by the whole process. The loader's accessors
 * delegate to them, so every caller sees the same ad and live data.
 */
public abstract class NativeAdHolder {
    public static final NativeAdHolder.NativeAdLoader loader = new NativeAdHolder.NativeAdLoader(null);
    private static final B_2 interstitialLiveData = new B_2();
    private static final B_2<g_2> nativeLiveData = new B_2<>();
    private static NativeAd nativeAd;
    private static boolean mobileAdsInitialized;

    public static final B_2<g_2> getNativeLiveData() {
        return nativeLiveData;
    }

    public static final B_2 getInterstitialLiveData() {
        return interstitialLiveData;
    }

    public static final NativeAd getNativeAd() {
        return nativeAd;
    }

    public static final boolean isMobileAdsInitialized() {
        return mobileAdsInitialized;
    }

    public static final void setMobileAdsInitialized(boolean initialized) {
        mobileAdsInitialized = initialized;
    }

    public static final void setNativeAd(NativeAd value) {
        nativeAd = value;
    }

    public static final class NativeAdLoader {
        public NativeAdLoader(G6.k_2 marker) {
            this();
        }

        private NativeAdLoader() {
        }

        private final boolean isStoreAd(NativeAd nativeAd) {
            return !TextUtils.isEmpty(nativeAd.i()) && TextUtils.isEmpty(nativeAd.b());
        }

        private static final J_2 bindNativeAd(NativeAdLayoutBinding includedNativeAdview, NativeAd nativeAd) {
            t_2.e(nativeAd, "nativeAd");
            String headline = nativeAd.e();
            String body = nativeAd.c();
            String callToAction = nativeAd.d();
            String store = nativeAd.i();
            String advertiser = nativeAd.b();
            Double starRating = nativeAd.h();
            NativeAd.b_2 icon = nativeAd.f();
            includedNativeAdview.nativeAdView.setCallToActionView(includedNativeAdview.callToActionButton);
            includedNativeAdview.nativeAdView.setHeadlineView(includedNativeAdview.headlineText);
            includedNativeAdview.nativeAdView.setMediaView(includedNativeAdview.mediaView);
            // priceText starts visible here; only the rating branch below hides it again.
            includedNativeAdview.priceText.setVisibility(View.VISIBLE);
            // The same text view shows either the store or the advertiser
            String secondaryText;
            // isStoreAd is true only when store text is present and advertiser text is empty.
            // priceText is registered as the store view or the advertiser view, never both, and is
            // left blank when neither applies.
            if (NativeAdHolder.loader.isStoreAd(nativeAd) && store != null) {
                includedNativeAdview.nativeAdView.setStoreView(includedNativeAdview.priceText);
                secondaryText = store;
            } else if (!TextUtils.isEmpty(advertiser) && advertiser != null) {
                includedNativeAdview.nativeAdView.setAdvertiserView(includedNativeAdview.priceText);
                secondaryText = advertiser;
            } else {
                secondaryText = "";
            }

            includedNativeAdview.headlineText.setText(headline);
            includedNativeAdview.callToActionButton.setText(callToAction);
            // A positive rating takes the place of the store or advertiser text and hides
            // priceText, even though it was registered above. A null or 0.0 rating shows the text
            // and hides the bar instead.
            if (starRating != null && starRating > 0.0) {
                includedNativeAdview.priceText.setVisibility(View.GONE);
                includedNativeAdview.ratingBar.setVisibility(View.VISIBLE);
                includedNativeAdview.ratingBar.setRating((float) starRating.doubleValue());
                includedNativeAdview.nativeAdView.setStarRatingView(includedNativeAdview.ratingBar);
            } else {
                includedNativeAdview.priceText.setText(secondaryText);
                includedNativeAdview.priceText.setVisibility(View.VISIBLE);
                includedNativeAdview.ratingBar.setVisibility(View.GONE);
            }

            if (icon != null) {
                includedNativeAdview.iconView.setVisibility(View.VISIBLE);
                includedNativeAdview.iconView.setImageDrawable(icon.a());
            } else {
                includedNativeAdview.iconView.setVisibility(View.GONE);
            }

            // With a null body, bodyText keeps whatever text it already had and is not registered
            // as the body view.
            if (body != null) {
                includedNativeAdview.bodyText.setText(body);
                includedNativeAdview.nativeAdView.setBodyView(includedNativeAdview.bodyText);
            }

            // This runs last, after every asset view has been registered and filled.
            includedNativeAdview.nativeAdView.setNativeAd(nativeAd);
            return J_2.a;
        }

        public final void loadNativeAdInto(Context context, NativeAdLayoutBinding includedNativeAdview) {
            t_2.e(context, "context");
            t_2.e(includedNativeAdview, "includedNativeAdview");
            this.loadNativeAd(context, ad -> bindNativeAd(includedNativeAdview, (NativeAd) ad));
        }

        private final void initMobileAds(Context context) {
            // The flag is set only after both calls return, so if either throws, the next load
            // attempts setup again.
            if (isMobileAdsInitialized()) {
                return;
            } else {
                s_2 configuration = (new s_2.a_2()).b(q_2.e("TEST_DEVICE_ID_PLACEHOLDER")).a();
                t_2.d(configuration, "build(...)");
                MobileAds.b(configuration);
                MobileAds.a(context);
                setMobileAdsInitialized(true);
            }
        }

        /**
         * Each call builds a new loader and request. The callback runs only when an ad arrives;
         * failures only reach AdLoadFailureLogger.
         */
        public final void loadNativeAd(Context context, F6.l_2 onNativeLoaded) {
            t_2.e(context, "context");
            t_2.e(onNativeLoaded, "onNativeLoaded");
            this.initMobileAds(context);
            b_2 adOptions = (new b_2.a_2()).h((new w_2.a_2()).d(true).a()).a();
            t_2.d(adOptions, "build(...)");
            f_2 adLoader = (new f_2.a_2(context, context.getString(2131689724))).b(ad -> onNativeAdLoaded(onNativeLoaded, ad)).c(new NativeAdHolder.NativeAdLoader.AdLoadFailureLogger()).d(adOptions).a();
            t_2.d(adLoader, "build(...)");
            adLoader.a((new g_2.a_2()).k());
        }

        /**
         * The ad is stored before the callback runs, so getNativeAd() already returns it inside
         * the callback. A previous ad is destroyed before it is replaced.
         */
        private static final void onNativeAdLoaded(F6.l_2 onNativeLoaded, NativeAd it) {
            t_2.e(it, "it");
            if (loader.getNativeAd() != null) {
                loader.getNativeAd().destroy();
            }
            loader.setNativeAd(it);
            onNativeLoaded.j(it);
            Log.d("Ad", "Loaded");
        }

        /**
         * The request passes through nativeLiveData via m and is read back by e before it is used.
         */
        public final void loadInterstitial(Context context) {
            t_2.e(context, "context");
            this.initMobileAds(context);
            this.getNativeLiveData().m((new g_2.a_2()).k());
            String adUnitId = context.getString(2131689614);
            Object request = this.getNativeLiveData().e();
            t_2.b(request);
            e3.a_2.b(context, adUnitId, (g_2) request, new NativeAdHolder.NativeAdLoader.InterstitialLoadCallback(context));
        }

        public final B_2<g_2> getNativeLiveData() {
            return NativeAdHolder.getNativeLiveData();
        }

        public final NativeAd getNativeAd() {
            return NativeAdHolder.getNativeAd();
        }

        public final void setNativeAd(NativeAd ad) {
            NativeAdHolder.setNativeAd(ad);
        }

        public final e3.a_2 getInterstitialAd() {
            return (e3.a_2) this.getInterstitialLiveData().e();
        }

        public final B_2 getInterstitialLiveData() {
            return NativeAdHolder.getInterstitialLiveData();
        }

        public final boolean isMobileAdsInitialized() {
            return NativeAdHolder.isMobileAdsInitialized();
        }

        public final void setMobileAdsInitialized(boolean initialized) {
            NativeAdHolder.setMobileAdsInitialized(initialized);
        }

        public static final class AdLoadFailureLogger extends d_2 {
            AdLoadFailureLogger() {
            }

            /**
             * Only the numeric code from p0.a() is logged, under tag "Ad". Nothing retries.
             */
            @Override
            public void g(l_2 p0) {
                t_2.e(p0, "p0");
                super.g(p0);
                int errorCode = p0.a();
                Log.d("Ad", String.valueOf(errorCode));
            }
        }

        public static final class InterstitialLoadCallback extends e3.b_2 {
            /**
             * The context stays referenced for as long as this callback and its reload callback
             * are held.
             */
            final Context context;

            InterstitialLoadCallback(Context context) {
                this.context = context;
            }

            @Override
            public void b(Object o) {
                onAdLoaded((e3.a_2) o);
            }

            /**
             * The loaded interstitial is published to interstitialLiveData and given a
             * ReloadAfterDismiss. Each time that object's b() fires, loadInterstitial runs again
             * and replaces the held ad.
             */
            public void onAdLoaded(e3.a_2 inter) {
                t_2.e(inter, "p0");
                super.b(inter);
                NativeAdHolder.loader.getInterstitialLiveData().m(inter);
                Object interstitialAd = NativeAdHolder.loader.getInterstitialLiveData().e();
                t_2.b(interstitialAd);
                ((e3.a_2) interstitialAd).c(new NativeAdHolder.NativeAdLoader.InterstitialLoadCallback.ReloadAfterDismiss(this.context));
            }

            public static final class ReloadAfterDismiss extends k_2 {
                final Context context;

                ReloadAfterDismiss(Context context) {
                    this.context = context;
                }

                @Override
                public void b() {
                    super.b();
                    NativeAdHolder.loader.loadInterstitial(this.context);
                }
            }
        }
    }
}
