// Stand-in for Google Mobile Ads' AdLoader: loadAd hands a native ad to the forNativeAd listener on the
// main thread; an empty ad unit id fails to the AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Collections;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid request.", "com.google.android.gms.ads"));
                }
                return;
            }
            // Every load that passes the ad unit check gets this fixed ad in this stub, made on
            // the spot without any ad request, unlike the SDK, which fetches a native ad from its
            // servers.
            NativeAd ad = new NativeAd("Stand-in ad", "An ad served by the stand-in ad SDK.", "Open",
                    new NativeAd.Image(new ColorDrawable(0xFF4CAF50)),
                    Collections.singletonList(new NativeAd.Image(new ColorDrawable(0xFF2196F3))), null, null);
            if (nativeAdListener != null) {
                nativeAdListener.onNativeAdLoaded(ad);
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * The options are ignored in this stub, unlike the SDK, which applies them to the native
         * ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
