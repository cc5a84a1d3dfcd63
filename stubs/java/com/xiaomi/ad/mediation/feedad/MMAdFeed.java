/*
 * Loads adCount blank feed ads and gives the listener a copy of them, or an empty-id error, on the
 * main looper.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Xiaomi ad SDK (an ad service, not rebuilt): a feed load ends later on the main
 * looper with adCount feed ads, or with an error when the placement id is empty. What the served
 * ads hold is set on them (in ads) by whoever plays the SDK's part.
 */
public class MMAdFeed {

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> list);

        void onFeedAdLoadError(MMAdError error);
    }

    private final String placementId;
    /** True from load until the result is delivered. */
    public boolean isLoading = false;
    /** The ads the current load serves. */
    public final List<MMFeedAd> ads = new ArrayList<>();

    public MMAdFeed(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        isLoading = true;
        ads.clear();
        for (int i = 0; i < config.adCount; i++) ads.add(new MMFeedAd());
        new Handler(Looper.getMainLooper()).post(() -> {
            isLoading = false;
            MMAdError error = MMAdError.checkLoad(placementId);
            if (error != null) {
                listener.onFeedAdLoadError(error);
            } else {
                listener.onFeedAdLoaded(new ArrayList<>(ads));
            }
        });
    }
}
