// Stand-in for Google Mobile Ads' RewardedInterstitialAd:
// load() answers a loaded ad on the main thread; show() shows it once, grants its reward, then dismisses.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedInterstitialAd extends FullScreenAdStandIn {
    private RewardedInterstitialAd() {
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
            final RewardedInterstitialAdLoadCallback callback) {
        postLoad(adUnitId, () -> callback.onAdLoaded(new RewardedInterstitialAd()), callback::onAdFailedToLoad);
    }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        showOnce(listener);
    }
}
