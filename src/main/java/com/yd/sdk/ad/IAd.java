/*
 * Reward is the only ad type, and BannerPos declares no positions.
 */
package com.yd.sdk.ad;

/**
 * The ad types and banner positions that the game passes to AdManager.
 */
public interface IAd {
    enum AdType {
        Reward,
    }

    enum BannerPos {
    }
}
