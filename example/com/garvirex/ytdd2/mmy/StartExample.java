/*
 * Plays the game engine's side against the real app. The launcher activity is built first, so LyNx
 * is initialised. Then each requested call runs and the main looper is drained so posted work
 * finishes. Any newly shown dialog is printed once.
 */
package com.garvirex.ytdd2.mmy;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.yd.sdk.ad.AdManager;
import com.zenlafen.LyNx;
import com.zenlafen.core.LyNxCoreManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start example, not a test: does the Unity game's part. It starts the app's MainActivity,
 * creates AdManager as the game does, then makes each call in -Dcalls (comma separated: a LyNx
 * call name and an optional argument, e.g. "openExpress 500 300 250 100"; ShowReward goes
 * through AdManager, openExit to LyNxCoreManager), letting the main looper run after each, and
 * prints the log and each dialog that a call opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        AdManager adManager = new AdManager(null);
        // Drains work posted during start-up before the first call is made.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog lastDialog = null;
        // An unset property splits to one empty call, which goes to LyNx.onJniCall with an empty
        // name and argument.
        for (String call : System.getProperty("calls", "").split(",")) {
            // A limit of 2 keeps the argument whole: "openExpress 500 300 250 100" gives the name
            // "openExpress" and the argument "500 300 250 100".
            String[] nameAndArg = call.trim().split(" ", 2);
            System.out.println("> " + call.trim());
            if (nameAndArg[0].equals("ShowReward")) {
                adManager.ShowReward();
            } else if (nameAndArg[0].equals("openExit")) {
                LyNxCoreManager.getIns().openExit();
            } else {
                LyNx.onJniCall(nameAndArg[0], nameAndArg.length > 1 ? nameAndArg[1] : "");
            }
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Compared by identity with the previous latest dialog; while none has opened both are
            // null and isShowing is never reached.
            if (dialog != lastDialog && dialog.isShowing()) {
                System.out.println("dialog: " + shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
            }
            lastDialog = dialog;
        }
    }
}
