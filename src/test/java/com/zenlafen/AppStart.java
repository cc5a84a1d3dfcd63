/*
 * Gives each test a fresh app. The manager singletons are cleared by reflection, then MainActivity
 * is built and set up and its posted start-up work drained. Every test thus begins from the state
 * LyNx.init produces.
 */
package com.zenlafen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvirex.ytdd2.mmy.MainActivity;
import com.zenlafen.ad.LyNxAdManager;
import com.zenlafen.core.LyNxCoreManager;
import com.zenlafen.data.LyNxDataManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * Starts the app as its launcher does, on fresh managers (their singletons outlive a test).
 */
public final class AppStart {

    public static ActivityController<MainActivity> start() {
        // Reset runs first so the activity's start builds new managers instead of reusing an
        // earlier test's.
        reset(LyNxAdManager.class, LyNxDataManager.class, LyNxCoreManager.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static void reset(Class<?>... managers) {
        try {
            for (Class<?> manager : managers) {
                Field ins = manager.getDeclaredField("ins");
                ins.setAccessible(true);
                ins.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            // A class without a static ins field fails the test rather than being skipped.
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
