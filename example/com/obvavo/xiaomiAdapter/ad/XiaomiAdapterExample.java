/*
 * Runs the Xiaomi adapter with no server: a banner and a self-render ad are loaded through the
 * adapter classes. The feed ad that the load created is given its material by hand before the main
 * looper is drained. The filled self-render data is then registered into a fresh container.
 * Listener events and view contents are printed at each step, so the effect of a placement id or
 * pattern type can be read off.
 */
package com.obvavo.xiaomiAdapter.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.obvavo.ads.Ad;
import com.obvavo.ads.AdType;
import com.obvavo.ads.BannerAd;
import com.obvavo.ads.MediaView;
import com.obvavo.ads.SelfRenderAd;
import com.obvavo.ads.SelfRenderAdContainer;
import com.obvavo.ads.SelfRenderBase;
import com.obvavo.ads.core.AdError;
import com.obvavo.ads.listen.BannerAdListener;
import com.obvavo.ads.listen.MediaVideoListener;
import com.obvavo.ads.listen.SelfRenderAdListener;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.xiaomiAdapter.ad.banner.MiBannerImpl;
import com.obvavo.xiaomiAdapter.ad.selfRender.MiSelfRenderAd;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * The Xiaomi adapter example, not a test: does the ad SDK's part. It loads a banner and a
 * self-render ad through the adapter with the placement id in -Dplacement, serves the feed ad's
 * material (pattern type in -Dpattern), fills it into a container, lets the main looper run and
 * prints what the SDK's listeners hear and what the views hold.
 */
@RunWith(RobolectricTestRunner.class)
public class XiaomiAdapterExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        // A plain activity is enough here; no launcher is started, so LyNx plays no part.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String placementId = System.getProperty("placement", "");

        // The SDK banner view is attached at 200 pixels high before the load, so the printed child
        // count shows what the load put into a live container.
        BannerAd bannerAd = new BannerAd(activity, MapWrapper.create().put("ad_placement_id", placementId));
        activity.addContentView(bannerAd, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 200));
        // The adapter gets its own map carrying the adType, while the SDK view's map holds only
        // the placement id.
        MiBannerImpl banner = new MiBannerImpl(activity,
                MapWrapper.create().put("ad_placement_id", placementId).put("adType", AdType.BANNER_AD), bannerAd);
        banner.buildLoadAdConf().setAdListener(new BannerAdListener() {
            public void onAdClose(Ad ad) { print("banner onAdClose"); }
            public void onAdLoaded(Ad ad) { print("banner onAdLoaded"); }
            public void onError(Ad ad, AdError adError) { print("banner onError " + adError); }
            public void onAdClicked(Ad ad) { print("banner onAdClicked"); }
        });
        // The load's outcome is delivered when the main looper is drained, so the listener lines
        // print during idle.
        banner.loadAd();
        idle();
        print("banner container holds " + bannerAd.getChildCount() + " view(s), ready " + banner.isReady());

        MiSelfRenderAd selfRender = new MiSelfRenderAd(activity,
                MapWrapper.create().put("ad_placement_id", placementId).put("adType", AdType.NATIVE_AD), new SelfRenderAd());
        selfRender.buildLoadAdConf().setMediaVideoListener(new MediaVideoListener() {
            public void onPlayStart(Ad ad) { print("video start"); }
            public void onPlayCompletion(Ad ad) { print("video completion"); }
            public void onPlayError(AdError adError) { print("video error " + adError); }
        }).setAdListener(new SelfRenderAdListener() {
            public void onAdClose(Ad ad) { print("self render onAdClose"); }
            public void onAdLoaded(Ad ad) { print("self render onAdLoaded"); }
            public void onError(Ad ad, AdError adError) { print("self render onError " + adError); }
            public void onAdClicked(Ad ad) { print("self render onAdClicked"); }
        });
        // loadAd creates the Xiaomi feed loader and keeps it in mPlatformAdSafety; its ads are
        // filled below before idle, so the delivered load sees that material.
        selfRender.loadAd();
        // the server's part: what the served feed ad holds
        String image = new File("src/main/res/mipmap-mdpi/mio_feed_ad_hint.png").toURI().toString();
        for (MMFeedAd ad : ((MMAdFeed) selfRender.mPlatformAdSafety.get()).ads) {
            ad.title = "示例广告";
            ad.description = "小米信息流广告";
            // Per the tests, 1 and 2 give an image, 3 and 4 a carousel and 5 the video view; a
            // non-numeric value makes parseInt throw.
            ad.patternType = Integer.parseInt(System.getProperty("pattern", "1"));
            // The icon and both images point at the adapter's hint picture as a file URI, so no
            // network is needed.
            ad.icon = new MMAdImage(image);
            ad.imageList = Arrays.asList(new MMAdImage(image), new MMAdImage(image));
            ad.videoView = new View(activity);
        }
        idle();
        print("self render ready " + selfRender.isReady());
        // Without a loaded ad there is no self-render data to fill, so the example stops here.
        if (!selfRender.isReady()) return;

        SelfRenderBase.SelfRenderData data = selfRender.getSelfRenderData().get();
        SelfRenderAdContainer container = new SelfRenderAdContainer(activity);
        MediaView icon = new MediaView(activity), media = new MediaView(activity), hint = new MediaView(activity);
        View close = new View(activity);
        // Media sits inside the container and the container is attached before registering,
        // because an unattached container is only filled once it is attached.
        container.addView(media);
        activity.addContentView(container, new FrameLayout.LayoutParams(600, 400));
        print("title " + data.getAdTitle() + ", image " + data.getImage());
        // Icon, media and hint receive the filled views, close ends the ad, and the singleton list
        // makes media the only clickable view.
        data.registerAdContainer(activity, container, icon, media, hint, close, Collections.singletonList(media));
        idle();
        print("filled: icon " + icon.getChildCount() + ", media " + media.getChildCount() + " (" + media.getChildAt(0)
                + "), hint " + hint.getChildCount() + "; still valid " + !data.isInvalid());
        // Closing ends the ad: the listener hears onAdClose, isReady turns false and the data's
        // title reads null.
        close.performClick();
        print("after close: ready " + selfRender.isReady() + ", title " + data.getAdTitle());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String line) {
        System.out.println("example: " + line);
    }
}
