package com.obvavo.core.tool;

import android.util.Log;

/**
 * Replacement for the ad SDK's core tool (not served): logs through android.util.Log.
 */
public class LogTool {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
