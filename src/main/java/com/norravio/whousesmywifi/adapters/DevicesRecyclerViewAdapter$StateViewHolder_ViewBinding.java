package com.norravio.whousesmywifi.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.whousesmywifi.R;

/**
 * Binds the header row's count view, which is required.
 */
public class DevicesRecyclerViewAdapter$StateViewHolder_ViewBinding implements Unbinder {
  private DevicesRecyclerViewAdapter.StateViewHolder target;

  public DevicesRecyclerViewAdapter$StateViewHolder_ViewBinding(
      DevicesRecyclerViewAdapter.StateViewHolder target, View source) {
    this.target = target;

    target.connectedDevicesCount = Utils.findRequiredViewAsType(source, R.id.connected_devices_count, "field 'connectedDevicesCount'", TextView.class);
  }

  /**
   * A second unbind throws IllegalStateException.
   */
  public void unbind() {
    DevicesRecyclerViewAdapter.StateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectedDevicesCount = null;
  }
}
