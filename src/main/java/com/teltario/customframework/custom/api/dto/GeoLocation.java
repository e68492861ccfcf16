package com.teltario.customframework.custom.api.dto;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * The device's location as the location service answers it; empty when it can't be reached.
 */
@Keep
public class GeoLocation implements Serializable {

    private String country;
    private String countryCode;
    private String city;
    private double lat;
    private double lon;
}
