package com.obvavo.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): a view group that an adapter fills.
 */
public class SelfRenderAdContainer extends FrameLayout {
    public SelfRenderAdContainer(Context context) {
        super(context);
    }
}
