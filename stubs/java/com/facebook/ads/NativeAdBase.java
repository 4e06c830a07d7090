// Stand-in for Facebook Audience Network NativeAdBase: a native ad that never loads; a load reports "no fill".
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {

    public NativeAdBase(Context context, String placementId) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Releases the views registered for clicks; none are, as no ad loads. */
    public void unregisterView() {
    }

    // The assets of a loaded ad; with no fill there are none.

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    /** Starts a load; the failure goes to the config's listener on the main thread. */
    public void loadAd(NativeLoadAdConfig config) {
        config.load(this);
    }

    /** Load settings; builder and built config in one. */
    public static class NativeLoadAdConfig extends NoFillLoadConfig<NativeLoadAdConfig, NativeAdListener> {
    }
}
