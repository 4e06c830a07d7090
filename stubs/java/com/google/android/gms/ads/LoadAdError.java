// Stand-in for Google Mobile Ads LoadAdError: why a load failed; here always "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {

    private LoadAdError() {
        super(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Who hears of a failed load. */
    public interface Receiver {
        void failed(LoadAdError error);
    }

    /** Ends a load as every load of the stand-in ends: "no fill", told to the receiver on the main thread. */
    public static void postNoFill(final Receiver receiver) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                receiver.failed(new LoadAdError());
            }
        });
    }
}
