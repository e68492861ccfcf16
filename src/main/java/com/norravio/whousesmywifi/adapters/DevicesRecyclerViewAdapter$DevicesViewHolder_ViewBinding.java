package com.norravio.whousesmywifi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.whousesmywifi.R;

/**
 * Wires the device row's views and its click handler; every view is required, so a layout without
 * one of these ids fails when binding.
 */
public class DevicesRecyclerViewAdapter$DevicesViewHolder_ViewBinding implements Unbinder {
  private DevicesRecyclerViewAdapter.DevicesViewHolder target;

  private View itemView;

  public DevicesRecyclerViewAdapter$DevicesViewHolder_ViewBinding(final DevicesRecyclerViewAdapter.DevicesViewHolder target,
      View source) {
    this.target = target;

    target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceIcon'", ImageView.class);
    target.deviceIp = Utils.findRequiredViewAsType(source, R.id.device_ip, "field 'deviceIp'", TextView.class);
    target.deviceMac = Utils.findRequiredViewAsType(source, R.id.device_mac, "field 'deviceMac'", TextView.class);
    target.deviceDescription = Utils.findRequiredViewAsType(source, R.id.device_description, "field 'deviceDescription'", TextView.class);
    itemView = Utils.findRequiredView(source, R.id.device_item, "method 'itemClicked'");
    // The debouncing listener drops rapid repeat taps, so one quick double tap opens device info
    // once.
    itemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClicked(p0);
      }
    });
  }

  /**
   * Unbinding twice throws; clearing target first makes a second call fail fast.
   */
  public void unbind() {
    DevicesRecyclerViewAdapter.DevicesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceIcon = null;
    target.deviceIp = null;
    target.deviceMac = null;
    target.deviceDescription = null;

    // Detaching the listener stops the view from holding the holder after unbind.
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
