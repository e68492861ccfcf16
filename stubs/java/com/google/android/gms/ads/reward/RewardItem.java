/*
 * Stand-in for AdMob's reward item (Google Mobile Ads is an ad service and is not served here).
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
