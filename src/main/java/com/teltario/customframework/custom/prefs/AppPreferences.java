package com.teltario.customframework.custom.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.teltario.customframework.custom.api.dto.AdInfoDto;
import com.teltario.customframework.custom.api.dto.GeoLocation;

/**
 * What the ad framework keeps between starts: the provider order, the location and whether this
 * device has been registered with the ad server.
 */
public class AppPreferences {

    private static final String AD_INFO = "ad_info";
    private static final String GEO_LOCATION = "geo_location";
    private static final String DEVICE_REGISTERED = "device_registered";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private AppPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("ad_preferences", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public void setAdInfo(AdInfoDto adInfo) {
        preferences.edit().putString(AD_INFO, gson.toJson(adInfo)).apply();
    }

    public AdInfoDto getAdConfig() {
        AdInfoDto adInfo = gson.fromJson(preferences.getString(AD_INFO, null), AdInfoDto.class);
        return adInfo != null ? adInfo : new AdInfoDto(null);
    }

    public void setGeoLocation(GeoLocation geoLocation) {
        preferences.edit().putString(GEO_LOCATION, gson.toJson(geoLocation)).apply();
    }

    public GeoLocation getAdRequestData() {
        return gson.fromJson(preferences.getString(GEO_LOCATION, null), GeoLocation.class);
    }

    public void onAppCountUpdated() {
        preferences.edit().putBoolean(DEVICE_REGISTERED, true).apply();
    }

    public boolean isDeviceRegistered() {
        return preferences.getBoolean(DEVICE_REGISTERED, false);
    }
}
