package com.teltario.customframework.custom.advertise;

/**
 * One ad network; each call is true when that network showed an ad.
 */
public interface AdProvider {

    boolean showInterstitial();

    boolean showRewardedVideo();
}
