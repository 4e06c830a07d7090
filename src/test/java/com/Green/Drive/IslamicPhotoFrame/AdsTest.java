package com.Green.Drive.IslamicPhotoFrame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ads.AdManager;

public class AdsTest extends AppTestSupport {

    private static List<String> walk(Supplier<String> state) {
        List<String> seen = new ArrayList<>();
        seen.add(state.get());
        int n = 0;
        while (!shadowOf(Looper.getMainLooper()).isIdle() && n++ < 500) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            String s = state.get();
            if (!s.equals(seen.get(seen.size() - 1))) seen.add(s);
        }
        return seen;
    }

    @Test
    public void explore() {
        setAds(1);
        setOnline(true);
        AdManager.nextNativePlatform = null;
        Is_MainActivity home = Robolectric.buildActivity(Is_MainActivity.class).create().get();
        System.out.println("NATIVE " + walk(() -> AdManager.nextNativePlatform + ":" + AdManager.admobNativeRetry + "/" + AdManager.admanagerNativeRetry + " " + AdManager.nativePlatforms));
        AdManager.loadPlatforms(home);
        AdManager.interCallmethod(home);
        System.out.println("INTER " + walk(() -> AdManager.nextInterPlatform + ":" + AdManager.interstitialAdmobRetry + "/" + AdManager.interstitialAdmanagerRetry + " " + AdManager.interstitialPlatforms));
        AdManager.loadPlatforms(home);
        AdManager.loadRewardPlatform(home);
        System.out.println("REWARD " + walk(() -> AdManager.nextRewardPlatform + ":" + AdManager.rewardAdmobRetry + "/" + AdManager.rewardAdmanagerRetry + " " + AdManager.rewardPlatforms));
        AdManager.loadPlatforms(home);
        AdManager.bAnnercallMethod(home, "100");
        System.out.println("BANNER " + walk(() -> AdManager.nextBannerPlatform + ":" + AdManager.bannerAdmobRetry + "/" + AdManager.bannerAdmanagerRetry + " " + AdManager.bannerPlatforms));
    }
}
