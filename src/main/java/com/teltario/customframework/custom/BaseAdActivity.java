/*
 * Base activity that sets up AdMob interstitial and rewarded-video ads plus Unity Ads, reports the
 * app to a backend through ApiClient, and shows ads from providers tried in a server-supplied
 * order. onCreate follows a fixed order. Ad ids are read before Unity is initialized with them.
 * Settings and apiClient exist before loadAds and the registration calls use them. The AdManager
 * wraps the AdMob objects that were already created. Reward callbacks from both networks lead into
 * onRewardEarned, which subclasses override. Closing either AdMob ad type starts a reload, so the
 * next show has one ready.
 */
package com.teltario.customframework.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.teltario.customframework.R;
import com.teltario.customframework.custom.advertise.AdManager;
import com.teltario.customframework.custom.advertise.AdProvider;
import com.teltario.customframework.custom.advertise.GoogleAds;
import com.teltario.customframework.custom.api.ApiClient;
import com.teltario.customframework.custom.api.dto.AdRequest;
import com.teltario.customframework.custom.prefs.AppPreferences;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Arrays;
import java.util.List;

public abstract class BaseAdActivity extends android.support.v7.app.AppCompatActivity
        implements com.google.android.gms.ads.reward.RewardedVideoAdListener, IUnityAdsListener {

    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.reward.RewardedVideoAd rewardedVideoAd;

    /**
     * Set by loadAdIds. When true, the AdMob loads use ad unit ids written in the code instead of
     * those read from resources.
     */
    boolean testMode;
    String rewardedAdId, interstitialAdId, unityAdId;
    private AdManager adManager;

    public AppPreferences settings;

    /**
     * Static, so each subclass instance's onCreate replaces it and every instance shares the
     * latest one.
     */
    public static ApiClient apiClient;


    private final String tag = BaseAdActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must run before UnityAds.initialize below, which reads the unityAdId and testMode values
        // set here.
        loadAdIds(getResources());
        settings = AppPreferences.getInstance(this);

        apiClient = new ApiClient(this);
        apiClient.loadLocation();

        // initialize google admob sdk
        MobileAds.initialize(this,
                getString(R.string.app_admob_id));

        // create interstitial ad
        interstitialAd = new InterstitialAd(this);

        // create video ad
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // This activity receives the rewarded-ad callbacks: onRewardedVideoAdClosed reloads the ad
        // and onRewarded grants the reward.
        rewardedVideoAd.setRewardedVideoAdListener(this);

        // initialize unity sdk
        if (!UnityAds.isInitialized()) {
            // Guarded because the Unity SDK state is process-wide. setListener below still points
            // the callbacks at this instance every time.
            UnityAds.initialize(this, unityAdId, this, testMode);
        }

        UnityAds.setListener(this);

        loadAds();

        registerDeviceIfNeeded();
        sendAppInfo();

        // Built after loadAds, so the AdManager wraps the same interstitial and rewarded objects
        // whose loads were just started.
        adManager = new AdManager(this,
                new GoogleAds(interstitialAd, rewardedVideoAd));

        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Requests a fresh interstitial after each close, because a shown interstitial
                    // cannot be shown again.
                    interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                }
         });
    }

    @Override public void onUnityAdsReady(String zoneId) {}
    @Override public void onUnityAdsStart(String zoneId) {}

    @Override
    public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {
        // Only a completed view of these placement names counts as rewarded; a skipped or failed
        // one, or any other placement, grants nothing.
        if (finishState == UnityAds.FinishState.COMPLETED && (zoneId.equalsIgnoreCase("rewardedVideo")
                || zoneId.equalsIgnoreCase("incentivizedZone") || zoneId.equalsIgnoreCase("rewardedVideoZone"))) {
            onRewardEarned();
        }
    }

    public void onRewardEarned() {}

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
    }

    public void loadAdIds(Resources resources){
        // Set false here, so unless a subclass overrides this method, both load methods take their
        // non-test branch using the resource ids.
        testMode = false;

        rewardedAdId = resources.getString(R.string.GoogleRewardedAdId);
        interstitialAdId = resources.getString(R.string.GoogleInterstitialAdId);

        unityAdId = resources.getString(R.string.UnityAdId);
    }

    public void showAd(AdType adType) {

        // When offline nothing happens: no provider is asked and no ad is shown.
        if (ApiClient.isNetworkAvailable(this)) {

            // Each entry is an index passed to adManager.getAdProvider. For example, a configured
            // [2, 0, 1] tries provider 2 first. A missing or empty list falls back to [0, 1, 2].
            // Three entries are read, so the list must hold at least three.
            List<Integer> adNumbering = settings.getAdConfig().getAdNumbering();
            if (adNumbering == null || adNumbering.isEmpty()) {
                adNumbering = Arrays.asList(0, 1, 2);
            }

            AdProvider firstAd = adManager.getAdProvider(adNumbering.get(0));
            AdProvider secondAd = adManager.getAdProvider(adNumbering.get(1));
            AdProvider thirdAd = adManager.getAdProvider(adNumbering.get(2));

            // try the providers in configured order until one shows an ad
            if (adType.equals(AdType.INTERSTITIAL)) {
                // The empty branches stop the chain as soon as a provider returns true. thirdAd's
                // result is ignored, so if all three fail, no ad is shown.
                if (firstAd.showInterstitial()) {
                } else if (secondAd.showInterstitial()) {
                } else thirdAd.showInterstitial();
            } else if (adType.equals(AdType.REWARDED_VIDEO)) {
                if (firstAd.showRewardedVideo()) {
                } else if (secondAd.showRewardedVideo()) {
                } else thirdAd.showRewardedVideo();
            }
        }
    }

    public void loadAds() {
        loadInterstitialAd();
        loadRewardedAd();
    }

    public void loadRewardedAd() {

        if (testMode) {
            rewardedVideoAd.loadAd("ca-app-pub-3940256099942544/5224354917",
                    new com.google.android.gms.ads.AdRequest.Builder().build());

        } else {
            rewardedVideoAd.loadAd(rewardedAdId,
                    new com.google.android.gms.ads.AdRequest.Builder()
                            .addTestDevice("4683F4CF1B248BD5B3861D8FC1AEFD89")
                            .addTestDevice("56A772EF6BE8B574585666B3FC80C40F")
                            .addTestDevice("5108A4808B5A9605A434CFE1FC139FD0")
                            .addTestDevice("F3544391B66830A3F43B35951DAD187C")
                            .build());
        }
    }

    public void loadInterstitialAd() {

        if (testMode) {
            interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
            interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

            apiClient.loadAds(new AdRequest(this, settings.getAdRequestData()));

        } else {
            // Asks the backend for ad data built from the stored request settings. The AdMob
            // interstitial is then loaded separately.
            apiClient.loadAds(new AdRequest(this, settings.getAdRequestData()));

            interstitialAd.setAdUnitId(interstitialAdId);
            interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder()
                    .addTestDevice("4683F4CF1B248BD5B3861D8FC1AEFD89")
                    .addTestDevice("56A772EF6BE8B574585666B3FC80C40F")
                    .addTestDevice("5108A4808B5A9605A434CFE1FC139FD0")
                    .addTestDevice("F3544391B66830A3F43B35951DAD187C")
                    .build());
        }
    }

    private void registerDeviceIfNeeded() {
         // This method only reads the registered flag in settings. When the flag is set,
         // updateAppCount is skipped on this launch.
         if (!settings.isDeviceRegistered()) {
             registerDevice();
         }
    }

    private void registerDevice() {

        String applicationId = getAppPackageName(this);
        // Sends the package name, the display name and the device's Android ID.
        apiClient.updateAppCount(applicationId, getAppName(), getAndroidId());
    }

    private void sendAppInfo() {

        String applicationId = getAppPackageName(this);
        // Runs on every onCreate, unlike registerDevice.
        apiClient.loadAdNumbering(applicationId, getAppName());
    }

    public static String getCountryIso(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        assert telephonyManager != null;
        return telephonyManager.getNetworkCountryIso();
    }

    @SuppressLint("HardwareIds")
    private String getAndroidId() {
        return Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String getAppPackageName(Context context) {
        return context.getApplicationContext().getPackageName();
    }

    public static String getAccountId(Context context) {
        return context.getResources().getString(R.string.account_id);
    }

    private String getAppName() {
        return getResources().getString(R.string.app_name);
    }

    @Override public void onRewardedVideoAdLoaded() { }
    @Override public void onRewardedVideoAdOpened() { }
    @Override public void onRewardedVideoStarted() { }
    @Override public void onRewardedVideoAdClosed() {
        // Reloads after each close so a rewarded ad is ready for the next showAd call.
        loadRewardedAd();
    }

    @Override
    public void onRewarded(com.google.android.gms.ads.reward.RewardItem rewardItem) {
        // AdMob's route to the same hook that onUnityAdsFinish uses, so subclasses handle rewards
        // in one place for both networks.
        onRewardEarned();
    }

    /**
     * Empty hook that HomeActivity overrides; nothing in this class calls it.
     */
    public void onContentLoaded() {}
    @Override public void onRewardedVideoAdLeftApplication() {}
    @Override public void onRewardedVideoAdFailedToLoad(int errorCode) {}
}
