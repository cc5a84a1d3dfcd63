/*
 * Base channel core whose more-games, privacy, agreement and exit actions do nothing.
 */
package com.zenlafen.core;

public class Core {
    public void openMoreGames() {
    }

    public void showPrivacyPolicy() {

    }

    public void showUserAgreement() {

    }

    public void openExit() {

    }
}
