/*
 * Lazily creates one shared VendorDatabase on vendors.db. getInstance is synchronized, so
 * concurrent first calls build a single instance, and only the first caller's context is used.
 */
package com.norravio.whousesmywifi.utils;

import android.content.Context;

public class VendorDatabase extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {
	private static VendorDatabase instance;

	private VendorDatabase(Context context) {
		super(context, "vendors.db", null, 1);
	}

	public static synchronized VendorDatabase getInstance(Context context) {
		if (null == instance) {
			instance = new VendorDatabase(context);
		}
		return instance;
	}
}
