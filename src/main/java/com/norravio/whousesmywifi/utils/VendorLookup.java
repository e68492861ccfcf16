package com.norravio.whousesmywifi.utils;

import android.content.Context;
import android.database.Cursor;

import com.norravio.whousesmywifi.R;

/**
 * Looks up a MAC prefix (six hex digits, no colons) in the IEEE OUI list shipped as vendors.db.
 */
public class VendorLookup {

    private final Context context;

    public VendorLookup(Context context) {
        this.context = context;
    }

    /**
     * @return the registered organisation, or the unknown vendor text
     */
    public String getVendorName(String macPrefix) {
        String vendor = find("vendor_name", macPrefix);
        return vendor != null ? vendor : context.getString(R.string.unknown_vendor);
    }

    /**
     * @return "apple", "samsung", "playstation", "nintendo", "computer", or "other"
     */
    public String getDeviceType(String macPrefix) {
        String type = find("device_type", macPrefix);
        return type != null ? type : "other";
    }

    private String find(String column, String macPrefix) {
        Cursor cursor = VendorDatabase.getInstance(context).getReadableDatabase().query("vendors",
                new String[]{column}, "mac_prefix = ?", new String[]{macPrefix.toUpperCase()},
                null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
