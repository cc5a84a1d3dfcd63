/*
 * Drives the adapter classes as the SDK would and checks what the listeners hear and what the
 * views hold. Each test builds an adapter through the banner or selfRender helper and loads it. It
 * then writes the served feed material into the created Xiaomi ad before draining the main looper,
 * and fills fresh views through fill. Events land in the shared heard list in arrival order, and
 * assertions compare that list whole, so both order and count matter.
 */
package com.obvavo.xiaomiAdapter.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
import com.obvavo.xiaomiAdapter.R;
import com.obvavo.xiaomiAdapter.ad.banner.MiBannerImpl;
import com.obvavo.xiaomiAdapter.ad.selfRender.MiSelfRenderAd;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The Xiaomi adapter, called as the ad SDK calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class MiAdapterTest {
    private Activity activity;
    /**
     * One entry per listener call, in the order heard; error entries carry the code and the
     * message.
     */
    private final List<String> heard = new ArrayList<>();

    private final SelfRenderAdListener selfRenderListener = new SelfRenderAdListener() {
        public void onAdClose(Ad ad) { heard.add("close"); }
        public void onAdLoaded(Ad ad) { heard.add("loaded"); }
        public void onError(Ad ad, AdError adError) { heard.add("error " + adError.code + " " + adError.message); }
        public void onAdClicked(Ad ad) { heard.add("clicked"); }
    };

    @Before
    public void setUp() {
        // A new activity per test, so views from one test never reach another.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MiBannerImpl banner(String placementId, BannerAd bannerAd) {
        // No adType is put in the map, unlike the self-render helper.
        MiBannerImpl banner = new MiBannerImpl(activity, MapWrapper.create().put("ad_placement_id", placementId), bannerAd);
        banner.buildLoadAdConf().setAdListener(new BannerAdListener() {
            public void onAdClose(Ad ad) { heard.add("close"); }
            public void onAdLoaded(Ad ad) { heard.add("loaded"); }
            public void onError(Ad ad, AdError adError) { heard.add("error " + adError.code + " " + adError.message); }
            public void onAdClicked(Ad ad) { heard.add("clicked"); }
        });
        return banner;
    }

    @Test
    public void bannerLoadsIntoItsContainerClosesOnAClickAndIsDestroyed() {
        BannerAd bannerAd = new BannerAd(activity, MapWrapper.create());
        MiBannerImpl banner = banner("mi_banner", bannerAd);

        banner.loadAd();
        idle();
        assertEquals(Arrays.asList("loaded"), heard);
        // The SDK view holds one wrapper for what it shows, and a click on the wrapper's first
        // child closes the banner.
        ViewGroup shown = (ViewGroup) bannerAd.getChildAt(0);
        shown.getChildAt(0).performClick();
        idle();
        // One click reports close before clicked and empties the SDK view.
        assertEquals(Arrays.asList("loaded", "close", "clicked"), heard);
        assertEquals(0, bannerAd.getChildCount());

        // A closed banner loads again into the same SDK view; destroyAd empties it at once, with
        // no looper drain needed.
        banner.loadAd();
        idle();
        assertEquals(1, bannerAd.getChildCount());
        banner.destroyAd();
        assertEquals(0, bannerAd.getChildCount());
    }

    @Test
    public void bannerLoadErrorCarriesTheXiaomiCodeAndMessage() {
        // An empty placement id fails the load with the Xiaomi no-placement code and its message.
        banner("", new BannerAd(activity, MapWrapper.create())).loadAd();
        idle();

        assertEquals(Arrays.asList("error " + MMAdError.ERROR_NO_PLACEMENT_ID + " placement id is empty"), heard);
    }

    private MiSelfRenderAd selfRender(AdType adType) {
        MiSelfRenderAd ad = new MiSelfRenderAd(activity, MapWrapper.create().put("ad_placement_id", "mi_feed").put("adType", adType), new SelfRenderAd());
        ad.buildLoadAdConf().setMediaVideoListener(new MediaVideoListener() {
            public void onPlayStart(Ad ad) { heard.add("video start"); }
            public void onPlayCompletion(Ad ad) { heard.add("video completion"); }
            public void onPlayError(AdError adError) { heard.add("video error " + adError.code); }
        }).setAdListener(selfRenderListener);
        return ad;
    }

    /** Loads one feed ad whose material is set by the caller, as the server would serve it. */
    private MMFeedAd load(MiSelfRenderAd ad, int patternType) {
        ad.loadAd();
        MMFeedAd served = ((MMAdFeed) ad.mPlatformAdSafety.get()).ads.get(0);
        // The material is written after loadAd but before idle, so the delivered load sees it; the
        // served ad is returned so a test can change it further.
        served.title = "title";
        served.patternType = patternType;
        served.icon = new MMAdImage("file:///icon.png");
        served.imageList = Arrays.asList(new MMAdImage("file:///a.png"), new MMAdImage("file:///b.png"));
        served.videoView = new View(activity);
        idle();
        return served;
    }

    private MediaView icon, media, hint;
    private View close;
    private SelfRenderAdContainer container;

    /**
     * Builds new views on each call, so counts reflect one fill; with attached false the container
     * stays off screen.
     */
    private void fill(SelfRenderBase.SelfRenderData data, boolean attached) {
        container = new SelfRenderAdContainer(activity);
        icon = new MediaView(activity);
        media = new MediaView(activity);
        hint = new MediaView(activity);
        close = new View(activity);
        container.addView(media);
        if (attached) activity.addContentView(container, new FrameLayout.LayoutParams(600, 400));
        // Media is the only clickable view passed.
        data.registerAdContainer(activity, container, icon, media, hint, close, Collections.singletonList(media));
        idle();
    }

    @Test
    public void selfRenderLoadsFillsItsContainerAndCloses() {
        MiSelfRenderAd ad = selfRender(AdType.NATIVE_BANNER_AD);
        load(ad, 1);
        assertTrue(ad.isReady());
        SelfRenderBase.SelfRenderData data = ad.getSelfRenderData().get();

        fill(data, true);
        assertEquals(1, icon.getChildCount());
        assertTrue(media.getChildAt(0) instanceof ImageView);
        assertEquals(1, hint.getChildCount());
        assertEquals("title", data.getAdTitle());

        // A close informs the listener and ends the ad: it is no longer ready and the data drops
        // its title.
        close.performClick();
        assertEquals(Arrays.asList("loaded", "close"), heard);
        assertFalse(ad.isReady());
        assertNull(data.getAdTitle());
    }

    @Test
    public void fillsCountAgainstThePerTypeMaximum() {
        MiSelfRenderAd banner = selfRender(AdType.NATIVE_BANNER_AD);
        load(banner, 1);
        SelfRenderBase.SelfRenderData data = banner.getSelfRenderData().get();
        fill(data, true);
        fill(data, true);
        assertTrue(banner.isReady());
        fill(data, true);
        assertFalse(banner.isReady());
        assertNull(data.getAdTitle());
        assertNull(data.getImage());

        MiSelfRenderAd nativeAd = selfRender(AdType.NATIVE_AD);
        load(nativeAd, 1);
        fill(nativeAd.getSelfRenderData().get(), true);
        assertFalse(nativeAd.isReady());
    }

    @Test
    public void containerNotYetShownIsFilledWhenAttached() {
        MiSelfRenderAd ad = selfRender(AdType.NATIVE_AD);
        load(ad, 1);

        // Filling an unattached container puts nothing in media; attaching it fills media right
        // away, with no looper drain in between.
        fill(ad.getSelfRenderData().get(), false);
        assertEquals(0, media.getChildCount());
        activity.addContentView(container, new FrameLayout.LayoutParams(600, 400));
        assertEquals(1, media.getChildCount());
    }

    @Test
    public void mediaIsFilledByPatternTypeAndHintByLogoOrPlaceholder() {
        // Pattern 5 puts the served video view itself in media, 3 and 4 a com.youth.banner.Banner
        // carousel, and 1 and 2 an ImageView. Only pattern 5 gets a logo, so its hint shows that
        // bitmap and the others the mio_feed_ad_hint placeholder.
        for (int patternType = 1; patternType <= 5; patternType++) {
            MiSelfRenderAd ad = selfRender(AdType.NATIVE_AD);
            MMFeedAd served = load(ad, patternType);
            Bitmap logo = patternType == 5 ? Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888) : null;
            // Set after the load but before the fill, so the fill reads it.
            served.adLogo = logo;
            fill(ad.getSelfRenderData().get(), true);

            View filled = media.getChildAt(0);
            if (patternType == 5) assertSame(served.videoView, filled);
            else if (patternType >= 3) assertTrue(filled instanceof com.youth.banner.Banner);
            else assertTrue(filled instanceof ImageView);
            ImageView hintImage = (ImageView) hint.getChildAt(0);
            if (logo != null) assertSame(logo, ((BitmapDrawable) hintImage.getDrawable()).getBitmap());
            else assertEquals(R.mipmap.mio_feed_ad_hint, shadowOf(hintImage.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void loadInFlightIsLeftAloneAndAFinishedOneReplaced() {
        MiSelfRenderAd ad = selfRender(AdType.NATIVE_AD);
        // A second loadAd while the first is loading keeps the same Xiaomi loader. Once idle
        // delivers the first, a new loadAd replaces it with a fresh loader that is loading.
        ad.loadAd();
        MMAdFeed first = ad.mPlatformAdSafety.get();
        ad.loadAd();
        assertSame(first, ad.mPlatformAdSafety.get());

        idle();
        ad.loadAd();
        assertNotSame(first, ad.mPlatformAdSafety.get());
        assertTrue(ad.mPlatformAdSafety.get().isLoading);
    }

    @Test
    public void imageIsTheVideoCoverThenTheFirstImageThenTheIcon() {
        MiSelfRenderAd ad = selfRender(AdType.NATIVE_AD);
        MMFeedAd served = load(ad, 1);
        SelfRenderBase.SelfRenderData data = ad.getSelfRenderData().get();

        // getImage reads the served ad on each call: a non-empty cover wins, an empty one falls to
        // the first of imageList, and a null imageList falls to the icon.
        served.videoCoverImage = "file:///cover.png";
        assertEquals("file:///cover.png", data.getImage());
        served.videoCoverImage = "";
        assertEquals("file:///a.png", data.getImage());
        served.imageList = null;
        assertEquals("file:///icon.png", data.getImage());
    }

    @Test
    public void clickUsesTheAdUpAndVideoEventsReachTheMediaListener() {
        MiSelfRenderAd ad = selfRender(AdType.NATIVE_BANNER_AD);
        load(ad, 5);
        fill(ad.getSelfRenderData().get(), true);
        // The listener kept for the loaded ad also takes video events; start, completion and error
        // are relayed to the media listener, the error with its code 7.
        MMFeedAd.FeedAdVideoListener video = (MMFeedAd.FeedAdVideoListener) ad.mPlatformAdListenerSafety.get();
        video.onVideoStart();
        video.onVideoCompleted();
        video.onVideoError(new MMAdError(7, "broken"));

        // A click on media, the registered clickable view, is reported and ends the ad, although
        // this native banner could take two more fills.
        media.performClick();
        assertEquals(Arrays.asList("loaded", "video start", "video completion", "video error 7", "clicked"), heard);
        assertFalse(ad.isReady());
    }
}
