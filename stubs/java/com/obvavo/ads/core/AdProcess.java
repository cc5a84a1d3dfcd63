package com.obvavo.ads.core;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): the steps of an ad that are logged.
 */
public enum AdProcess {
    load_ad_success,
    load_ad_failed,
    show_ad,
    click_ad,
    close_ad,
}
