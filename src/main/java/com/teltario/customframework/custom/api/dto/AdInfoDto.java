package com.teltario.customframework.custom.api.dto;

import android.support.annotation.Keep;

import java.util.List;

/**
 * The ad server's provider order: 0 AdMob, 1 Unity Ads, 2 own ads.
 */
@Keep
public class AdInfoDto {

    private List<Integer> adNumbering;

    public AdInfoDto(List<Integer> adNumbering) {
        this.adNumbering = adNumbering;
    }

    public List<Integer> getAdNumbering() {
        return adNumbering;
    }
}
