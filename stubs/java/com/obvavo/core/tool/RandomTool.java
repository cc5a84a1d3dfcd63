package com.obvavo.core.tool;

import java.util.Random;

/**
 * Replacement for the ad SDK's core tool (not served): one shared random source.
 */
public class RandomTool {
    public static final Random sRandom = new Random();
}
