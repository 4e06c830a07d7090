/*
 * Drives the app's screens under Robolectric from the outside. Each test builds or launches an
 * activity, taps its views, advances the main looper with idle, and checks the started intents,
 * results, dialogs, toasts, files and MediaStore writes. Static state on AdConfig, AdManager,
 * AppConfig, SelectedFrame, Is_ActivityFrame and Is_ActivityCropImage outlives each activity, so
 * each test sets it before the step that reads it. The private helpers cover the shared steps:
 * reaching home through the splash, switching on an interstitial for every tap, tapping through
 * that interstitial, unwrapping share choosers and making image files in the saved folder.
 */
package com.Green.Drive.IslamicPhotoFrame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Green.Drive.IslamicPhotoFrame.Is_Activity.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.quotes.AppConfig;
import app.quotes.SelectedFrame;

/** Home, crop, saved image and share, my creations and settings. */
public class ScreensTest extends AppTestSupport {

    /** Home from the launcher: splash, then the screen it starts. */
    private static Is_MainActivity launchHome() {
        Is_Activity_Splash splash = Robolectric.buildActivity(Is_Activity_Splash.class).setup().get();
        // The 6500 ms idle covers the splash wait in both ad modes. StartTest shows home started
        // between 5 and 6.5 s with ads on, and by 3.1 s with ads off.
        idle(6500);
        return next(splash, Is_MainActivity.class);
    }

    /** Ads on, with the interstitial step showing the catalog dialog on every call. */
    private static void interstitialsShown(Activity activity) {
        setAds(1);
        AdConfig.load().addProperty("interstitial_platforms", "4");
        AdConfig.load().addProperty("interstitial_interval", 1);
        // The static ad objects are nulled so none loaded in an earlier test stays in these
        // fields. The platform list is then reloaded from the changed AdConfig before the
        // interstitial platform is loaded.
        AdManager.fbInterstitialAd = null;
        AdManager.loadedInterstitial = null;
        AdManager.loadPlatforms(activity);
        AdManager.loadInterstitialPlatform(activity);
    }

    /** Taps a view; the interstitial dialog must come first, with nothing started or closed; then closes it. */
    private static void tapThroughAd(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The 100 ms idle lets posted work run, so the next two checks would still catch a screen
        // that the tap started late.
        idle(100);
        assertNull("screen opened before the interstitial", shadowOf(activity).peekNextStartedActivity());
        assertFalse(activity.isFinishing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Callers look for the screen or result the tap led to only after this close and the idle
        // that follows.
        ad.findViewById(R.id.imgClose).performClick();
        idle(100);
    }

    /**
     * Takes the next started intent and requires it to be a chooser. It returns the intent wrapped
     * in EXTRA_INTENT, which carries the share action, package, text and stream the tests check.
     */
    private static Intent chooserTarget(Activity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Left half red, right half blue: for w = 200, columns 100 to 199 are blue, so the pixels show
     * which way the picture is turned.
     */
    private static Bitmap halves(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        for (int x = w / 2; x < w; x++) for (int y = 0; y < h; y++) b.setPixel(x, y, Color.BLUE);
        return b;
    }

    /**
     * Creates the saved-images folder if it is missing, so the FileOutputStream in write does not
     * fail on an absent directory.
     */
    private static File creationsDir() {
        File dir = savedFolder();
        dir.mkdirs();
        return dir;
    }

    /**
     * With a null format this writes the given number of zero bytes, e.g. 1000 for tiny.png, which
     * does not decode as an image. Otherwise it writes a 48×48 image compressed at quality 90 and
     * ignores the byte count.
     */
    private static File write(String name, Bitmap.CompressFormat format, int bytes) throws Exception {
        File file = new File(creationsDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (format == null) {
                out.write(new byte[bytes]);
            } else {
                Bitmap noise = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
                // Seed 7 gives the same pixels every run. ORing 0xFF000000 sets full alpha, so
                // every pixel is opaque whatever nextInt returns.
                Random random = new Random(7);
                for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) noise.setPixel(x, y, 0xFF000000 | random.nextInt());
                noise.compress(format, 90, out);
            }
        }
        return file;
    }

    private static RecyclerView grid(Activity creations) {
        // Idles 100 ms before reading the list, so loading and layout posted by the activity or by
        // a delete have run and getChildCount reflects them.
        idle(100);
        return creations.findViewById(R.id.rv_mycreation);
    }

    private static String shareText() {
        // Expected share text: the app name, a colon, then the Play Store details link for this
        // package.
        return RuntimeEnvironment.getApplication().getString(R.string.app_name)
                + ": https://play.google.com/store/apps/details?id=" + RuntimeEnvironment.getApplication().getPackageName();
    }

    @Test
    public void homeButtonsRunTheInterstitialThenOpenTheirScreens() {
        setOnline(true);
        Is_MainActivity home = launchHome();
        interstitialsShown(home);
        // The arrays line up by index. Gallery sets frameMode 2 and opens the frame list;
        // all-gallery sets 3 and festival sets 4, and both open Is_frame_activity. Creations and
        // settings leave the -1 set before each tap unchanged.
        int[] buttons = {R.id.GallaryButton, R.id.allGallaryButton, R.id.festival, R.id.myCreation, R.id.imagemore};
        Class<?>[] screens = {Is_FrameListActivity.class, Is_frame_activity.class, Is_frame_activity.class,
                Is_MyCreationActivity.class, Is_setting.class};
        int[] modes = {2, 3, 4, -1, -1};
        for (int i = 0; i < buttons.length; i++) {
            // Reset each round, so a mode left by the previous button cannot pass the check.
            AppConfig.frameMode = -1;
            tapThroughAd(home, buttons[i]);
            assertEquals(modes[i], AppConfig.frameMode);
            assertNotNull(next(home, screens[i].asSubclass(Activity.class)));
            // Each tap must start exactly one screen.
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void homeWithoutPermissionsAsksForThemAndOpensTheAppSettings() {
        setAds(0);
        String[] needed = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        // Both permissions are denied app-wide before home is created, so its start-up check finds
        // them missing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(needed);
        Is_MainActivity home = launchHome();
        // Home asks at start-up with request code 1, the same code the results at the end are fed
        // back with.
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        assertArrayEquals(needed, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        for (int id : new int[]{R.id.GallaryButton, R.id.allGallaryButton, R.id.festival, R.id.myCreation, R.id.imagemore}) {
            // Earlier intents are dropped so the settings intent read below is the one this tap
            // started.
            shadowOf(home).clearNextStartedActivities();
            Object before = shadowOf(home).getLastRequestedPermission();
            home.findViewById(id).performClick();
            // A new request object shows that each tap asks again instead of leaving only the
            // start-up request.
            assertNotSame(before, shadowOf(home).getLastRequestedPermission());
            assertArrayEquals(needed, shadowOf(home).getLastRequestedPermission().requestedPermissions);
            Intent settings = shadowOf(home).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            assertEquals("package:" + home.getPackageName(), settings.getDataString());
            assertNull("no screen without permissions", shadowOf(home).getNextStartedActivity());
        }
        // 0 is PackageManager.PERMISSION_GRANTED and -1 is PERMISSION_DENIED. All granted gives
        // the granted toast; a single -1 among them gives the denied one.
        home.onRequestPermissionsResult(1, needed, new int[]{0, 0});
        assertEquals("Permission Granted.", ShadowToast.getTextOfLatestToast());
        home.onRequestPermissionsResult(1, needed, new int[]{0, -1});
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeOfflineShowsTheNoInternetDialogLeadingToWirelessSettings() {
        setAds(0);
        setOnline(false);
        Is_MainActivity home = launchHome();
        // With the device offline, home shows an AppCompat alert. Its positive button closes the
        // alert and opens the wireless settings.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please turn on internet connection to continue",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void homeChecksForAnUpdateOnTheFirstLaunchOfADayOnly() {
        setAds(0);
        Is_MainActivity home = launchHome();
        // Formatted with the pattern home stores under "todaydate" in the "Update" preferences, so
        // the two strings compare equal.
        String today = new java.text.SimpleDateFormat("dd-MMM-yyyy").format(new java.util.Date());
        assertEquals(today, home.getSharedPreferences("Update", 0).getString("todaydate", null));
        // Log lines under the PlayCore tag are taken as the sign that the update service was
        // queried.
        assertFalse("the play update service was not asked", ShadowLog.getLogsForTag("PlayCore").isEmpty());
        ShadowLog.clear();
        launchHome();
        assertTrue("checked twice the same day", ShadowLog.getLogsForTag("PlayCore").isEmpty());
        // A past date makes the next launch a new day, which must check again and store today.
        home.getSharedPreferences("Update", 0).edit().putString("todaydate", "01-Jan-2000").commit();
        launchHome();
        assertFalse("a new day did not check", ShadowLog.getLogsForTag("PlayCore").isEmpty());
        assertEquals(today, home.getSharedPreferences("Update", 0).getString("todaydate", null));
    }

    @Test
    public void homeBackGoesToTheLauncherHomeOnce() {
        setAds(0);
        Is_MainActivity home = launchHome();
        // Back must start the launcher's home screen, and only one such intent.
        home.onBackPressed();
        Intent launcher = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertNull("home started twice", shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void cropRotatesAndReturnsTheCropAfterTheInterstitial() {
        // Set before the screen is built, since the crop screen takes its source picture from this
        // static field.
        Is_ActivityFrame.selectedBitmap = halves(200, 100);
        Is_ActivityCropImage crop = Robolectric.buildActivity(Is_ActivityCropImage.class).setup().get();
        interstitialsShown(crop);
        crop.findViewById(R.id.imgRotate).performClick();
        // Cleared after the rotate and before Done, so a non-null value can only come from this
        // Done tap.
        Is_ActivityCropImage.croppedImage = null;
        tapThroughAd(crop, R.id.imgDone);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The 200×100 source turned a quarter stands 100×200. The returned crop is 90×180, nine
        // tenths of each side, which shows the rotation carried into the crop.
        assertEquals(90, Is_ActivityCropImage.croppedImage.getWidth());
        assertEquals(180, Is_ActivityCropImage.croppedImage.getHeight());
    }

    @Test
    public void cropCloseReturnsWithoutACropAndBackMarksTheState() {
        setAds(0);
        Is_ActivityFrame.selectedBitmap = halves(200, 100);
        Is_ActivityCropImage.croppedImage = null;
        Is_ActivityCropImage crop = Robolectric.buildActivity(Is_ActivityCropImage.class).setup().get();
        // Close finishes with RESULT_CANCELED and leaves the static crop null.
        crop.findViewById(R.id.imgClose).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertNull(Is_ActivityCropImage.croppedImage);
        // Reset to 0 so the 2 asserted after back can only come from this second screen's back
        // press.
        SelectedFrame.state = 0;
        crop = Robolectric.buildActivity(Is_ActivityCropImage.class).setup().get();
        crop.onBackPressed();
        assertEquals(2, SelectedFrame.state);
        assertTrue(crop.isFinishing());
    }

    @Test
    public void savedImageSharesThroughTheMediaStoreToEachAppThenHomeAndBack() {
        Is_ActivityFrame.capturedBitmap = halves(60, 40);
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // Six slots so that stream n sits at index n for MediaStore ids 1 to 5; index 0 is unused.
        ByteArrayOutputStream[] stored = new ByteArrayOutputStream[6];
        for (int n = 1; n <= 5; n++) {
            stored[n] = new ByteArrayOutputStream();
            resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + n), stored[n]);
        }
        // With ids starting at 1, the nth insert gets URI .../n and its bytes land in stored[n],
        // which the loop below decodes.
        resolver.setNextDatabaseIdForInserts(1);
        Is_ActivityFullImageSave save = Robolectric.buildActivity(Is_ActivityFullImageSave.class).setup().get();
        interstitialsShown(save);
        // sameAs compares pixels, so the preview must show the captured bitmap.
        assertTrue(Is_ActivityFrame.capturedBitmap.sameAs(
                ((android.graphics.drawable.BitmapDrawable) ((ImageView) save.findViewById(R.id.imgOpensave)).getDrawable()).getBitmap()));
        int[] buttons = {R.id.Whatsapp, R.id.Facebook, R.id.Instagram, R.id.Twitter, R.id.More};
        // null for More: that share intent names no package, so the chooser can offer any app that
        // takes it.
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.twitter.android", null};
        for (int i = 0; i < buttons.length; i++) {
            save.findViewById(buttons[i]).performClick();
            Intent share = chooserTarget(save);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(apps[i], share.getPackage());
            assertEquals(shareText(), share.getStringExtra(Intent.EXTRA_TEXT));
            // Every tap inserts a fresh image; tap i uses id i + 1.
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (i + 1),
                    share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
            byte[] jpeg = stored[i + 1].toByteArray();
            // A decoded width of 60 shows that the 60×40 captured bitmap is what got written.
            assertEquals(60, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
        }
        // Exactly one insert per share tap.
        assertEquals(5, resolver.getInsertStatements().size());
        Is_ActivityFrame.capturedBitmap = null;
        save.findViewById(R.id.More).performClick();
        assertNull("a failed store write shares nothing", shadowOf(save).getNextStartedActivity());
        // Home also goes through the interstitial; back then finishes the screen.
        tapThroughAd(save, R.id.btnHome);
        next(save, Is_MainActivity.class);
        save.onBackPressed();
        assertTrue(save.isFinishing());
    }

    @Test
    public void myCreationsListsTheSavedImagesShowsSharesDeletesAndGoesHome() throws Exception {
        setAds(0);
        // A format is given, so the byte count of 0 is ignored and both files hold real images.
        File png = write("a.png", Bitmap.CompressFormat.PNG, 0);
        File jpg = write("b.jpg", Bitmap.CompressFormat.JPEG, 0);
        Is_MainActivity home = launchHome();
        home.findViewById(R.id.myCreation).performClick();
        Is_MyCreationActivity creations = next(home, Is_MyCreationActivity.class);
        RecyclerView rv = grid(creations);
        // Two files give two items and two laid-out rows, and the empty label is hidden.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(2, rv.getChildCount());
        assertEquals(android.view.View.GONE, creations.findViewById(R.id.no_Image_list).getVisibility());

        // Row 0 holds a.png, as the share check below shows, so row 1 is b.jpg. Tapping its
        // picture opens a zoom dialog with the image loaded.
        rv.getChildAt(1).findViewById(R.id.sticker).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        assertNotNull(((ImageView) zoom.findViewById(R.id.iv_creationzoom)).getDrawable());

        rv.getChildAt(0).findViewById(R.id.share).performClick();
        Intent share = chooserTarget(creations);
        assertEquals(Uri.fromFile(png), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(shareText(), share.getStringExtra(Intent.EXTRA_TEXT));

        rv.getChildAt(0).findViewById(R.id.delet).performClick();
        // Delete asks first. The positive button removes the file and its row and shows the toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(png.exists());
        assertEquals(1, grid(creations).getChildCount());
        assertEquals("File deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(jpg.exists());
        // The remaining jpg moves up to row 0, and its share button now sends it.
        grid(creations).getChildAt(0).findViewById(R.id.share).performClick();
        assertEquals(Uri.fromFile(jpg), chooserTarget(creations).getParcelableExtra(Intent.EXTRA_STREAM));

        // Back finishes the list and starts home.
        creations.onBackPressed();
        assertTrue(creations.isFinishing());
        next(creations, Is_MainActivity.class);
    }

    @Test
    public void myCreationsSkipsSmallAndNonImageFilesShowsEmptyAndSaysSoAfterTheLast() throws Exception {
        setAds(0);
        // Zero-filled files of 1000 bytes named .png and 5000 bytes named .txt; neither may be
        // listed.
        write("tiny.png", null, 1000);
        write("notes.txt", null, 5000);
        Is_MyCreationActivity empty = Robolectric.buildActivity(Is_MyCreationActivity.class).setup().get();
        // The adapter may not be set at all when nothing is found, so a null adapter counts as 0
        // items.
        assertEquals(0, grid(empty).getAdapter() == null ? 0 : grid(empty).getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, empty.findViewById(R.id.no_Image_list).getVisibility());

        // A real JPEG beside the two skipped files gives exactly one row.
        File last = write("c.jpeg", Bitmap.CompressFormat.JPEG, 0);
        Is_MyCreationActivity one = Robolectric.buildActivity(Is_MyCreationActivity.class).setup().get();
        RecyclerView rv = grid(one);
        assertEquals(1, rv.getChildCount());
        rv.getChildAt(0).findViewById(R.id.delet).performClick();
        // NO closes the question and keeps the file.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue("NO deleted", last.exists());
        rv.getChildAt(0).findViewById(R.id.delet).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(last.exists());
        assertEquals(0, grid(one).getChildCount());
        // After the last row is deleted the list is empty, and the latest toast is the no-image
        // one.
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpensHomeFramesAndCreationsAfterTheInterstitial() {
        setOnline(true);
        // Ads stay off while reaching settings; the interstitial is switched on only for the
        // settings taps.
        setAds(0);
        Is_MainActivity home = launchHome();
        home.findViewById(R.id.imagemore).performClick();
        Is_setting settings = next(home, Is_setting.class);
        interstitialsShown(settings);
        tapThroughAd(settings, R.id.home);
        next(settings, Is_MainActivity.class);
        AppConfig.frameMode = -1;
        tapThroughAd(settings, R.id.frame);
        // Frames from settings sets the same mode 2 as the gallery button on home.
        assertEquals(2, AppConfig.frameMode);
        next(settings, Is_FrameListActivity.class);
        tapThroughAd(settings, R.id.creation);
        next(settings, Is_MyCreationActivity.class);
    }

    @Test
    public void settingsPrivacyPolicyOnlineOrOfflineShareAndBack() {
        setAds(0);
        setOnline(true);
        // The privacy button opens whatever URL this property holds.
        AdConfig.load().addProperty("privacy_policy_url", "https://example.org/policy-t5");
        Is_setting settings = Robolectric.buildActivity(Is_setting.class).setup().get();
        settings.findViewById(R.id.privacy).performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.org/policy-t5", page.getDataString());
        // Offline, privacy starts nothing and shows a toast instead.
        setOnline(false);
        settings.findViewById(R.id.privacy).performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());

        // Share sends plain text that contains this package's store id.
        settings.findViewById(R.id.share).performClick();
        Intent share = chooserTarget(settings);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + settings.getPackageName()));

        settings.findViewById(R.id.im_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
