/*
 * Robolectric tests that start the app, either with AppStart.start or with LyNx.init and a chosen
 * context and channel, then check what LyNxAdManager.getIns() holds. The ad fields are read
 * directly and checked by class: the channel classes are the C ones, the Msg ones are the M ones,
 * and a type without an id gets null. Dialogs are checked through ShadowAlertDialog, so any alert
 * dialog counts, including those from the SDK's splash, exit and policy code. One test reads
 * private fields by reflection, and one feeds made-up running tasks to the activity manager.
 */
package com.zenlafen.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;

import com.garvirex.ytdd2.mmy.MainActivity;
import com.obvavo.ads.AdType;
import com.obvavo.ads.core.AdBase;
import com.obvavo.core.tool.MapWrapper;
import com.zenlafen.AppStart;
import com.zenlafen.LyNx;
import com.zenlafen.adapter.channel.ad.banner.CBanner;
import com.zenlafen.adapter.channel.ad.banner.CExpressBanner;
import com.zenlafen.adapter.channel.ad.express.CExpress;
import com.zenlafen.adapter.channel.ad.interstitial.CExpressInterstitial;
import com.zenlafen.adapter.channel.ad.interstitial.CInterstitial;
import com.zenlafen.adapter.channel.ad.rewardAd.CRewardAd;
import com.zenlafen.adapter.channel.ad.splash.CExpressSplash;
import com.zenlafen.adapter.msg.ad.banner.MBanner;
import com.zenlafen.adapter.msg.ad.banner.MExpressBanner;
import com.zenlafen.adapter.msg.ad.rewardAd.MRewardAd;
import com.zenlafen.core.LyNxCoreManager;
import com.zenlafen.data.LyNxDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LyNxAdManagerTest {

    @Test
    public void startCreatesAMiAdForEveryTypeWithAnId() {
        AppStart.start();
        LyNxAdManager manager = LyNxAdManager.getIns();

        // All seven fields must hold a channel class after a full start, so the started data must
        // have an id for each of these types.
        assertTrue(manager.rewardAd instanceof CRewardAd);
        assertTrue(manager.banner instanceof CBanner);
        assertTrue(manager.expressBanner instanceof CExpressBanner);
        assertTrue(manager.interstitial instanceof CInterstitial);
        assertTrue(manager.expressInterstitial instanceof CExpressInterstitial);
        assertTrue(manager.express instanceof CExpress);
        assertTrue(manager.expressSplash instanceof CExpressSplash);
    }

    @Test
    public void typeWithAnEmptyIdOrNoEntryGetsNoAd() {
        AppStart.start();
        LyNxDataManager data = LyNxDataManager.getIns();
        // getAdData gives an entry whose id can be changed in place, and blanking it makes
        // isHaveAdId false for Express; RewardInterstitial is false with nothing changed.
        data.getAdData(LyNxAdManager.AdType.Express).id = "";

        assertFalse(data.isHaveAdId(LyNxAdManager.AdType.Express));
        assertFalse(data.isHaveAdId(LyNxAdManager.AdType.RewardInterstitial));
        // Only LyNxAdManager is reset, so the data keeps the blanked id when init runs again.
        AppStart.reset(LyNxAdManager.class);
        LyNxAdManager.getIns().init();
        // express stays null while expressInterstitial, whose id is still there, is created, so a
        // missing id on one type does not stop the others.
        assertNull(LyNxAdManager.getIns().express);
        assertNotNull(LyNxAdManager.getIns().expressInterstitial);
    }

    @Test
    public void initTakesTheApplicationAsItsContext() {
        // The managers are reached through getIns(), so all three are reset before init, which
        // keeps state from another test out of this one.
        AppStart.reset(LyNxAdManager.class, LyNxDataManager.class, LyNxCoreManager.class);
        // The Application is passed, not an Activity; the check is that the data still gets a
        // reward ad id.
        LyNx.init(RuntimeEnvironment.getApplication(), LyNx.Channel.Mi);

        assertTrue(LyNxDataManager.getIns().isHaveAdId(LyNxAdManager.AdType.RewardAd));
    }

    @Test
    public void vivoAsksForTemplateInterstitials() throws ReflectiveOperationException {
        AppStart.reset(LyNxAdManager.class, LyNxDataManager.class, LyNxCoreManager.class);
        LyNx.init(Robolectric.buildActivity(Activity.class).setup().get(), LyNx.Channel.Vivo);

        // Both fields are private, so they are read by reflection. A renamed field makes
        // getDeclaredField throw, and settings.get needs the held ad to be an AdBase, as
        // InterstitialAd and NativeAd are.
        Field ad = CExpressInterstitial.class.getDeclaredField("interstitialAd");
        Field settings = AdBase.class.getDeclaredField("mapWrapper");
        ad.setAccessible(true);
        settings.setAccessible(true);
        MapWrapper mapWrapper = (MapWrapper) settings.get(ad.get(LyNxAdManager.getIns().expressInterstitial));
        // opt gives null when no adType was put, and that fails the check as well.
        assertEquals(AdType.NATIVE_TEMPLATE_INTERS_AD, mapWrapper.opt("adType", null));
    }

    @Test
    public void msgChannelCreatesEmptyAdsAndItsCallsDoNothing() {
        AppStart.reset(LyNxAdManager.class, LyNxDataManager.class, LyNxCoreManager.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LyNx.init(activity, LyNx.Channel.Msg);
        List<Boolean> results = new ArrayList<>();
        // The callback records only success, so an empty list means that no reward callback ran at
        // all.
        LyNx.registerRewardCallFunc((success, code) -> results.add(success));

        for (String call : new String[]{"openRewardAd", "openBanner", "openExpressBanner", "openMoreGames", "showPrivacyPolicy"}) {
            LyNx.onJniCall(call);
        }
        // The SDK's exit confirmation is an alert dialog, so the null check at the end covers this
        // call too.
        LyNxCoreManager.getIns().openExit();
        // AdBase ends a load in a post to the main looper, so the checks come after AppStart.idle.
        AppStart.idle();

        LyNxAdManager manager = LyNxAdManager.getIns();
        assertTrue(manager.rewardAd instanceof MRewardAd);
        assertTrue(manager.banner instanceof MBanner);
        assertTrue(manager.expressBanner instanceof MExpressBanner);
        assertTrue(results.isEmpty());
        // Null means no alert dialog was shown at all: no reward, more-games, privacy or exit
        // dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void splashOpensOnReturnOnlyAfterAPauseAwayFromTheApp() {
        ActivityController<MainActivity> controller = AppStart.start();

        // With the app's own MainActivity on top, the pause does not count as leaving the app, and
        // no dialog may appear.
        setTopActivity(controller.get(), MainActivity.class.getName());
        controller.pause().stop().restart();
        AppStart.idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With a launcher class on top, the pause counts as leaving the app, so the restart must
        // bring the splash.
        setTopActivity(controller.get(), "com.android.launcher.Launcher");
        controller.pause().stop().restart();
        AppStart.idle();
        AlertDialog splash = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(splash.isShowing());
        // SplashAd joins the settings under splash_ad_title_key and splash_ad_desc_key with a
        // newline. This checks that the app put its own title string and the SDK's description
        // string under those keys.
        assertEquals(controller.get().getString(com.garvirex.ytdd2.mmy.R.string.splash_title) + "\n"
                + controller.get().getString(com.obvavo.ads.R.string.splash_desc), shadowOf(splash).getMessage().toString());
    }

    /**
     * Makes the activity manager report a single running task whose top activity is className in
     * the app's package; code that asks for running tasks gets only that task.
     */
    private static void setTopActivity(Activity activity, String className) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(activity.getPackageName(), className);
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }
}
