/*
 * Hosts the home screen of a photo-frame app, which shows ads, requests media and camera
 * permissions, checks for app updates and opens the other screens. onCreate builds the screen,
 * loads either an image ad or a native ad, and starts an in-app update check at most once per
 * calendar day by comparing a stored date string. The update path runs from checkForUpdate to
 * handleUpdateInfo and then to startUpdateFlow or the install snackbar, and a registered listener
 * reports download progress. Each navigation button shows an interstitial only once permissions
 * are held; otherwise it asks for them and opens the app's system settings page.
 */
package com.Green.Drive.IslamicPhotoFrame.Is_Activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.ads.AdCatalog;
import app.ads.AdConfig;
import app.ads.AdManager;
import app.quotes.AppConfig;

public class Is_MainActivity extends AppCompatActivity {
    
    ImageView galleryButton;
    ImageView allGalleryButton;
    ImageView festivalButton;
    ImageView myCreationButton;
    ImageView moreButton;
    ImageView playImage1;
    ImageView playImage2;

    LinearLayout gameLayout;
    /**
     * Only created on a launch whose stored date differs from today, so on every other launch it
     * stays null; the methods that touch it after onCreate either check for null or are reached
     * only after it was set.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Registered in onCreate together with appUpdateManager and removed in onStop or once the
     * update reports INSTALLED.
     */
    private InstallStateUpdatedListener installStateListener;

    /**
     * Static so any activity can call it, but it looks up rlay_native in the given activity's
     * layout, so that layout must contain that view.
     */
    public static void showNativeAd(Activity context) {
        try {
            // Both retry counters are set back to zero so each call starts the AdManager retry
            // logic afresh.
            AdManager.admobNativeRetry = 0;
            AdManager.admanagerNativeRetry = 0;
            if (AdConfig.getAdsEnabled() == 1) {
                Log.e("#5native_platform", AdManager.nextNativePlatform + "");
                // A null platform loads nothing, yet the code still goes on to colour the native
                // container below.
                if (AdManager.nextNativePlatform != null) {
                    // The platform string picks the loader: "1" calls loadFbNative, "2"
                    // loadAdmobNative, "3" loadAdmanagerNative, and "4" marks the native as shown
                    // and displays the one AdManager already holds. Any other value loads nothing.
                    if (AdManager.nextNativePlatform.equals("1")) {
                        Log.e("#5nativeAdmob_cnt", String.valueOf(AdManager.admobNativeRetry));
                        AdManager.loadFbNative(context);
                    } else if (AdManager.nextNativePlatform.equals("2")) {
                        AdManager.loadAdmobNative(context, AdConfig.getAdmobNativeUnit());
                    } else if (AdManager.nextNativePlatform.equals("3")) {
                        AdManager.loadAdmanagerNative(context, AdConfig.getAdmanagerNativeUnit());
                    } else if (AdManager.nextNativePlatform.equals("4")) {
                        AdManager.nativeShown = true;
                        AdManager.showNative(context);
                    }
                }


                // Runs whether or not a loader was called, so the container always takes the
                // configured colour while ads are enabled.
                context.findViewById(com.Green.Drive.IslamicPhotoFrame.R.id.rlay_native).setBackgroundColor(Color.parseColor(AdConfig.getNativeColor()));
            } else {
                // With ads turned off the container is removed from the layout, so it takes no
                // space at all.
                context.findViewById(com.Green.Drive.IslamicPhotoFrame.R.id.rlay_native).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure, such as a missing view or a colour string that parseColor cannot read,
            // is logged and swallowed, leaving the screen without a native ad.
            Log.e("#catch_ad10", e.getMessage());
            e.printStackTrace();
        }
    }

    private void requestPermissionsIfNeeded() {
        // At API level 21 and below no request is made at all.
        if (Build.VERSION.SDK_INT <= 21) return;
        if (!hasRequiredPermissions()) {
            requestStoragePermissions();
        }
    }

    /**
     * The permission set depends on API level: from 33 on it is READ_MEDIA_IMAGES plus CAMERA,
     * below that write storage, read storage and CAMERA. Every one of them must be granted. It has
     * to agree with requestStoragePermissions, which asks for the same lists.
     */
    private boolean hasRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            int storagePermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES");
            int cameraPermission = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
            return storagePermission == PackageManager.PERMISSION_GRANTED &&
                    cameraPermission == PackageManager.PERMISSION_GRANTED;
        } else {
            int storagePermission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            int readStoragePermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            int cameraPermission = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
            return storagePermission == PackageManager.PERMISSION_GRANTED &&
                    readStoragePermission == PackageManager.PERMISSION_GRANTED &&
                    cameraPermission == PackageManager.PERMISSION_GRANTED;
        }
    }

    private void checkForUpdate() {
        // Works asynchronously: only a successful query reaches handleUpdateInfo, and a failed
        // query is silently ignored.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::handleUpdateInfo);
    }

    private void handleUpdateInfo(AppUpdateInfo appUpdateInfo) {
        // An available update starts the blocking immediate flow only when that type is allowed.
        // Otherwise, if an update has already been downloaded, the user is offered the install
        // snackbar instead.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            startUpdateFlow(appUpdateInfo);
        } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateReadySnackbar();
        }
    }

    /**
     * Called for each install state the Play update library reports. DOWNLOADED offers the
     * install, INSTALLED removes the listener, and every other state, for example downloading,
     * shows a long toast with the raw numeric status.
     */
    private void onInstallStateChanged(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateReadySnackbar();
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            unregisterUpdateListener();
        } else {
            Toast.makeText(getApplicationContext(), "InstallStateUpdatedListener: state: " + state.installStatus(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Takes a View so that it can serve directly as the snackbar action through a method
     * reference; the view itself is not used.
     */
    private void completeUpdate(View view) {
        if (appUpdateManager != null) {
            appUpdateManager.completeUpdate();
        }
    }

    private void showUpdateReadySnackbar() {
        // LENGTH_INDEFINITE keeps the bar on screen until the user taps Install or it is
        // dismissed.
        Snackbar.make(findViewById(android.R.id.content).getRootView(), "New app is ready!", Snackbar.LENGTH_INDEFINITE)
                .setAction("Install", this::completeUpdate)
                .setActionTextColor(getResources().getColor(com.Green.Drive.IslamicPhotoFrame.R.color.black))
                .show();
    }

    private void unregisterUpdateListener() {
        // The null check covers launches on which the update manager was never created.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

    /**
     * Request code 1 is the value onRequestPermissionsResult filters on.
     */
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.CAMERA
            }, 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, 1);
        }
    }

    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            // Request code 123 must match the check in onActivityResult.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 123);
        } catch (IntentSender.SendIntentException e) {
            // If the update dialog cannot be launched, the error is only printed and the update is
            // not retried during this launch.
            e.printStackTrace();
        }
    }

    /**
     * Has only one button; closing the dialog also opens the system wireless settings screen.
     */
    public void showNoInternetDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("No internet Connection");
        alertDialogBuilder.setMessage("Please turn on internet connection to continue");
        alertDialogBuilder.setPositiveButton("close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(intent);


            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Has a side effect: when there is no active connected network it also shows the no-internet
     * dialog before returning false. getActiveNetworkInfo returns null when no network is active,
     * which counts as not connected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (isConnected) {
            Log.d("Network", "Connected");
            return true;
        } else {
            showNoInternetDialog();
            Log.d("Network", "Not Connected");
            return false;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 is handled here; every other code goes to the superclass first and
        // may then also be checked for the update code below.
        if (requestCode != 2) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK) {
            Log.e("#ppp", String.valueOf(requestCode));
            // The returned intent is only logged and is not attached to the crop intent, so
            // Is_ActivityCropImage opens with no extras from this result.
            if (data != null) {

                Log.e("#rrr", String.valueOf(requestCode));
                Log.e("#oooooo", String.valueOf(data));
                startActivity(new Intent(this, Is_ActivityCropImage.class));

            }
        }

        // Handle result from the in-app update flow
        if (requestCode == 123) {
            // Cancelled and OK results are left alone, so a user who declines the immediate update
            // is not asked again in this session. Any other result code starts a fresh update
            // check.
            if (resultCode != RESULT_CANCELED && resultCode != RESULT_OK) {
                checkForUpdate();
            }
        }
    }


    @Override
    public void onBackPressed() {
        try {
            AdManager.showInterstitialOrSkip(Is_MainActivity.this, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                    homeIntent.addCategory(Intent.CATEGORY_HOME);
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(homeIntent);
                }
            });
        } catch (Exception | OutOfMemoryError e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(com.Green.Drive.IslamicPhotoFrame.R.layout.is_activity_main);
        // Called only for its side effect of starting the Firebase Analytics instance; the result
        // is not kept.
        FirebaseAnalytics.getInstance(this);
        // permitAll lifts every StrictMode thread check for the main thread, including disk and
        // network access.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        // With no network, neither ad path runs and the ad views keep their layout defaults.
        if (AdCatalog.isNetworkConnected(Is_MainActivity.this)) {
            // A flag value of 1 shows the image ad and skips loading the native ad. Any other
            // value loads the ad platforms first and then the native ad, since showNativeAd relies
            // on the platform chosen by loadPlatforms.
            if (AdConfig.getQurekaStatus() == 1) {
                ImageView ivQureka = findViewById(com.Green.Drive.IslamicPhotoFrame.R.id.iv_qureka);
                ivQureka.setVisibility(View.VISIBLE);
                AdCatalog.loadImageAd(this, ivQureka);
                ivQureka.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdCatalog.openAd(Is_MainActivity.this);
                    }
                });
            } else {
                AdManager.loadPlatforms(Is_MainActivity.this);
                showNativeAd(Is_MainActivity.this);
            }
        }

        Calendar calendar = Calendar.getInstance();
        // Formats with the default locale, so month names follow the device language, and a
        // language change makes the string differ and triggers an extra check that day.
        String todayDate = new SimpleDateFormat("dd-MMM-yyyy").format(calendar.getTime());
        // The default never matches a formatted date, so the very first launch always takes the
        // update branch.
        String savedDate = this.getSharedPreferences("Update", MODE_PRIVATE).getString("todaydate", "No name defined");

        // The saved date is used as the log tag and today's date as the message.
        Log.println(Log.ASSERT, savedDate, todayDate);

        // Check for an app update at most once per day
        if (savedDate.equals(todayDate)) {
            Log.e("#date1", todayDate);
        } else {
            Log.e("#date2", savedDate);

            // Today's date is saved before the check starts, so a failed or cancelled check is not
            // repeated until the next day.
            SharedPreferences.Editor preferences = this.getSharedPreferences("Update", MODE_PRIVATE).edit();
            preferences.putString("todaydate", todayDate);
            preferences.apply();

            appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

            // The listener must be registered before checkForUpdate so that progress from a flow
            // started by that check is seen.
            installStateListener = state -> onInstallStateChanged(state);
            appUpdateManager.registerListener(installStateListener);

            checkForUpdate();
        }
        gameLayout = findViewById(com.Green.Drive.IslamicPhotoFrame.R.id.lay_game);
        playImage1 = findViewById(com.Green.Drive.IslamicPhotoFrame.R.id.pl1);
        playImage2 = findViewById(com.Green.Drive.IslamicPhotoFrame.R.id.pl2);
        // The game row is shown only when the game flag equals exactly 1.
        if (AdConfig.getGameFlag() == 1) {
            gameLayout.setVisibility(View.VISIBLE);
        } else {
            gameLayout.setVisibility(View.GONE);
        }

        playImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCatalog.openAd(Is_MainActivity.this);
            }
        });
        playImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCatalog.openAd(Is_MainActivity.this);
            }
        });
        // Called for its dialog side effect; the returned value is ignored and the rest of
        // onCreate runs regardless.
        isNetworkConnected();
        // Asks for permissions at start-up; the buttons below check again on each tap, since the
        // user may deny this first request.
        requestPermissionsIfNeeded();
        galleryButton = findViewById(com.Green.Drive.IslamicPhotoFrame.R.id.GallaryButton);
        allGalleryButton = findViewById(com.Green.Drive.IslamicPhotoFrame.R.id.allGallaryButton);
        festivalButton=findViewById(com.Green.Drive.IslamicPhotoFrame.R.id.festival);
        myCreationButton = findViewById(com.Green.Drive.IslamicPhotoFrame.R.id.myCreation);
        moreButton= findViewById(com.Green.Drive.IslamicPhotoFrame.R.id.imagemore);

        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button follows the same pattern: with permissions granted it shows an
                // interstitial and navigates from the callback, otherwise it runs the denied path
                // below.
                if (hasRequiredPermissions()) {
                    AdManager.showInterstitial(Is_MainActivity.this, new AdManager.AdCallback() {
                        @Override
                        public void onComplete() {
                            // frameMode is a shared static set right before the next screen
                            // starts: 2 for this button, 3 for all-gallery and 4 for festival.
                            // My-creation and more leave it unchanged.
                            AppConfig.frameMode = 2;
                            Intent intent = new Intent(Is_MainActivity.this, Is_FrameListActivity.class);
                            startActivity(intent);
                        }

                    });
                } else {
                    try {
                        // Shows the permission dialog and at once opens this app's details page in
                        // system settings, so both can appear together.
                        requestStoragePermissions();

                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                        // Runs right after startActivity returns, before the user can change
                        // anything in settings, so the result matches the check made at the top of
                        // the handler.
                        if (hasRequiredPermissions()) {
                            Log.e("#per1", "per1");
                        }
                    } catch (ActivityNotFoundException e) {
                        // If the package-specific settings page cannot be opened, the same
                        // settings action is retried without package data.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        startActivity(intent);
                        Log.e("#1234", "abc");
                    }

                }
            }
        });
        allGalleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasRequiredPermissions()) {
                    AdManager.showInterstitial(Is_MainActivity.this, new AdManager.AdCallback() {

                        @Override
                        public void onComplete() {
                            AppConfig.frameMode = 3;
                            // Unlike the gallery button, which opens Is_FrameListActivity, this
                            // button and the festival button both open Is_frame_activity and
                            // differ only in frameMode.
                            Intent intent = new Intent(Is_MainActivity.this, Is_frame_activity.class);
                            startActivity(intent);
                        }

                    });
                } else {
                    try {
                        requestStoragePermissions();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                        if (hasRequiredPermissions()) {
                            Log.e("#per1", "per1");
                        }
                    } catch (ActivityNotFoundException e) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        startActivity(intent);
                        Log.e("#1234", "abc");
                    }

                }
            }
        });
        festivalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasRequiredPermissions()) {
                    AdManager.showInterstitial(Is_MainActivity.this, new AdManager.AdCallback() {

                        @Override
                        public void onComplete() {
                            AppConfig.frameMode = 4;
                            Intent intent = new Intent(Is_MainActivity.this, Is_frame_activity.class);
                            startActivity(intent);
                        }

                    });
                } else {
                    try {
                        requestStoragePermissions();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                        if (hasRequiredPermissions()) {
                            Log.e("#per1", "per1");
                        }
                    } catch (ActivityNotFoundException e) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        startActivity(intent);
                        Log.e("#1234", "abc");
                    }
                }
            }
        });

        myCreationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasRequiredPermissions()) {

                    AdManager.showInterstitial(Is_MainActivity.this, new AdManager.AdCallback() {
                        @Override
                        public void onComplete() {

                            // No frameMode is set here, so Is_MyCreationActivity sees whatever
                            // value an earlier button left.
                            Intent intent = new Intent(Is_MainActivity.this, Is_MyCreationActivity.class);
                            startActivity(intent);

                        }

                    });
                } else {
                    try {
                        requestStoragePermissions();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                        if (hasRequiredPermissions()) {
                            Log.e("#per1", "per1");
                        }
                    } catch (ActivityNotFoundException e) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        startActivity(intent);
                        Log.e("#1234", "abc");
                    }

                }
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (hasRequiredPermissions()) {
                    AdManager.showInterstitial(Is_MainActivity.this, new AdManager.AdCallback() {

                        @Override
                        public void onComplete() {
                            // The settings screen is also gated on storage and camera permissions,
                            // like the other four buttons.
                            Intent intent = new Intent(Is_MainActivity.this, Is_setting.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    try {
                        requestStoragePermissions();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                        if (hasRequiredPermissions()) {
                            Log.e("#per1", "per1");
                        }
                    } catch (ActivityNotFoundException e) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        startActivity(intent);
                        Log.e("#1234", "abc");
                    }

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The banner and native ads are static fields in AdManager and outlive this activity, so
        // they are destroyed here to release them. Each is checked for null because a platform may
        // never have loaded one.
        BaseAdView bannerView = AdManager.admobBannerView;
        if (bannerView != null)
            bannerView.destroy();

        bannerView = AdManager.adManagerBannerView;
        if (bannerView != null)
            bannerView.destroy();

        com.google.android.gms.ads.nativead.NativeAd nativeAd = AdManager.admobNativeAd;
        if (nativeAd != null)
            nativeAd.destroy();

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 from requestStoragePermissions is handled.
        if (requestCode != 1) return;
        // Only the first two results decide the toast. On API 33 and above these are images and
        // camera; below that they are the write and read storage permissions.
        boolean granted = grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED;
        Toast.makeText(this, granted ? "Permission Granted." : "Permission Denied.", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Registration happens only in onCreate, so once stopped the listener stays off until the
        // activity is created again.
        unregisterUpdateListener();
    }
}
