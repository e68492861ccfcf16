/*
 * Drives the Wi-Fi scan screen. A click on the start button checks that Wi-Fi is on, then starts
 * ScanService and hands it scanResultReceiver, whose ScanReceiverCallback turns each reported
 * result into UI changes. Progress reports switch to the scanning state and move the bar; a final
 * report fills devicesAdapter and shows the list, while a missing list or a non-OK code shows an
 * error and returns to idle. The public refreshWifiState toggles between network details and a
 * no-Wi-Fi image with a persistent Snackbar. The hosting activity must implement ScanListener, and
 * onCreateView must run first because the other methods use the views and fields it sets up.
 */
package com.norravio.whousesmywifi.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravio.whousesmywifi.R;
import com.norravio.whousesmywifi.adapters.DevicesRecyclerViewAdapter;
import com.norravio.whousesmywifi.models.Device;
import com.norravio.whousesmywifi.receivers.ScanResultReceiver;
import com.norravio.whousesmywifi.services.ScanService;
import com.norravio.whousesmywifi.utils.NetworkDetails;
import com.norravio.whousesmywifi.wifi.WifiUtils;

import java.util.ArrayList;

public class ScanFragment extends Fragment {

    @BindView(R.id.start_scan)
    FloatingActionButton startScan;
    @BindView(R.id.network_name)
    TextView networkName;
    @BindView(R.id.network_ip_address)
    TextView networkIpAddress;
    @BindView(R.id.network_bssid)
    TextView networkBssid;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_wifi)
    AppCompatImageView noWifi;
    @BindView(R.id.scan_progress_bar)
    ProgressBar scanProgressBar;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;


    private LinearLayoutManager layoutManager;
    /**
     * Holds the most recent indefinite Wi-Fi warning so showConnectedState can dismiss it; each
     * showWifiDisabledMessage call replaces it, so only the latest one is dismissed.
     */
    private Snackbar wifiSnackbar;

    /**
     * Created in onCreateView and passed to ScanService as an intent extra; its callback is the
     * only path in this class by which scan results reach the fragment.
     */
    public ScanResultReceiver scanResultReceiver;
    private DevicesRecyclerViewAdapter devicesAdapter;
    public ScanListener listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_scan, container, false);
        ButterKnife.bind(this, view);
        // The receiver must exist before any click can start a scan, and showIdleState needs the
        // views bound just above.
        setupReceiver();
        showIdleState();

        // Casts the hosting activity, so it must implement ScanListener or this throws
        // ClassCastException; listener is set before the adapter is built so the adapter receives
        // it.
        listener = (ScanListener) getActivity();
        layoutManager = new LinearLayoutManager(getActivity());
        // The adapter starts with no device list and a count of 0; the callback fills both when a
        // scan finishes.
        devicesAdapter = new DevicesRecyclerViewAdapter(null, 0, listener);
        return view;
    }


    @OnClick(R.id.start_scan)
    public void start_scan(View view) {
        startScanIfEnabled();
    }

    private void showMessage(int message) {
        Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT).show();
    }

    private void showScanningState() {
        // Hiding the start button during a scan means a second scan cannot be started from it
        // until the idle state returns.
        startScan.setVisibility(View.GONE);
        scanProgressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void showIdleState() {
        startScan.setVisibility(View.VISIBLE);
        // Does not change the list's visibility, so a shown device list stays visible; the
        // progress drawable is tinted white on each call.
        scanProgressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        scanProgressBar.setVisibility(View.GONE);
    }


    private void setupReceiver() {
        // The Handler is bound to the looper of the calling thread, here the UI thread that runs
        // onCreateView.
        scanResultReceiver = new ScanResultReceiver(new Handler());
        scanResultReceiver.setListener(new ScanReceiverCallback(this));
    }

    public void startScanIfEnabled() {
        boolean wifiEnabled = WifiUtils.isWifiEnabled(getActivity());
        if (wifiEnabled) {
            startScanService();
        } else {
            // Without Wi-Fi no service is started; the indefinite Snackbar offers the settings
            // screen instead.
            showWifiDisabledMessage();
        }
    }

    private void startScanService() {
        Intent scanService = new Intent(getActivity(), ScanService.class);
        scanService.putExtra("scan_service_receiver", scanResultReceiver);
        getActivity().startService(scanService);
        // The listener is told once the service start is requested, not when the service actually
        // begins scanning.
        listener.onScanStarted();
    }

    private void updateProgress(int total, int progress) {
        // Max is set first because ProgressBar clamps progress to the current max: with the old
        // max 100, total 254 and progress 150, setting progress first would store 100.
        scanProgressBar.setMax(total);
        scanProgressBar.setProgress(progress);
    }

    private void showDeviceList() {
        showIdleState();
        // Detach and reattach the layout manager and adapter before showing the list
        recyclerView.setLayoutManager(null);
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(devicesAdapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void updateNetworkInfo() {
        NetworkDetails network = new NetworkDetails(getActivity());
        networkName.setText(network.ssid);
        networkIpAddress.setText(network.ipAddress);
        networkBssid.setText(network.bssid);
    }

    public void refreshWifiState() {
        boolean wifiEnabled = WifiUtils.isWifiEnabled(getActivity());
        if (wifiEnabled) {
            showConnectedState();
        } else {
            showNoWifiState();
        }
    }

    public void showConnectedState() {
        noWifi.setVisibility(View.GONE);
        if (wifiSnackbar != null) wifiSnackbar.dismiss();
        updateNetworkInfo();
        infoLayout.setVisibility(View.VISIBLE);
    }

    public void showNoWifiState() {
        // The no-Wi-Fi image appears only when no device list is showing, so results from a
        // finished scan stay on screen.
        if (recyclerView.getVisibility() != View.VISIBLE)
            noWifi.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.GONE);
        showWifiDisabledMessage();
    }

    public void showWifiDisabledMessage() {
        wifiSnackbar = Snackbar.make(coordinatorLayout, R.string.wifi_not_enabled_message, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.enable_action, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the system Wi-Fi settings only if some activity resolves the
                        // intent; otherwise a short Snackbar reports that settings were not found.
                        Intent callGPSSettingIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        if (callGPSSettingIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(callGPSSettingIntent);
                        } else
                            Snackbar.make(coordinatorLayout,
                                    R.string.wifi_settings_not_found,
                                    Snackbar.LENGTH_SHORT).show();
                    }
                });
        wifiSnackbar.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface ScanListener {
        void onNetworkInfo(Device device);

        void onScanStarted();
    }


    /**
     * Translates receiver results into UI updates, reaching the fragment's private members through
     * the fragment field, which setupReceiver sets to the enclosing fragment.
     */
    public class ScanReceiverCallback implements ScanResultReceiver.ResultListener {


        final ScanFragment fragment;

        ScanReceiverCallback(ScanFragment f) {
            fragment = f;
        }

        @Override
        public void onResult(int resultCode, Bundle resultData) {
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    // Example: state 1 with progress_total 254 and progress 30 shows the bar at 30
                    // of 254; any other state is treated as the final result carrying
                    // available_devices.
                    int state = resultData.getInt("receiver_state");
                    // state 1: scan still in progress
                    if (state == 1) {
                        int total = resultData.getInt("progress_total");
                        int progress = resultData.getInt("progress");
                        fragment.showScanningState();
                        fragment.updateProgress(total, progress);

                    } else {
                        ArrayList<Device> devices = resultData.getParcelableArrayList("available_devices");
                        // A missing device list is reported as a system problem, and the idle
                        // state comes back so a new scan can be started.
                        if (devices != null) {
                            fragment.devicesAdapter.setDevices(devices);
                            // The connected count is the size of the delivered list, so 7 devices
                            // give a count of 7.
                            fragment.devicesAdapter.setConnectedCount(devices.size());
                            fragment.showDeviceList();
                        } else {
                            fragment.showMessage(R.string.wifi_problem_system);
                            fragment.showIdleState();
                        }
                    }
                    break;
                }
                // Any code other than RESULT_OK counts as a failure: the error message is shown
                // and the start button returns.
                default: {
                    fragment.showMessage(R.string.wifi_problem_system);
                    fragment.showIdleState();
                }
            }
        }
    }
}
