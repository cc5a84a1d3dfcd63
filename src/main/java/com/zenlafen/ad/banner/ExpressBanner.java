/*
 * Builds a template banner by fetching the ExpressBanner placement id from the data manager and
 * passing it to init.
 */
package com.zenlafen.ad.banner;

import com.zenlafen.ad.BaseAd;
import com.zenlafen.ad.LyNxAdManager;
import com.zenlafen.data.LyNxDataManager;

/**
 * 模板Banner广告
 */
public class ExpressBanner extends BaseAd {

    public ExpressBanner() {
        super();
        init(LyNxDataManager.getIns().getAdId(LyNxAdManager.AdType.ExpressBanner));
    }

}
