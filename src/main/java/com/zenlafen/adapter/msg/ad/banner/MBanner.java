/*
 * Meets the Banner contract without showing any ad: init and openAd do nothing, and isAdReady
 * always reports true so callers never wait.
 */
package com.zenlafen.adapter.msg.ad.banner;

import com.zenlafen.ad.banner.Banner;

/**
 * banner 的 空实现
 */
public class MBanner extends Banner {

    @Override
    public void init(String positionId) {
    }

    @Override
    public void openAd() {
    }

    @Override
    public boolean isAdReady() {
        return true;
    }
}
