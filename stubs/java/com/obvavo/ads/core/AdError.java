package com.obvavo.ads.core;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): an error with a code and a message.
 */
public class AdError {
    public static final int NO_PLACEMENT_ID = 1001;
    public static final AdError AD_ITEM_NULL = new AdError(1002, "ad item is null");

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
