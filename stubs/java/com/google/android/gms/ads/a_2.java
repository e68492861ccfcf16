/*
 * Stand-in for AdMob's ad listener (Google Mobile Ads is an ad service and is not served here);
 * c() is called when the ad closes.
 */
package com.google.android.gms.ads;

public abstract class a_2 {

    public void c() {
    }
}
