/*
 * Holds one feed ad's set fields, and when registered, sends its click views' clicks to the
 * interaction listener.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.List;

/**
 * Stand-in for the Xiaomi ad SDK (an ad service, not rebuilt): one served feed ad. It holds only
 * what is set on it; registered, its click views report clicks and it reports being shown.
 */
public class MMFeedAd {

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }

    public interface FeedAdVideoListener {
        void onVideoStart();

        void onVideoPause();

        void onVideoCompleted();

        void onVideoResume();

        void onProgressUpdate(long current, long duration);

        void onVideoLoaded(int duration);

        void onVideoError(MMAdError error);
    }

    public String title;
    public String description;
    public String ctaText;
    public MMAdImage icon;
    public List<MMAdImage> imageList;
    public int patternType;
    public Bitmap adLogo;
    public View videoView;
    public String videoCoverImage;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCTAText() {
        return ctaText;
    }

    public MMAdImage getIcon() {
        return icon;
    }

    public List<MMAdImage> getImageList() {
        return imageList;
    }

    public int getPatternType() {
        return patternType;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public View getVideoView(Context context) {
        return videoView;
    }

    public String getVideoCoverImage() {
        return videoCoverImage;
    }

    public void registerView(Context context, ViewGroup container, ViewGroup customContainer, List<View> clickViews,
                             List<View> creativeViews, FrameLayout.LayoutParams layoutParams,
                             FeedAdInteractionListener interactionListener, FeedAdVideoListener videoListener) {
        if (interactionListener == null) return;
        if (clickViews != null) {
            for (View view : clickViews) view.setOnClickListener(v -> interactionListener.onAdClicked(this));
        }
        interactionListener.onAdShown(this);
    }

    public void destroy() {
    }
}
