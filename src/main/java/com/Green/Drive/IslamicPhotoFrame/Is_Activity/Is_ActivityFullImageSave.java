/*
 * Shows Is_ActivityFrame.capturedBitmap with five share buttons and a home button, using the same
 * ad setup as the crop screen. Four share buttons write the bitmap into the device image store,
 * then send it to a fixed target package through a chooser. The fifth sends the same content with
 * no package, so any app that takes images can receive it. Home shows an interstitial before
 * opening Is_MainActivity. Banner and native ad objects held in static AdManager fields follow
 * this activity's pause, resume and destroy.
 */
package com.Green.Drive.IslamicPhotoFrame.Is_Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.Green.Drive.IslamicPhotoFrame.R;
import com.google.android.gms.ads.BaseAdView;

import app.ads.AdCatalog;
import app.ads.AdConfig;
import app.ads.AdManager;

/**
 * Preview and share screen for Is_ActivityFrame.capturedBitmap, which must be set before this screen
 * opens.
 */
public class Is_ActivityFullImageSave extends AppCompatActivity {

    /**
     * Six buttons and the preview image, all bound by id in onCreate; no other method reads them.
     */
    ImageView previewImage,whatsappButton,facebookButton,instagramButton,twitterButton,moreButton,homeButton;

    /**
     * Same banner selection as Is_ActivityCropImage.showAd. A null or unknown nextBannerPlatform shows no
     * banner, and all exceptions are logged and swallowed.
     */
    public static void showAd(Activity activity, String bannerHeight) {
        try {
            if (AdConfig.getAdsEnabled() == 1) {
                // As on the crop screen, the shared retry counters in AdManager are zeroed before
                // every banner request.
                AdManager.bannerAdmobRetry = 0;
                AdManager.bannerAdmanagerRetry = 0;

                if (AdManager.nextBannerPlatform != null) {
                    if (AdManager.nextBannerPlatform.equals("1")) {
                        AdManager.loadFbBanner(activity, bannerHeight);
                    } else if (AdManager.nextBannerPlatform.equals("2")) {
                        AdManager.loadAdmobBanner(activity, AdConfig.getAdmobBannerUnit(), bannerHeight);
                    } else if (AdManager.nextBannerPlatform.equals("3")) {
                        AdManager.loadAdmanagerBanner(activity, AdConfig.getAdmanagerBannerUnit(), bannerHeight);
                    } else if (AdManager.nextBannerPlatform.equals("4")) {
                        // Set before showBanner, so the flag is already in place when that call
                        // runs.
                        AdManager.customBannerPending = true;
                        AdManager.showBanner(activity);
                    }
                }

                // The colour comes from AdConfig as a string; Color.parseColor throws
                // IllegalArgumentException on a malformed value, and the catch below logs it.
                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));
            } else {
                // With ads disabled the ad container is hidden instead of coloured.
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);

            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }

    }
    @Override
    public void onBackPressed() {
        try {
            // Unlike the crop screen, no shared state changes before finishing; if the ad call
            // throws or runs out of memory, the catch finishes directly.
            AdManager.showInterstitialOrSkip(this, () -> finish());
        } catch (Exception | OutOfMemoryError e) {
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.is_activity_full_image_save);

        // Offline, neither the image ad nor a banner is requested.
        if (AdCatalog.isNetworkConnected(this)) {
            // A status of 1 shows the clickable image ad in place of any banner; otherwise
            // platforms load first and showAd requests a banner of height "100".
            if (AdConfig.getQurekaStatus() == 1) {
                ImageView iv_qureka = findViewById(R.id.iv_qureka);
                iv_qureka.setVisibility(View.VISIBLE);
                AdCatalog.loadImageAd(this, iv_qureka);

                iv_qureka.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdCatalog.openAd(Is_ActivityFullImageSave.this);
                    }
                });
            } else {
                AdManager.loadPlatforms(this);
                Is_ActivityFullImageSave.showAd(Is_ActivityFullImageSave.this, "100");
            }
        }


        whatsappButton =  findViewById(R.id.Whatsapp);
        facebookButton =  findViewById(R.id.Facebook);
        instagramButton =  findViewById(R.id.Instagram);
        twitterButton =  findViewById(R.id.Twitter);
        moreButton = findViewById(R.id.More);
        homeButton = findViewById(R.id.btnHome);

        previewImage = findViewById(R.id.imgOpensave);
        // capturedBitmap is a static field of Is_ActivityFrame; every share button below passes
        // this same field to insertImage.
        previewImage.setImageBitmap(Is_ActivityFrame.capturedBitmap);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The interstitial callback starts Is_MainActivity but does not finish this
                // screen, so it is not closed when the main screen opens.
                AdManager.showInterstitial(Is_ActivityFullImageSave.this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(Is_ActivityFullImageSave.this, Is_MainActivity.class));
                    }
                });
            }
        });
        whatsappButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // Both start as null and are set only after the store write succeeds.
                Uri bmpUri = null;
                Intent shareIntent = null;
                // Every tap inserts a new copy of the bitmap into the device's image store.
                // Repeated taps create repeated gallery entries.
                // insertImage gives null when the store write fails; nothing is shared then.
                String stored = MediaStore.Images.Media.insertImage(getContentResolver(), Is_ActivityFrame.capturedBitmap, getResources().getString(R.string.app_name), null);
                if (stored == null) {
                    return;
                }
                // insertImage returns the new entry's URI as a string; it is parsed so it can be
                // attached as EXTRA_STREAM.
                bmpUri = Uri.parse(stored);

                shareIntent = new Intent(Intent.ACTION_SEND);
                // The fixed package limits the send intent to one app, and the chooser below wraps
                // it with the title the user sees.
                shareIntent.setPackage("com.whatsapp");
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                // The text extra is the app name followed by a store page address built from this
                // app's package name.
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Your Design!"));
            }
        });
        facebookButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                Uri bmpUri = null;
                Intent shareIntent = null;
                // Same flow as the first share button; only the target package differs.
                String stored = MediaStore.Images.Media.insertImage(getContentResolver(), Is_ActivityFrame.capturedBitmap, getResources().getString(R.string.app_name), null);
                if (stored == null) {
                    return;
                }
                bmpUri = Uri.parse(stored);

                shareIntent = new Intent(Intent.ACTION_SEND);
                // Target package for this button; the rest of the intent matches the other share
                // buttons.
                shareIntent.setPackage("com.facebook.katana");
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Your Design!"));
            }
        });
        instagramButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                Uri bmpUri = null;
                Intent shareIntent = null;
                // Same write-then-parse steps as above; on a null result the click does nothing.
                String stored = MediaStore.Images.Media.insertImage(getContentResolver(), Is_ActivityFrame.capturedBitmap, getResources().getString(R.string.app_name), null);
                if (stored == null) {
                    return;
                }
                bmpUri = Uri.parse(stored);

                shareIntent = new Intent(Intent.ACTION_SEND);
                // Another fixed target package; the image type, stream and text extras match those
                // above.
                shareIntent.setPackage("com.instagram.android");
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Your Design!"));
            }
        });
        twitterButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                Uri bmpUri = null;
                Intent shareIntent = null;
                // Same steps as the other fixed-package buttons.
                String stored = MediaStore.Images.Media.insertImage(getContentResolver(), Is_ActivityFrame.capturedBitmap, getResources().getString(R.string.app_name), null);
                if (stored == null) {
                    return;
                }
                bmpUri = Uri.parse(stored);

                shareIntent = new Intent(Intent.ACTION_SEND);
                // Fixed target for this button; the chooser still wraps the intent.
                shareIntent.setPackage("com.twitter.android");
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Your Design!"));
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                Uri bmpUri = null;
                Intent shareIntent = null;
                // The store write happens here too, so this button also leaves a new image entry
                // on each tap.
                String stored = MediaStore.Images.Media.insertImage(getContentResolver(), Is_ActivityFrame.capturedBitmap, getResources().getString(R.string.app_name), null);
                if (stored == null) {
                    return;
                }
                bmpUri = Uri.parse(stored);
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Your Design!"));
            }
        });
    }


    @Override
    public void onDestroy() {
        // Banner and native ad objects live in static AdManager fields that the crop screen also
        // uses; each non-null one is destroyed here.
        BaseAdView adView = AdManager.admobBannerView;
        if (adView != null) {
            adView.destroy();
        }
        BaseAdView adViewAm = AdManager.adManagerBannerView;
        if (adViewAm != null) {
            adViewAm.destroy();
        }
        com.google.android.gms.ads.nativead.NativeAd nativeAdView = AdManager.admobNativeAd;
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        // Pauses the static banners; the native ad is only destroyed, never paused or resumed
        // here.
        BaseAdView adView = AdManager.admobBannerView;
        if (adView != null) {
            adView.pause();
        }
        BaseAdView adViewAm = AdManager.adManagerBannerView;
        if (adViewAm != null) {
            adViewAm.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes both banners before the superclass call, mirroring onPause.
        BaseAdView adView = AdManager.admobBannerView;
        if (adView != null) {
            adView.resume();
        }
        BaseAdView adViewAm = AdManager.adManagerBannerView;
        if (adViewAm != null) {
            adViewAm.resume();
        }
        super.onResume();
    }
}
