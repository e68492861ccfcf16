package com.norravio.whousesmywifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startMain() {
        System.setProperty("adserver.url", "http://127.0.0.1:9");
        TestDevice.connectWifi("255.255.255.252");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void leave() {
        controller.pause().stop().destroy();
    }

    private boolean menuShows(int item) {
        main.supportInvalidateOptionsMenu();
        idle();
        return shadowOf(main).getOptionsMenu().findItem(item).isVisible();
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
        app.activityInfo = new android.content.pm.ActivityInfo();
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
