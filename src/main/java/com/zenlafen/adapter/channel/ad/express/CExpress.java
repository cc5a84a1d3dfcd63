/*
 * Wraps an SDK native ad. init builds it with a layout-params object kept in a field and starts a
 * load. openAd shows the ad when it is ready; otherwise it only requests another load. openAd with
 * a position string first rewrites that same layout object from thousandths of the screen. The
 * listener reloads after each close or click so an ad is ready for the next open.
 */
package com.zenlafen.adapter.channel.ad.express;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.obvavo.ads.Ad;
import com.obvavo.ads.AdType;
import com.obvavo.ads.NativeAd;
import com.obvavo.ads.core.AdError;
import com.obvavo.ads.listen.NativeAdListener;
import com.obvavo.core.tool.MapWrapper;
import com.zenlafen.LyNx;
import com.zenlafen.ad.express.Express;
import com.zenlafen.log.LyLog;

public class CExpress extends Express {
    /**
     * Assigned in init, which the Express constructor calls before this class's field initializers
     * run, so these fields must not gain initializers.
     */
    private NativeAd nativeAd;
    private FrameLayout.LayoutParams nativeAdLayoutParams;
    NativeAdListener nativeAdListener;

    @Override
    public void init(String adPlacementId) {
        nativeAdListener = new NativeAdListener() {
            @Override
            public void onAdClose(Ad ad) {
                LyLog.d("nativeAd onAdClose ");
                // Starts the next load as soon as the ad closes, so a later openAd can find it
                // ready.
                nativeAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                LyLog.d("nativeAd onError " + adError);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                LyLog.d("nativeAd onAdLoaded ");

            }

            @Override
            public void onAdClicked(Ad ad) {
                LyLog.d("nativeAd onAdClicked ");
                nativeAd.loadAd();
            }
        };

        LyLog.d("CExpress " + adPlacementId);
        MapWrapper mapWrapper = MapWrapper.create();
        mapWrapper.put("ad_placement_id", adPlacementId);
        // Mi gets the plain native type; every other channel asks for the template variant.
        if (LyNx.cChannel == LyNx.Channel.Mi) {
            mapWrapper.put("adType", AdType.NATIVE_AD);
        } else {
            mapWrapper.put("adType", AdType.NATIVE_TEMPLATE_AD);
        }

        nativeAd = new NativeAd((Activity) LyNx.cContext, mapWrapper);

        // Default size of 800 by 600 pixels until setNativeAdPos overwrites this same object.
        nativeAdLayoutParams = new FrameLayout.LayoutParams(800, 600);

        NativeAd.NativeAdConfigBuilder builder = nativeAd.buildLoadAdConf();
        builder.setAdListener(nativeAdListener);
        builder.setLayoutParams(nativeAdLayoutParams);
        nativeAd.loadAd((Ad.LoadAdConf) builder);
    }

    private void setNativeAdPos(String adPos) {
        /*
         * 设置 广告pos所有关联的百分比基于屏幕尺寸1000等分
         * */
        String[] posSplit = adPos.split(" ");
        // Expects four space-separated integers: width, height, left margin, top margin. Fewer
        // fields or a non-integer token throws.
        int width = Integer.parseInt(posSplit[0]);
        int height = Integer.parseInt(posSplit[1]);
        int marginLeft = Integer.parseInt(posSplit[2]);
        int marginTop = Integer.parseInt(posSplit[3]);

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // For a 1080x1920 screen and "500 200 250 100", the left margin is 250*1080/1000 = 270 and
        // the top margin is 100*1920/1000 = 192.
        marginLeft = (int) (marginLeft * screenWidth / 1000f);
        marginTop = (int) (marginTop * screenHeight / 1000f);
        // Only positive sizes are scaled, so 0 and the MATCH_PARENT (-1) and WRAP_CONTENT (-2)
        // constants pass through unchanged.
        if (width > 0)
            width = (int) (width * screenWidth / 1000f);
        if (height > 0)
            height = (int) (height * screenWidth / 1000f);

        nativeAdLayoutParams.width = width;
        nativeAdLayoutParams.height = height;
        nativeAdLayoutParams.leftMargin = marginLeft;
        nativeAdLayoutParams.topMargin = marginTop;
    }

    @Override
    public void openAd() {
        // When the ad is not ready, this call only requests a load and shows nothing; the caller
        // must open again later.
        if (!isAdReady()) {
            nativeAd.loadAd();
        } else {
            nativeAd.showAd();
        }
    }

    @Override
    public void openAd(String adPos) {
        // The position is written before openAd, so a ready ad shows at it.
        setNativeAdPos(adPos);
        openAd();
    }

    @Override
    public void closeAd() {
        if (nativeAd != null && nativeAd.isShow()) {
            nativeAd.closeAd();
        }
    }

    @Override
    public boolean isAdReady() {
        return nativeAd.isReady();
    }
}
