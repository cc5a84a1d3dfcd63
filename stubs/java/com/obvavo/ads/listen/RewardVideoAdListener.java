package com.obvavo.ads.listen;

import com.obvavo.ads.Ad;
import com.obvavo.ads.core.AdError;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt).
 */
public interface RewardVideoAdListener extends AdListener {
    void onRewardVideoPlayStart(Ad ad);

    void onRewardVideoPlayEnd(Ad ad);

    void onRewardVideoPlayFailed(Ad ad, AdError adError);

    void onRewardVideoClose(Ad ad);

    void onReward(Ad ad);
}
