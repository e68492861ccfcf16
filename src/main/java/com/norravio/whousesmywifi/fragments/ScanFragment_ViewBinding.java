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
import butterknife.a.b_2;

import com.norravio.whousesmywifi.R;

public class ScanFragment_ViewBinding implements Unbinder {
    private ScanFragment target;

    private View startScanView;

    /**
     * Each view is looked up by its id in the inflated layout, and the result is assigned to the
     * matching field of the fragment.
     */
    public ScanFragment_ViewBinding(final ScanFragment target, View source) {
        this.target = target;

        View view;
        target.networkName = b_2.a(source, R.id.network_name, "field 'networkName'", TextView.class);
        target.networkIpAddress = b_2.a(source, R.id.network_ip_address, "field 'networkIpAddress'", TextView.class);
        target.networkBssid = b_2.a(source, R.id.network_bssid, "field 'networkBssid'", TextView.class);
        target.infoLayout = b_2.a(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
        // The start button is looked up once and used for both the field and the click handler,
        // then kept so the click listener can be removed on unbind.
        view = b_2.a(source, R.id.start_scan, "field 'startScan' and method 'start_scan'");
        target.startScan = b_2.b(view, R.id.start_scan, "field 'startScan'", FloatingActionButton.class);
        startScanView = view;
        // Clicks on the start button are forwarded to the fragment's start_scan method.
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.start_scan(v);
            }
        });
        target.noWifi = b_2.a(source, R.id.no_wifi, "field 'noWifi'", AppCompatImageView.class);
        target.scanProgressBar = b_2.a(source, R.id.scan_progress_bar, "field 'scanProgressBar'", ProgressBar.class);
        target.recyclerView = b_2.a(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.coordinatorLayout = b_2.a(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void a()  {
        target = null;

        startScanView.setOnClickListener(null);
        startScanView = null;
    }
}
