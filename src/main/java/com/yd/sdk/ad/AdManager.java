/*
 * Bridges a Unity game's ad calls to the LyNx layer and reports results back to the
 * "SDKManagers/AdManager" object through UnityPlayer.UnitySendMessage. Only reward videos do real
 * work: ShowReward asks LyNx to open one, and the callback registered in the constructor turns its
 * outcome into GetReward or a failed OnAdClosed. The banner, interstitial, hide and ID setter
 * methods only log or do nothing, and every ad type is reported as available.
 */
package com.yd.sdk.ad;

import android.util.Log;

import com.zenlafen.LyNx;
import com.unity3d.player.UnityPlayer;

public class AdManager
{
    /**
     * The family argument is not used. Building the object only registers the reward callback, so
     * this must happen before ShowReward.
     */
    public AdManager(AdAbstractClass family)
    {
        // 激励视频结果：成功发放奖励，失败按 "0,Reward" 通知广告关闭
        LyNx.registerRewardCallFunc((success, code) -> {
            if (success) GetReward();
            else OnAdClosed(IAd.AdType.Reward, "0," + IAd.AdType.Reward);
        });
    }

    // 设置广告相关ID
    public void SetAdIds(String appId, String splashId, String bannerId)
    {
        Log.d("hook","SetAdIds");
    }
    public void SetTestDeviceIds(String adId)
    {
        Log.d("hook", "SetTestDeviceIds");
    }

    // 显示Banner广告
    public void ShowBanner(IAd.BannerPos pos)
    {
        Log.d("hook", "ShowBanner");
    }

    // 隐藏指定类型广告
    public void HideAd(IAd.AdType type)
    {
        
    }

    // 广告是否加载
    public boolean IsAdAvailable(IAd.AdType type)
    {
        return true;
    }

    // 显示插屏广告
    public void ShowInterstitial()
    {
        Log.d("hook", "ShowInterstitial");
    }

    // 广告加载成功，始终按奖励视频通知
    public void LoadedAd(IAd.AdType type)
    {
        Log.d("hook", "LoadedAd " + type);

        // Whatever type is passed in, Unity is told that a Reward ad loaded.
        UnityPlayer.UnitySendMessage("SDKManagers/AdManager", "OnAdSucessToLoad", IAd.AdType.Reward.toString());
    }

    // 广告关闭回调
    // @param type 广告类型
    // @param result="0,AdType",失败;=="1,AdType",成功
    public void OnAdClosed(IAd.AdType type,String result)
    {
        Log.d("zzh", "OnAdClosed");

        // The payload joins the type text and the result with a colon, so a success is sent as the
        // type, then ":1,", then the type again.
        UnityPlayer.UnitySendMessage("SDKManagers/AdManager", "OnAdClosed", type.toString()+":"+result);
    }

    // 获取奖励
    public void GetReward()
    {
        Log.d("hook", "GetReward");

        OnAdClosed(IAd.AdType.Reward, String.format("1,%s", IAd.AdType.Reward));
    }

    // 显示奖励视频
    public void ShowReward()
    {
        Log.d("hook", "ShowReward");

        LyNx.onJniCall("openRewardAd");
    }
}
