/*
 * Stand-in for AdMob's ad listener (Google Mobile Ads is an ad service and is not served here);
 * onAdClosed() is called when the ad closes.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
