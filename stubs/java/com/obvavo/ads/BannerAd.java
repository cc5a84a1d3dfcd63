package com.obvavo.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.obvavo.ads.core.AdBase;
import com.obvavo.ads.impl.AdConfBuildImpl;
import com.obvavo.ads.listen.BannerAdListener;
import com.obvavo.core.tool.MapWrapper;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): a view group that shows a banner inside
 * itself as soon as one loads; the user may close it.
 */
public class BannerAd extends FrameLayout implements Ad {
    private final AdBase<BannerAdListener> adBase;

    public BannerAd(Activity activity, MapWrapper mapWrapper) {
        super(activity);
        adBase = new AdBase<BannerAdListener>(activity, mapWrapper) {
            @Override
            protected Ad self() {
                return BannerAd.this;
            }

            @Override
            protected void onLoaded() {
                useReady();
                removeAllViews();
                addView(closableView("横幅广告", () -> listen(l -> l.onAdClose(BannerAd.this))));
            }
        };
    }

    public BannerAdConfigBuilder buildLoadAdConf() {
        return new BannerAdConfigBuilder();
    }

    public void loadAd(Ad.LoadAdConf loadAdConf) {
        adBase.loadAd(loadAdConf);
    }

    public void loadAd() {
        adBase.loadAd();
    }

    public boolean isReady() {
        return adBase.isReady();
    }

    public static class BannerAdConfigBuilder extends AdConfBuildImpl<BannerAdListener> {
    }
}
