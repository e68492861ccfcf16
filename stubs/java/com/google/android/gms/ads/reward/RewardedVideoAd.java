/*
 * Stand-in for AdMob's rewarded video ad (Google Mobile Ads is an ad service and is not served
 * here). A load with an ad unit id counts as filled; show() puts the video up until close(), the
 * user's close after watching, which grants the reward onRewarded(item) and then reports
 * onRewardedVideoAdClosed().
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean showing;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        loaded = adUnitId != null && !adUnitId.isEmpty();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        showing = loaded;
        loaded = false;
    }

    public void close() {
        if (showing && listener != null) {
            showing = false;
            listener.onRewarded(new RewardItem() {
            });
            listener.onRewardedVideoAdClosed();
        }
    }
}
