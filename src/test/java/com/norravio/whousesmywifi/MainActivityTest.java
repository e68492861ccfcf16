package com.norravio.whousesmywifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norravio.whousesmywifi.services.ScanService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startMain() {
        System.setProperty("adserver.url", "http://127.0.0.1:9");
        TestDevice.connectWifi("255.255.255.252");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /** Lets ButterKnife's debouncing click listener, which is shared by all views, take clicks again. */
    @After
    public void leave() {
        idle();
        controller.pause().stop().destroy();
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean shows(int text) {
        return findText(main.getWindow().getDecorView(), main.getString(text)) != null;
    }

    private void runScanService() {
        main.findViewById(R.id.start_scan).performClick();
        Intent scan = shadowOf(main).getNextStartedService();
        assertEquals(ScanService.class.getName(), scan.getComponent().getClassName());
        // Robolectric's ResultReceiver answers on the sending thread: the service runs on the main one.
        ScanService service = Robolectric.buildService(ScanService.class, scan).create().get();
        ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ClassParameter.from(Intent.class, scan));
    }

    /** Scans 127.0.0.0/30: this device at .1 and the gateway at .2. */
    private RecyclerView scan() throws Exception {
        runScanService();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        TestDevice.waitFor(() -> list.isShown() && list.getChildCount() == 3);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void scanListsDevicesAfterTheAdsLoadingScreen() throws Exception {
        RecyclerView list = scan();
        assertEquals("2", text(list.getChildAt(0), R.id.connected_devices_count));
        View own = list.getChildAt(1);
        assertEquals("127.0.0.1", text(own, R.id.device_ip));
        assertEquals(main.getString(R.string.your_device), text(own, R.id.device_description));
        View router = list.getChildAt(2);
        assertEquals("127.0.0.2", text(router, R.id.device_ip));
        assertEquals(main.getString(R.string.unknown_mac_address), text(router, R.id.device_mac));
        assertEquals(main.getString(R.string.your_router), text(router, R.id.device_description));
        // the ads-loading screen has gone and an interstitial was shown
        assertFalse(main.fragmentShowing);
        assertFalse(main.interstitialAd.isLoaded());
    }

    @Test
    public void failedScanShowsMessageAndReturnsToIdle() throws Exception {
        TestDevice.connectWifi("0.0.0.0");
        runScanService();
        TestDevice.waitFor(() -> shows(R.string.wifi_problem_system));
        assertTrue(shows(R.string.wifi_problem_system));
        assertTrue(main.findViewById(R.id.start_scan).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.scan_progress_bar).getVisibility());
    }

    @Test
    public void finalResultWithoutDevicesReturnsToIdle() throws Exception {
        main.findViewById(R.id.start_scan).performClick();
        ResultReceiver receiver = shadowOf(main).getNextStartedService().getParcelableExtra("scan_service_receiver");
        Bundle progress = new Bundle();
        progress.putInt("receiver_state", 1);
        receiver.send(Activity.RESULT_OK, progress);
        Bundle result = new Bundle();
        result.putInt("receiver_state", 2);
        receiver.send(Activity.RESULT_OK, result);
        TestDevice.waitFor(() -> shows(R.string.wifi_problem_system));
        assertTrue(main.findViewById(R.id.start_scan).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.scan_progress_bar).getVisibility());
    }

    @Test
    public void leavingDuringTheAdsWaitBringsTheListBackOnReturn() throws Exception {
        main.findViewById(R.id.start_scan).performClick();
        View window = main.getWindow().getDecorView();
        // as Android does when it stops and starts an activity; Robolectric leaves the window shown
        controller.pause().stop();
        window.setVisibility(View.INVISIBLE);
        Thread.sleep(500); // the ads wait's thread: Robolectric's SystemClock.sleep returns at once
        idle();
        assertTrue(main.fragmentShowing);
        controller.start();
        window.setVisibility(View.VISIBLE);
        controller.resume();
        idle();
        assertFalse(main.fragmentShowing);
        assertTrue(main.findViewById(R.id.start_scan).isShown());
    }

    @Test
    public void wifiOffShowsNoWifiAndEnableSaysSettingsMissing() throws Exception {
        ((WifiManager) main.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        main.findViewById(R.id.start_scan).performClick();
        assertNull(shadowOf(main).getNextStartedService());
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestDevice.waitFor(() -> shows(R.string.wifi_not_enabled_message));
        assertTrue(main.findViewById(R.id.no_wifi).isShown());
        assertFalse(main.findViewById(R.id.info_layout).isShown());

        findText(main.getWindow().getDecorView(), main.getString(R.string.enable_action)).performClick();
        TestDevice.waitFor(() -> shows(R.string.wifi_settings_not_found));
        assertTrue(shows(R.string.wifi_settings_not_found));
    }

    @Test
    public void wifiChangeUpdatesTheHeader() throws Exception {
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HomeNet", ((TextView) main.findViewById(R.id.network_name)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) main.findViewById(R.id.network_ip_address)).getText().toString());
        assertEquals("02:00:00:00:00:02", ((TextView) main.findViewById(R.id.network_bssid)).getText().toString());
        assertTrue(main.findViewById(R.id.info_layout).isShown());
    }

    @Test
    public void deviceDetailsCopyAndShare() throws Exception {
        scan().getChildAt(2).performClick();
        TestDevice.waitFor(() -> main.findViewById(R.id.device_ip_address) != null);
        assertTrue(main.fragmentShowing);
        assertEquals("127.0.0.2", ((TextView) main.findViewById(R.id.device_ip_address)).getText().toString());
        String vendor = main.getString(R.string.unknown_vendor);
        assertEquals(vendor, ((TextView) main.findViewById(R.id.device_vendor)).getText().toString());

        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        main.findViewById(R.id.copy_all).performClick();
        assertEquals("IP: 127.0.0.2\nMAC: " + main.getString(R.string.unknown_mac_address) + "\nVendor: " + vendor,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.copy_ip_address).performClick();
        assertEquals("127.0.0.2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }

    private boolean menuShows(int item) {
        main.supportInvalidateOptionsMenu();
        idle();
        return shadowOf(main).getOptionsMenu().findItem(item).isVisible();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void select(int item) {
        shadowOf(main).clickMenuItem(item);
        idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void installAppFor(Intent intent) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "org.example.handler";
        app.activityInfo.name = "Handler";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    @Test
    public void networkInfoShowsWifiDetailsOnlyWhileConnected() {
        assertTrue(menuShows(R.id.network_info));
        select(R.id.network_info);
        assertEquals("HomeNet", text(R.id.network_name_big));
        assertEquals("127.0.0.1", text(R.id.network_ip));
        assertEquals("127.0.0.53", text(R.id.network_dns1));
        assertEquals("127.0.0.54", text(R.id.network_dns2));
        assertEquals("127.0.0.2", text(R.id.network_gateway));
        assertEquals("1 days 1 hours", text(R.id.network_lease_time));
        assertEquals("255.255.255.252", text(R.id.network_net_mask));
        assertEquals("02:00:00:00:00:02", text(R.id.network_net_bssid));
        assertFalse("hidden while a screen covers the list", menuShows(R.id.network_info));

        main.onBackPressed();
        WifiManager wifi = (WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo thirtyDays = wifi.getDhcpInfo();
        thirtyDays.leaseDuration = 2592000;
        shadowOf(wifi).setDhcpInfo(thirtyDays);
        select(R.id.network_info);
        assertEquals("30 days 0 hours", text(R.id.network_lease_time));
        main.onBackPressed();
        TestDevice.setWifiConnected(false);
        assertFalse(menuShows(R.id.network_info));
    }

    @Test
    public void aboutShowsCreditsAndEmailToastsWithoutEmailApp() {
        select(R.id.menu_about);
        assertTrue(text(R.id.copyright).contains("Lists the devices on your Wi-Fi network."));
        assertFalse(menuShows(R.id.menu_about));
        main.findViewById(R.id.email).performClick();
        assertEquals(main.getString(R.string.no_email_client), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactOpensEmailChooser() {
        Intent email = new Intent(Intent.ACTION_SEND).setType("message/rfc822");
        select(R.id.menu_contact);
        assertEquals(main.getString(R.string.no_email_client), ShadowToast.getTextOfLatestToast());

        installAppFor(email);
        select(R.id.menu_contact);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.email), sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void privacyPolicyOpensBrowserChooserOnlyWithBrowser() {
        select(R.id.menu_privacy);
        assertNull(shadowOf(main).getNextStartedActivity());

        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(main.getString(R.string.privacy_policy_url)));
        installAppFor(browse);
        select(R.id.menu_privacy);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(browse.getData(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }

    @Test
    public void backFromCoveringScreenBringsMenuBack() {
        select(R.id.menu_about);
        assertTrue(main.fragmentShowing);
        main.onBackPressed();
        idle();
        assertFalse(main.fragmentShowing);
        assertTrue(menuShows(R.id.menu_about));
        assertTrue(menuShows(R.id.network_info));
        assertTrue(main.findViewById(R.id.start_scan).isShown());
    }
}
