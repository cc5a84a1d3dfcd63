package com.obvavo.ads.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvavo.ads.Ad;
import com.obvavo.ads.impl.AdConfBuildImpl;
import com.obvavo.ads.listen.AdListener;
import com.obvavo.core.tool.MapWrapper;

import java.util.function.Consumer;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): the load cycle its ads share. A load ends
 * later on the main looper: with a placement id the ad is ready and onAdLoaded, without one
 * onError. Showing uses up a ready ad; a shown ad is a plain dialog or view that the user closes.
 */
public class AdBase<L extends AdListener> {
    protected final Activity activity;
    protected final MapWrapper mapWrapper;
    private AdConfBuildImpl<L> loadAdConf = new AdConfBuildImpl<>();
    private boolean ready = false;

    public AdBase(Activity activity, MapWrapper mapWrapper) {
        this.activity = activity;
        this.mapWrapper = mapWrapper;
    }

    /** The ad that the listeners are told about. */
    protected Ad self() {
        return (Ad) this;
    }

    public AdConfBuildImpl<L> buildLoadAdConf() {
        return new AdConfBuildImpl<>();
    }

    /** Keeps the conf for later loads. */
    @SuppressWarnings("unchecked")
    public void loadAd(Ad.LoadAdConf loadAdConf) {
        this.loadAdConf = (AdConfBuildImpl<L>) loadAdConf;
        loadAd();
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = !mapWrapper.opt("ad_placement_id", "").isEmpty();
            if (ready) {
                listen(l -> l.onAdLoaded(self()));
                onLoaded();
            } else {
                listen(l -> l.onError(self(), new AdError(AdError.NO_PLACEMENT_ID, "ad_placement_id is empty")));
            }
        });
    }

    protected void onLoaded() {
    }

    public boolean isReady() {
        return ready;
    }

    /** Uses up the ready ad; false when none was ready. */
    protected boolean useReady() {
        boolean wasReady = ready;
        ready = false;
        return wasReady;
    }

    protected AdConfBuildImpl<L> getLoadAdConf() {
        return loadAdConf;
    }

    protected void listen(Consumer<L> call) {
        loadAdConf.getAdListenerSafety().ifPresent(call);
    }

    /** A plain dialog with the text; the user's close runs onClose. */
    protected AlertDialog showDialog(String text, Runnable onClose) {
        return new AlertDialog.Builder(activity)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("关闭", (dialog, which) -> onClose.run())
                .show();
    }

    /** A plain view with the text; the user's click removes it and runs onClose. */
    protected View closableView(String text, Runnable onClose) {
        TextView view = new TextView(activity);
        view.setText(text + "  ✕");
        view.setTextColor(0xFF202020);
        view.setBackgroundColor(0xFFF0F0F0);
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            onClose.run();
        });
        return view;
    }
}
