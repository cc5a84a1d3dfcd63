package com.obvavo.ads.listen;

import com.obvavo.ads.Ad;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt).
 */
public interface BannerAdListener extends AdListener {
    void onAdClose(Ad ad);
}
