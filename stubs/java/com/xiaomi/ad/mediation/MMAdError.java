/*
 * Carries an ad error's code and message, and gives the error for a load with no placement id.
 */
package com.xiaomi.ad.mediation;

/**
 * Stand-in for the Xiaomi ad SDK (an ad service, not rebuilt): a load or play error.
 */
public class MMAdError {
    /** The stand-in's only failure: a load without a placement id. */
    public static final int ERROR_NO_PLACEMENT_ID = -100;

    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /** The error for a load of placementId, or null when the load can go ahead. */
    public static MMAdError checkLoad(String placementId) {
        return placementId == null || placementId.isEmpty() ? new MMAdError(ERROR_NO_PLACEMENT_ID, "placement id is empty") : null;
    }
}
