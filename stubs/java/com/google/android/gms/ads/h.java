/*
 * Stand-in for AdMob's MobileAds entry point (Google Mobile Ads is an ad service and is not
 * served here).
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.b_2;

public class h {

    public static void a(Context context, String applicationId) {
    }

    public static b_2 a(Context context) {
        return new b_2();
    }
}
