/*
 * Wires ScanFragment's annotated fields to views: the constructor looks up each view by id in the
 * inflated layout, stores it on the fragment and registers the start_scan click handler.
 * ButterKnife.bind in ScanFragment.onCreateView creates this binding, and unbind releases the
 * fragment reference and removes the click listener.
 */
package com.norravio.whousesmywifi.fragments;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.whousesmywifi.R;

public class ScanFragment_ViewBinding implements Unbinder {
    private ScanFragment target;

    private View startScanView;

    public ScanFragment_ViewBinding(final ScanFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the id is absent or has the
        // wrong view type, so layout ids and field types must stay in step.
        target.networkName = Utils.findRequiredViewAsType(source, R.id.network_name, "field 'networkName'", TextView.class);
        target.networkIpAddress = Utils.findRequiredViewAsType(source, R.id.network_ip_address, "field 'networkIpAddress'", TextView.class);
        target.networkBssid = Utils.findRequiredViewAsType(source, R.id.network_bssid, "field 'networkBssid'", TextView.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.start_scan, "field 'startScan' and method 'start_scan'");
        target.startScan = Utils.castView(view, R.id.start_scan, "field 'startScan'", FloatingActionButton.class);
        // The button view is kept so unbind can clear its listener.
        startScanView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, which limits double starts of the
        // scan.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.start_scan(v);
            }
        });
        target.noWifi = Utils.findRequiredViewAsType(source, R.id.no_wifi, "field 'noWifi'", AppCompatImageView.class);
        target.scanProgressBar = Utils.findRequiredViewAsType(source, R.id.scan_progress_bar, "field 'scanProgressBar'", ProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind()  {
        // Only the fragment reference and click listener are released; the fields already set on
        // the fragment keep their views.
        target = null;

        startScanView.setOnClickListener(null);
        startScanView = null;
    }
}
