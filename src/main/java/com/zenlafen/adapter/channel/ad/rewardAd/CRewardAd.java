/*
 * Adapts a rewarded video from the obvavo ads library to the RewardAd contract and reports the
 * outcome through the inherited rewardAdCallFunc. openAd(func) hands the callback to the base
 * class and then calls openAd(). That method either shows the video or, when none is ready,
 * reports failure with a message and requests a new load. In the listener, onReward reports true
 * and onError reports false, and both clear the callback afterwards so it is answered once.
 * Closing the video triggers a reload so the next request can find one ready.
 */
package com.zenlafen.adapter.channel.ad.rewardAd;

import android.app.Activity;

import com.obvavo.ads.Ad;
import com.obvavo.ads.AdType;
import com.obvavo.ads.RewardVideoAd;
import com.obvavo.ads.core.AdError;
import com.obvavo.ads.listen.RewardVideoAdListener;
import com.obvavo.core.tool.MapWrapper;
import com.zenlafen.LyNx;
import com.zenlafen.ad.rewardAd.RewardAd;
import com.zenlafen.ad.rewardAd.RewardAdCallFunc;
import com.zenlafen.log.LyLog;

/**
 * 对接提供的 激励视频 广告
 */
public class CRewardAd extends RewardAd {

    private RewardVideoAd rewardVideoAd;
    private RewardVideoAdListener rewardVideoAdListener ;

    @Override
    public void init(String positionId) {

        rewardVideoAdListener = new RewardVideoAdListener() {
            @Override
            public void onRewardVideoPlayStart(Ad ad) {
                LyLog.d( "onRewardVideoPlayStart ");
            }

            @Override
            public void onRewardVideoPlayEnd(Ad ad) {
                LyLog.d( "onRewardVideoPlayEnd ");
            }

            @Override
            public void onRewardVideoPlayFailed(Ad ad, AdError adError) {
                LyLog.d( "onRewardVideoPlayFailed " + adError );
            }

            @Override
            public void onRewardVideoClose(Ad ad) {
                LyLog.d( "onRewardVideoClose ");

                // A close that arrives without onReward leaves the callback in place and
                // untouched; only the reload happens here.
                rewardVideoAd.loadAd();
            }

            @Override
            public void onReward(Ad ad) {
                LyLog.d( "onReward ");
                if(rewardAdCallFunc != null){
                    rewardAdCallFunc.callResult(true,"");
                }
                // Clearing the callback after use means a later error event cannot report a
                // second, contradicting result for the same request.
                rewardAdCallFunc = null;

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                LyLog.d( "RewardVideoAdListener onError " + adError);

                // A load or play error reports failure to the waiting callback once, so the caller
                // is not left waiting.
                if(rewardAdCallFunc != null){
                    rewardAdCallFunc.callResult(false,"");
                }
                rewardAdCallFunc = null;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                LyLog.d( "RewardVideoAdListener onAdLoaded ");

            }

            @Override
            public void onAdClicked(Ad ad) {
                LyLog.d( "RewardVideoAdListener onAdClicked ");

            }
        };


        rewardVideoAd = new RewardVideoAd((Activity) LyNx.cContext, MapWrapper.create()
                .put( "ad_placement_id", positionId )
                        .put("adType", AdType.REWARD_VIDEO_AD));

        rewardVideoAd.loadAd(rewardVideoAd.buildLoadAdConf()
                .setAdListener(rewardVideoAdListener)
                .build());

    }


    @Override
    public void openAd() {
        // Example: if openAd(func) runs with no video ready, func receives false and the not-ready
        // message, the callback is cleared, and a load starts, so the caller gets an answer at
        // once instead of waiting.
        if(!isAdReady()){
            if(rewardAdCallFunc != null){
                rewardAdCallFunc.callResult(false,"视频没有准备好！");
            }
            rewardAdCallFunc = null;
            rewardVideoAd.loadAd();
            return;
        }
        rewardVideoAd.showAd();
    }

    @Override
    public void openAd(RewardAdCallFunc func) {
        super.openAd(func);
        openAd();
    }

    @Override
    public boolean isAdReady() {
        return rewardVideoAd.isReady();
    }
}
