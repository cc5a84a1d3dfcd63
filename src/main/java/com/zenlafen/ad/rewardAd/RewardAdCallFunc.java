/*
 * Reward-specific callback type that adds nothing beyond AdCallFunc.
 */
package com.zenlafen.ad.rewardAd;

import com.zenlafen.ad.AdCallFunc;

public interface RewardAdCallFunc extends AdCallFunc {
}
