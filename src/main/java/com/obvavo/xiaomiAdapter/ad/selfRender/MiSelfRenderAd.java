/*
 * Adapts a Xiaomi mediation feed ad to the self-render ad API. loadAd creates an MMAdFeed and asks
 * for one 240×240 ad. The MiSelfAdListener callbacks wrap the first returned MMFeedAd in a
 * MiSelfRenderData, set the isReady flag, and pass load, click, error and video events to the
 * listeners reached through mObvavoLoadAdConf. MiSelfRenderData registers the ad on a container
 * once that container is attached to a window, then fills the icon, media, hint and close views by
 * the ad's pattern type. The ad counts as ready only while the flag is set and the data is neither
 * released nor filled up to the maximum show count that MiAdLoader reads for the ad type.
 */
package com.obvavo.xiaomiAdapter.ad.selfRender;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvavo.ads.AdType;
import com.obvavo.ads.MediaView;
import com.obvavo.ads.SelfRenderAd;
import com.obvavo.ads.SelfRenderAdContainer;
import com.obvavo.ads.SelfRenderBase;
import com.obvavo.ads.api.SelfRenderAdApi;
import com.obvavo.ads.core.AdError;
import com.obvavo.ads.core.AdLoaderFactory;
import com.obvavo.ads.core.AdProcess;
import com.obvavo.ads.impl.SelfRenderAdConfBuildImpl;
import com.obvavo.core.tool.Enhance;
import com.obvavo.core.tool.LogTool;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.core.tool.ObjEmptySafety;
import com.obvavo.core.tool.RandomTool;
import com.obvavo.xiaomiAdapter.R;
import com.obvavo.xiaomiAdapter.ad.MiAdBase;
import com.obvavo.xiaomiAdapter.ad.MiAdLoader;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The type arguments bind the base class to the obvavo SelfRenderAd, the config builder, the
 * Xiaomi MMAdFeed as platform ad, and MiSelfAdListener as the platform listener.
 */
public class MiSelfRenderAd extends MiAdBase<SelfRenderAd, SelfRenderAdConfBuildImpl, MMAdFeed, MiSelfRenderAd.MiSelfAdListener> implements SelfRenderAdApi {

    /**
     * Holds the data of the current loaded ad. It is empty until onFeedAdLoaded, and it is cleared
     * again by load errors, ad errors, clicks and destroyAd.
     */
    private final ObjEmptySafety<SelfRenderBase.SelfRenderData> selfRenderDataObjEmptySafety = ObjEmptySafety.createEmpty();

    public MiSelfRenderAd(Activity activity, MapWrapper mapWrapper, SelfRenderAd selfRenderAd) {
        super(activity, mapWrapper, selfRenderAd, new SelfRenderAdConfBuildImpl());
    }

    @Override
    public void loadAd() {
        // An ad object that already exists and is still loading is left alone, so only one load
        // runs at a time. One that is not loading is destroyed and dropped, and loadAd runs again
        // to create and load a fresh MMAdFeed.
        mPlatformAdSafety.ifNotPresent(smf -> smf
                .set(new MMAdFeed(mActivityContext, getPlacementId()))
                .ifPresent(ad -> {

                    // The new MMAdFeed gets onCreate before load. onDestroy in the branch below is
                    // its counterpart when a stale object is replaced.
                    ad.onCreate();

                    // A fresh listener is stored for every load. fillDataToAdContainer reads this
                    // same instance back to pass it to registerView as the interaction and video
                    // listener.
                    mPlatformAdListenerSafety.set(new MiSelfAdListener(this));

                    // adCount is 1 because onFeedAdLoaded only ever uses the first item of the
                    // returned list.
                    mmAdConfig = new MMAdConfig();
                    mmAdConfig.imageWidth = 240;
                    mmAdConfig.imageHeight = 240;
                    mmAdConfig.adCount = 1;

                    ad.load(mmAdConfig, mPlatformAdListenerSafety.get());

                    LogTool.d("MiSelfRenderAd", "start load xiaomi self render ad , placementId = " + getPlacementId());

                })
        ).ifPresent(ad -> {
            if (!ad.isLoading) {
                ad.onDestroy();
                mPlatformAdSafety.set(null);
                loadAd();
            }
        });
    }

    @Override
    public boolean isReady() {
        // All three conditions are needed. For example, if the callback set isReady but the data
        // has since been released by its close view, isInvalid makes this false.
        return this.isReady && selfRenderDataObjEmptySafety.isPresent() && !selfRenderDataObjEmptySafety.get().isInvalid();
    }

    @Override
    public void destroyAd() {
        // Clears the readiness flag and releases the stored data. The platform ad object stays in
        // mPlatformAdSafety.
        super.isReady = false;
        // release destroys the MMFeedAd and pushes fillCount to the maximum. Anyone still holding
        // the same data object therefore also sees it as invalid.
        selfRenderDataObjEmptySafety.ifPresent(SelfRenderBase.SelfRenderData::release);
        selfRenderDataObjEmptySafety.set(null);
    }

    @Override
    public String getPlacementId() {
        // A missing placement key yields an empty string, which is then passed to the MMAdFeed
        // constructor as it is.
        return mapWrapper.opt("ad_placement_id", "");
    }

    @Override
    public AdType getAdType() {
        // A missing adType yields null. The result is also fed into
        // MiAdLoader.readMioAdMaximumEffectiveShowCount by MiSelfRenderData.
        return mapWrapper.opt("adType", null);
    }

    @Override
    public SelfRenderBase.SelfRenderAdConfBuilder buildLoadAdConf() {
        // The listeners on this builder receive every load, click, close and video event forwarded
        // by MiSelfAdListener.
        return mObvavoLoadAdConf;
    }

    @Override
    public ObjEmptySafety<SelfRenderBase.SelfRenderData> getSelfRenderData() {
        // Returns the live holder field, so callers see later clears made by the listener
        // callbacks.
        return selfRenderDataObjEmptySafety;
    }

    /**
     * A single instance serves both the load request and the per-ad interaction and video
     * callbacks that are registered in registerView.
     */
    protected static class MiSelfAdListener implements MMAdFeed.FeedAdListener, MMFeedAd.FeedAdInteractionListener, MMFeedAd.FeedAdVideoListener {

        private final MiSelfRenderAd miSelfRenderAd;

        public MiSelfAdListener(MiSelfRenderAd miSelfRenderAd) {
            this.miSelfRenderAd = miSelfRenderAd;
        }

        @Override
        public void onFeedAdLoaded(List<MMFeedAd> list) {
            // Only the first ad is kept. A null or empty list reports AD_ITEM_NULL to the listener
            // and leaves the isReady flag and the stored data untouched.
            ObjEmptySafety.ofNullable(list)
                    .map(it -> it.size() > 0 ? it.get(0) : null)
                    .ifPresent(ad -> {
                        miSelfRenderAd.isReady = true;
                        // The new data object replaces whatever the holder had before, and starts
                        // with a fill count of zero.
                        miSelfRenderAd.selfRenderDataObjEmptySafety.set(new MiSelfRenderData(ad, miSelfRenderAd));
                        miSelfRenderAd.mObvavoLoadAdConf.getListenerSafety().ifPresent(it -> it.onAdLoaded(miSelfRenderAd.mObvavoAd));
                        AdLoaderFactory.printAdProcess(AdProcess.load_ad_success, miSelfRenderAd, miSelfRenderAd.mPlatformAdSafety);
                    })
                    .ifNotPresent(() -> miSelfRenderAd.mObvavoLoadAdConf.getListenerSafety().ifPresent(it -> it.onError(miSelfRenderAd.mObvavoAd, AdError.AD_ITEM_NULL)));
        }

        @Override
        public void onFeedAdLoadError(MMAdError mmAdError) {
            // A load failure clears readiness and data. It then maps the Xiaomi error code and
            // message through MiAdLoader.buildXiaomiAdapterError before reporting them.
            miSelfRenderAd.isReady = false;
            miSelfRenderAd.selfRenderDataObjEmptySafety.set(null);
            miSelfRenderAd.mObvavoLoadAdConf.getListenerSafety().ifPresent(it -> it.onError(miSelfRenderAd.mObvavoAd, MiAdLoader.buildXiaomiAdapterError(mmAdError.errorCode, mmAdError.errorMessage)));
            AdLoaderFactory.printAdProcess(AdProcess.load_ad_failed, miSelfRenderAd, miSelfRenderAd.mPlatformAdSafety);
        }

        @Override
        public void onAdShown(MMFeedAd mmFeedAd) {
            // Showing is only logged. The fill count that limits reuse is raised when views are
            // filled, not here.
            AdLoaderFactory.printAdProcess(AdProcess.show_ad, miSelfRenderAd, miSelfRenderAd.mPlatformAdSafety);
        }

        @Override
        public void onAdClicked(MMFeedAd mmFeedAd) {
            // A click consumes the ad: readiness and the holder are cleared, so isReady stays
            // false until a new load succeeds.
            miSelfRenderAd.isReady = false;
            miSelfRenderAd.selfRenderDataObjEmptySafety.set(null);
            miSelfRenderAd.mObvavoLoadAdConf.getListenerSafety().ifPresent(it -> it.onAdClicked(miSelfRenderAd.mObvavoAd));
        }

        @Override
        public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
            // An ad error clears state like a click does, but only logs load_ad_failed and calls
            // no listener.
            miSelfRenderAd.isReady = false;
            miSelfRenderAd.selfRenderDataObjEmptySafety.set(null);
            AdLoaderFactory.printAdProcess(AdProcess.load_ad_failed, miSelfRenderAd, miSelfRenderAd.mPlatformAdSafety);
        }

        @Override
        public void onVideoStart() {
            // Video events go to the media video listener. The load listener does not receive
            // them.
            miSelfRenderAd.mObvavoLoadAdConf.getMediaVideoListenerSafety().ifPresent(it -> it.onPlayStart(miSelfRenderAd.mObvavoAd));
        }

        /**
         * Pause, resume, progress and video-loaded events are not forwarded anywhere.
         */
        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoCompleted() {
            miSelfRenderAd.mObvavoLoadAdConf.getMediaVideoListenerSafety().ifPresent(it -> it.onPlayCompletion(miSelfRenderAd.mObvavoAd));
        }

        @Override
        public void onVideoResume() {

        }

        @Override
        public void onProgressUpdate(long l, long l1) {

        }

        @Override
        public void onVideoLoaded(int i) {

        }

        @Override
        public void onVideoError(MMAdError mmAdError) {
            // onPlayError receives only the mapped error, without the ad object.
            miSelfRenderAd.mObvavoLoadAdConf.getMediaVideoListenerSafety().ifPresent(it -> it.onPlayError(MiAdLoader.buildXiaomiAdapterError(mmAdError.errorCode, mmAdError.errorMessage)));
        }

    }

    /**
     * Wraps one MMFeedAd for rendering. It tracks how many times it has been filled into a
     * container, and it turns invalid when released or when that count reaches the allowed
     * maximum.
     */
    protected static class MiSelfRenderData implements SelfRenderBase.SelfRenderData {

        /**
         * Becomes empty after release, which makes isInvalid true and turns the getters and
         * fillDataToAdContainer into no-ops.
         */
        private final ObjEmptySafety<MMFeedAd> mResultSafety = ObjEmptySafety.createEmpty();

        /**
         * Raised once per fillDataToAdContainer call and compared against the maximum show count
         * for the ad type.
         */
        private final AtomicInteger fillCount = new AtomicInteger(0);

        private final MiSelfRenderAd miSelfRenderAd;

        public MiSelfRenderData(MMFeedAd ad, MiSelfRenderAd miSelfRenderAd) {
            this.mResultSafety.set(ad);
            this.miSelfRenderAd = miSelfRenderAd;
        }

        @Override
        public boolean isInvalid() {
            // Example: if the maximum for this ad type is 2, the data is still valid after one
            // fill (1 < 2) and invalid after the second (2 >= 2).
            return !mResultSafety.isPresent() || fillCount.get() >= MiAdLoader.readMioAdMaximumEffectiveShowCount(miSelfRenderAd.getAdType());
        }

        @Override
        public void registerAdContainer(Context context, SelfRenderAdContainer selfRenderAdContainer, MediaView iconView, MediaView mediaView, MediaView hintView, View closeView, List<View> clickViewList) {

            // Registration and filling only happen on an attached container. Otherwise a one-shot
            // attach listener defers them until the container is attached.
            if (selfRenderAdContainer.isAttachedToWindow()) {
                fillDataToAdContainer(context, selfRenderAdContainer, iconView, mediaView, hintView, closeView, clickViewList);
                LogTool.d("MiSelfRenderAd", "selfRenderAdContainer is shown , fill data to adContainer , adType = " + miSelfRenderAd.getAdType());
            } else {
                LogTool.d("MiSelfRenderAd", "selfRenderAdContainer is not shown , wait , adType = " + miSelfRenderAd.getAdType());
                // 监听 被渲染 后，执行 真正 fill data to adContainer 操作 ..
                selfRenderAdContainer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        Enhance.tryCatchRun(() -> {
                            // The listener removes itself first, so a later detach and reattach
                            // does not register and fill the container a second time.
                            selfRenderAdContainer.removeOnAttachStateChangeListener(this);
                            LogTool.d("MiSelfRenderAd", "listen selfRenderAdContainer attachToWindow , fill data to adContainer , adType = " + miSelfRenderAd.getAdType());
                            fillDataToAdContainer(context, selfRenderAdContainer, iconView, mediaView, hintView, closeView, clickViewList);
                        });
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {

                    }
                });
            }

        }

        private void fillDataToAdContainer(Context context, SelfRenderAdContainer selfRenderAdContainer, MediaView iconView, MediaView mediaView, MediaView hintView, View closeView, List<View> clickViewList) {

            // Nothing is registered or filled once the ad has been released.
            mResultSafety.ifPresent(ad -> {

                // 黑名单 整个 adContainer
                FrameLayout.LayoutParams blackListLp = new FrameLayout.LayoutParams(0, 0);

                // When no platform listener is stored, null is passed for both the interaction and
                // the video listener.
                MiSelfAdListener miSelfAdListener = miSelfRenderAd.mPlatformAdListenerSafety.isPresent() ? miSelfRenderAd.mPlatformAdListenerSafety.get() : null;

                // The container is passed in both view positions, and clickViewList in both list
                // positions, along with zero-size layout params. fillCount rises right after this
                // call, even if every view argument below is null.
                ad.registerView(context, selfRenderAdContainer, selfRenderAdContainer, clickViewList, clickViewList, blackListLp,
                        miSelfAdListener, miSelfAdListener);

                // fill data
                fillCount.addAndGet(1);

                // Uses the ad icon, or a random entry from the image list when there is no icon.
                // It shows nothing if neither yields an image.
                ObjEmptySafety.ofNullable(iconView).ifPresent(it -> {
                    it.removeAllViews();
                    ImageView iconImageView = new ImageView(context);
                    iconImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    it.addView(iconImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    ObjEmptySafety
                            .ofNullable(ad.getIcon())
                            .ifNotPresent(smf -> smf.set((MMAdImage) Enhance.random(ad.getImageList())))
                            .ifPresent(image -> miSelfRenderAd.showImage(image.getUrl(), iconImageView));
                });

                // Old children are removed first, so refilling the same media view does not stack
                // content.
                ObjEmptySafety.ofNullable(mediaView).ifPresent(it -> {

                    it.removeAllViews();

                    // 按素材样式填充：1 大图，2 小图，3/4 组图，5 视频
                    switch (ad.getPatternType()) {
                        // Pattern types other than 1 to 5 leave the media view empty after it is
                        // cleared.
                        case 5: {
                            fillMediaVideo(it, ad);
                            break;
                        }
                        case 4:
                        case 3: {
                            // clickViewList is passed along so taps on a banner page can be turned
                            // into clicks on the registered views.
                            fillGroupImg(it, ad, clickViewList);
                            break;
                        }
                        case 2: {
                            fillSmallImg(it, ad);
                            break;
                        }
                        case 1: {
                            fillLargeImg(it, ad);
                            break;
                        }
                    }

                });

                // Prefers the ad's own logo bitmap and falls back to the bundled mio_feed_ad_hint
                // drawable.
                ObjEmptySafety.ofNullable(hintView).ifPresent(it -> {
                    it.removeAllViews();
                    ImageView hintImageView = new ImageView(context);
                    it.addView(hintImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    ObjEmptySafety.ofNullable(ad.getAdLogo())
                            .ifPresent(bitmap -> miSelfRenderAd.showImage(bitmap, hintImageView))
                            .ifNotPresent(() -> miSelfRenderAd.showImage(R.mipmap.mio_feed_ad_hint, hintImageView));
                });

                ObjEmptySafety.ofNullable(closeView).ifPresent(it -> {
                    // Close releases this data, making it invalid and destroying the ad, before
                    // reporting onAdClose. The adapter's isReady() then returns false through
                    // isInvalid, even though its flag is not cleared here.
                    it.setOnClickListener(v -> {
                        release();
                        miSelfRenderAd.mObvavoLoadAdConf.getListenerSafety().ifPresent(listener -> listener.onAdClose(miSelfRenderAd.mObvavoAd));
                    });
                });

            });

        }

        // 视频
        private void fillMediaVideo(MediaView it, MMFeedAd ad) {
            // The video view is built with the adapter's activity context rather than the context
            // given to registerAdContainer.
            ObjEmptySafety.ofNullable(ad.getVideoView(miSelfRenderAd.mActivityContext))
                    .ifPresent(videoView -> {
                        it.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    })
                    .ifPresent(it1 -> LogTool.d("MiSelfRenderAd", "fill mio native video success"))
                    .ifNotPresent(() -> LogTool.w("MiSelfRenderAd", "fill media video failed , because Advertising media video material returns empty"));

        }

        // group img
        private void fillGroupImg(MediaView it, MMFeedAd ad, List<View> clickViewList) {
            // An empty image list is treated like a missing one, so no banner is created.
            ObjEmptySafety.ofNullable(ad.getImageList())
                    .map(it1 -> it1.size() <= 0 ? null : it1)
                    .ifPresent(imgList -> {

                        Banner banner = new Banner(miSelfRenderAd.mActivityContext);

                        it.addView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                        // Each page tap performs a click on a random view from clickViewList, so
                        // the click goes through views registered with the ad. The auto-play delay
                        // grows with the image count: 3 images give 3000 ms.
                        banner.setBannerStyle(0)
                                .setImageLoader(new ImageLoader() {

                                    @Override
                                    public void displayImage(Context context, Object o, ImageView imageView) {
                                        ObjEmptySafety.ofNullable(o)
                                                .map(obj -> obj instanceof MMAdImage ? (MMAdImage) obj : null)
                                                .ifPresent(image -> miSelfRenderAd.showImage(image.getUrl(), imageView));
                                    }

                                })
                                .setOnBannerListener(position -> {
                                    ObjEmptySafety.ofNullable(clickViewList)
                                            .map(listIt -> listIt.size() > 0 ? listIt.get(RandomTool.sRandom.nextInt(listIt.size())) : null)
                                            .ifPresent(View::performClick);
                                })
                                .setImages(imgList)
                                .setBannerAnimation(Transformer.Accordion)
                                .setDelayTime(imgList.size() * 1000)
                                .start()
                                .startAutoPlay();

                        LogTool.d("MiSelfRenderAd", "fill mio native group group img inters success");
                    })
                    .ifNotPresent(() -> LogTool.w("MiSelfRenderAd", "fill mio native group img failed , because Advertising group img material returns empty"));

        }

        // large img
        private void fillLargeImg(MediaView it, MMFeedAd ad) {
            // Only the first image of the list is shown, stretched to fill the media view.
            ObjEmptySafety.ofNullable(ad.getImageList())
                    .map(it1 -> it1.size() > 0 ? it1.get(0) : null)
                    .ifPresent(image -> {
                        ImageView bigImgView = new ImageView(miSelfRenderAd.mActivityContext);
                        bigImgView.setScaleType(ImageView.ScaleType.FIT_XY);
                        it.addView(bigImgView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        miSelfRenderAd.showImage(image.getUrl(), bigImgView);
                        LogTool.d("MiSelfRenderAd", "fill mio native large img inters success");
                    })
                    .ifNotPresent(() -> LogTool.w("MiSelfRenderAd", "fill large img failed , because Advertising large img material returns empty"));
        }

        // small img
        private void fillSmallImg(MediaView it, MMFeedAd ad) {
            // Prefers the icon and falls back to the first image. Creation is posted so the media
            // view has been measured before the size is computed.
            ObjEmptySafety.ofNullable(ad.getIcon())
                    .ifNotPresent(smf -> ObjEmptySafety.ofNullable(ad.getImageList()).map(imgList -> imgList.size() > 0 ? imgList.get(0) : null).ifPresent(smf::set))
                    .ifPresent(image -> it.post(() -> {
                        ImageView smallImgView = new ImageView(miSelfRenderAd.mActivityContext);
                        smallImgView.setScaleType(ImageView.ScaleType.FIT_XY);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        // The image is a square half the smaller side of the media view. For
                        // example, 400×300 measured gives a 150×150 image.
                        lp.height = lp.width = (int) (Math.min(it.getMeasuredWidth(), it.getMeasuredHeight()) * 0.5F);
                        it.addView(smallImgView, lp);
                        miSelfRenderAd.showImage(image.getUrl(), smallImgView);
                        LogTool.d("MiSelfRenderAd", "fill mio native small img inters success");
                    }))
                    .ifNotPresent(() -> LogTool.w("MiSelfRenderAd", "fill mio small img failed , because Advertising small img material returns empty"));

        }

        @Override
        public String getAdTitle() {
            // The title, description and CTA text getters return null once the data is invalid,
            // whether released or filled to the maximum.
            return isInvalid() ? null : mResultSafety.get().getTitle();
        }

        @Override
        public String getAdDesc() {
            return isInvalid() ? null : mResultSafety.get().getDescription();
        }

        @Override
        public String getCtaText() {
            return isInvalid() ? null : mResultSafety.get().getCTAText();
        }

        @Override
        public Object getImage() {
            // Returns a URL string. It uses the video cover URL if it is non-empty, otherwise the
            // URL of the first image, otherwise the icon URL. It returns null when the data is
            // invalid or none of these exist.
            return mResultSafety.map(ad -> isInvalid() ? null : ad)
                    .map(ad -> {
                        return ObjEmptySafety.ofNullable(ad.getVideoCoverImage())
                                .map(coverUrl -> TextUtils.isEmpty(coverUrl) ? null : coverUrl)
                                .ifNotPresent(smf -> ObjEmptySafety
                                        .ofNullable(ad.getImageList())
                                        .map(imgList -> imgList.size() > 0 ? imgList.get(0) : null)
                                        .ifNotPresent(imgUrl -> imgUrl.set(ad.getIcon()))
                                        .ifPresent(imgUrl -> smf.set(imgUrl.getUrl()))
                                )
                                .orElse(null);
                    }).orElse(null);
        }

        @Override
        public void release() {
            // fillCount is set to the maximum so isInvalid stays true for this object even apart
            // from the emptied holder, then the ad is destroyed and dropped.
            fillCount.set(MiAdLoader.readMioAdMaximumEffectiveShowCount(miSelfRenderAd.getAdType()));
            mResultSafety.ifPresent(MMFeedAd::destroy);
            mResultSafety.set(null);
        }

        @Override
        public SelfRenderBase.SelfRenderData setCtaButton(Button button) {
            // These setters ignore the view and return this for chaining. Text stays reachable
            // only through the getters.
            return this;
        }

        @Override
        public SelfRenderBase.SelfRenderData setDescTextView(TextView descTextView) {
            return this;
        }

        @Override
        public SelfRenderBase.SelfRenderData setTitleTextView(TextView titleTextView) {
            return this;
        }
    }

}
