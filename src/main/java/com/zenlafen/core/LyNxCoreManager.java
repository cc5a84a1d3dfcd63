/*
 * Lazily created singleton that forwards more-games, privacy-policy, user-agreement and exit
 * requests to a channel core. init must run first, because it creates a CCore unless LyNx.cChannel
 * is Msg.
 */
package com.zenlafen.core;

import com.zenlafen.LyNx;
import com.zenlafen.adapter.channel.core.CCore;

public class LyNxCoreManager {
    private static LyNxCoreManager ins = null;
    /**
     * Stays null before init and on the Msg channel. Each forwarding method checks it, so those
     * calls are silently skipped.
     */
    private Core core = null;

    private LyNxCoreManager() {

    }

    public static LyNxCoreManager getIns() {
        if(null == ins) {
            synchronized (LyNxCoreManager.class) {
                ins = new LyNxCoreManager();
            }
        }
        return ins;
    }

    public void init() {
        if (LyNx.cChannel != LyNx.Channel.Msg) {
            core = new CCore();
        }
    }

    public void openMoreGames() {
        if(core != null) {
            core.openMoreGames();
        }
    }

    public void showPrivacyPolicy(){
        if(core != null) {
            core.showPrivacyPolicy();
        }
    }

    public void showUserAgreement(){
        if(core != null) {
            core.showUserAgreement();
        }
    }

    public void openExit(){
        if(core != null) {
            core.openExit();
        }
    }
}
