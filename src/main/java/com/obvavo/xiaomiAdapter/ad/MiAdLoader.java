/*
 * Static rules shared by the Xiaomi ad classes.
 */
package com.obvavo.xiaomiAdapter.ad;

import com.obvavo.ads.AdType;
import com.obvavo.ads.core.AdError;

/**
 * Rules of the Xiaomi adapter that the ad classes share.
 */
public class MiAdLoader {

    public static AdError buildXiaomiAdapterError(int code, String message) {
        return new AdError(code, message);
    }

    /**
     * How many times one loaded self-render ad may be filled into containers. A native banner is
     * filled again each time its slot is shown; every other type is shown once.
     */
    public static int readMioAdMaximumEffectiveShowCount(AdType adType) {
        // A native banner gets 3 fills, so the first two leave it ready and the third ends it;
        // NATIVE_AD and every other type get 1.
        return adType == AdType.NATIVE_BANNER_AD ? 3 : 1;
    }
}
