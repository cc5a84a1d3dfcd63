/*
 * Builds a banner ad by fetching the Banner placement id from the data manager singleton and
 * passing it to init.
 */
package com.zenlafen.ad.banner;

import com.zenlafen.ad.BaseAd;
import com.zenlafen.ad.LyNxAdManager;
import com.zenlafen.data.LyNxDataManager;

/**
 * Banner广告
 */
public class Banner extends BaseAd {

    public Banner() {
        super();
        init(LyNxDataManager.getIns().getAdId(LyNxAdManager.AdType.Banner));
    }

}
