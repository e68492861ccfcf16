package com.teltario.customframework.custom;

public enum AdType {
    INTERSTITIAL,
    REWARDED_VIDEO
}
