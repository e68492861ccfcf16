/*
 * Request body for the ad fetch, holding an account id, country, package id and geolocation that
 * Gson serializes by field name.
 */
package com.teltario.customframework.custom.api.dto;

import android.content.Context;
import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.teltario.customframework.custom.BaseAdActivity;

import java.io.Serializable;

@Keep
public class AdRequest implements Serializable {
    @Expose
    private String accountId;
    @Expose
    private String country;
    @Expose
    private String packageId;
    @Expose
    private GeoLocation geoLocation;

    public AdRequest(String accountId, String country, GeoLocation geoLocation, String packageId) {
        this.accountId = accountId;
        this.country = country;
        this.geoLocation = geoLocation;
        this.packageId = packageId;
    }

    /**
     * Fills account, country and package from BaseAdActivity's static helpers for the given
     * context; only the geolocation comes from the caller.
     */
    public AdRequest(Context context, GeoLocation geoLocation) {
        accountId = BaseAdActivity.getAccountId(context);
        country = BaseAdActivity.getCountryIso(context);
        packageId = BaseAdActivity.getAppPackageName(context);
        this.geoLocation = geoLocation;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setGeoLocation(GeoLocation geoLocation) {
        this.geoLocation = geoLocation;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCountry() {
        return country;
    }

    public GeoLocation getGeoLocation() {
        return geoLocation;
    }

    public String getPackageId() {
        return packageId;
    }
}
