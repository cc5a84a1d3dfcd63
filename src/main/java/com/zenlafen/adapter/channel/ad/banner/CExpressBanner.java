/*
 * Shows an SDK native-banner ad at the bottom of the current activity, preloaded hidden in init
 * and toggled by openAd and closeAd. After an SDK close, a delayed task with the synced interval
 * reopens it unless closeAd was called. On the Mi channel, openAd does nothing until that task
 * runs. Construction needs LyNx.cContext to be an Activity, because init runs from the superclass
 * constructor.
 */
package com.zenlafen.adapter.channel.ad.banner;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.obvavo.ads.Ad;
import com.obvavo.ads.AdType;
import com.obvavo.ads.BannerAd;
import com.obvavo.ads.core.AdError;
import com.obvavo.ads.listen.BannerAdListener;
import com.obvavo.ads.manager.ObvavoAdConfSyncManager;
import com.obvavo.core.tool.MapWrapper;
import com.zenlafen.LyNx;
import com.zenlafen.ad.banner.ExpressBanner;
import com.zenlafen.log.LyLog;
import com.zenlafen.tools.ThreadUtil;

public class CExpressBanner extends ExpressBanner {
    /**
     * Set by init during superclass construction, before this class's initializers run, so these
     * fields must not gain initializers.
     */
    private BannerAd bannerAd;
    private BannerAdListener bannerAdListener;
    /**
     * True from an SDK close until the interval task runs; while true, openAd does nothing on the
     * Mi channel.
     */
    private boolean bannerMiTimeFlag = false;
    /**
     * Starts true and is cleared by openAd. closeAd sets it again so the delayed task will not
     * reopen the banner.
     */
    private boolean bannerMiHideFlag = true;

    private long getDelayTime(){
        return ObvavoAdConfSyncManager.getInstance().readCallShowBannerIntervalTime();
    }

    @Override
    public void init(String adPlacementId) {
        bannerAdListener = new BannerAdListener() {
            @Override
            public void onAdClose(Ad ad) {
                LyLog.d("BannerAdListener onAdClose");
                //开始计时，bannerMiTimeFlag=false并显示banner.
                bannerMiTimeFlag = true;
                // Reopens after the synced interval only if the game has not hidden the banner
                // with closeAd since opening it.
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bannerMiTimeFlag = false;
                        if(!bannerMiHideFlag)
                            openAd();
                    }
                },getDelayTime());
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                LyLog.d("BannerAdListener onError " + adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                LyLog.d("BannerAdListener onAdLoaded ");
            }

            @Override
            public void onAdClicked(Ad ad) {
                LyLog.d("BannerAdListener onAdClicked ");
            }
        };

        MapWrapper mapWrapper = MapWrapper.create().put("ad_placement_id", adPlacementId);
        // Requests the native-banner ad type rather than the plain banner type.
        mapWrapper.put("adType", AdType.NATIVE_BANNER_AD);
        bannerAd = new BannerAd((Activity) LyNx.cContext, mapWrapper);

        // Unlike the plain banner, the size wraps its content on every channel.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        ((Activity) LyNx.cContext).addContentView(bannerAd, lp);
        bannerAd.loadAd(bannerAd.buildLoadAdConf().setAdListener(bannerAdListener).build());
        // Kept hidden while the first load runs, until openAd shows it.
        bannerAd.setVisibility(View.GONE);
    }

    @Override
    public void openAd() {
        // The post-close block applies only on Mi; other channels reopen immediately.
        if (LyNx.cChannel == LyNx.Channel.Mi && bannerMiTimeFlag) {
            return;
        }
        bannerAd.setVisibility(View.VISIBLE);
        bannerMiHideFlag = false;
        bannerAd.loadAd();
    }

    @Override
    public void closeAd() {
        // The flag stops any pending reshow task from calling openAd.
        bannerMiHideFlag = true;
        bannerAd.setVisibility(View.GONE);
    }

    @Override
    public boolean isAdReady() {
        return bannerAd.isReady();
    }
}
