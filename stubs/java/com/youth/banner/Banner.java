/*
 * Shows one image at a time through the image loader and reports the clicked position.
 */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Replacement for the image banner library 1.x (not served): shows its images one at a time
 * through the image loader, moves to the next every delay once auto play starts, and gives a
 * click's position to the listener.
 */
public class Banner extends FrameLayout {

    public interface OnBannerListener {
        void onBannerClick(int position);
    }

    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private List<?> images;
    private int delayTime;
    private int position;

    public Banner(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(v -> {
            if (listener != null) listener.onBannerClick(position);
        });
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setBannerAnimation(Transformer transformer) {
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * Shows only the first image in this stub, unlike the library, whose start also begins auto
     * play by default.
     */
    public Banner start() {
        show(0);
        return this;
    }

    public void startAutoPlay() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                show((position + 1) % images.size());
                handler.postDelayed(this, delayTime);
            }
        }, delayTime);
    }

    private void show(int position) {
        this.position = position;
        imageLoader.displayImage(getContext(), images.get(position), imageView);
    }
}
