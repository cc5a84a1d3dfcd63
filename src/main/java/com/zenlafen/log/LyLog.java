/*
 * Thin wrapper over android.util.Log that tags every message "LYNX". Its debug, info and warning
 * overloads pass back Log's return value. longLog splits text longer than 4000 characters into
 * consecutive info entries of at most 4000 characters each.
 */
package com.zenlafen.log;

import android.util.Log;

public class LyLog {
    /**
     * The default debug Tag name
     */
    public static final String TAG = "LYNX";

    /**
     * Prevent user from instance.
     */
    private LyLog() {
    }

    /**
     * Debug log.
     */
    public static int d(String msg) {
        return Log.d(TAG, msg);
    }

    /**
     * Debug log.
     */
    public static int d(String msg, Throwable tr) {
        return Log.d(TAG, msg, tr);
    }

    /**
     * Information log.
     */
    public static int i(String msg) {
        return Log.i(TAG, msg);
    }

    /**
     * Information log.
     */
    public static int i(String msg, Throwable tr) {
        return Log.i(TAG, msg, tr);
    }

    /**
     * Warning log.
     */
    public static int w(String msg) {
        return Log.w(TAG, msg);
    }

    /**
     * Warning log.
     */
    public static int w(String msg, Throwable tr) {
        return Log.w(TAG, msg, tr);
    }

    public static void longLog(String msg) {

        if (msg.length() > 4000) {
            // For example, 9500 characters become the chunks [0,4000), [4000,8000) and
            // [8000,9500); the last chunk takes whatever remains.
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length())
                    LyLog.i(msg.substring(i, i + 4000));
                else
                    LyLog.i(msg.substring(i, msg.length()));
            }
        } else {
            // Text of exactly 4000 characters or fewer is logged in one call.
            LyLog.i(msg);
        }
    }
}
