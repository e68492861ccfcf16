package com.norravio.whousesmywifi.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.network.arp.ArpLookup;
import com.norravio.whousesmywifi.R;
import com.norravio.whousesmywifi.utils.DeviceIdentifier;
import com.norravio.whousesmywifi.utils.NetworkDetails;

/**
 * Represents a device which is connected to the wifi. The details information are stored in a
 * device object.
 */

public class Device implements Parcelable {
    /**
     * IP address of the device
     */
    public String ip;

    /**
     * MAC address of the device
     */
    public String mac;

    /**
     * short description of the device
     */
    public String description = null;

    /**
     * icon to be displayed against the device
     */
    public int icon;

    public String vendor;

    /**
     * Order matters: resolveMac sets mac and may set description and icon first; the
     * description falls back to the vendor only when resolveMac left it null, and the icon from
     * getIcon replaces any icon set there.
     */
    public Device(String ip, Context context) {
        this.ip = ip;
        mac = resolveMac(ip, context);
        vendor = DeviceIdentifier.getVendorName(context, this);

        if (description == null) {
            description = vendor;
        }

        icon = DeviceIdentifier.getDeviceIcon(context, this);
    }

    /**
     * Takes the device IP and returns its MAC address
     * text. As a side effect, this marks the gateway as the router and the phone's own IP as this
     * device.
     */
    public String resolveMac(String ip, Context context) {
        String vendor = ArpLookup.getMacFromIp(ip);

        NetworkDetails networkDetails = new NetworkDetails(context);

        if (ip.equals(networkDetails.gateway)) {
            description = context.getString(R.string.your_router);
            icon = R.drawable.ic_wireless_lan_router_device;
        }

        if (vendor != null) {
            // Lookup results shorter than 16 characters count as unknown.
            if (vendor.length() < 16) {
                vendor = context.getString(R.string.unknown_mac_address);
            }
        } else {
            // With no table entry, only the phone's own IP gets a MAC, taken from local network
            // details.
            if (ip.equals(networkDetails.ipAddress)) {
                description = context.getString(R.string.your_device);
                icon = R.drawable.ic_android_logo;
                vendor = networkDetails.getMacAddress(context);
            } else {
                vendor = context.getString(R.string.unknown_mac_address);
            }
        }

        return vendor;
    }

    /**
     * Same IP-to-MAC rule as resolveMac, but with no side effects on a device.
     */
    public static String lookupDescription(String mac, Context context) {
        String description;

        description = ArpLookup.getMacFromIp(mac);

        if (description != null) {
            if (description.length() < 16) {
                description = context.getString(R.string.unknown_mac_address);
            }
        } else {
            NetworkDetails details = new NetworkDetails(context);
            if (mac.equals(details.ipAddress)) {
                description = details.getMacAddress(context);
            } else {
                description = context.getString(R.string.unknown_mac_address);
            }
        }

        return description;
    }

    /**
     * Read order must match writeToParcel: ip, mac, icon, vendor. The description is not parcelled
     * and comes back null.
     */
    public Device(Parcel source) {
        ip = source.readString();
        mac = source.readString();
        icon = source.readInt();
        vendor = source.readString();
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        public Device createFromParcel(Parcel source) {
            return new Device(source);
        }

        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ip);
        dest.writeString(mac);
        dest.writeInt(icon);
        dest.writeString(vendor);
    }
}
