/*
 * Initialises LyNx on the Mi channel when the launcher activity is created, so building this
 * activity readies LyNx for the example and tests.
 */
package com.garvirex.ytdd2.mmy;

import android.app.Activity;
import android.os.Bundle;

import com.zenlafen.LyNx;

/**
 * The app's launcher. This build's flavor is xiaomiAd, so LyNx starts on the Mi channel.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LyNx.init(this, LyNx.Channel.Mi);
    }
}
