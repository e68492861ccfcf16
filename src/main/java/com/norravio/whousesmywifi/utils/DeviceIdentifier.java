/*
 * Maps a Device to an icon and a vendor name using the first six hex digits of its MAC, looked up
 * through a fresh VendorLookup on each call. An icon already set on the device takes precedence.
 */
package com.norravio.whousesmywifi.utils;

import android.content.Context;

import com.norravio.whousesmywifi.R;
import com.norravio.whousesmywifi.models.Device;

public class DeviceIdentifier {
    public static int getDeviceIcon(Context context, Device device){
        int icon;
        // A nonzero device.icon is returned as is, and the vendor lookup runs only when it is 0.
        if (device.icon != 0) {
            icon = device.icon;
        } else {
            // Switching on a String throws NullPointerException for null, so getDeviceType must
            // return a non-null string.
            String vendor = new VendorLookup(context).getDeviceType(getMacPrefix(device.mac));
            int type;
            // The vendor is first mapped to an int code and then to a drawable. For example,
            // "samsung" gives 5, which gives ic_samsung, and any unlisted vendor gives -1 and
            // ic_user.
            switch (vendor) {
                case "apple":
                    type = 4;
                    break;
                case "samsung":
                    type = 5;
                    break;
                case "playstation":
                    type = 3;
                    break;
                case "nintendo":
                    type = 2;
                    break;
                case "computer":
                    type = 1;
                    break;
                default:
                    type = -1;
            }
            switch (type) {
                case 4:
                    icon = R.drawable.ic_apple;
                    break;
                case 5:
                    icon = R.drawable.ic_samsung;
                    break;
                case 3:
                    icon = R.drawable.ic_playstation;
                    break;
                case 2:
                    icon = R.drawable.ic_nintendo_64_game_controller;
                    break;
                case 1:
                    icon = R.drawable.ic_desktop;
                    break;
                default:
                    icon = R.drawable.ic_user;
            }
        }

        return icon;
    }

    /**
     * Get the first six letters of mac address(mac prefix)
     * to identify vendor
     *
     * @param mac mac address
     * @return mac prefix without colons
     */
    public static String getMacPrefix(String mac) {
        // Only colon-separated input is stripped and cut to six characters: "AA:BB:CC:DD:EE:FF"
        // gives "AABBCC". Input without colons is returned unchanged, whatever its length.
        if (mac.contains(":")) {
            mac = mac.replace(":", "");
            mac = mac.substring(0, Math.min(6, mac.length()));
        }
        return mac;
    }

    public static String getVendorName(Context context, Device device) {
        VendorLookup vendorLookup = new VendorLookup(context);
        return vendorLookup.getVendorName(getMacPrefix(device.mac));
    }
}
