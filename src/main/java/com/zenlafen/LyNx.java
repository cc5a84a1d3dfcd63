/*
 * Entry point that stores the app context and channel, initializes the tool, data, core and ad
 * managers in that order, and routes string commands from the script side to them. onJniCall posts
 * each command to the UI thread, where callJavaFunc maps the name to a manager call, and the
 * reward callback registered here is handed along with reward ads. A lifecycle listener on the
 * Application forwards activity start and pause events to the ad manager, which uses them to
 * decide whether to show a splash ad.
 */
package com.zenlafen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.zenlafen.ad.LyNxAdManager;
import com.zenlafen.ad.rewardAd.RewardAdCallFunc;
import com.zenlafen.core.LyNxCoreManager;
import com.zenlafen.data.LyNxDataManager;
import com.zenlafen.log.LyLog;
import com.zenlafen.tools.ThreadUtil;

public class LyNx {
    public static Context cContext = null;
    public static Channel cChannel = Channel.None;
    public static RewardAdCallFunc rewardAdCallFunc = null;

    /**
     * Must run before any command is sent. The data manager is initialized before the ad manager
     * because the ad manager's init asks it which ad ids exist. If the context yields no
     * Application, the exception is thrown after cContext and cChannel are already set but before
     * any manager is initialized.
     */
    public static void init(Context context, Channel channel)
    {
        cContext = context;
        cChannel = channel;

        registerActivityLifecycle(cContext);

        //初始化工具
        ThreadUtil.init();

        //初始化数据管埋者
        LyNxDataManager.getIns().init();

        //初始化核心管理者
        LyNxCoreManager.getIns().init();

        //初始化广告管理者
        LyNxAdManager.getIns().init();
    }


    //注册激励广告回调回来的方法
    public static void registerRewardCallFunc(RewardAdCallFunc func)
    {
        // Stored statically and read only when a reward command actually runs, so a callback
        // registered after a command is queued but before it executes is the one used; it is null
        // if none was ever registered.
        rewardAdCallFunc = func;
    }


    /**
     * js调native
     * @param func  方法名
     * @param arg   参数
     */
    public static void onJniCall(String func)
    {
        // Convenience form that sends an empty argument.
        onJniCall(func, "");
    }
    public static void onJniCall(final String func, final String arg)
    {
        LyLog.d("func : " + func + " arg: " + arg);
        //调用主线程
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                callJavaFunc(func, arg);
            }
        });
    }
    /**
     * 调用执行
     * @param func  方法名
     * @param arg   参数
     */
    private static void callJavaFunc(String func, String arg)
    {
        // Switching on a null name throws NullPointerException, and unknown names fall to default
        // and are ignored. Only openExpress and openExpressSplash pass arg on.
        switch (func)
        {
            //显示激励广告
            case "openRewardAd":
                // Passes the callback from registerRewardCallFunc, which is null if none was
                // registered.
                LyNxAdManager.getIns().openAd(LyNxAdManager.AdType.RewardAd, "", rewardAdCallFunc);
                break;
            //显示插页广告
            case "openInterstitial":
                LyNxAdManager.getIns().openAd(LyNxAdManager.AdType.Interstitial);
                break;
            //显示Banner广告
            case "openBanner":
                LyNxAdManager.getIns().openAd(LyNxAdManager.AdType.Banner);
                break;
            //关闭Banner广告
            case "closeBanner":
                LyNxAdManager.getIns().closeAd(LyNxAdManager.AdType.Banner);
                break;
            //显示信息流广告
            case "openExpress":
                LyNxAdManager.getIns().openAd(LyNxAdManager.AdType.Express, arg);
                break;
            //关闭信息流广告
            case "closeExpress":
                LyNxAdManager.getIns().closeAd(LyNxAdManager.AdType.Express);
                break;
            //显示Banner广告
            case "openExpressBanner":
                LyNxAdManager.getIns().openAd(LyNxAdManager.AdType.ExpressBanner);
                break;
            //关闭Banner广告
            case "closeExpressBanner":
                LyNxAdManager.getIns().closeAd(LyNxAdManager.AdType.ExpressBanner);
                break;
            //显示插页广告
            case "openExpressInterstitial":
                LyNxAdManager.getIns().openAd(LyNxAdManager.AdType.ExpressInterstitial);
                break;
            //显示信息流开屏广告
            case "openExpressSplash":
                // arg goes to the manager, but its ExpressSplash branch opens the ad without using
                // it.
                LyNxAdManager.getIns().openAd(LyNxAdManager.AdType.ExpressSplash, arg);
                break;
            //更多游戏
            case "openMoreGames":
                LyNxCoreManager.getIns().openMoreGames();
                break;
            //显示用户协议
            case "showUserAgreement":
                LyNxCoreManager.getIns().showUserAgreement();
                break;
            //显示隐私协议
            case "showPrivacyPolicy":
                LyNxCoreManager.getIns().showPrivacyPolicy();
                break;
            default:
                 break;
        }
    }


    /**
     * 注册管埋当前窗体
     * @param context
     */
    private static void registerActivityLifecycle(Context context){
        Application application;
        // Uses the context directly when it is the Application, otherwise its application context;
        // a null result is rejected below.
        if(context instanceof Application)
        {
            application = (Application)context;
        } else {
            application = (Application)context.getApplicationContext();
        }
        if(application == null){
            throw new IllegalArgumentException("init param context is error");
        }
        // Only start and pause are forwarded; the remaining callbacks are empty.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
                LyNxAdManager.getIns().onActivityStarted(activity);
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
                LyNxAdManager.getIns().onActivityPaused(activity);
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
    /**
     * 渠道
     */
    public enum Channel {
        //无
        None("None", "None"),
        Oppo("Oppo", "Oppo"),
        Vivo("Vivo", "Vivo"),
        Mi("Mi", "Mi"),
        Msg("Msg", "Msg");

        //单词
        private String word;
        //类型
        private String type;

        Channel(String word, String type) {
            this.word = word;
            this.type = type;
        }

        public String getWord() {
            return word;
        }

        /**
         * Setters change the shared enum constant for the whole process, and changing type changes
         * what getByType matches.
         */
        public void setWord(String word) {
            this.word = word;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Matches type case-insensitively and falls back to None. For example, "vivo" gives Vivo,
         * while "other" or null gives None.
         */
        public static LyNx.Channel getByType(String type) {
            for (Channel channel : values()) {
                if (channel.getType().equalsIgnoreCase(type)) {
                    return channel;
                }
            }
            return None;
        }
    }
}
