// Stand-in helper shared by the Google Mobile Ads full-screen ad stand-ins (InterstitialAd, RewardedAd,
// RewardedInterstitialAd, AppOpenAd): a load answers on the main thread; an ad shows once, then dismisses.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.function.Consumer;

public abstract class FullScreenAdStandIn {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected static void postLoad(final String adUnitId, final Runnable loaded, final Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError(1, "Invalid request.", "com.google.android.gms.ads"));
            } else {
                loaded.run();
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    // Shows the ad once; a rewarded kind passes its listener, which is granted the reward before dismissal.
    protected void showOnce(final OnUserEarnedRewardListener listener) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(
                        new AdError(3, "The ad has already been shown.", "com.google.android.gms.ads"));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        // The ad's screen closes later, as a user's dismissal would.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onUserEarnedReward(new RewardItem(1, "Reward"));
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
