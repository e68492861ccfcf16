package com.norravio.whousesmywifi.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.norravio.whousesmywifi.R;

/**
 * Binds the detail texts, the ad view and five click targets; any missing id fails at bind time.
 */
public class DeviceInfoFragment_ViewBinding implements Unbinder {
  private DeviceInfoFragment target;

  private View copyAllButton;

  private View copyIpButton;

  private View copyMacButton;

  private View copyVendorButton;

  private View shareButton;

  public DeviceInfoFragment_ViewBinding(final DeviceInfoFragment target, View source) {
    this.target = target;

    target.deviceMacAddress = Utils.findRequiredViewAsType(source, R.id.device_mac_address, "field 'deviceMacAddress'", TextView.class);
    target.deviceIpAddress = Utils.findRequiredViewAsType(source, R.id.device_ip_address, "field 'deviceIpAddress'", TextView.class);
    target.deviceVendor = Utils.findRequiredViewAsType(source, R.id.device_vendor, "field 'deviceVendor'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    copyAllButton = Utils.findRequiredView(source, R.id.copy_all, "method 'copyAll'");
    // Each button uses a debouncing listener, so rapid repeat taps run the action once.
    copyAllButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyAll();
      }
    });
    copyIpButton = Utils.findRequiredView(source, R.id.copy_ip_address, "method 'copyIPAddress'");
    copyIpButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyIPAddress();
      }
    });
    copyMacButton = Utils.findRequiredView(source, R.id.copy_mac_address, "method 'copyMacAddress'");
    copyMacButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyMacAddress();
      }
    });
    copyVendorButton = Utils.findRequiredView(source, R.id.copy_vendor, "method 'copyVendor'");
    copyVendorButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyVendor();
      }
    });
    shareButton = Utils.findRequiredView(source, R.id.share_button, "method 'share'");
    shareButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  /**
   * Calling unbind more than once throws. Every listener is detached so the views stop holding the
   * fragment.
   */
  public void unbind() {
    DeviceInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceMacAddress = null;
    target.deviceIpAddress = null;
    target.deviceVendor = null;
    target.adView = null;

    // Listeners are cleared before the fields are nulled, because the fields are needed to reach
    // the views.
    copyAllButton.setOnClickListener(null);
    copyAllButton = null;
    copyIpButton.setOnClickListener(null);
    copyIpButton = null;
    copyMacButton.setOnClickListener(null);
    copyMacButton = null;
    copyVendorButton.setOnClickListener(null);
    copyVendorButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
