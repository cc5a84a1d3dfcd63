package com.obvavo.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the ad SDK's dialogs (not served): a plain dialog with the terms' title.
 */
public class DialogTool {

    /** type 1 is the privacy policy, 2 the user agreement. */
    public static void showTermsAndConditionsDialog(Activity activity, int type) {
        new AlertDialog.Builder(activity)
                .setTitle(type == 1 ? "隐私政策" : "用户协议")
                .setPositiveButton("关闭", null)
                .show();
    }
}
