package com.obvavo.ads;

import android.app.Activity;

import com.obvavo.ads.core.AdBase;
import com.obvavo.ads.listen.SplashAdListener;
import com.obvavo.core.tool.MapWrapper;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): a splash shows as soon as it loads, a
 * plain dialog with the title and description.
 */
public class SplashAd extends AdBase<SplashAdListener> implements Ad {

    public SplashAd(Activity activity, MapWrapper mapWrapper) {
        super(activity, mapWrapper);
    }

    @Override
    protected void onLoaded() {
        useReady();
        showDialog(mapWrapper.opt("splash_ad_title_key", "") + "\n" + mapWrapper.opt("splash_ad_desc_key", ""),
                () -> listen(l -> l.onDismissed(this)));
        listen(l -> l.onDisplayed(this));
    }
}
