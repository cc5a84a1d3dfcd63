package com.obvavo.user;

/**
 * Stand-in for the user-centre SDK (a sign-in service, not rebuilt).
 */
public interface UserCenter {
    interface ExitListener {
        void result(boolean turnOnExitUI);
    }
}
