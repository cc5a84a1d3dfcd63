package com.obvavo.ads;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obvavo.ads.impl.AdConfBuildImpl;
import com.obvavo.ads.listen.MediaVideoListener;
import com.obvavo.ads.listen.SelfRenderAdListener;
import com.obvavo.core.tool.ObjEmptySafety;

import java.util.List;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): what a self-render ad gives to the app
 * that draws it.
 */
public class SelfRenderBase {

    /** The loaded ad's material, filled into the app's own views. */
    public interface SelfRenderData {
        boolean isInvalid();

        void registerAdContainer(Context context, SelfRenderAdContainer adContainer, MediaView iconView, MediaView mediaView,
                                 MediaView hintView, View closeView, List<View> clickViewList);

        String getAdTitle();

        String getAdDesc();

        String getCtaText();

        Object getImage();

        void release();

        SelfRenderData setCtaButton(Button button);

        SelfRenderData setDescTextView(TextView descTextView);

        SelfRenderData setTitleTextView(TextView titleTextView);
    }

    public static class SelfRenderAdConfBuilder extends AdConfBuildImpl<SelfRenderAdListener> {
        protected final ObjEmptySafety<MediaVideoListener> mediaVideoListenerSafety = ObjEmptySafety.createEmpty();

        public SelfRenderAdConfBuilder setMediaVideoListener(MediaVideoListener listener) {
            mediaVideoListenerSafety.set(listener);
            return this;
        }
    }
}
