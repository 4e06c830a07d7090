// Stand-in for Facebook Audience Network AdView: an empty banner view whose loads always report "no fill".
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    /** Starts a load; the failure goes to the config's listener on the main thread. */
    public void loadAd(LoadConfig config) {
        config.load(this);
    }

    /** Load settings; builder and built config in one. */
    public static class LoadConfig extends NoFillLoadConfig<LoadConfig, AdListener> {
    }
}
