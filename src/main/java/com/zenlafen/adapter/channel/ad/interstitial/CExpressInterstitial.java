/*
 * Adapts a full-screen ad from the obvavo ads library to the ExpressInterstitial contract. init
 * builds one listener and one InterstitialAd for a placement and starts the first load. openAd
 * then shows the ad when it is ready or otherwise requests another load, and closeAd destroys the
 * ad. The ad type comes from LyNx.cChannel: a template native interstitial for Vivo and a plain
 * native interstitial for every other channel. init must run before openAd, closeAd or isAdReady,
 * because all three use the interstitialAd field it sets.
 */
package com.zenlafen.adapter.channel.ad.interstitial;

import android.app.Activity;

import com.obvavo.ads.Ad;
import com.obvavo.ads.AdType;
import com.obvavo.ads.InterstitialAd;
import com.obvavo.ads.core.AdError;
import com.obvavo.ads.listen.InterstitialAdListener;
import com.obvavo.core.tool.MapWrapper;
import com.zenlafen.LyNx;
import com.zenlafen.ad.interstitial.ExpressInterstitial;
import com.zenlafen.log.LyLog;

/**
 * 执行全屏广告对接
 */
public class CExpressInterstitial extends ExpressInterstitial {

    private InterstitialAd interstitialAd ;
    private InterstitialAdListener interstitialAdListener;

    @Override
    public void init(String positionId) {

        // The listener only logs, except that a dismissal starts a new load so the next openAd can
        // find an ad ready.
        interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onDisplayed(Ad ad) {
                LyLog.d("CExpressInterstitial onDisplayed ");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onDismissed(Ad ad) {
                LyLog.d("CExpressInterstitial onDismissed ");
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                LyLog.d("CExpressInterstitial onError " + adError);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                LyLog.d("CExpressInterstitial onAdLoaded ");

            }
        };

        LyLog.d("CExpressInterstitial " +positionId );

        MapWrapper mapWrapper = MapWrapper.create().put("ad_placement_id", positionId);
        if(LyNx.cChannel == LyNx.Channel.Vivo){
            mapWrapper.put("adType", AdType.NATIVE_TEMPLATE_INTERS_AD);
        }else{
            mapWrapper.put("adType", AdType.NATIVE_INTERS_AD);
        }

        // LyNx.cContext is cast to Activity, so it must hold an Activity when init runs.
        interstitialAd = new InterstitialAd(
                (Activity) LyNx.cContext,
                mapWrapper);

        // Only this first load passes the listener through a built configuration; the reloads
        // after dismissal and in openAd call the no-argument loadAd.
        interstitialAd.loadAd(
              interstitialAd.buildLoadAdConf()
                            .setAdListener(interstitialAdListener)
                            .build()
        );


    }



    @Override
    public void openAd() {
        // When no ad is ready nothing is shown and the call only requests a load, so the caller
        // has to call openAd again later to display it.
        if(!isAdReady()){
            interstitialAd.loadAd();
            return;
        }
        interstitialAd.showAd();
    }


    @Override
    public void closeAd() {
        interstitialAd.destroyAd();
    }

    @Override
    public boolean isAdReady() {
        return interstitialAd.isReady();
    }

}
