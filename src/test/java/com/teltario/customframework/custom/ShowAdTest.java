package com.teltario.customframework.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.norravio.whousesmywifi.MainActivity;
import com.norravio.whousesmywifi.TestDevice;
import com.teltario.customframework.custom.api.dto.AdInfoDto;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShowAdTest {

    public static class RewardedHome extends HomeActivity {
        int rewards;

        @Override
        public void onRewardEarned() {
            rewards++;
        }
    }

    private RewardedHome home;

    @Before
    public void startHome() throws Exception {
        System.setProperty("adserver.url", "http://127.0.0.1:9");
        TestDevice.setWifiConnected(true);
        home = Robolectric.buildActivity(RewardedHome.class).setup().get();
        TestDevice.waitFor(() -> home.settings.getAdConfig().getAdNumbering() != null);
    }

    private void order(Integer... providers) {
        home.settings.setAdInfo(new AdInfoDto(Arrays.asList(providers)));
    }

    private boolean ownAdsShown() {
        return shadowOf(home).getNextStartedActivity() != null;
    }

    @Test
    public void interstitialFallsBackInOrderAndReloadsWhenClosed() {
        order(0, 1, 2);
        home.showAd(AdType.INTERSTITIAL);
        assertFalse("AdMob showed its ad", home.interstitialAd.isLoaded());
        assertFalse(ownAdsShown());

        // AdMob's ad is still up and Unity Ads has none ready: own ads show
        home.showAd(AdType.INTERSTITIAL);
        assertTrue(ownAdsShown());

        home.interstitialAd.close();
        assertTrue(home.interstitialAd.isLoaded());
    }

    @Test
    public void configuredOrderIsFollowed() {
        order(2, 0, 1);
        home.showAd(AdType.INTERSTITIAL);
        assertTrue(ownAdsShown());
        assertTrue("AdMob was not asked", home.interstitialAd.isLoaded());

        order(1, 0, 2);
        home.showAd(AdType.INTERSTITIAL);
        assertFalse(home.interstitialAd.isLoaded());
        assertFalse(ownAdsShown());
    }

    @Test
    public void rewardedVideoRewardsAndReloadsWhenClosed() {
        order(2, 1, 0);
        home.showAd(AdType.REWARDED_VIDEO);
        assertFalse("own ads have no rewarded video", ownAdsShown());
        assertFalse(home.rewardedVideoAd.isLoaded());
        assertTrue("no interstitial instead", home.interstitialAd.isLoaded());

        home.rewardedVideoAd.close();
        assertEquals(1, home.rewards);
        assertTrue(home.rewardedVideoAd.isLoaded());

        home.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.COMPLETED);
        home.onUnityAdsFinish("video", UnityAds.FinishState.COMPLETED);
        home.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        home.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.ERROR);
        assertEquals(2, home.rewards);
    }

    @Test
    public void noAdWithoutNetwork() {
        TestDevice.setWifiConnected(false);
        order(2, 0, 1);
        home.showAd(AdType.INTERSTITIAL);
        assertFalse(ownAdsShown());
    }

    @Test
    public void rateDialogAppearsOnceLaunchedThreeTimes() {
        for (int i = 0; i < 2; i++) {
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        ActivityController<MainActivity> third = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        third.pause().stop().destroy();
    }

    @Test
    public void missingNumberingUsesDefaultOrder() {
        home.settings.setAdInfo(new AdInfoDto(null));
        assertNull(home.settings.getAdConfig().getAdNumbering());
        home.showAd(AdType.INTERSTITIAL);
        assertFalse(home.interstitialAd.isLoaded());
    }
}
