package com.obvavo.ads;

import android.app.Activity;

import com.obvavo.ads.core.AdBase;
import com.obvavo.ads.listen.RewardVideoAdListener;
import com.obvavo.core.tool.MapWrapper;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): shown, a ready video plays at once to its
 * end and earns the reward; the user closes it.
 */
public class RewardVideoAd extends AdBase<RewardVideoAdListener> implements Ad {

    public RewardVideoAd(Activity activity, MapWrapper mapWrapper) {
        super(activity, mapWrapper);
    }

    public void showAd() {
        if (!useReady()) return;
        showDialog("激励视频已播放完毕", () -> listen(l -> l.onRewardVideoClose(this)));
        listen(l -> l.onRewardVideoPlayStart(this));
        listen(l -> l.onReward(this));
        listen(l -> l.onRewardVideoPlayEnd(this));
    }
}
