package com.obvavo.ads.impl;

import com.obvavo.ads.SelfRenderBase;
import com.obvavo.ads.listen.MediaVideoListener;
import com.obvavo.ads.listen.SelfRenderAdListener;
import com.obvavo.core.tool.ObjEmptySafety;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): the self-render ad's load conf.
 */
public class SelfRenderAdConfBuildImpl extends SelfRenderBase.SelfRenderAdConfBuilder {

    public ObjEmptySafety<SelfRenderAdListener> getListenerSafety() {
        return getAdListenerSafety();
    }

    public ObjEmptySafety<MediaVideoListener> getMediaVideoListenerSafety() {
        return mediaVideoListenerSafety;
    }
}
