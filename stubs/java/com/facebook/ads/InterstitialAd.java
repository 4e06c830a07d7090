// Stand-in for Facebook Audience Network InterstitialAd: never loads; a load reports "no fill" to its listener.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the ad if one is loaded; none ever is. */
    public boolean show() {
        return false;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    /** Starts a load; the failure goes to the config's listener on the main thread. */
    public void loadAd(LoadConfig config) {
        config.load(this);
    }

    /** Load settings; builder and built config in one. */
    public static class LoadConfig extends NoFillLoadConfig<LoadConfig, InterstitialAdListener> {
    }
}
