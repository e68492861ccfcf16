package com.norravio.whousesmywifi.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.norravio.whousesmywifi.R;

/**
 * Binds the network detail texts and the ad view, all of them required.
 */
public class NetworkInfoFragment_ViewBinding implements Unbinder {
  private NetworkInfoFragment target;

  public NetworkInfoFragment_ViewBinding(NetworkInfoFragment target, View source) {
    this.target = target;

    target.networkName = Utils.findRequiredViewAsType(source, R.id.network_name_big, "field 'networkName'", TextView.class);
    target.networkIp = Utils.findRequiredViewAsType(source, R.id.network_ip, "field 'networkIp'", TextView.class);
    target.networkDns1 = Utils.findRequiredViewAsType(source, R.id.network_dns1, "field 'networkDns1'", TextView.class);
    target.networkDns2 = Utils.findRequiredViewAsType(source, R.id.network_dns2, "field 'networkDns2'", TextView.class);
    target.networkGateway = Utils.findRequiredViewAsType(source, R.id.network_gateway, "field 'networkGateway'", TextView.class);
    target.networkLeaseTime = Utils.findRequiredViewAsType(source, R.id.network_lease_time, "field 'networkLeaseTime'", TextView.class);
    target.networkNetMask = Utils.findRequiredViewAsType(source, R.id.network_net_mask, "field 'networkNetMask'", TextView.class);
    target.networkNetBssid = Utils.findRequiredViewAsType(source, R.id.network_net_bssid, "field 'networkNetBssid'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  /**
   * Calling unbind more than once throws IllegalStateException.
   */
  public void unbind() {
    NetworkInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkName = null;
    target.networkIp = null;
    target.networkDns1 = null;
    target.networkDns2 = null;
    target.networkGateway = null;
    target.networkLeaseTime = null;
    target.networkNetMask = null;
    target.networkNetBssid = null;
    target.adView = null;
  }
}
