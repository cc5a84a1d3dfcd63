/*
 * Construction fetches the ExpressSplash placement id from the data manager singleton and passes
 * it to init.
 */
package com.zenlafen.ad.splash;

import com.zenlafen.ad.BaseAd;
import com.zenlafen.ad.LyNxAdManager;
import com.zenlafen.data.LyNxDataManager;

/**
 * 开屏广告
 */
public class ExpressSplash extends BaseAd {

    public ExpressSplash() {
        super();
        init(LyNxDataManager.getIns().getAdId(LyNxAdManager.AdType.ExpressSplash));
    }
}
