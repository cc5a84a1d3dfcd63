/*
 * Lists page animations.
 */
package com.youth.banner;

/**
 * Replacement for the image banner library 1.x (not served): page animations.
 */
public enum Transformer {
    Accordion,
}
