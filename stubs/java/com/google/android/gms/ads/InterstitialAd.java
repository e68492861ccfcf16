/*
 * Stand-in for AdMob's interstitial ad (Google Mobile Ads is an ad service and is not served
 * here). A load with an ad unit id counts as filled; show() puts the ad up until close(), the
 * user's close, tells the listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;
    private boolean showing;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = adUnitId != null && !adUnitId.isEmpty();
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        showing = loaded;
        loaded = false;
    }

    public void close() {
        if (showing) {
            showing = false;
            if (listener != null) listener.onAdClosed();
        }
    }
}
