package com.obvavo.user;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the user-centre SDK (a sign-in service, not rebuilt): plain dialogs.
 */
public class UserCenterManager {
    private static final UserCenterManager INSTANCE = new UserCenterManager();

    public static UserCenterManager getInstance() {
        return INSTANCE;
    }

    public void jumpLeisureSubject(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("更多游戏").setPositiveButton("关闭", null).show();
    }

    /** Asks for confirmation; the listener gets true only when the user confirms. */
    public void exitGame(Activity activity, UserCenter.ExitListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> listener.result(true))
                .setNegativeButton("取消", (dialog, which) -> listener.result(false))
                .setCancelable(false)
                .show();
    }
}
