/*
 * Construction fetches the Express placement id from the data manager and passes it to init.
 */
package com.zenlafen.ad.express;

import com.zenlafen.ad.BaseAd;
import com.zenlafen.ad.LyNxAdManager;
import com.zenlafen.data.LyNxDataManager;

public class Express extends BaseAd {

    public Express() {
        super();
        init(LyNxDataManager.getIns().getAdId(LyNxAdManager.AdType.Express));
    }
}
