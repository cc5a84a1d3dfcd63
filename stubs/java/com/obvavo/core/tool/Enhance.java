package com.obvavo.core.tool;

import java.util.List;

/**
 * Replacement for the ad SDK's core tool (not served).
 */
public class Enhance {

    /** Runs the action; an exception it throws is logged, not passed on. */
    public static void tryCatchRun(Runnable action) {
        try {
            action.run();
        } catch (Exception e) {
            LogTool.w("Enhance", "tryCatchRun " + e);
        }
    }

    /** A random element, or null for a null or empty list. */
    public static <T> T random(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(RandomTool.sRandom.nextInt(list.size()));
    }
}
