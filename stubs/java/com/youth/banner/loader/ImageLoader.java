/*
 * Draws one image onto a view.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Replacement for the image banner library 1.x (not served): shows one image on a view.
 */
public interface ImageLoader {
    void displayImage(Context context, Object path, ImageView imageView);
}
