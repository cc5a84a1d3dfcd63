/*
 * Wraps one Handler on the main looper, shared by all callers through static methods.
 */
package com.zenlafen.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread through the main looper. init must run before the other calls.
 */
public class ThreadUtil {
    /**
     * Null until init runs; runOnUiThread or postDelayed before that throws NullPointerException.
     */
    private static Handler handler = null;

    public static void init() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static void runOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
