/*
 * Checks the app's start. The launcher intent for the package must target the splash. The splash
 * must then start home and finish itself after about 6 s with ads on, setting
 * AdCatalog.appOpenHandled, or after about 3 s with ads off, leaving it false. Home must then show
 * its five buttons, each visible and with a click listener.
 */
package com.Green.Drive.IslamicPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_Activity_Splash;
import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdCatalog;

public class StartTest extends AppTestSupport {

    private Is_Activity_Splash launch() {
        // Building from the package manager's launch intent checks the manifest's launcher entry,
        // not only the class.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Is_Activity_Splash.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Is_Activity_Splash.class, intent).setup().get();
    }

    private static void assertHomeWithFiveButtons(Is_MainActivity home) {
        int[] buttons = {R.id.GallaryButton, R.id.allGallaryButton, R.id.festival, R.id.myCreation, R.id.imagemore};
        for (int id : buttons) {
            View button = home.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue(button.hasOnClickListeners());
        }
    }

    @Test
    public void withAdsOnTheSplashShowsTheOpenAdStepThenHome() {
        setAds(1);
        AdCatalog.appOpenHandled = false;
        Is_Activity_Splash splash = launch();
        // Nothing is started after 5 s; after 1.5 s more, home has come, so it starts between 5
        // and 6.5 s.
        idle(5000);
        assertNull("home before the 6 s count", shadowOf(splash).getNextStartedActivity());
        idle(1500);
        assertTrue(AdCatalog.appOpenHandled);
        assertTrue(splash.isFinishing());
        assertHomeWithFiveButtons(next(splash, Is_MainActivity.class));
    }

    @Test
    public void withAdsOffTheSplashWaitsThreeSecondsThenHome() {
        setAds(0);
        AdCatalog.appOpenHandled = false;
        Is_Activity_Splash splash = launch();
        // Nothing is started by 2.8 s, and home has started by 3.1 s.
        idle(2800);
        assertNull("home before 3 s", shadowOf(splash).getNextStartedActivity());
        idle(300);
        assertTrue(splash.isFinishing());
        assertEquals(false, AdCatalog.appOpenHandled);
        assertHomeWithFiveButtons(next(splash, Is_MainActivity.class));
    }
}
