// Stand-in for the load configs of Facebook Audience Network ads: builder and built config in one; a load reports "no fill".
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Load settings of an ad: C is the ad's own config class, which every call returns, and L its listener. */
abstract class NoFillLoadConfig<C extends NoFillLoadConfig<C, L>, L extends AdListener> {

    private L listener;

    public C withAdListener(L listener) {
        this.listener = listener;
        return build();
    }

    @SuppressWarnings("unchecked")
    public C build() {
        return (C) this;
    }

    /** Starts a load of the ad; the failure goes to the listener on the main thread. */
    void load(final Ad ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, AdError.noFill());
                }
            }
        });
    }
}
