package com.zenlafen.adapter.msg.ad.banner;

import com.zenlafen.ad.banner.ExpressBanner;

/**
 * 浮动广告的空实现
 */
public class MExpressBanner extends ExpressBanner {
}
