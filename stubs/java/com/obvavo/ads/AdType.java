package com.obvavo.ads;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): the kinds of ad.
 */
public enum AdType {
    BANNER_AD,
    NATIVE_BANNER_AD,
    NATIVE_AD,
    NATIVE_TEMPLATE_AD,
    INTERSTITIAL_AD,
    NATIVE_INTERS_AD,
    NATIVE_TEMPLATE_INTERS_AD,
    REWARD_VIDEO_AD,
    SPLASH_AD,
    NATIVE_SPLASH_AD,
}
