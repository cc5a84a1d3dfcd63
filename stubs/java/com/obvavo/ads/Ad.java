package com.obvavo.ads;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): an ad that the listeners are told about.
 */
public interface Ad {
    /** What a load is made with; the builders of the ads are themselves one. */
    interface LoadAdConf {
    }
}
