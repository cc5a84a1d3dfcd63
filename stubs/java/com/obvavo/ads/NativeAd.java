package com.obvavo.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvavo.ads.core.AdBase;
import com.obvavo.ads.impl.AdConfBuildImpl;
import com.obvavo.ads.listen.NativeAdListener;
import com.obvavo.core.tool.MapWrapper;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): shown, a ready native ad is a plain view
 * in the activity's content, placed with the conf's layout params.
 */
public class NativeAd extends AdBase<NativeAdListener> implements Ad {
    private View shown;

    public NativeAd(Activity activity, MapWrapper mapWrapper) {
        super(activity, mapWrapper);
    }

    @Override
    public NativeAdConfigBuilder buildLoadAdConf() {
        return new NativeAdConfigBuilder();
    }

    public void showAd() {
        if (!useReady()) return;
        shown = closableView("信息流广告", () -> {
            shown = null;
            listen(l -> l.onAdClose(this));
        });
        activity.addContentView(shown, ((NativeAdConfigBuilder) getLoadAdConf()).layoutParams);
    }

    public boolean isShow() {
        return shown != null;
    }

    public void closeAd() {
        ((ViewGroup) shown.getParent()).removeView(shown);
        shown = null;
    }

    public static class NativeAdConfigBuilder extends AdConfBuildImpl<NativeAdListener> {
        private FrameLayout.LayoutParams layoutParams;

        public NativeAdConfigBuilder setLayoutParams(FrameLayout.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            return this;
        }
    }
}
