/*
 * Exercises the game-facing calls end to end. Each test starts the app fresh through AppStart and
 * registers a reward callback. It then calls LyNx by name and drains the main looper before
 * checking dialogs, banner views, layout and logged messages. Ads show as dialogs or as child
 * views, so their state is read from the latest dialog and the activity's content view.
 */
package com.zenlafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvavo.ads.BannerAd;
import com.obvavo.ads.manager.ObvavoAdConfSyncManager;
import com.yd.sdk.ad.AdManager;
import com.zenlafen.ad.LyNxAdManager;
import com.zenlafen.adapter.channel.ad.rewardAd.CRewardAd;
import com.zenlafen.core.LyNxCoreManager;
import com.zenlafen.data.LyNxDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game's calls, made through LyNx as MainActivity starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class LyNxTest {
    private Activity activity;
    /**
     * Each reward result as success:code, with an empty code on success.
     */
    private final List<String> rewards = new ArrayList<>();

    @Before
    public void start() {
        activity = AppStart.start().get();
        LyNx.registerRewardCallFunc((success, code) -> rewards.add(success + ":" + code));
    }

    /**
     * Drains the looper after each call, since results and dialogs arrive as posted work.
     */
    private static void call(String func, String arg) {
        LyNx.onJniCall(func, arg);
        AppStart.idle();
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void close(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        AppStart.idle();
    }

    @Test
    public void rewardVideoPlaysAndReportsSuccess() {
        // A ready reward shows its dialog and reports success at once, before that dialog is
        // closed.
        call("openRewardAd", "");

        assertTrue(dialog().isShowing());
        assertEquals(Arrays.asList("true:"), rewards);
    }

    @Test
    public void rewardReportsOneFailureWhenNotReady() {
        call("openRewardAd", "");
        // Opening again right away reports the not-ready failure once, yet the reward is ready
        // again afterwards.
        call("openRewardAd", "");
        assertEquals(Arrays.asList("true:", "false:视频没有准备好！"), rewards);
        assertTrue(LyNxAdManager.getIns().isAdReady(LyNxAdManager.AdType.RewardAd));

        rewards.clear();
        // With the id emptied, CRewardAd reports the same failure directly through the shared
        // callback.
        LyNxDataManager.getIns().getAdData(LyNxAdManager.AdType.RewardAd).id = "";
        new CRewardAd().openAd(LyNx.rewardAdCallFunc);
        AppStart.idle();
        assertEquals(Arrays.asList("false:视频没有准备好！"), rewards);
    }

    @Test
    public void adManagerSendsTheRewardOrItsFailureToTheGame() {
        AdManager adManager = new AdManager(null);

        // Two rewards in a row: the first reaches the game as Reward:1 and the second, while not
        // ready, as Reward:0, both logged under the Unity tag.
        adManager.ShowReward();
        AppStart.idle();
        adManager.ShowReward();
        AppStart.idle();

        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) sent.add(item.msg);
        assertEquals(Arrays.asList("SDKManagers/AdManager OnAdClosed Reward:1,Reward",
                "SDKManagers/AdManager OnAdClosed Reward:0,Reward"), sent);
    }

    @Test
    public void interstitialsShowWhenReadyAndLoadAgainAfterAClose() {
        // Call names come from the enum constants, e.g. openInterstitial and
        // openExpressInterstitial.
        for (LyNxAdManager.AdType type : new LyNxAdManager.AdType[]{LyNxAdManager.AdType.Interstitial, LyNxAdManager.AdType.ExpressInterstitial}) {
            String func = "open" + type;
            call(func, "");
            AlertDialog shown = dialog();
            assertTrue(shown.isShowing());
            assertFalse(LyNxAdManager.getIns().isAdReady(type));

            // Opening while one is shown leaves that dialog in place, and the type reports ready
            // again.
            call(func, "");
            assertSame(shown, dialog());
            assertTrue(LyNxAdManager.getIns().isAdReady(type));

            // Closing with the positive button lets the next open show a new dialog, after which
            // the type is ready again.
            close(shown, DialogInterface.BUTTON_POSITIVE);
            call(func, "");
            assertNotSame(shown, dialog());
            close(dialog(), DialogInterface.BUTTON_POSITIVE);
            assertTrue(LyNxAdManager.getIns().isAdReady(type));
        }
    }

    /**
     * Content order maps index 0 to Banner and 1 to ExpressBanner, as the tests below assume.
     */
    private List<BannerAd> banners() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<BannerAd> banners = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof BannerAd) banners.add((BannerAd) content.getChildAt(i));
        }
        return banners;
    }

    @Test
    public void bannersOpenAtTheBottomAndClose() {
        String[] names = {"Banner", "ExpressBanner"};
        for (int i = 0; i < names.length; i++) {
            BannerAd banner = banners().get(i);
            // Banners start hidden at the bottom; open shows one child and close hides the view
            // again.
            assertEquals(View.GONE, banner.getVisibility());
            assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

            call("open" + names[i], "");
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertEquals(1, banner.getChildCount());

            call("close" + names[i], "");
            assertEquals(View.GONE, banner.getVisibility());
        }
    }

    @Test
    public void miBannerClosedByTheUserReopensAfterTheIntervalUnlessClosedMeanwhile() {
        Duration interval = Duration.ofMillis(ObvavoAdConfSyncManager.getInstance().readCallShowBannerIntervalTime());
        String[] names = {"Banner", "ExpressBanner"};
        for (int i = 0; i < names.length; i++) {
            BannerAd banner = banners().get(i);
            call("open" + names[i], "");
            // A user click closes the shown banner; an open within the interval adds nothing, and
            // once the interval passes the banner returns on its own.
            banner.getChildAt(0).performClick();
            call("open" + names[i], "");
            assertEquals(0, banner.getChildCount());
            shadowOf(Looper.getMainLooper()).idleFor(interval);
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertEquals(1, banner.getChildCount());

            banner.getChildAt(0).performClick();
            // An explicit close after a user click cancels that pending return, so the view stays
            // hidden and empty.
            call("close" + names[i], "");
            shadowOf(Looper.getMainLooper()).idleFor(interval);
            assertEquals(View.GONE, banner.getVisibility());
            assertEquals(0, banner.getChildCount());
        }
    }

    private View nativeAdView() {
        // The last content child, or null if that child is a banner, which means no express view
        // is shown.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof BannerAd ? null : last;
    }

    @Test
    @Config(qualifiers = "w1080dp-h2340dp-mdpi")
    public void expressShowsAtItsShareOfTheScreenAndCloses() {
        // At mdpi the 1080 by 2340 dp screen is 1080 by 2340 pixels, and the four numbers are
        // thousandths. Width 500 gives 1080×0.5=540, height 300 gives 1080×0.3=324 (also scaled by
        // width), left 250 gives 270 and top 100 gives 2340×0.1=234.
        call("openExpress", "500 300 250 100");

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) nativeAdView().getLayoutParams();
        assertEquals(Arrays.asList(540, 324, 270, 234), Arrays.asList(lp.width, lp.height, lp.leftMargin, lp.topMargin));

        call("closeExpress", "");
        assertNull(nativeAdView());
    }

    @Test
    @Config(qualifiers = "w1080dp-h2340dp-mdpi")
    public void expressKeepsSizesBelowOneAsLayoutConstants() {
        // -1 and -2 pass through unchanged, matching MATCH_PARENT and WRAP_CONTENT, while left 100
        // still scales to 108 and top 0 stays 0.
        call("openExpress", "-1 -2 100 0");

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) nativeAdView().getLayoutParams();
        assertEquals(Arrays.asList(-1, -2, 108, 0), Arrays.asList(lp.width, lp.height, lp.leftMargin, lp.topMargin));
    }

    @Test
    public void splashShowsWithItsTitleAndDescription() {
        call("openExpressSplash", "");

        assertTrue(dialog().isShowing());
        // The message is the app's splash title and the SDK's splash description joined by a
        // newline.
        assertEquals(activity.getString(com.garvirex.ytdd2.mmy.R.string.splash_title) + "\n"
                + activity.getString(com.obvavo.ads.R.string.splash_desc), shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void menuCallsShowTheirDialogs() {
        call("openMoreGames", "");
        assertTrue(dialog().isShowing());
        call("showPrivacyPolicy", "");
        assertEquals("隐私政策", shadowOf(dialog()).getTitle().toString());
        call("showUserAgreement", "");
        assertEquals("用户协议", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void exitAsksAndACancelKeepsTheGameRunning() {
        // Called on the core manager directly, as the example does for openExit.
        LyNxCoreManager.getIns().openExit();
        AlertDialog ask = dialog();
        assertTrue(ask.isShowing());

        // The negative button dismisses the question and leaves the activity running.
        close(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());
    }
}
