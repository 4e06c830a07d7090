/*
 * Loads either a clickable image ad or a banner chosen by AdManager, then sets up close, rotate
 * and done buttons around a CropImageView. Done returns RESULT_OK only from the interstitial
 * callback, so the screen stays open until the ad flow completes. Ad views held in static
 * AdManager fields are paused, resumed and destroyed along with this activity.
 */
package com.Green.Drive.IslamicPhotoFrame.Is_Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.Green.Drive.IslamicPhotoFrame.R;
import com.google.android.gms.ads.BaseAdView;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.ads.AdCatalog;
import app.ads.AdConfig;
import app.ads.AdManager;

import app.quotes.SelectedFrame;

/**
 * Crop screen. It reads Is_ActivityFrame.selectedBitmap and hands the result back through the
 * static croppedImage field, not through the result Intent.
 */
public class Is_ActivityCropImage extends AppCompatActivity  {


    CropImageView cropView;
    /**
     * Static, so it outlives this activity; it keeps the last crop from any done tap until the
     * next one replaces it.
     */
    public static Bitmap croppedImage;
    ImageView closeButton,doneButton,rotateButton;
    /**
     * Shows the banner kind picked by AdManager.nextBannerPlatform ("1" to "4"). A null or other value
     * shows no banner but still colours rlay_ad. Any exception, including a bad colour string from
     * AdConfig, is logged and swallowed.
     */
    public static void showAd(Activity activity, String bannerHeight) {
        try {
            if (AdConfig.getAdsEnabled() == 1) {
                // The retry counters are shared static state in AdManager and are zeroed on every
                // call, before a new banner request.
                AdManager.bannerAdmobRetry = 0;
                AdManager.bannerAdmanagerRetry = 0;

                if (AdManager.nextBannerPlatform != null) {
                    if (AdManager.nextBannerPlatform.equals("1")) {
                        AdManager.loadFbBanner(activity, bannerHeight);
                    } else if (AdManager.nextBannerPlatform.equals("2")) {
                        AdManager.loadAdmobBanner(activity,  AdConfig.getAdmobBannerUnit(), bannerHeight);
                    } else if (AdManager.nextBannerPlatform.equals("3")) {
                        AdManager.loadAdmanagerBanner(activity,  AdConfig.getAdmanagerBannerUnit(), bannerHeight);
                    } else if (AdManager.nextBannerPlatform.equals("4")) {
                        // The pending flag is set before showBanner is called, so it is already in
                        // place when that call runs.
                        AdManager.customBannerPending = true;
                        AdManager.showBanner(activity);
                    }
                }

                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor( AdConfig.getBannerBackgroundColor()));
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
            // The callback sets SelectedFrame.state to 2 before finishing, and the catch branch
            // below does the same if the ad call throws or runs out of memory, so both exits leave
            // that state behind.
            AdManager.showInterstitialOrSkip(this, () -> {
                SelectedFrame.state=2;
                finish();

            });
        } catch (Exception | OutOfMemoryError e) {
            SelectedFrame.state=2;
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.is_gl_activity_crop_image);

        // Offline, neither the image ad nor a banner is loaded, and rlay_ad keeps its layout
        // state.
        if (AdCatalog.isNetworkConnected(this)) {
            // A status of 1 shows the clickable image ad in place of any banner platform.
            if (AdConfig.getQurekaStatus() == 1) {
                ImageView iv_qureka = findViewById(R.id.iv_qureka);
                iv_qureka.setVisibility(View.VISIBLE);
                AdCatalog.loadImageAd(this, iv_qureka);

                iv_qureka.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdCatalog.openAd(Is_ActivityCropImage.this);
                    }
                });
            } else {
                // loadPlatforms runs first; showAd then reads AdManager.nextBannerPlatform and
                // requests a banner of height "100".
                AdManager.loadPlatforms(this);
                Is_ActivityCropImage.showAd(Is_ActivityCropImage.this, "100");
            }
        }

        cropView = findViewById(R.id.cropImageView);

        // Is_ActivityFrame must set selectedBitmap before this screen starts.
        cropView.setImageBitmap(Is_ActivityFrame.selectedBitmap);

        Log.e("aaa", String.valueOf(Is_ActivityFrame.selectedBitmap));

        closeButton=findViewById(R.id.imgClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  // There is no setResult call, so the caller receives RESULT_CANCELED and
                  // croppedImage keeps its previous value.
                  finish();
            }
        });


        doneButton=findViewById(R.id.imgDone);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The crop is stored before the interstitial, so croppedImage is already set when
                // the callback returns RESULT_OK; the result Intent carries no data.
                croppedImage = cropView.getCroppedImage();
                Log.e("#crop", String.valueOf(croppedImage));

                AdManager.showInterstitial(Is_ActivityCropImage.this, () -> {
                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK, returnIntent);
                    finish();

                });

            }
        });


        rotateButton=findViewById(R.id.imgRotate);
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap turns the image 90 degrees, so four taps bring it back to where it
                // started.
                cropView.rotateImage(90);
            }
        });

    }




    @Override
    public void onDestroy() {
        // Banner and native ad objects sit in static AdManager fields, not in this activity; each
        // non-null one is destroyed before the superclass call.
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
        // Pauses the same static banners that onDestroy destroys; onResume below resumes them.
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
