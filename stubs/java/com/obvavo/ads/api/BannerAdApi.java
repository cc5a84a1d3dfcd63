package com.obvavo.ads.api;

import com.obvavo.ads.Ad;
import com.obvavo.ads.AdType;
import com.obvavo.ads.BannerAd;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): what the SDK calls on a banner adapter.
 */
public interface BannerAdApi {
    void loadAd();

    void loadAd(Ad.LoadAdConf loadAdConf);

    boolean isReady();

    void destroyAd();

    String getPlacementId();

    AdType getAdType();

    BannerAd.BannerAdConfigBuilder buildLoadAdConf();

    void closeAd();
}
