package com.obvavo.ads.listen;

import com.obvavo.ads.Ad;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt).
 */
public interface SplashAdListener extends AdListener {
    void onDisplayed(Ad ad);

    void onDismissed(Ad ad);
}
