// Stand-in for Google Mobile Ads AdListener: banner and native load events, overridden by the app.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** A load failed; the app overrides this to try its next unit or platform. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** An ad loaded; the stand-in never calls it. */
    public void onAdLoaded() {
    }
}
