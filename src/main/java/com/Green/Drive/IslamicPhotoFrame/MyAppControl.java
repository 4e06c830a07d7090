package com.Green.Drive.IslamicPhotoFrame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdCatalog;
import app.quotes.DeviceInfo;

public class MyAppControl extends Application {

    private static Context appContext;

    /** Called when the app-open step is over, whether or not an ad was shown. */
    public interface OpenAdCallback {
        void onShowComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        DeviceInfo.deviceInfo = new DeviceInfo(this);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Shows the app-open ad AdCatalog.loadAppOpenAd received and completes the callback when it
     * closes. Without a loaded ad, or once the splash has handled the app-open step, the callback
     * completes at once.
     */
    public void showOpenAd(Activity activity, OpenAdCallback callback) {
        AppOpenAd ad = AdCatalog.appOpenAd;
        if (ad == null || AdCatalog.appOpenHandled) {
            callback.onShowComplete();
            return;
        }
        AdCatalog.appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onShowComplete();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                callback.onShowComplete();
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }
        });
        ad.show(activity);
    }
}
