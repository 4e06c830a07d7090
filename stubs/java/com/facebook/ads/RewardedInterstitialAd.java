// Stand-in for Facebook Audience Network RewardedInterstitialAd: never loads; a load reports "no fill" to its listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
    public void loadAd(final RewardedInterstitialAdLoadConfigBuilder config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config.listener != null) {
                    config.listener.onError(RewardedInterstitialAd.this, AdError.noFill());
                }
            }
        });
    }

    /** Load settings; builder and built config in one. */
    public static class RewardedInterstitialAdLoadConfigBuilder {

        private RewardedInterstitialAdListener listener;

        public RewardedInterstitialAdLoadConfigBuilder withAdListener(RewardedInterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedInterstitialAdLoadConfigBuilder build() {
            return this;
        }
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
