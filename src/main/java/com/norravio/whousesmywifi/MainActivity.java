/*
 * Hosts the Wi-Fi scanner screen, with a ScanFragment in fragments_container and transactions that
 * place About, network-info and device-detail fragments there on request. Each of those paths
 * first sets fragmentShowing. onCreateOptionsMenu reads that flag to hide menu items while
 * anything other than the scan list is up, and onBackPressed or the post-scan timer clears it.
 * Receivers registered in onResume and removed in onPause follow connectivity changes and a local
 * wifi_change_notify broadcast, which refreshes ScanFragment's Wi-Fi state. Starting a scan runs a
 * transaction with the ad-loading fragment. Three seconds later, or on return if the window was
 * hidden by then, it shows an interstitial and runs the mirrored transaction.
 */
package com.norravio.whousesmywifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.norravio.whousesmywifi.fragments.AboutFragment;
import com.norravio.whousesmywifi.fragments.AdsLoadingFragment;
import com.norravio.whousesmywifi.fragments.DeviceInfoFragment;
import com.norravio.whousesmywifi.fragments.NetworkInfoFragment;
import com.norravio.whousesmywifi.fragments.ScanFragment;
import com.norravio.whousesmywifi.models.Device;
import com.norravio.whousesmywifi.receivers.WifiChangeReceiver;
import com.norravio.whousesmywifi.utils.WifiStateChecker;
import com.teltario.customframework.custom.AdType;
import com.teltario.customframework.custom.BaseAdActivity;

import hotchemi.android.rate.AppRate;

public class MainActivity extends BaseAdActivity implements ScanFragment.ScanListener {

    /**
     * Set once in onCreate from WifiStateChecker. The menu does not use it and queries the Wi-Fi
     * state again each time it is built.
     */
    public boolean wifiConnected = false;
    public boolean fragmentShowing = false;   //Indicating if some fragment(other than scan fragment) is displaying
    /**
     * Registered for CONNECTIVITY_CHANGE in onResume and unregistered in onPause, so it only
     * receives broadcasts while the activity is in the foreground.
     */
    public WifiChangeReceiver connectivityReceiver = new WifiChangeReceiver();
    private FragmentManager fragmentManager;
    private ScanFragment scanFragment;
    private NetworkInfoFragment networkInfoFragment;
    private AdsLoadingFragment adLoadingFragment;
    /** The end of the ads wait when it came while the window was hidden; onResume runs it. */
    private Runnable pendingScanEnd;
    //Wifi could be changed while some fragment is displaying, so we listen here
    private BroadcastReceiver wifiChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            supportInvalidateOptionsMenu();
            // scanFragment is assigned in onCreate, which runs before onResume registers this
            // receiver, so it is non-null whenever a broadcast arrives.
            scanFragment.refreshWifiState();
        }
    };

    private void contactUs() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits resolution to apps that handle email, and the address
        // comes from the email string resource.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // If no email app resolves, startActivity would fail, so a short toast is shown instead.
        if (emailIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.send_using)));
        } else {
            Toast.makeText(this, R.string.no_email_client, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opened from the About menu item: it puts a new AboutFragment in the container, tagged
     * about_fragment, after raising fragmentShowing.
     */
    private void showAbout() {
        // Skipping while finishing keeps a fragment transaction from being committed on an
        // activity that is being torn down.
        if (!isFinishing()) {
            // Set before the transaction so that a menu built afterwards hides network_info and
            // menu_about while the fragment is up.
            fragmentShowing = true;
            supportInvalidateOptionsMenu();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(scanFragment);
            fragmentTransaction.add(R.id.fragments_container, new AboutFragment(), "about_fragment");
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Opened from the network_info menu item; it reuses the single networkInfoFragment created in
     * onCreate instead of building a new one each time.
     */
    private void showNetworkInfo() {
        if (!isFinishing()) {
            fragmentShowing = true;
            supportInvalidateOptionsMenu();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(scanFragment);
            fragmentTransaction.add(R.id.fragments_container, networkInfoFragment, "info_fragment");
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    private void openPrivacyPolicy() {
        openUrl(getString(R.string.privacy_policy_url));
    }

    /**
     * Returns whether the window's decor view is currently shown. The post-scan timer uses it to
     * act only if the activity is still on screen after its delay.
     */
    public boolean isWindowShown() {
        return getWindow().getDecorView().isShown();
    }

    @Override
    public void onBackPressed() {
        if (fragmentShowing) {
            fragmentShowing = false;
        }
        // The Wi-Fi state may have changed while another fragment covered the list, so it is
        // refreshed before returning to it.
        scanFragment.refreshWifiState();
        // Rebuilding the menu re-runs onCreateOptionsMenu with the cleared flag, so the hidden
        // items come back.
        invalidateOptionsMenu();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the fragments, so they are looked up
        // by tag and reused rather than added a second time.
        scanFragment = (ScanFragment) getSupportFragmentManager().findFragmentByTag("scan_fragment");
        networkInfoFragment = (NetworkInfoFragment) getSupportFragmentManager().findFragmentByTag("info_fragment");
        adLoadingFragment = (AdsLoadingFragment) getSupportFragmentManager().findFragmentByTag("ad_loading_fragment");
        // The network-info fragment is only instantiated here; it enters the container later, when
        // the menu item is chosen.
        if (networkInfoFragment == null) {
            networkInfoFragment = new NetworkInfoFragment();
        }
        if (scanFragment == null) {
            scanFragment = new ScanFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragments_container, scanFragment, "scan_fragment");
            fragmentTransaction.commit();
        }
        // Added only when no fragment tagged ad_loading_fragment exists, so a recreated activity
        // keeps one loading fragment.
        if (adLoadingFragment == null) {
            adLoadingFragment = new AdsLoadingFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragments_container, adLoadingFragment, "ad_loading_fragment");
            fragmentTransaction.hide(adLoadingFragment);
            fragmentTransaction.commit();
        }
        wifiConnected = WifiStateChecker.isConnected(this);

        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setDebug(false).monitor();
        AppRate.showRateDialogIfMeetsConditions(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // The state is read fresh on every menu build. For example, with Wi-Fi off and
        // fragmentShowing false, network_info is hidden while menu_about stays visible.
        boolean wifiState = WifiStateChecker.isConnected(this);
        menu.findItem(R.id.network_info).setEnabled(wifiState && !fragmentShowing).setVisible(wifiState && !fragmentShowing);
        menu.findItem(R.id.menu_about).setEnabled(!fragmentShowing).setVisible(!fragmentShowing);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onNetworkInfo(Device device) {
        if (!isFinishing()) {
            fragmentShowing = true;
            supportInvalidateOptionsMenu();
            // The device travels as a Parcelable under the key device_detail, so
            // DeviceInfoFragment must read it back under that same key.
            Bundle bundle = new Bundle();
            bundle.putParcelable("device_detail", device);
            // A new detail fragment is built for each call, unlike the reused network-info
            // fragment.
            Fragment detailFragment = new DeviceInfoFragment();
            detailFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(scanFragment);
            fragmentTransaction.add(R.id.fragments_container, detailFragment, "detail_fragment");
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_about:
                showAbout();
                break;
            case R.id.menu_contact:
                contactUs();
                break;
            case R.id.menu_privacy:
                openPrivacyPolicy();
                break;
            case R.id.network_info:
                showNetworkInfo();
                break;
            default:
                break;
        }
        // The superclass result is returned even for handled items, so the call never reports
        // consumption by itself.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These calls must stay paired with the registrations in onResume; unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        unregisterReceiver(connectivityReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wifiChangeReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        LocalBroadcastManager.getInstance(this).registerReceiver(wifiChangeReceiver, new IntentFilter("wifi_change_notify"));
        if (pendingScanEnd != null) {
            Runnable scanEnd = pendingScanEnd;
            pendingScanEnd = null;
            scanEnd.run();
        }
    }

    public void openUrl(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // If no app can open the URL, nothing happens. The chooser title is always the
        // privacy_policy string, whatever URL is passed.
        if (browserIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(browserIntent, getString(R.string.privacy_policy)));
        }
    }

    @Override
    public void onScanStarted() {
        // fragmentShowing is raised while the loading fragment is up, so the menu hides its items
        // during the wait.
        if (!isFinishing()) {
            fragmentShowing = true;
            supportInvalidateOptionsMenu();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(scanFragment);
            fragmentTransaction.show(adLoadingFragment);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            fragmentTransaction.commit();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Sleeping on a background thread keeps the UI thread free during the fixed
                    // 3000 ms delay.
                    SystemClock.sleep(3000L);
                    // Fragment transactions and ad display must run on the main thread, so the
                    // follow-up work is posted back with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the window is no longer shown after the delay, this waits for
                            // onResume, which runs it again.
                            if (isWindowShown()) {
                                showInterstitial();
                                fragmentShowing = false;
                                supportInvalidateOptionsMenu();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.hide(adLoadingFragment);
                                fragmentTransaction.show(scanFragment);
                                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                                fragmentTransaction.commit();
                            } else pendingScanEnd = this;
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Delegates to BaseAdActivity.showAd with the interstitial type.
     */
    private void showInterstitial() {
        showAd(AdType.INTERSTITIAL);
    }
}
