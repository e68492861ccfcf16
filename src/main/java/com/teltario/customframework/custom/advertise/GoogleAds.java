package com.teltario.customframework.custom.advertise;

import com.google.android.gms.ads.g;
import com.google.android.gms.ads.reward.b_2;

/**
 * Shows the AdMob interstitial and rewarded video that BaseAdActivity loaded.
 */
public class GoogleAds implements AdProvider {

    private final g interstitialAd;
    private final b_2 rewardedVideoAd;

    public GoogleAds(g interstitialAd, b_2 rewardedVideoAd) {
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
