package com.obvavo.ads.manager;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): the SDK's synced settings, at their
 * defaults.
 */
public class ObvavoAdConfSyncManager {
    private static final ObvavoAdConfSyncManager INSTANCE = new ObvavoAdConfSyncManager();

    public static ObvavoAdConfSyncManager getInstance() {
        return INSTANCE;
    }

    /** Milliseconds a banner that the user closed stays shut. */
    public long readCallShowBannerIntervalTime() {
        return 30_000L;
    }
}
