package com.teltario.customframework.custom.advertise;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Shows the AdMob interstitial and rewarded video that BaseAdActivity loaded.
 */
public class GoogleAds implements AdProvider {

    private final InterstitialAd interstitialAd;
    private final RewardedVideoAd rewardedVideoAd;

    public GoogleAds(InterstitialAd interstitialAd, RewardedVideoAd rewardedVideoAd) {
        this.interstitialAd = interstitialAd;
        this.rewardedVideoAd = rewardedVideoAd;
    }

    @Override
    public boolean showInterstitial() {
        if (!interstitialAd.isLoaded()) {
            return false;
        }
        interstitialAd.show();
        return true;
    }

    @Override
    public boolean showRewardedVideo() {
        if (!rewardedVideoAd.isLoaded()) {
            return false;
        }
        rewardedVideoAd.show();
        return true;
    }
}
