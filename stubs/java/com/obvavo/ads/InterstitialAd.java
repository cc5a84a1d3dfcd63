package com.obvavo.ads;

import android.app.Activity;
import android.app.AlertDialog;

import com.obvavo.ads.core.AdBase;
import com.obvavo.ads.listen.InterstitialAdListener;
import com.obvavo.core.tool.MapWrapper;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): shown, a ready interstitial is a plain
 * dialog.
 */
public class InterstitialAd extends AdBase<InterstitialAdListener> implements Ad {
    private AlertDialog shown;

    public InterstitialAd(Activity activity, MapWrapper mapWrapper) {
        super(activity, mapWrapper);
    }

    public void showAd() {
        if (!useReady()) return;
        shown = showDialog("插页广告", () -> listen(l -> l.onDismissed(this)));
        listen(l -> l.onDisplayed(this));
    }

    public void destroyAd() {
        useReady();
        if (shown != null) shown.dismiss();
    }
}
