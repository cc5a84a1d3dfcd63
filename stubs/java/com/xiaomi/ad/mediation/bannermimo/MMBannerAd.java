/*
 * Shows a loaded banner as a text view plus a close button in the config's container.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;

/**
 * Stand-in for the Xiaomi ad SDK (an ad service, not rebuilt): a loaded banner. Shown, it is a
 * plain view in the config's container; the user may click it or close it.
 */
public class MMBannerAd {

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String errorMessage);
    }

    private final MMAdConfig config;
    private LinearLayout view;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        view = new LinearLayout(config.bannerActivity);
        TextView ad = new TextView(config.bannerActivity);
        ad.setText("小米广告");
        ad.setOnClickListener(v -> listener.onAdClicked());
        Button close = new Button(config.bannerActivity);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            destroy();
            listener.onAdDismissed();
        });
        view.addView(ad, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        view.addView(close);
        config.bannerContainer.addView(view);
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null && view.getParent() == config.bannerContainer) config.bannerContainer.removeView(view);
    }
}
