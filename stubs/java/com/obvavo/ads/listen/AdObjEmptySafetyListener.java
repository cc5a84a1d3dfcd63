package com.obvavo.ads.listen;

import com.obvavo.core.tool.ObjEmptySafety;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): an adapter's platform listener, holding
 * the adapter weakly and the SDK's listener.
 */
public abstract class AdObjEmptySafetyListener<AdImpl, Listener> {
    protected final WeakReference<AdImpl> adImplReference;
    protected final ObjEmptySafety<Listener> adListenerObjEmptySafety;

    public AdObjEmptySafetyListener(AdImpl adImpl, ObjEmptySafety<Listener> adListenerObjEmptySafety) {
        this.adImplReference = new WeakReference<>(adImpl);
        this.adListenerObjEmptySafety = adListenerObjEmptySafety;
    }
}
