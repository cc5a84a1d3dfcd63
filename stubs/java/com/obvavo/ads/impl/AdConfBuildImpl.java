package com.obvavo.ads.impl;

import com.obvavo.ads.Ad;
import com.obvavo.core.tool.ObjEmptySafety;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): a load conf builder that is itself the
 * conf and keeps the listener it gets.
 */
public class AdConfBuildImpl<L> implements Ad.LoadAdConf {
    private final ObjEmptySafety<L> adListenerSafety = ObjEmptySafety.createEmpty();

    public AdConfBuildImpl<L> setAdListener(L listener) {
        adListenerSafety.set(listener);
        return this;
    }

    public Ad.LoadAdConf build() {
        return this;
    }

    public ObjEmptySafety<L> getAdListenerSafety() {
        return adListenerSafety;
    }
}
