package com.norravio.whousesmywifi.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravio.whousesmywifi.R;
import com.norravio.whousesmywifi.models.Device;
import com.norravio.whousesmywifi.fragments.ScanFragment;

import java.util.ArrayList;

/**
 * Shows one header row at position 0 with the connected count, then one row per device, so device
 * i sits at adapter position i + 1.
 */
public class DevicesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Device> devices;

    private int connectedCount = 0;

    private ScanFragment.ScanListener listener;

    public DevicesRecyclerViewAdapter(ArrayList<Device> devices, int connectedCount,
                                      ScanFragment.ScanListener listener) {
        this.devices = devices;
        this.connectedCount = connectedCount;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the header; an empty list still shows the header
        // alone (count 1).
        return devices == null ? 0 : devices.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // View type 2 rows are devices; subtract one to skip the header row at position 0.
        if (holder.getItemViewType() == 2) {
            ((DevicesViewHolder) holder).bind(devices.get(position - 1));
        } else if (holder.getItemViewType() == 1) {
            ((StateViewHolder) holder).showConnectedCount();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_item_list,
                    parent, false);
            // Forces each row to the parent's full width.
            view.getLayoutParams().width = parent.getWidth();

            holder = new DevicesViewHolder(this, view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scan_state,
                    parent, false);

            view.getLayoutParams().width = parent.getWidth();


            holder = new StateViewHolder(this, view);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 1); every other position is a device row (type 2).
        // onCreateViewHolder treats any type other than 2 as the header.
        return position == 0 ? 1 : 2;
    }

    public class DevicesViewHolder extends RecyclerView.ViewHolder {

        @BindView (R.id.device_icon)
        ImageView deviceIcon;

        @BindView (R.id.device_ip)
        TextView deviceIp;

        @BindView (R.id.device_mac)
        TextView deviceMac;

        @BindView (R.id.device_description)
        TextView deviceDescription;

        Device device;

        DevicesRecyclerViewAdapter adapter;

        DevicesViewHolder(DevicesRecyclerViewAdapter adapter, View view) {
            super(view);

            this.adapter = adapter;

            ButterKnife.bind(this, view);
        }

        /**
         * The device is kept so a later click reports the device this row currently shows, since
         * recycled holders are rebound to other devices.
         */
        void bind(Device device) {
            deviceIcon.setImageResource(device.icon);

            deviceIp.setText(device.ip);

            deviceMac.setText(device.mac);

            deviceDescription.setText(device.description);

            this.device = device;
        }

        @OnClick(R.id.device_item)
        public void itemClicked(View view) {
            // If no device has been bound yet, the listener receives null.
            adapter.listener.onNetworkInfo(device);
        }
    }

    public class StateViewHolder extends RecyclerView.ViewHolder {

        @BindView (R.id.connected_devices_count)
        TextView connectedDevicesCount;

        DevicesRecyclerViewAdapter adapter;

        StateViewHolder(DevicesRecyclerViewAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the adapter's count at bind time, so a new value from setConnectedCount shows only
         * after this row is rebound.
         */
        void showConnectedCount() {
            connectedDevicesCount.setText(String.valueOf(adapter.connectedCount));
        }
    }


    /**
     * Replaces the list without notifying RecyclerView; the caller must call a notify method for
     * the rows to update.
     */
    public void setDevices(ArrayList<Device> devices) {
        this.devices = devices;
    }

    /**
     * Like setDevices, this does not refresh the header row by itself.
     */
    public void setConnectedCount(int connectedCount) {
        this.connectedCount = connectedCount;
    }
}
