/*
 * Adapts the Xiaomi mediation banner SDK to the obvavo BannerAdApi, rendering into the container
 * view held as mObvavoAd. Each load tears down the previous banner view, platform ad object and
 * stored result, then builds a fresh MMAdBanner, MMAdConfig and listener before calling load. The
 * nested listener takes the SDK callbacks. It stores and shows the first returned banner, keeps
 * the shared isReady flag, and passes load, error, click and close events to the app's
 * BannerAdListener, logging each step.
 */
package com.obvavo.xiaomiAdapter.ad.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.obvavo.ads.Ad;
import com.obvavo.ads.AdType;
import com.obvavo.ads.BannerAd;
import com.obvavo.ads.api.BannerAdApi;
import com.obvavo.ads.core.AdError;
import com.obvavo.ads.core.AdLoaderFactory;
import com.obvavo.ads.core.AdProcess;
import com.obvavo.ads.impl.BannerAdConfigBuildImpl;
import com.obvavo.ads.listen.AdObjEmptySafetyListener;
import com.obvavo.ads.listen.BannerAdListener;
import com.obvavo.core.tool.Enhance;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.core.tool.ObjEmptySafety;
import com.obvavo.xiaomiAdapter.ad.MiAdBase;
import com.obvavo.xiaomiAdapter.ad.MiAdLoader;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class MiBannerImpl
        extends MiAdBase<BannerAd, BannerAdConfigBuildImpl, MMAdBanner, MiBannerImpl.MiBannerAdListener>
        implements BannerAdApi {

    /**
     * Holds the banner returned by the last successful load; it is empty until one arrives and
     * again once the banner is rebuilt or destroyed.
     */
    private final ObjEmptySafety<MMBannerAd> miAdBannerResultSafety = ObjEmptySafety.createEmpty();

    public MiBannerImpl(Activity activity, MapWrapper mapWrapper, BannerAd bannerAd) {
        super(activity, mapWrapper, bannerAd, new BannerAdConfigBuildImpl());
    }

    /**
     * Teardown comes before creation so the old banner view leaves the container before the new
     * config points the next banner at that same container. A new listener is installed on each
     * build, so callbacks from an earlier banner are not routed through the listener used for the
     * next load.
     */
    private void createXiaomiBannerAd() {
        //先移除容器中旧的banner视图，并销毁旧的广告结果
        Enhance.tryCatchRun(() -> mObvavoAd.removeAllViews());
        miAdBannerResultSafety.ifPresent(MMBannerAd::destroy);
        miAdBannerResultSafety.set(null);
        mPlatformAdListenerSafety.set(new MiBannerAdListener(this));
        //广告创建--start
        mPlatformAdSafety.ifPresent(MMAdBanner::onDestroy);
        MMAdBanner miAdBanner = mPlatformAdSafety.set(new MMAdBanner(mActivityContext, getPlacementId())).get();
        miAdBanner.onCreate();
        mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageWidth = 640;
        mmAdConfig.imageHeight = 320;
        mmAdConfig.viewWidth = 600;
        mmAdConfig.viewHeight = 90;
        mmAdConfig.setBannerContainer(mObvavoAd);//将广告填充到广告容器中
        mmAdConfig.setBannerActivity(mActivityContext);
        //广告创建---end
    }

    @Override
    public void loadAd() {
        // The no-argument form reuses the stored config object that buildLoadAdConf returns.
        loadAd(mObvavoLoadAdConf);
    }

    @Override
    public void loadAd(final Ad.LoadAdConf loadAdConfig) {
        // Rebuilding on every load guarantees that mmAdConfig and both safety holders are filled
        // when load is called below.
        createXiaomiBannerAd();//广告创建
        // 加载广告
        mPlatformAdSafety.get().load(mmAdConfig, mPlatformAdListenerSafety.get());
    }

    @Override
    public boolean isReady() {
        // Both conditions must hold. After a load with results the method returns true. Once
        // onAdShow runs it returns false, even though the shown banner is still stored.
        return miAdBannerResultSafety.isPresent() && isReady;
    }

    @Override
    public void destroyAd() {
        // Clears the stored result and empties the container, then asks the container's parent to
        // lay out again so the space it took is recomputed.
        miAdBannerResultSafety.ifPresent(MMBannerAd::destroy);
        miAdBannerResultSafety.set(null);
        ObjEmptySafety.ofNullable(mObvavoAd)
                .ifPresent(ViewGroup::removeAllViews)
                .map(View::getParent)
                .ifPresent(ViewParent::requestLayout);
    }


    @Override
    public String getPlacementId() {
        // An absent key gives an empty placement id, which is passed straight to the MMAdBanner
        // constructor.
        return mapWrapper.opt("ad_placement_id", "");
    }

    @Override
    public AdType getAdType() {
        return mapWrapper.opt("adType", null);
    }

    @Override
    public BannerAd.BannerAdConfigBuilder buildLoadAdConf() {
        return mObvavoLoadAdConf;
    }

    /**
     * Reports the close through the listener, which notifies the app and logs it. It then rebuilds
     * without loading, so the container is left empty and isReady() returns false until the next
     * load.
     */
    @Override
    public void closeAd() {
        mPlatformAdListenerSafety.ifPresent(MiBannerAdListener::onAdDismissed);
        createXiaomiBannerAd();
    }

    /**
     * 原始广告listener---------------start
     */
    protected static class MiBannerAdListener extends AdObjEmptySafetyListener<MiBannerImpl, BannerAdListener>
            implements MMAdBanner.BannerAdListener, MMBannerAd.AdBannerActionListener {

        public MiBannerAdListener(MiBannerImpl impl) {
            super(impl, impl.mObvavoLoadAdConf.getAdListenerSafety());
        }

        @Override
        public void onBannerAdLoaded(List<MMBannerAd> ads) {
            // The flag is set even for an empty or null list. isReady() still returns false in
            // that case because no result gets stored.
            adImplReference.get().isReady = true;
            // 广告加载成功，ads为加载获得的广告
            if (ads != null && ads.size() > 0) {
                // The app hears onAdLoaded before the banner is shown. Only the first element of
                // the list is kept.
                adListenerObjEmptySafety.ifPresent(l -> l.onAdLoaded(adImplReference.get().mObvavoAd));
                MMBannerAd miAdBanner = ads.get(0);
                adImplReference.get().miAdBannerResultSafety.set(miAdBanner); //保存广告结果
                if (miAdBanner != null) {
                    // Showing with this same listener routes the banner's show, click, dismiss and
                    // render-failure callbacks back into this class.
                    miAdBanner.show(adImplReference.get().mPlatformAdListenerSafety.get());
                }
            }
            AdLoaderFactory.printAdProcess(AdProcess.load_ad_success, adImplReference.get(), adImplReference.get().mPlatformAdSafety);
        }

        @Override
        public void onBannerAdLoadError(MMAdError error) {
            // 广告加载失败
            adListenerObjEmptySafety.ifPresent(l -> {
                AdError loadError = MiAdLoader.buildXiaomiAdapterError(error.errorCode, error.errorMessage);
                l.onError(adImplReference.get().mObvavoAd, loadError);
            });
            AdLoaderFactory.printAdProcess(AdProcess.load_ad_failed, adImplReference.get(), adImplReference.get().mPlatformAdSafety);
        }

        @Override
        public void onAdShow() {
            // A shown banner no longer counts as ready.
            adImplReference.get().isReady = false;
            // 广告展示
            AdLoaderFactory.printAdProcess(AdProcess.show_ad, adImplReference.get(), adImplReference.get().mPlatformAdSafety);
        }

        @Override
        public void onAdClicked() {
            // closeAd runs first, so the app receives onAdClose, and the clicked banner is
            // removed, before it receives onAdClicked.
            adImplReference.get().closeAd();
            // 广告点击
            adListenerObjEmptySafety.ifPresent(l -> l.onAdClicked(adImplReference.get().mObvavoAd));
            AdLoaderFactory.printAdProcess(AdProcess.click_ad, adImplReference.get(), adImplReference.get().mPlatformAdSafety);
        }

        @Override
        public void onAdDismissed() {
            // 广告被关闭弹窗
            adListenerObjEmptySafety.ifPresent(l -> l.onAdClose(adImplReference.get().mObvavoAd));
            AdLoaderFactory.printAdProcess(AdProcess.close_ad, adImplReference.get(), adImplReference.get().mPlatformAdSafety);
        }

        @Override
        public void onAdRenderFail(int errorCode, String errorMessage) {
            // Render failures reach the app through the same error path as load errors, but no
            // process step is logged for them.
            adListenerObjEmptySafety.ifPresent(l -> {
                AdError loadError = MiAdLoader.buildXiaomiAdapterError(errorCode, errorMessage);
                l.onError(adImplReference.get().mObvavoAd, loadError);
            });
        }
    }

    /**
     * 原始广告listener---------------end
     */
}
