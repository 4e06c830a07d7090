/*
 * Robolectric tests of the app's ad flow, driven by the shipped ad settings and the static state
 * on AdManager. Each test first calls adsOn, changes single settings with set, builds the activity
 * under test and then asserts what the ad views show, where taps lead and how far each ad format's
 * platform cascade has got. walk records a cascade one looper task at a time as "platform:retries"
 * strings, so the order of fallbacks can be compared as a list. adsOn must run before an activity
 * is built, because building starts the ad loads from whatever the settings hold at that moment.
 */
package com.Green.Drive.IslamicPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_ActivityFrame;
import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_FrameListActivity;
import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_MainActivity;
import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_MyCreationActivity;
import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_frame_activity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdCatalog;
import app.ads.AdConfig;
import app.ads.AdManager;

public class AdsTest extends AppTestSupport {

    /** Each format's walk with every network failing: primary unit, backup unit, next platform, down to "4". */
    private static final List<String> WALK = Arrays.asList("1:0/0", "2:0/0", "2:3/0", "3:0/0", "3:0/3", "4:0/0");

    /** Runs the main looper task by task and returns each new state the format reports (platform:retries). */
    private static List<String> walk(Supplier<String> state) {
        // The state before any task has run comes first, so every walk starts at the first
        // platform, as in "1:0/0".
        List<String> seen = new ArrayList<>();
        seen.add(state.get());
        // Stops once the main looper is idle, or after 200 tasks so that a cascade that keeps
        // rescheduling cannot hang the test.
        for (int n = 0; n < 200 && !shadowOf(Looper.getMainLooper()).isIdle(); n++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            // Only changes are kept, so tasks that leave the state unchanged add nothing and a
            // whole cascade collapses to six entries like WALK.
            if (!state.get().equals(seen.get(seen.size() - 1))) {
                seen.add(state.get());
            }
        }
        return seen;
    }

    private static void set(String key, Object value) {
        // Numbers are stored as JSON numbers and any other value is cast to String, so passing a
        // non-String object throws ClassCastException.
        if (value instanceof Number) {
            AdConfig.load().addProperty(key, (Number) value);
        } else {
            AdConfig.load().addProperty(key, (String) value);
        }
    }

    /** Ads on, all four platforms in order for every format, no interstitial cascade run yet. */
    private static void adsOn() throws Exception {
        // Each format gets the same four-platform order, so the walks of all four formats can be
        // checked against one list.
        setAds(1);
        setOnline(true);
        for (String format : new String[]{"interstitial", "banner", "native", "reward"}) {
            set(format + "_platforms", "1,2,3,4");
        }
        // These statics outlive a test, so a loaded ad left by an earlier test would otherwise be
        // shown in place of the cascade.
        AdManager.fbInterstitialAd = null;
        AdManager.loadedInterstitial = null;
        AdManager.loadedRewardedAd = null;
        AdManager.admobNativeAd = null;
        // The field is private, so reflection is the only way to put it back to false; the local
        // name and the javadoc tie it to whether an interstitial cascade has run.
        Field reached = AdManager.class.getDeclaredField("customInterstitialEnabled");
        reached.setAccessible(true);
        reached.setBoolean(null, false);
    }

    private static Is_MainActivity home() {
        // setup() takes the activity through create, start and resume, which is where home starts
        // its ad loads.
        return Robolectric.buildActivity(Is_MainActivity.class).setup().get();
    }

    private static AdCatalog.Item entryTitled(CharSequence title) {
        for (AdCatalog.Item item : AdCatalog.items) {
            // contentEquals is used because a TextView holds a CharSequence. A title that matches
            // no entry fails the test with an AssertionError, so a successful lookup proves the
            // view shows a catalog item.
            if (item.getTitle().contentEquals(title)) {
                return item;
            }
        }
        throw new AssertionError("no catalog entry titled " + title);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertOpens(Activity activity, String url) {
        // Takes the next started intent off the shadow's queue; if nothing was started, the intent
        // is null and the next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private static boolean dialogShowing() {
        // Only the most recently created dialog is looked at, so an older dialog that is still
        // open is not seen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static int background(View view) {
        // Throws ClassCastException if the background is not a plain colour drawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static void assertStarted(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // A second pending intent means the step navigated twice, which is reported as a failure
        // here.
        assertNull("started twice", shadowOf(from).getNextStartedActivity());
    }

    /** Home's creations button after one tap, with an interstitial due on every tap and the cascade run down to the catalog. */
    private static View creationsAfterTheCascade(Is_MainActivity home) {
        set("delay_mode", 0);
        set("interstitial_interval", 1);
        View button = home.findViewById(R.id.myCreation);
        // No interstitial is loaded yet on this first tap, so the app navigates straight away;
        // idle(500) then lets the cascade that the tap started run down to the catalog.
        button.performClick();
        assertStarted(home, Is_MyCreationActivity.class);
        idle(500);
        return button;
    }

    @Test
    public void homeNativeWalksEveryPlatformThenShowsACatalogEntryInTheNativeColour() throws Exception {
        adsOn();
        set("native_color", "#123456");
        set("native_bg_color", "#654321");
        Is_MainActivity home = home();
        ViewGroup big = home.findViewById(R.id.relAd_bignative);
        assertEquals(View.VISIBLE, big.getVisibility());
        assertEquals(1, big.getChildCount());
        // The title picks out the catalog entry, and the description and link below must belong to
        // that same entry.
        AdCatalog.Item shown = entryTitled(text(big, R.id.tvTitle));
        assertEquals(shown.getDescription(), text(big, R.id.tvDescription));
        assertEquals(Color.parseColor("#654321"), background(big.findViewById(R.id.native_bg)));
        assertEquals(Color.parseColor("#123456"), background(home.findViewById(R.id.rlay_native)));
        assertEquals(View.GONE, home.findViewById(R.id.native_ad_container).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.lay_game).getVisibility());
        big.findViewById(R.id.button).performClick();
        assertOpens(home, shown.getLink());

        // Reloading the platforms and showing the native again restarts the cascade, so walk sees
        // it from the first platform. The final child count checks that the second run does not
        // add a second view.
        AdManager.loadPlatforms(home);
        Is_MainActivity.showNativeAd(home);
        assertEquals(WALK, walk(() -> AdManager.nextNativePlatform + ":" + AdManager.admobNativeRetry + "/" + AdManager.admanagerNativeRetry));
        assertEquals(1, big.getChildCount());
    }

    @Test
    public void categoryGridBannerWalksEveryPlatformThenShowsACatalogEntryInTheBannerColour() throws Exception {
        adsOn();
        set("banner_background_color", "#00FF00");
        set("interstitial_interval", 2);
        AdManager.interstitialCounter = 1;
        Is_MainActivity home = home();
        home.findViewById(R.id.allGallaryButton).performClick();
        Is_frame_activity grid = next(home, Is_frame_activity.class);
        ViewGroup banner = grid.findViewById(R.id.relAd_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        AdCatalog.Item shown = entryTitled(text(banner, R.id.tvTitlesml));
        assertEquals(shown.getDescription(), text(banner, R.id.tvDescriptionsml));
        assertEquals(Color.parseColor("#00FF00"), background(grid.findViewById(R.id.rlay_ad)));
        assertEquals(View.GONE, grid.findViewById(R.id.native_banner_ad_container).getVisibility());
        banner.findViewById(R.id.button).performClick();
        assertOpens(grid, shown.getLink());

        AdManager.loadPlatforms(grid);
        // Restarts the banner cascade on the grid so walk records it from its first state.
        Is_frame_activity.showBanner(grid, "100");
        assertEquals(WALK, walk(() -> AdManager.nextBannerPlatform + ":" + AdManager.bannerAdmobRetry + "/" + AdManager.bannerAdmanagerRetry));
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void homeButtonsShowTheCatalogDialogOnlyOnIntervalCallsOnceTheCascadeReachedIt() throws Exception {
        adsOn();
        set("interstitial_interval", 3);
        set("delay_mode", 0);
        // With interval 3 and the counter at 0, this test expects the catalog dialog on the fourth
        // tap and on none before it.
        AdManager.interstitialCounter = 0;
        Is_MainActivity home = home();
        View button = home.findViewById(R.id.myCreation);

        button.performClick();
        assertStarted(home, Is_MyCreationActivity.class);
        // Unlike WALK, each backup count stops at 1 here, so the interstitial cascade moves on
        // after a single retry per network.
        assertEquals("primary unit, backup unit, next platform, down to the catalog",
                Arrays.asList("1:0/0", "2:0/0", "2:1/0", "3:0/0", "3:0/1", "4:0/0"),
                walk(() -> AdManager.nextInterPlatform + ":" + AdManager.interstitialAdmobRetry + "/" + AdManager.interstitialAdmanagerRetry));
        // Only the last platform is left in the list once the cascade is done, and the loop below
        // checks that later taps do not start a new cascade.
        assertEquals(Arrays.asList("4"), AdManager.interstitialPlatforms);

        for (int call = 1; call < 3; call++) {
            button.performClick();
            assertFalse("ad on call " + call, dialogShowing());
            assertStarted(home, Is_MyCreationActivity.class);
            assertEquals("no new cascade", Arrays.asList("4"), AdManager.interstitialPlatforms);
        }

        // Fourth tap: the counter has reached the interval, so the dialog replaces navigation
        // until it is closed.
        button.performClick();
        assertTrue("catalog dialog on call 3", dialogShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        AdCatalog.Item shown = entryTitled(text(dialog.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals(shown.getTitle(), text(dialog.getWindow().getDecorView(), R.id.tvTitle1));
        assertEquals(shown.getDescription(), text(dialog.getWindow().getDecorView(), R.id.tvDescription));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.imgBanner).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.imgLogo).getVisibility());
        dialog.findViewById(R.id.button).performClick();
        assertOpens(home, shown.getLink());
        // Opening the link must not dismiss the dialog; only the close image does, and that is
        // what lets navigation go on.
        assertTrue("the link leaves the dialog up", dialog.isShowing());
        dialog.findViewById(R.id.imgClose).performClick();
        assertFalse(dialog.isShowing());
        assertStarted(home, Is_MyCreationActivity.class);
        // Every tap counts, including the one that showed the dialog: four taps give 4.
        assertEquals(4, AdManager.interstitialCounter);
    }

    @Test
    public void inDelayModeALoadedInterstitialShowsAfterTheLoaderHasShownForTheConfiguredTime() throws Exception {
        adsOn();
        set("delay_mode", 1);
        set("delay_millis", 1500);
        set("interstitial_interval", 1);
        Is_MainActivity home = home();
        final Activity[] shownOn = new Activity[1];
        // A stub ad that records the activity it is shown on, standing in for a Google
        // interstitial that has already loaded.
        AdManager.loadedInterstitial = new com.google.android.gms.ads.interstitial.InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
                shownOn[0] = activity;
            }
        };
        home.findViewById(R.id.festival).performClick();
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        // idle moves time in 100 ms steps, so 1400 ms is still short of the 1500 ms delay, and the
        // extra 200 ms passes it.
        idle(1400);
        assertNull("ad before the delay", shownOn[0]);
        assertTrue(loader.isShowing());
        idle(200);
        assertEquals(home, shownOn[0]);
        assertFalse(loader.isShowing());
        // The tap's navigation is held back while the ad is up, so nothing has started yet.
        assertNull("navigation waits for the ad", shadowOf(home).getNextStartedActivity());

        final boolean[] fbShown = new boolean[1];
        // A Facebook interstitial that reports itself as loaded and records that show was called.
        AdManager.fbInterstitialAd = new InterstitialAd(home, "fb-interstitial") {
            @Override
            public boolean isAdLoaded() {
                return true;
            }

            @Override
            public boolean show() {
                return fbShown[0] = true;
            }
        };
        home.findViewById(R.id.festival).performClick();
        // 1600 ms passes the 1500 ms delay, so the held ad must have been shown by now.
        idle(1600);
        assertTrue("the Facebook ad held before the reload", fbShown[0]);
    }

    @Test
    public void aGoogleInterstitialThatFailsToShowLetsTheStepGoOn() throws Exception {
        adsOn();
        Is_MainActivity home = home();
        View button = creationsAfterTheCascade(home);
        final FullScreenContentCallback[] shown = new FullScreenContentCallback[1];
        // The stub is passed straight to the load listener, as a successful load would be, and its
        // show does nothing, so only the captured callback can end the step.
        AdManager.interstitialLoadListener.onAdLoaded(new com.google.android.gms.ads.interstitial.InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                shown[0] = callback;
            }

            @Override
            public void show(Activity activity) {
            }
        });
        button.performClick();
        // While the ad is supposed to be on screen, the tap has not navigated.
        assertNull(shadowOf(home).getNextStartedActivity());
        // Reporting a failure to show must release the held navigation, exactly once.
        shown[0].onAdFailedToShowFullScreenContent(new AdError(0, "the ad failed to show", "test"));
        assertStarted(home, Is_MyCreationActivity.class);
    }

    @Test
    public void withNoButtonColourTheCatalogDialogClosesAndANetworkNativeIsFilledInBlack() throws Exception {
        adsOn();
        // With button_color removed, the dialog button's tint is expected to be black.
        AdConfig.load().remove("button_color");
        Is_MainActivity home = home();
        View button = creationsAfterTheCascade(home);
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Color.BLACK, dialog.findViewById(R.id.button).getBackgroundTintList().getDefaultColor());
        dialog.findViewById(R.id.imgClose).performClick();
        assertStarted(home, Is_MyCreationActivity.class);

        // A native ad whose body, icon, store, rating and advertiser are all null, so filling the
        // view must cope with the missing fields.
        AdManager.admobNativeAd = new com.google.android.gms.ads.nativead.NativeAd() {
            public String getHeadline() { return "Headline"; }
            public String getBody() { return null; }
            public String getCallToAction() { return "Install"; }
            public Image getIcon() { return null; }
            public String getPrice() { return "Free"; }
            public String getStore() { return null; }
            public Double getStarRating() { return null; }
            public String getAdvertiser() { return null; }
            public MediaContent getMediaContent() {
                return new MediaContent() {
                    public VideoController getVideoController() { return new VideoController(); }
                    public boolean hasVideoContent() { return false; }
                };
            }
            public void destroy() { }
        };
        AdManager.showNative(home);
        ViewGroup big = home.findViewById(R.id.relAd_bignative);
        // Only the non-null fields are asserted, since they are the ones that reach the text
        // views.
        assertEquals("Install", text(big, R.id.ad_call_to_action));
        assertEquals("Free", text(big, R.id.ad_price));
    }

    @Test
    public void theRewardStepOpensTheFrameAtOnceWithoutARewardAndOnceAfterTheCatalogWhenTheRewardFailsToShow() throws Exception {
        adsOn();
        AdManager.interstitialCounter = 1;
        set("interstitial_interval", 2);
        Is_MainActivity home = home();
        home.findViewById(R.id.GallaryButton).performClick();
        Is_FrameListActivity list = next(home, Is_FrameListActivity.class);
        RecyclerView frames = list.findViewById(R.id.rv_frame_list);
        // Waits until the list has laid out a row at position 2 before tapping it.
        until("frames shown", () -> frames.getLayoutManager().findViewByPosition(2) != null);
        View onFrame = frames.getLayoutManager().findViewByPosition(2).findViewById(R.id.lyitem);
        // No rewarded ad is loaded on this first tap, so the frame editor opens at once and the
        // reward cascade then runs as WALK.
        onFrame.performClick();
        assertStarted(list, Is_ActivityFrame.class);
        assertEquals(WALK, walk(() -> AdManager.nextRewardPlatform + ":" + AdManager.rewardAdmobRetry + "/" + AdManager.rewardAdmanagerRetry));

        Object[] shown = rewardedAdReady();
        onFrame.performClick();
        ((FullScreenContentCallback) shown[0]).onAdFailedToShowFullScreenContent(new AdError(0, "the ad failed to show", "test"));
        assertTrue("catalog in place of the reward ad", dialogShowing());
        assertNull("editor before the catalog closed", shadowOf(list).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.imgClose).performClick();
        assertStarted(list, Is_ActivityFrame.class);
    }

    @Test
    public void withAdsOffEveryStepContinuesAtOnceOnceAndTheAdContainersAreHidden() throws Exception {
        adsOn();
        // adsOn is called first so the rest of the setup matches the other tests, and only the ads
        // switch differs.
        setAds(0);
        AdManager.interstitialCounter = 0;
        Is_MainActivity home = home();
        assertEquals(View.GONE, home.findViewById(R.id.rlay_native).getVisibility());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.relAd_bignative)).getChildCount());
        home.findViewById(R.id.myCreation).performClick();
        assertStarted(home, Is_MyCreationActivity.class);
        // Back on home with ads off goes straight to the launcher home, and only once.
        home.onBackPressed();
        assertEquals(Intent.CATEGORY_HOME, shadowOf(home).getNextStartedActivity().getCategories().iterator().next());
        assertNull("back completed twice", shadowOf(home).getNextStartedActivity());
        final int[] rewards = new int[1];
        AdManager.rewardPlatforms.clear();
        // With ads off, the reward callback runs at once, exactly one time, and no reward
        // platforms are reloaded.
        AdManager.showReward(home, () -> rewards[0]++);
        assertEquals(1, rewards[0]);
        assertTrue("no reward reload", AdManager.rewardPlatforms.isEmpty());
        // Taps made while ads are off leave the interstitial counter untouched.
        assertEquals(0, AdManager.interstitialCounter);

        home.findViewById(R.id.allGallaryButton).performClick();
        Is_frame_activity grid = next(home, Is_frame_activity.class);
        assertEquals(View.GONE, grid.findViewById(R.id.rlay_ad).getVisibility());
        assertEquals(0, ((ViewGroup) grid.findViewById(R.id.relAd_banner)).getChildCount());
    }

    @Test
    public void withCustomAdsOffTheCascadeEndsWithoutAnyCatalogAd() throws Exception {
        adsOn();
        set("custom_enabled", 0);
        AdManager.interstitialCounter = 0;
        Is_MainActivity home = home();
        // With custom ads off, the native cascade already sits at its last platform once home is
        // built, and the container stays hidden.
        assertEquals("4", AdManager.nextNativePlatform);
        assertEquals(View.GONE, home.findViewById(R.id.relAd_bignative).getVisibility());
        View button = creationsAfterTheCascade(home);
        assertEquals("4", AdManager.nextInterPlatform);
        // Even after the cascade has run, the tap shows no catalog dialog and navigates directly.
        button.performClick();
        assertFalse(dialogShowing());
        assertStarted(home, Is_MyCreationActivity.class);

        home.findViewById(R.id.allGallaryButton).performClick();
        Is_frame_activity grid = next(home, Is_frame_activity.class);
        assertEquals("4", AdManager.nextBannerPlatform);
        assertEquals(View.GONE, grid.findViewById(R.id.relAd_banner).getVisibility());
        assertEquals(0, ((ViewGroup) grid.findViewById(R.id.relAd_banner)).getChildCount());
    }

    @Test
    public void withThePromoFlagHomeShowsThePromoImageInsteadAndTheGameRowFollowsItsFlag() throws Exception {
        adsOn();
        set("qureka_status", 1);
        set("game_flag", 1);
        // null marks that no native cascade has run, and the assertion below checks it is still
        // null after home is built.
        AdManager.nextNativePlatform = null;
        Is_MainActivity home = home();
        assertNull("no native loaded", AdManager.nextNativePlatform);
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.relAd_bignative)).getChildCount());
        View promo = home.findViewById(R.id.iv_qureka);
        assertEquals(View.VISIBLE, promo.getVisibility());
        // The promo image is loaded in the background, so the test waits for a drawable before
        // tapping it.
        until("promo image loaded", () -> ((ImageView) promo).getDrawable() != null);
        promo.performClick();
        assertOpens(home, "https://example.com/play");
        assertEquals(View.VISIBLE, home.findViewById(R.id.lay_game).getVisibility());
        // Both game-row buttons open the same link as the promo image.
        home.findViewById(R.id.pl1).performClick();
        assertOpens(home, "https://example.com/play");
        home.findViewById(R.id.pl2).performClick();
        assertOpens(home, "https://example.com/play");
    }
}
