/*
 * Do-nothing ad base class whose isAdReady reports ready by default.
 */
package com.zenlafen.ad;

/**
 * 广告基础父类
 */
public class BaseAd {
    /**
     * 初始化函数
     */
    public void init(String id)
    {

    }

    /**
     * 广告是否准备好
     * @return 是否准备好
     */
    public boolean isAdReady()
    {
        // Subclasses that do not override this always count as ready.
        return true;
    }

    /**
     * 打开广告
     */
    public void openAd()
    {

    }

    /**
     * 打开广告
     */
    public void openAd(String data)
    {

    }

    /**
     * 关闭广告
     */
    public void closeAd()
    {

    }
}
