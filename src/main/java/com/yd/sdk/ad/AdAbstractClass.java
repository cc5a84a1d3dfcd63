package com.yd.sdk.ad;

/**
 * The game's ad family, handed to AdManager when the game creates it.
 */
public abstract class AdAbstractClass {
}
