/*
 * Construction fetches the Interstitial placement id from the data manager singleton and passes it
 * to init.
 */
package com.zenlafen.ad.interstitial;

import com.zenlafen.ad.BaseAd;
import com.zenlafen.ad.LyNxAdManager;
import com.zenlafen.data.LyNxDataManager;

/**
 * 插页广告
 */
public class Interstitial extends BaseAd {

    public Interstitial() {
        super();
        init(LyNxDataManager.getIns().getAdId(LyNxAdManager.AdType.Interstitial));
    }

}
