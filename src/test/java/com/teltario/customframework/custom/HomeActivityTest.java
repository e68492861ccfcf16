package com.teltario.customframework.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norravio.whousesmywifi.MainActivity;
import com.norravio.whousesmywifi.TestDevice;
import com.teltario.customframework.R;
import com.teltario.customframework.custom.advertise.DialogActivity;
import com.teltario.customframework.custom.dao.SqliteFeedAdStore;
import com.teltario.customframework.custom.prefs.AppPreferences;

import adserver.AdServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private AdServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private HomeActivity startHome(String dataFile) throws Exception {
        server = new AdServer(dataFile, 0);
        System.setProperty("adserver.url", server.url());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView ads = home.findViewById(R.id.recycler_view);
        TestDevice.waitFor(() -> ads.getVisibility() == View.VISIBLE);
        return home;
    }

    private static int adCount(Activity activity, int recyclerId) {
        return ((RecyclerView) activity.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    private static String dataFile(String json) throws Exception {
        File file = File.createTempFile("ads", ".json");
        Files.write(file.toPath(), json.getBytes());
        return file.getPath();
    }

    @Test
    public void homeShowsButtonsThenTopAdsFromServer() throws Exception {
        HomeActivity home = startHome("stubs/adserver/ads.json");
        for (int id : new int[]{R.id.start_app_btn, R.id.hot_apps_btn, R.id.write_review_btn,
                R.id.share_apps_btn, R.id.exit_app_btn}) {
            assertTrue(home.findViewById(id).isShown());
        }
        // two "top" ads; the deleted one is left out
        assertEquals(2, adCount(home, R.id.recycler_view));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ads_by_ny_apps).getVisibility());
    }

    @Test
    public void adsByLabelHidesWhenServerHasNoAds() throws Exception {
        HomeActivity home = startHome(dataFile("{\"adNumbering\":[0,1,2],\"ads\":[]}"));
        assertEquals(0, adCount(home, R.id.recycler_view));
        assertEquals(View.GONE, home.findViewById(R.id.ads_by_ny_apps).getVisibility());
    }

    @Test
    public void startOpensMainScreenOrToastsWhenNothingAnswers() throws Exception {
        HomeActivity home = startHome("stubs/adserver/ads.json");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.start_app_btn).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("com.teltario.MainScreen", intent.getAction());
        assertEquals(MainActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        shadowOf(app.getPackageManager()).removeActivity(new ComponentName(app, MainActivity.class));
        home.findViewById(R.id.start_app_btn).performClick();
        assertEquals(home.getString(R.string.no_activity_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotAppsListsHotAdsOpensStoreAndCloses() throws Exception {
        HomeActivity home = startHome("stubs/adserver/ads.json");
        home.findViewById(R.id.hot_apps_btn).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(99, forResult.requestCode);

        CustomAdViewDialog dialog = Robolectric.buildActivity(CustomAdViewDialog.class, forResult.intent).setup().get();
        RecyclerView grid = dialog.findViewById(R.id.custom_ad_recycler);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        assertEquals("market://details?id=com.norravio.portscan",
                shadowOf(dialog).getNextStartedActivity().getDataString());

        dialog.findViewById(R.id.negative_button).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
    }

    @Test
    public void rateOpensThisAppsStorePage() throws Exception {
        HomeActivity home = startHome("stubs/adserver/ads.json");
        home.findViewById(R.id.write_review_btn).performClick();
        assertEquals("market://details?id=com.norravio.whousesmywifi",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOpensChooserWithShareText() throws Exception {
        HomeActivity home = startHome("stubs/adserver/ads.json");
        home.findViewById(R.id.share_apps_btn).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitDialogShowsNewAdsAndExitClearsAdsAndEndsHome() throws Exception {
        HomeActivity home = startHome("stubs/adserver/ads.json");
        home.findViewById(R.id.exit_app_btn).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("new", forResult.intent.getStringExtra("category"));

        DialogActivity exit = Robolectric.buildActivity(DialogActivity.class, forResult.intent).setup().get();
        assertEquals(1, adCount(exit, R.id.custom_ad_recycler));
        exit.findViewById(R.id.exit_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());

        shadowOf(home).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        assertTrue(home.isFinishing());
        assertTrue(new SqliteFeedAdStore(home).loadActiveAds().isEmpty());
    }

    @Test
    public void backOpensExitDialogAndCancelKeepsHome() throws Exception {
        HomeActivity home = startHome("stubs/adserver/ads.json");
        home.onBackPressed();
        ShadowActivity.IntentForResult forResult = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(DialogActivity.class.getName(), forResult.intent.getComponent().getClassName());

        DialogActivity exit = Robolectric.buildActivity(DialogActivity.class, forResult.intent).setup().get();
        exit.findViewById(R.id.cancel_button).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(exit).getResultCode());

        shadowOf(home).receiveResult(forResult.intent, Activity.RESULT_CANCELED, null);
        assertFalse(home.isFinishing());
        assertEquals(2, adCount(home, R.id.recycler_view));
    }

    @Test
    public void startStoresNumberingLocationAndRegistersOnce() throws Exception {
        HomeActivity home = startHome(dataFile("{\"adNumbering\":[2,0,1],\"ads\":[]}"));
        AppPreferences settings = AppPreferences.getInstance(home);
        TestDevice.waitFor(() -> settings.isDeviceRegistered() && settings.getAdRequestData() != null
                && settings.getAdConfig().getAdNumbering() != null);
        assertEquals(Arrays.asList(2, 0, 1), settings.getAdConfig().getAdNumbering());
        assertEquals(1, server.getUpdateCount());

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestDevice.waitFor(() -> again.findViewById(R.id.recycler_view).getVisibility() == View.VISIBLE);
        assertEquals(1, server.getUpdateCount());
    }

    @Test
    public void numberingFallsBackToAdOrderingWhenServerIsDown() throws Exception {
        System.setProperty("adserver.url", "http://127.0.0.1:9");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppPreferences settings = AppPreferences.getInstance(home);
        TestDevice.waitFor(() -> settings.getAdConfig().getAdNumbering() != null);
        assertEquals(Arrays.asList(0, 1, 2), settings.getAdConfig().getAdNumbering());
        assertFalse(settings.isDeviceRegistered());
        assertNotNull(settings.getAdRequestData());
    }

    @Test
    public void serverErrorLeavesDeviceUnregistered() throws Exception {
        AtomicBoolean counted = new AtomicBoolean();
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("updateCount")) counted.set(true);
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            System.setProperty("adserver.url", "http://127.0.0.1:" + failing.getAddress().getPort());
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            TestDevice.waitFor(counted::get);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(AppPreferences.getInstance(home).isDeviceRegistered());
        } finally {
            failing.stop(0);
        }
    }
}
