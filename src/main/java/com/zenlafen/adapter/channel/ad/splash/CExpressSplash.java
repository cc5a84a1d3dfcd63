/*
 * Adapts a splash ad from the obvavo ads library to the ExpressSplash contract. init only builds
 * the listener and a SplashAd with its placement, type, title and description text; nothing loads
 * until openAd, which loads the ad with the listener attached. The listener just logs its events
 * and closeAd does nothing. isAdReady always returns true, so callers never wait on a preload.
 */
package com.zenlafen.adapter.channel.ad.splash;

import android.app.Activity;

import com.obvavo.ads.Ad;
import com.obvavo.ads.AdType;
import com.obvavo.ads.SplashAd;
import com.obvavo.ads.core.AdError;
import com.obvavo.ads.listen.SplashAdListener;
import com.obvavo.core.tool.MapWrapper;
import com.zenlafen.LyNx;
import com.zenlafen.ad.splash.ExpressSplash;
import com.zenlafen.log.LyLog;
import com.garvirex.ytdd2.mmy.R;

/**
 * 执行开屏广告对接
 */
public class CExpressSplash extends ExpressSplash {

    private SplashAd splashAd;
    private SplashAdListener splashAdListener;

    /**
     * 初装广告
     * @param positionId 子渠道各自广告配置
     */
    @Override
    public void init(String positionId) {
        splashAdListener = new SplashAdListener() {
            @Override
            public void onDisplayed(Ad ad) {
                LyLog.d("CExpressSplash onDisplayed ");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onDismissed(Ad ad) {
                LyLog.d("CExpressSplash onDismissed ");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                LyLog.d("CExpressSplash onError " + adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                LyLog.d("CExpressSplash onAdLoaded ");
            }
        };


        LyLog.d("CExpressSplash " +positionId );

        Activity activity = (Activity)LyNx.cContext;


        MapWrapper mapWrapper = MapWrapper.create().put( "ad_placement_id", positionId );
        // The Mi channel uses the native splash type; every other channel uses the standard splash
        // type.
        if(LyNx.cChannel == LyNx.Channel.Mi){
            mapWrapper.put( "adType", AdType.NATIVE_SPLASH_AD );
        }else{
            mapWrapper.put( "adType", AdType.SPLASH_AD );
        }

        // The title text comes from the app's own resources, while the description text comes from
        // the ad library's resources.
        mapWrapper.put("splash_ad_title_key", activity.getResources().getString(R.string.splash_title));
        mapWrapper.put("splash_ad_desc_key", activity.getResources().getString(com.obvavo.ads.R.string.splash_desc));


        splashAd = new SplashAd(activity, mapWrapper);

    }

    @Override
    public void openAd() {
        // Each call starts a fresh load with the listener; with no preload, errors surface only in
        // the onError log.
        splashAd.loadAd(splashAd
                .buildLoadAdConf()
                .setAdListener(splashAdListener)
                .build());
    }

    @Override
    public void closeAd() {

    }

    @Override
    public boolean isAdReady() {
        return true;
    }
}
