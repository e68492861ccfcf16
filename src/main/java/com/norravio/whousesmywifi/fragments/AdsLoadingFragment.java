/*
 * Supplies the screen shown while ads load: onCreateView inflates the ads_loading layout without
 * attaching it to the container, then binds ButterKnife views to this fragment and returns the
 * view.
 */
package com.norravio.whousesmywifi.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.norravio.whousesmywifi.R;

public class AdsLoadingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.ads_loading, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
