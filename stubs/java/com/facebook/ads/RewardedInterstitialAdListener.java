// Stand-in for Facebook Audience Network RewardedInterstitialAdListener: AdListener plus completed and closed events.
package com.facebook.ads;

public interface RewardedInterstitialAdListener extends AdListener {

    void onRewardedInterstitialCompleted();

    void onRewardedInterstitialClosed();
}
