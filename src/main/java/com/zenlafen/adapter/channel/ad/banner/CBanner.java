/*
 * Shows an SDK banner pinned to the bottom of the current activity. init preloads it hidden, and
 * openAd and closeAd then toggle it. When the SDK reports a close, a delayed task reshows the
 * banner unless closeAd was called, and on the Mi channel openAd is ignored until that delay ends.
 * init runs from the Banner constructor, so LyNx.cContext must already be an Activity when a
 * CBanner is built.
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
import com.zenlafen.ad.banner.Banner;
import com.zenlafen.log.LyLog;
import com.zenlafen.tools.ThreadUtil;

public class CBanner extends Banner {
    /**
     * Assigned in init, which runs from the superclass constructor before this class's field
     * initializers, so these two fields must stay without initializers or init's values would be
     * reset.
     */
    private BannerAd bannerAd;
    private BannerAdListener bannerAdListener;
    /**广告关闭时设置为true，在{@link #getDelayTime()}间隔后恢复为false，期间小米渠道不重新显示banner*/
    private boolean bannerMiTimeFlag = false;
    /**{@link #closeAd()}时设置为true，为true时计时结束后不自动显示banner*/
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
                // Each close posts its own task. When it fires it lifts the Mi block and reopens
                // only if closeAd has not run since the last openAd, so a banner the game hid
                // stays hidden.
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
                LyLog.d("BannerAdListener onError "+ adError);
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
        mapWrapper.put("adType", AdType.BANNER_AD);
        bannerAd = new BannerAd((Activity) LyNx.cContext, mapWrapper);

        FrameLayout.LayoutParams lp;
        // On Mi the banner is held to a fixed height of 220 pixels, since LayoutParams take
        // pixels; other channels wrap the content.
        if (LyNx.cChannel == LyNx.Channel.Mi) {
            lp = new  FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 220);
        } else {
            lp = new  FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        lp.gravity = Gravity.BOTTOM;
        ((Activity) LyNx.cContext).addContentView(bannerAd, lp);
        bannerAd.loadAd(bannerAd.buildLoadAdConf().setAdListener(bannerAdListener).build());
        // Hidden after loading starts, so the view is attached and fetching but not visible until
        // openAd.
        bannerAd.setVisibility(View.GONE);
    }

    @Override
    public void openAd() {
        // Only the Mi channel honours the post-close block; other channels show again at once.
        if (LyNx.cChannel == LyNx.Channel.Mi && bannerMiTimeFlag) {
            return;
        }
        bannerAd.setVisibility(View.VISIBLE);
        bannerMiHideFlag = false;
        bannerAd.loadAd();
    }

    @Override
    public void closeAd() {
        // Hiding the view does not cancel a pending reshow task; this flag makes that task skip
        // openAd.
        bannerMiHideFlag = true;
        bannerAd.setVisibility(View.GONE);
    }

    @Override
    public boolean isAdReady() {
        return bannerAd.isReady();
    }
}
