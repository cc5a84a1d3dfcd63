/*
 * Construction fetches the RewardAd placement id and passes it to init, and openAd only records
 * the callback in a protected field for subclasses to use.
 */
package com.zenlafen.ad.rewardAd;

import com.zenlafen.ad.BaseAd;
import com.zenlafen.ad.LyNxAdManager;
import com.zenlafen.data.LyNxDataManager;

public class RewardAd extends BaseAd {
    protected RewardAdCallFunc rewardAdCallFunc = null;

    public RewardAd() {
        super();
        init(LyNxDataManager.getIns().getAdId(LyNxAdManager.AdType.RewardAd));
    }

    public void openAd(RewardAdCallFunc rewardAdCallFunc) {
        this.rewardAdCallFunc = rewardAdCallFunc;
    }
}
