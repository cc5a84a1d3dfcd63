/*
 * Construction fetches the ExpressInterstitial placement id from the data manager singleton and
 * passes it straight to init.
 */
package com.zenlafen.ad.interstitial;

import com.zenlafen.ad.BaseAd;
import com.zenlafen.ad.LyNxAdManager;
import com.zenlafen.data.LyNxDataManager;

/**
 * 模板插页广告
 */
public class ExpressInterstitial extends BaseAd {

    public ExpressInterstitial() {
        super();
        init(LyNxDataManager.getIns().getAdId(LyNxAdManager.AdType.ExpressInterstitial));
    }

}
