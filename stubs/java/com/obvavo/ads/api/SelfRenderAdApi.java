package com.obvavo.ads.api;

import com.obvavo.ads.AdType;
import com.obvavo.ads.SelfRenderBase;
import com.obvavo.core.tool.ObjEmptySafety;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): what the SDK calls on a self-render
 * adapter.
 */
public interface SelfRenderAdApi {
    void loadAd();

    boolean isReady();

    void destroyAd();

    String getPlacementId();

    AdType getAdType();

    SelfRenderBase.SelfRenderAdConfBuilder buildLoadAdConf();

    ObjEmptySafety<SelfRenderBase.SelfRenderData> getSelfRenderData();
}
