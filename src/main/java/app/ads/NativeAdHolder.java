/*
 * Loads and holds native and interstitial ads from the Mobile Ads SDK in static state for the
 * whole process, which the nested NativeAdLoader reads and writes through the shared loader
 * instance. A native load first runs the one-time SDK setup, then requests an ad with muted video.
 * It stores the result, destroying the ad it replaces, and hands it to a callback;
 * loadNativeAdInto uses that callback to fill a NativeAdLayoutBinding. An interstitial load
 * publishes the loaded ad to a LiveData and attaches a dismissal callback that requests the next
 * one, so after the first success a fresh interstitial is fetched each time one is closed. A
 * failed native load is only logged, and a failed interstitial load is not handled.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ui.binding.NativeAdLayoutBinding;

import com.qualetec.gcamatorv5.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class NativeAdHolder {
    /**
     * Single shared entry point; its accessors all forward to the static fields below, so every
     * caller sees the same ads and flag.
     */
    public static final NativeAdHolder.NativeAdLoader loader = new NativeAdHolder.NativeAdLoader();
    /**
     * Untyped holder for the current InterstitialAd, set only in
     * InterstitialLoadCallback.onAdLoaded and cast back in getInterstitialAd.
     */
    private static final MutableLiveData interstitialLiveData = new MutableLiveData();
    /**
     * Holds the AdRequest that loadInterstitial builds and then sends; no native load reads it.
     */
    private static final MutableLiveData<AdRequest> nativeLiveData = new MutableLiveData<>();
    /**
     * Most recently loaded native ad; onNativeAdLoaded destroys the old value before overwriting
     * it.
     */
    private static NativeAd nativeAd;
    /**
     * Set true after the first initMobileAds so later loads skip SDK configuration and
     * initialization.
     */
    private static boolean mobileAdsInitialized;

    public static final MutableLiveData<AdRequest> getNativeLiveData() {
        return nativeLiveData;
    }

    public static final MutableLiveData getInterstitialLiveData() {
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
        private NativeAdLoader() {
        }

        /**
         * True only for a non-empty store with an empty advertiser; store "X" with advertiser "Y"
         * gives false, so binding falls through to the advertiser branch.
         */
        private final boolean isStoreAd(NativeAd nativeAd) {
            return !TextUtils.isEmpty(nativeAd.getStore()) && TextUtils.isEmpty(nativeAd.getAdvertiser());
        }

        /**
         * Registers each asset view with nativeAdView, fills it from the ad and attaches the ad
         * last; returns Unit so it fits the Function1 callback of loadNativeAd.
         */
        private static final Unit bindNativeAd(NativeAdLayoutBinding includedNativeAdview, NativeAd nativeAd) {
            Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
            String headline = nativeAd.getHeadline();
            String body = nativeAd.getBody();
            String callToAction = nativeAd.getCallToAction();
            String store = nativeAd.getStore();
            String advertiser = nativeAd.getAdvertiser();
            Double starRating = nativeAd.getStarRating();
            NativeAd.Image icon = nativeAd.getIcon();
            includedNativeAdview.nativeAdView.setCallToActionView(includedNativeAdview.callToActionButton);
            includedNativeAdview.nativeAdView.setHeadlineView(includedNativeAdview.headlineText);
            includedNativeAdview.nativeAdView.setMediaView(includedNativeAdview.mediaView);
            // Shown by default; a positive star rating hides it again further down.
            includedNativeAdview.priceText.setVisibility(View.VISIBLE);
            // The same text view shows either the store or the advertiser
            String secondaryText;
            // A store ad registers priceText as the store view; otherwise a non-empty advertiser
            // takes it; with neither, the text becomes empty and no view is registered for it.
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
            // A rating wins over the store or advertiser text: starRating 4.5 hides priceText and
            // shows 4.5 on the bar even if priceText was registered above; null or 0.0 shows the
            // secondary text instead.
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
                includedNativeAdview.iconView.setImageDrawable(icon.getDrawable());
            } else {
                includedNativeAdview.iconView.setVisibility(View.GONE);
            }

            // With a null body, bodyText keeps whatever text it held and is not registered as the
            // body view.
            if (body != null) {
                includedNativeAdview.bodyText.setText(body);
                includedNativeAdview.nativeAdView.setBodyView(includedNativeAdview.bodyText);
            }

            // Called after all asset views are registered, so the view knows every asset when the
            // ad is attached.
            includedNativeAdview.nativeAdView.setNativeAd(nativeAd);
            return Unit.INSTANCE;
        }

        /**
         * Binding happens later, in the load callback, and only if the load succeeds; on failure
         * the layout is left untouched.
         */
        public final void loadNativeAdInto(Context context, NativeAdLayoutBinding includedNativeAdview) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(includedNativeAdview, "includedNativeAdview");
            this.loadNativeAd(context, ad -> bindNativeAd(includedNativeAdview, ad));
        }

        /**
         * The test device list is applied before MobileAds.initialize, so it already covers the
         * first request.
         */
        private final void initMobileAds(Context context) {
            if (isMobileAdsInitialized()) {
                return;
            } else {
                RequestConfiguration configuration = (new RequestConfiguration.Builder()).setTestDeviceIds(CollectionsKt.listOf("TEST_DEVICE_ID_PLACEHOLDER")).build();
                Intrinsics.checkNotNullExpressionValue(configuration, "build(...)");
                MobileAds.setRequestConfiguration(configuration);
                MobileAds.initialize(context);
                setMobileAdsInitialized(true);
            }
        }

        /**
         * Each call sends one new request; the result reaches onNativeLoaded through
         * onNativeAdLoaded, and a failure only reaches AdLoadFailureLogger.
         */
        public final void loadNativeAd(Context context, Function1<NativeAd, Unit> onNativeLoaded) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(onNativeLoaded, "onNativeLoaded");
            this.initMobileAds(context);
            NativeAdOptions adOptions = (new NativeAdOptions.Builder()).setVideoOptions((new VideoOptions.Builder()).setStartMuted(true).build()).build();
            Intrinsics.checkNotNullExpressionValue(adOptions, "build(...)");
            // The ad unit id comes from a string resource, so it can differ per build without code
            // changes.
            AdLoader adLoader = (new AdLoader.Builder(context, context.getString(R.string.native_ad_unit_id))).forNativeAd(ad -> onNativeAdLoaded(onNativeLoaded, ad)).withAdListener(new NativeAdHolder.NativeAdLoader.AdLoadFailureLogger()).withNativeAdOptions(adOptions).build();
            Intrinsics.checkNotNullExpressionValue(adLoader, "build(...)");
            adLoader.loadAd((new AdRequest.Builder()).build());
        }

        /**
         * The ad is stored before the callback runs, so getNativeAd() already returns it inside
         * the callback. A previous ad is destroyed before it is replaced.
         */
        private static final void onNativeAdLoaded(Function1<NativeAd, Unit> onNativeLoaded, NativeAd it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Destroying first releases the old ad's resources; only the newest ad is ever held.
            if (loader.getNativeAd() != null) {
                loader.getNativeAd().destroy();
            }
            loader.setNativeAd(it);
            onNativeLoaded.invoke(it);
            Log.d("Ad", "Loaded");
        }

        /**
         * The request passes through nativeLiveData via setValue and is read back by getValue before
         * it is used.
         */
        public final void loadInterstitial(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.initMobileAds(context);
            // A new request replaces the previous one on every call, including each reload after a
            // dismissal.
            this.getNativeLiveData().setValue((new AdRequest.Builder()).build());
            String adUnitId = context.getString(R.string.interstitial_ad_unit_id);
            AdRequest request = this.getNativeLiveData().getValue();
            Intrinsics.checkNotNull(request);
            // The callback keeps the context so a later dismissal can start the next load with it.
            InterstitialAd.load(context, adUnitId, request, new NativeAdHolder.NativeAdLoader.InterstitialLoadCallback(context));
        }

        public final MutableLiveData<AdRequest> getNativeLiveData() {
            return NativeAdHolder.getNativeLiveData();
        }

        public final NativeAd getNativeAd() {
            return NativeAdHolder.getNativeAd();
        }

        public final void setNativeAd(NativeAd ad) {
            NativeAdHolder.setNativeAd(ad);
        }

        /**
         * Returns null until the first interstitial load succeeds, since the LiveData starts
         * without a value.
         */
        public final InterstitialAd getInterstitialAd() {
            return (InterstitialAd) this.getInterstitialLiveData().getValue();
        }

        public final MutableLiveData getInterstitialLiveData() {
            return NativeAdHolder.getInterstitialLiveData();
        }

        public final boolean isMobileAdsInitialized() {
            return NativeAdHolder.isMobileAdsInitialized();
        }

        public final void setMobileAdsInitialized(boolean initialized) {
            NativeAdHolder.setMobileAdsInitialized(initialized);
        }

        public static final class AdLoadFailureLogger extends AdListener {
            AdLoadFailureLogger() {
            }

            /**
             * Only the numeric code from p0.getCode() is logged, under tag "Ad". Nothing retries.
             */
            @Override
            public void onAdFailedToLoad(LoadAdError p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                super.onAdFailedToLoad(p0);
                int errorCode = p0.getCode();
                Log.d("Ad", String.valueOf(errorCode));
            }
        }

        /**
         * Only success is handled; a failed load sets nothing, so interstitialLiveData keeps its
         * previous ad or null.
         */
        public static final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
            final Context context;

            InterstitialLoadCallback(Context context) {
                this.context = context;
            }

            /**
             * The loaded interstitial is published to interstitialLiveData and given a
             * ReloadAfterDismiss. Each time that object's onAdDismissedFullScreenContent() fires, loadInterstitial runs again
             * and replaces the held ad.
             */
            @Override
            public void onAdLoaded(InterstitialAd inter) {
                Intrinsics.checkNotNullParameter(inter, "p0");
                super.onAdLoaded(inter);
                // LiveData.setValue must run on the main thread; observers see the new ad before
                // the callback is attached.
                NativeAdHolder.loader.getInterstitialLiveData().setValue(inter);
                Object interstitialAd = NativeAdHolder.loader.getInterstitialLiveData().getValue();
                Intrinsics.checkNotNull(interstitialAd);
                ((InterstitialAd) interstitialAd).setFullScreenContentCallback(new NativeAdHolder.NativeAdLoader.InterstitialLoadCallback.ReloadAfterDismiss(this.context));
            }

            public static final class ReloadAfterDismiss extends FullScreenContentCallback {
                final Context context;

                ReloadAfterDismiss(Context context) {
                    this.context = context;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Uses the context captured at the first load, so every reload in the chain
                    // shares it.
                    NativeAdHolder.loader.loadInterstitial(this.context);
                }
            }
        }
    }
}
