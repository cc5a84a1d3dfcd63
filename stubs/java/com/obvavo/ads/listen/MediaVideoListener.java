package com.obvavo.ads.listen;

import com.obvavo.ads.Ad;
import com.obvavo.ads.core.AdError;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): the video of a self-render ad's media.
 */
public interface MediaVideoListener {
    void onPlayStart(Ad ad);

    void onPlayCompletion(Ad ad);

    void onPlayError(AdError adError);
}
