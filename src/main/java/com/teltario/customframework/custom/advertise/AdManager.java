package com.teltario.customframework.custom.advertise;

import android.app.Activity;
import android.content.Intent;

import com.teltario.customframework.custom.CustomAdViewDialog;
import com.unity3d.ads.UnityAds;

/**
 * Maps the server's provider numbers to ad networks: 0 AdMob, 1 Unity Ads, 2 the framework's own
 * ads.
 */
public class AdManager {

    private final AdProvider googleAds;
    private final AdProvider unityAds;
    private final AdProvider ownAds;

    public AdManager(final Activity activity, GoogleAds googleAds) {
        this.googleAds = googleAds;
        this.unityAds = new AdProvider() {
            @Override
            public boolean showInterstitial() {
                return show("video");
            }

            @Override
            public boolean showRewardedVideo() {
                return show("rewardedVideo");
            }

            private boolean show(String placementId) {
                if (!UnityAds.isReady(placementId)) {
                    return false;
                }
                UnityAds.show(activity, placementId);
                return true;
            }
        };
        this.ownAds = new AdProvider() {
            @Override
            public boolean showInterstitial() {
                Intent intent = new Intent(activity, CustomAdViewDialog.class);
                intent.putExtra("category", "hot");
                activity.startActivity(intent);
                return true;
            }

            @Override
            public boolean showRewardedVideo() {
                return false;
            }
        };
    }

    public AdProvider getAdProvider(int number) {
        switch (number) {
            case 1:
                return unityAds;
            case 2:
                return ownAds;
            default:
                return googleAds;
        }
    }
}
