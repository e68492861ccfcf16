package com.norravio.whousesmywifi.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norravio.whousesmywifi.R;
import com.norravio.whousesmywifi.utils.NetworkDetails;
import com.norravio.whousesmywifi.utils.WifiStateChecker;

import java.util.concurrent.TimeUnit;

/**
 * Displays some of the important (network) details of the Wi-Fi which we are connected to.
 */

public class NetworkInfoFragment extends Fragment {

    @BindView(R.id.network_name_big)
    TextView networkName;

    @BindView(R.id.network_ip)
    TextView networkIp;

    @BindView(R.id.network_dns1)
    TextView networkDns1;

    @BindView(R.id.network_dns2)
    TextView networkDns2;

    @BindView(R.id.network_gateway)
    TextView networkGateway;

    @BindView(R.id.network_lease_time)
    TextView networkLeaseTime;

    @BindView(R.id.network_net_mask)
    TextView networkNetMask;

    @BindView(R.id.network_net_bssid)
    TextView networkNetBssid;

    @BindView(R.id.adView)
    AdView adView;

    AdRequest adRequest;

    /**
     * Call only while connected; refresh checks this first.
     */
    public void populateNetworkInfo() {
        NetworkDetails networkDetails = new NetworkDetails(getActivity());

        networkName.setVisibility(View.VISIBLE);

        networkName.setText(networkDetails.ssid);
        networkIp.setText(networkDetails.ipAddress);
        networkDns1.setText(networkDetails.primaryDns);
        networkDns2.setText(networkDetails.secondaryDns);
        networkGateway.setText(networkDetails.gateway);

        // The lease duration is read in milliseconds.
        long diff = networkDetails.leaseDuration;

        // Lease time split into whole days and the remaining hours.
        long days = TimeUnit.MILLISECONDS.toDays(diff);

        // Hours left over after whole days. For example, 90,000,000 ms is 1 day and 25 hours in
        // total, so remainingHours is 25 - 24 = 1.
        long remainingHours = TimeUnit.MILLISECONDS.toHours(diff) - TimeUnit.DAYS.toHours(TimeUnit
                .MILLISECONDS.toDays(diff));

        // The time string must take two numeric arguments: days, then hours.
        networkLeaseTime.setText(String.format(getString(R.string.time), days, remainingHours));

        networkNetMask.setText(networkDetails.netmask);
        networkNetBssid.setText(networkDetails.bssid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View infoView = inflater.inflate(R.layout.fragment_info, container, false);

        ButterKnife.bind(this, infoView);

        adRequest = new AdRequest.Builder().build();

        refresh();

        return infoView;
    }

    /**
     * When disconnected, only the network name is hidden; other fields keep old text and no ad is
     * loaded.
     */
    public void refresh() {
        boolean isConnected = WifiStateChecker.isConnected(getActivity());

        if (isConnected) {
            populateNetworkInfo();

            adView.loadAd(adRequest);
        } else {
            networkName.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
