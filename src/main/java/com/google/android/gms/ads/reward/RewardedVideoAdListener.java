/*
 * AdMob's rewarded video listener: seven bodiless callbacks, one with the reward item, one with
 * the error code of a failed load, and five with no arguments.
 */
package com.google.android.gms.ads.reward;

public abstract interface RewardedVideoAdListener
{
  public abstract void onRewarded(RewardItem item);
  
  public abstract void onRewardedVideoAdFailedToLoad(int errorCode);
  
  public abstract void onRewardedVideoAdClosed();
  
  public abstract void onRewardedVideoAdLoaded();
  
  public abstract void onRewardedVideoAdOpened();
  
  public abstract void onRewardedVideoStarted();
  
  public abstract void onRewardedVideoAdLeftApplication();
}
