package com.obvavo.ads.core;

import com.obvavo.core.tool.LogTool;
import com.obvavo.core.tool.ObjEmptySafety;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): logs the steps of an adapter's ad.
 */
public class AdLoaderFactory {
    public static void printAdProcess(AdProcess process, Object adImpl, ObjEmptySafety<?> platformAdSafety) {
        LogTool.d("AdLoaderFactory", process + " " + adImpl.getClass().getSimpleName()
                + (platformAdSafety.isPresent() ? "" : " (no platform ad)"));
    }
}
