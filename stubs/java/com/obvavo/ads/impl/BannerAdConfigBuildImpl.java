package com.obvavo.ads.impl;

import com.obvavo.ads.BannerAd;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): the banner's load conf.
 */
public class BannerAdConfigBuildImpl extends BannerAd.BannerAdConfigBuilder {
}
