package com.norravio.whousesmywifi.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norravio.whousesmywifi.R;
import com.norravio.whousesmywifi.models.Device;

/**
 * Displays further details of a particular device
 */

public class DeviceInfoFragment extends Fragment {

    @BindView(R.id.device_mac_address)
    TextView deviceMacAddress;

    @BindView(R.id.device_ip_address)
    TextView deviceIpAddress;

    @BindView(R.id.device_vendor)
    TextView deviceVendor;

    @BindView(R.id.adView) AdView adView;

    private Device device;

    AdRequest adRequest;

    @OnClick(R.id.copy_all)
    public void copyAll() {
        // Each copy action assumes a device was passed in the arguments; with none, device is null
        // and the click throws.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The format string must take three string arguments, in the order ip, mac, vendor.
        String message = String.format(getString(R.string.copy_all_message), device.ip, device.mac, device.vendor);

        ClipData clip = ClipData.newPlainText("Device Info", message);
        clipboard.setPrimaryClip(clip);

        showCopiedToast();
    }

    @OnClick(R.id.copy_ip_address)
    public void copyIPAddress() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("IP Address", device.ip);
        clipboard.setPrimaryClip(clip);

        showCopiedToast();
    }

    @OnClick(R.id.copy_mac_address)
    public void copyMacAddress() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("MAC Address", device.mac);
        clipboard.setPrimaryClip(clip);

        showCopiedToast();
    }

    @OnClick(R.id.copy_vendor)
    public void copyVendor() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Vendor", device.vendor);
        clipboard.setPrimaryClip(clip);

        showCopiedToast();
    }

    @OnClick(R.id.share_button)
    public void share() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Uses the same ip, mac, vendor argument order as the copy-all message.
        String message = String.format(getString(R.string.share_message),
                device.ip, device.mac, device.vendor);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));
    }

    public void showCopiedToast() {
        Toast.makeText(getActivity(), R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
    }

    /**
     * With no device in the arguments, the fields stay empty and no ad is requested.
     */
    private void populateDetails() {
        if (device != null) {
            deviceIpAddress.setText(device.ip);
            deviceMacAddress.setText(device.mac);
            deviceVendor.setText(device.vendor);
            adView.loadAd(adRequest);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View deviceDetailsView = inflater.inflate(R.layout.fragment_device_detail, container, false);

        ButterKnife.bind(this, deviceDetailsView);

        // The key "device_detail" must match the one the caller uses to put the Parcelable.
        device = getArguments().getParcelable("device_detail");

        // The ad request is built before populateDetails, which loads it.
        adRequest = new AdRequest.Builder().build();

        populateDetails();

        return deviceDetailsView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
