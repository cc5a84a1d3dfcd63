/*
 * Meets the RewardAd contract without any ad: init and openAd do nothing, and isAdReady always
 * returns true. openAd(finish) passes the callback to the base class and then calls the empty
 * openAd(), so this class itself never calls the callback.
 */
package com.zenlafen.adapter.msg.ad.rewardAd;

import com.zenlafen.ad.rewardAd.RewardAd;
import com.zenlafen.ad.rewardAd.RewardAdCallFunc;

/**
 *
 * 对接提供的 激励视频 广告
 */
public class MRewardAd extends RewardAd {

    @Override
    public void init(String positionId) {
    }

    @Override
    public void openAd() {
    }

    @Override
    public void openAd(RewardAdCallFunc finish) {
        super.openAd(finish);
        openAd();
    }

    @Override
    public boolean isAdReady() {
        return true;
    }
}
