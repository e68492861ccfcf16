package com.teltario.customframework.custom.api.dto;

import android.support.annotation.Keep;

/**
 * Registers one install of an app with the ad server.
 */
@Keep
public class AppCountDto {

    private String packageId;
    private String appId;
    private String type;

    public AppCountDto(String packageId, String appId, String type) {
        this.packageId = packageId;
        this.appId = appId;
        this.type = type;
    }
}
