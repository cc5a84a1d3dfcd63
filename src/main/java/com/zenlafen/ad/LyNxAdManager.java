/*
 * Singleton that owns one instance per configured ad type and dispatches open, close and readiness
 * requests to it by AdType. init must run after the data manager is ready, because it creates an
 * ad object only where the data manager reports an id. Unconfigured types stay null, and every
 * request for them is silently skipped. Activity pause and start events drive a splash flag: a
 * pause sets it unless the top-activity check passes, and the next start re-enters LyNx.onJniCall
 * to show the express splash ad.
 */
package com.zenlafen.ad;

import android.app.Activity;

import com.zenlafen.LyNx;
import com.zenlafen.ad.banner.Banner;
import com.zenlafen.ad.banner.ExpressBanner;
import com.zenlafen.ad.express.Express;
import com.zenlafen.ad.interstitial.ExpressInterstitial;
import com.zenlafen.ad.interstitial.Interstitial;
import com.zenlafen.ad.rewardAd.RewardAd;
import com.zenlafen.ad.rewardAd.RewardAdCallFunc;
import com.zenlafen.ad.splash.ExpressSplash;
import com.zenlafen.data.LyNxDataManager;
import com.zenlafen.log.LyLog;
import com.zenlafen.tools.ToolsUtil;

/**
 * 广告管埋者
 */
public class LyNxAdManager {
    private static LyNxAdManager ins = null;

    /**
     * Creates the instance lazily on the first call and returns the same one afterwards.
     */
    public static LyNxAdManager getIns()
    {
        if(ins == null)
        {
            synchronized (LyNxAdManager.class)
            {
                ins = new LyNxAdManager();
            }
        }
        return  ins;
    }

    /**
     * RewardInterstitial has no field or branch in this class, so opening, closing or checking it
     * does nothing or returns false.
     */
    public enum AdType
    {
        RewardAd,               //激励广告
        Interstitial,           //插页广告
        RewardInterstitial,     //全屏广告
        Banner,                 //横幅广告
        ExpressBanner,          //信息流横幅广告
        Express,                 //信息流广告
        ExpressInterstitial,    //信息流插页广告
        ExpressSplash,          //信息流开屏广告
    }

    /**
     * Set by onActivityPaused and read by onActivityStarted. Opening the splash does not clear it,
     * so it stays as set until the next pause changes it.
     */
    private boolean isShowSplash = false;

    //激励广告-
    RewardAd rewardAd = null;
    //Banner广告-
    Banner banner = null;
    //Banner广告-
    ExpressBanner expressBanner = null;
    //插页广告-
    Interstitial interstitial = null;
    //插页广告-
    ExpressInterstitial expressInterstitial = null;
    //信息流广告-
    Express express = null;
    //信息流开屏广告
    ExpressSplash expressSplash = null;

    /**
     * Private so instances come only from getIns.
     */
    private LyNxAdManager()
    {
    }

    /**
     * Each ad is built through ToolsUtil.createCInstance from a class name and a second name, then
     * cast. The express and plain banners share "banner", and both interstitials share
     * "interstitial". All creation sits in one try, so an exception stops the sequence: types
     * after the failing one stay null, and the failure is only logged as a warning.
     */
    public void init()
    {
        LyNxDataManager dataManager = LyNxDataManager.getIns();

        try
        {
            //激励广告
            if(dataManager.isHaveAdId(AdType.RewardAd)) {
                // The cast throws ClassCastException if the returned object is not a RewardAd,
                // which the catch below turns into a warning.
                rewardAd = (RewardAd) ToolsUtil.createCInstance("RewardAd", "rewardAd");
            }

            //Banner广告
            if(dataManager.isHaveAdId(AdType.Banner)) {
                banner = (Banner) ToolsUtil.createCInstance("Banner", "banner");
            }

            //Banner广告
            if(dataManager.isHaveAdId(AdType.ExpressBanner)) {
                expressBanner = (ExpressBanner) ToolsUtil.createCInstance("ExpressBanner", "banner");
            }

            //插页广告
            if(dataManager.isHaveAdId(AdType.Interstitial)) {
                interstitial = (Interstitial) ToolsUtil.createCInstance("Interstitial", "interstitial");
            }

            //信息流插页广告
            if(dataManager.isHaveAdId(AdType.ExpressInterstitial)) {
                expressInterstitial = (ExpressInterstitial) ToolsUtil.createCInstance("ExpressInterstitial", "interstitial");
            }
            //信息流广告
            if(dataManager.isHaveAdId(AdType.Express)) {
                express = (Express) ToolsUtil.createCInstance("Express", "express");
            }

            //信息流开屏广告
            if(dataManager.isHaveAdId(AdType.ExpressSplash)) {
                expressSplash = (ExpressSplash) ToolsUtil.createCInstance("ExpressSplash", "splash");
            }
        }
        catch (Exception e)
        {
            LyLog.w("广告初始化失败！" + e);
        }
    }

    public void onActivityPaused(Activity activity){
        LyLog.d("onActivityPaused");
        // A true result from the top-activity check against the given name clears the flag. Any
        // other pause sets it, so the next start shows a splash ad.
        if(ToolsUtil.isActivityTop(activity.getClass(), "com.fakerandroid.boot"))
        {
            LyLog.d("onActivityPaused isActivityTop");
            isShowSplash = false;
        }
        else
        {
            isShowSplash = true;
        }
    }

    public void onActivityStarted(Activity activity){
        LyLog.d("onActivityStarted");
        // Goes through LyNx.onJniCall rather than openAd directly, so the splash opens later on
        // the UI thread with an empty argument.
        if(isShowSplash)
        {
            LyNx.onJniCall("openExpressSplash");
        }
    }

    /**
     * Sends no data and no callback, so for RewardAd the callback is null.
     */
    public void openAd(AdType type)
    {
        openAd(type, "", null);
    }

    public void openAd(AdType type, String datas)
    {
        openAd(type, datas, null);
    }

    /**
     * 打开广告
     * @param type  广告类型
     */
    public void openAd(AdType type, String datas, AdCallFunc func)
    {
        // Each branch skips quietly when its ad was not created by init. The callback is used only
        // for RewardAd, and datas only for Express.
        switch (type)
        {
            //打开激励广告
            case RewardAd:
                if(rewardAd != null)
                {
                    // func must be null or a RewardAdCallFunc, otherwise this cast throws
                    // ClassCastException.
                    rewardAd.openAd((RewardAdCallFunc) func);
                }
                break;

            //打开Banner广告
            case Banner:
                if(banner != null)
                {
                    banner.openAd();
                }
                break;

            //打开Banner广告
            case ExpressBanner:
                if(expressBanner != null)
                {
                    expressBanner.openAd();
                }
                break;

            //打开插页广告
            case Interstitial:
                if(interstitial != null)
                {
                    interstitial.openAd();
                }
                break;

            //打开信息流插页广告
            case ExpressInterstitial:
                if(expressInterstitial != null)
                {
                    expressInterstitial.openAd();
                }
                break;

            //打开信息流广告
            case Express:
                if(express != null)
                {
                    express.openAd(datas);
                }
                break;

            //打开信息流开屏广告
            case ExpressSplash:
                if(expressSplash != null)
                {
                    expressSplash.openAd();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 广告是否准备好
     * @param type  广告类型
     * @return 是否准备好
     */
    public boolean isAdReady(AdType type)
    {
        // Types whose ad was not created, plus ExpressSplash and RewardInterstitial, which have no
        // branch, fall through to false.
        switch (type)
        {
            //激励广告
            case RewardAd:
                if(rewardAd != null)
                {
                    return rewardAd.isAdReady();
                }
                break;

            //Banner广告
            case Banner:
                if(banner != null)
                {
                    return banner.isAdReady();
                }
                break;

            //Banner广告
            case ExpressBanner:
                if(expressBanner != null)
                {
                    return expressBanner.isAdReady();
                }
                break;

            //插页广告
            case Interstitial:
                if(interstitial != null)
                {
                    return interstitial.isAdReady();
                }
                break;

            //信息流插页广告
            case ExpressInterstitial:
                if(expressInterstitial != null)
                {
                    return expressInterstitial.isAdReady();
                }
                break;

            //信息流广告
            case Express:
                if(express != null)
                {
                    return express.isAdReady();
                }
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * 关闭广告
     * @param type  广告类型
     */
    public void closeAd(AdType type)
    {
        // RewardAd, ExpressSplash and RewardInterstitial have no close branch, so closing them
        // does nothing; other types close only if created.
        switch (type)
        {
            //关闭Banner广告
            case Banner:
                if(banner != null)
                {
                    banner.closeAd();
                }
                break;

            //关闭Banner广告
            case ExpressBanner:
                if(expressBanner != null)
                {
                    expressBanner.closeAd();
                }
                break;

            //关闭插页广告
            case Interstitial:
                if(interstitial != null)
                {
                    interstitial.closeAd();
                }
                break;

            //关闭信息流插页广告
            case ExpressInterstitial:
                if(expressInterstitial != null)
                {
                    expressInterstitial.closeAd();
                }
                break;

            //关闭信息流广告
            case Express:
                if(express != null)
                {
                    express.closeAd();
                }
                break;

            default:
                break;
        }
    }
}
