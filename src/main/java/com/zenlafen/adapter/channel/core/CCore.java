/*
 * Routes the channel-facing Core actions to the obvavo user center and dialog helpers, each run on
 * LyNx.cContext cast to Activity. The privacy policy and the user agreement share one terms
 * dialog, told apart by the type argument 1 or 2. Exit hands the flow to the user center and ends
 * the process only when its listener reports true.
 */
package com.zenlafen.adapter.channel.core;

import android.app.Activity;

import com.obvavo.core.dialog.DialogTool;
import com.obvavo.user.UserCenter;
import com.obvavo.user.UserCenterManager;
import com.zenlafen.LyNx;
import com.zenlafen.core.Core;

/**
 * 渠道相关 接口 调用 执行支持
 */
public class CCore extends Core {

    @Override
    public void openMoreGames() {
        /**
         * 更多游戏
         */
        UserCenterManager.getInstance().jumpLeisureSubject( (Activity) LyNx.cContext );
    }

    @Override
    public void showPrivacyPolicy() {
        /**
         * 隐私政策
         */
        DialogTool.showTermsAndConditionsDialog((Activity) LyNx.cContext, 1);
    }

    @Override
    public void showUserAgreement() {
        /**
         * 用户使用协议
         */
        DialogTool.showTermsAndConditionsDialog((Activity) LyNx.cContext, 2);
    }

    @Override
    public void openExit() {
        /**
         * 游戏退出调用
         */
        UserCenterManager.getInstance().exitGame((Activity) LyNx.cContext, new UserCenter.ExitListener() {
            @Override
            public void result(boolean turnOnExitUI) {
                // A false result leaves the game running; true ends the whole process at once
                // through System.exit.
                if(turnOnExitUI){
                    /**
                     * 确认退出后结束进程
                     */
                    System.exit(0);
                }
            }
        });
    }
}
