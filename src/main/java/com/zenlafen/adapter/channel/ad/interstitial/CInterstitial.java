/*
 * Adapts a standard interstitial ad from the obvavo ads library to the Interstitial contract. init
 * creates the listener and an InterstitialAd of type INTERSTITIAL_AD for the placement, then
 * starts a load. openAd shows the ad or reloads it, and closeAd destroys it. The listener logs its
 * events and reloads after each dismissal, so an ad is prepared for the next openAd. The other
 * methods depend on the interstitialAd field that init assigns.
 */
package com.zenlafen.adapter.channel.ad.interstitial;

import android.app.Activity;
import android.util.Log;

import com.obvavo.ads.Ad;
import com.obvavo.ads.AdType;
import com.obvavo.ads.InterstitialAd;
import com.obvavo.ads.core.AdError;
import com.obvavo.ads.listen.InterstitialAdListener;
import com.obvavo.core.tool.MapWrapper;
import com.zenlafen.LyNx;
import com.zenlafen.ad.interstitial.Interstitial;
import com.zenlafen.log.LyLog;

/**
 * 插屏广告对接
 */
public class CInterstitial extends Interstitial {

    private InterstitialAd interstitialAd ;
    private InterstitialAdListener interstitialAdListener;

    @Override
    public void init(String positionId) {

        interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onDisplayed(Ad ad) {
                LyLog.d("interstitialAd onDisplayed ");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onDismissed(Ad ad) {
                LyLog.d("interstitialAd onDismissed ");
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                LyLog.d("interstitialAd onError " + adError);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("zzh", "aaaaaaaaaaaaaaaaaaaaaaaa");
                LyLog.d("interstitialAd onAdLoaded ");

            }
        };

        MapWrapper mapWrapper = MapWrapper.create().put("ad_placement_id", positionId);
        mapWrapper.put("adType", AdType.INTERSTITIAL_AD);

        // The cast requires LyNx.cContext to be an Activity at the time init is called.
        interstitialAd = new InterstitialAd(
                (Activity) LyNx.cContext,
                mapWrapper);

        interstitialAd.loadAd(interstitialAd
                .buildLoadAdConf()
                .setAdListener(interstitialAdListener)
                .build());
    }


    @Override
    public void openAd() {
        // When nothing is ready, no ad is shown; the caller must call openAd again after the load
        // completes.
        if(!isAdReady()){

            // Unlike the reload on dismissal, this reload passes the listener configuration again,
            // built the same way as in init.
            interstitialAd.loadAd(interstitialAd
                    .buildLoadAdConf()
                    .setAdListener(interstitialAdListener)
                    .build());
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
