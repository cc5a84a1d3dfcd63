package com.obvavo.ads;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): the self-render ad that an adapter loads
 * and fills.
 */
public class SelfRenderAd implements Ad {
}
