// Stand-in for Facebook Audience Network RewardedInterstitialAd: never loads; a load reports "no fill" to its listener.
package com.facebook.ads;

import android.content.Context;

public class RewardedInterstitialAd implements Ad {

    public RewardedInterstitialAd(Context context, String placementId) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the ad if one is loaded; none ever is. */
    public boolean show(ShowAdConfig config) {
        return false;
    }

    public ShowAdConfig buildShowAdConfig() {
        return new ShowAdConfig();
    }

    public RewardedInterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedInterstitialAdLoadConfigBuilder();
    }

    /** Starts a load; the failure goes to the config's listener on the main thread. */
    public void loadAd(RewardedInterstitialAdLoadConfigBuilder config) {
        config.load(this);
    }

    /** Load settings; builder and built config in one. */
    public static class RewardedInterstitialAdLoadConfigBuilder extends NoFillLoadConfig<RewardedInterstitialAdLoadConfigBuilder, RewardedInterstitialAdListener> {
    }

    /** Show settings; builder and built config in one. */
    public static class ShowAdConfig {

        private int appOrientation;

        public ShowAdConfig withAppOrientation(int appOrientation) {
            this.appOrientation = appOrientation;
            return this;
        }

        public ShowAdConfig build() {
            return this;
        }
    }
}
