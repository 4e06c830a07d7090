/*
 * Runs a waterfall of banner, native, interstitial and rewarded ads across four sources picked by
 * codes from AdConfig: 1 for the Facebook SDK, 2 for AdMob units and 3 for Ad Manager units of
 * Google Mobile Ads, and 4 for custom ads built from AdCatalog items. loadPlatforms turns each
 * comma-separated platform string into a queue and points a next*Platform field at its head. The
 * load*Platform methods dispatch on that head, and a failure that has used up its retries calls a
 * tryNext* method, which drops the head and loads the next entry. Banners and natives render into
 * views found by id in the passed Activity as soon as they load. Interstitials and rewarded ads
 * are held in static fields until showInterstitial or showReward shows them and later completes an
 * AdCallback. All state is static, so queues, retry counters and held ads carry over from one
 * screen to the next.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Green.Drive.IslamicPhotoFrame.MyAppControl;
import com.Green.Drive.IslamicPhotoFrame.R;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.RewardedInterstitialAd;
import com.facebook.ads.RewardedInterstitialAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Every member is static, so one set of queues, counters and loaded ads serves the whole process.
 * Apart from the native loaders' check on the Activity, nothing ties a held ad to the Activity
 * that asked for it, and each method looks up its containers by id in whatever Activity it is
 * handed.
 */
@SuppressLint("WrongConstant")
public class AdManager {

    /**
     * Each flag is set true by its banner listener on load and false on failure. showBanner
     * attaches every view whose flag is true, so after two sources have loaded, both flags stay
     * true, and the later block in showBanner decides which container is visible.
     */
    public static boolean fbBannerLoaded = false;
    public static boolean admobBannerLoaded = false;
    public static boolean admanagerBannerLoaded = false;
    /**
     * Rebuilt on every loadFbBanner call; showBanner detaches it from any earlier parent before
     * adding it to native_banner_ad_container.
     */
    public static AdView fbBannerView;
    /**
     * Replaced by each loadFbInterstitial call. showInterstitial prefers it over the Google ad
     * whenever it is non-null and reports loaded.
     */
    public static InterstitialAd fbInterstitialAd;
    /**
     * showNative clears it whenever it places a Facebook or Google native and falls back to the
     * custom native only while it is still true after those blocks.
     */
    public static boolean nativeShown;
    /**
     * Read at the end of showBanner to decide on the custom small banner; each Facebook or Google
     * banner that showBanner attaches clears it first.
     */
    public static boolean customBannerPending = false;
    /**
     * Reassigned by each loadFbNative call and read by showNative, which renders it only after
     * isAdLoaded reports true.
     */
    public static NativeAd fbNativeAd;
    /**
     * Container and inflated layout of the Facebook native, looked up again by renderFbNativeAd on
     * each call rather than kept from an earlier Activity.
     */
    private static NativeAdLayout fbNativeContainer;
    private static LinearLayout fbNativeView;
    /**
     * Log tags shared by the Facebook reward, interstitial and native listeners.
     */
    private static String rewardLogTag = "#rew_fb";
    private static String interstitialLogTag = "#4interstial_fb";
    private static String nativeLogTag = "#5native_fb";

    /**
     * Rebuilds all four queues from AdConfig and sets each next*Platform to its queue head, so
     * platforms dropped by earlier failures come back. Example: a native string of "2,1,4" gives
     * the queue [2, 1, 4] and nextNativePlatform "2"; a failure of code 2 then leads to 1, and a
     * failure of 1 leads to 4.
     */
    public static void loadPlatforms(Activity activity){

        // Each queue is cleared before it is filled. showInterstitial and showReward call this
        // after each showing turn, and without the clear the queues would gather repeated entries.
        nativePlatforms.clear();
        String[] split = AdConfig.getNativePlatforms().split(",");
        for (int i = 0; i < split.length; i = i + 1) {
            nativePlatforms.add(split[i]);
        }

        bannerPlatforms.clear();
        String[] split1 = AdConfig.getBannerPlatforms().split(",");
        for (int i = 0; i < split1.length; i = i + 1) {
            bannerPlatforms.add(split1[i]);
        }

        interstitialPlatforms.clear();
        String[] split2 = AdConfig.getInterstitialPlatforms().split(",");
        for (int i = 0; i < split2.length; i = i + 1) {
            interstitialPlatforms.add(split2[i]);
        }

        rewardPlatforms.clear();
        String[] split3 = AdConfig.getRewardPlatforms().split(",");
        for (int i = 0; i < split3.length; i = i + 1) {
            rewardPlatforms.add(split3[i]);
        }
        Log.e("#platform",nativePlatforms+"-"+bannerPlatforms+"-"+interstitialPlatforms+"-"+rewardPlatforms);

        // When a queue comes out empty, its next*Platform keeps the value it held before, so the
        // dispatchers keep using the old head.
        if (nativePlatforms.size() != 0) {
            nextNativePlatform = nativePlatforms.get(0);
            Log.e("#platformnext_native1", nextNativePlatform);
        }
        if (bannerPlatforms.size() != 0) {
            nextBannerPlatform = bannerPlatforms.get(0);
            Log.e("#platformnext_banner", nextBannerPlatform);
        }
        if (interstitialPlatforms.size() != 0) {
            nextInterPlatform = interstitialPlatforms.get(0);
            Log.e("#platformnext_inte", nextInterPlatform);
        }
        if (rewardPlatforms.size() != 0) {
            nextRewardPlatform = rewardPlatforms.get(0);
            Log.e("#platformnext_reward", nextRewardPlatform);
        }

    }



    /**
     * Shows one of eleven custom interstitial layouts, chosen at random, in a full-screen dialog
     * filled from the AdCatalog item at interstitialAdIndex. The callback completes when the close
     * image is tapped, or at once when ads or custom ads are off. No dismiss listener is set, so
     * among the ways the cancelable dialog can close, only the close image completes the caller.
     */
    @SuppressLint("ResourceType")
    public static void showCustomInterstitial(Activity activity, AdCallback callback) {
        try {
            // Stored before the checks so interstitialCallback names this caller even when the
            // method returns early.
            interstitialCallback = callback;
            if (AdConfig.getAdsEnabled() == 1 && AdConfig.getCustomEnabled() == 1) {
                int[] layouts = {R.layout.is_gl_item_custom_interstitial, R.layout.is_gl_item_custom_interstitial_2,R.layout.is_gl_item_custom_interstitial_3, R.layout.is_gl_item_custom_interstitial_4, R.layout.is_gl_item_custom_interstitial_5, R.layout.is_gl_item_custom_interstitial_6, R.layout.is_gl_item_custom_interstitial_7, R.layout.is_gl_item_custom_interstitial_8, R.layout.is_gl_item_custom_interstitial_9, R.layout.is_gl_item_custom_interstitial_10, R.layout.is_gl_item_custom_interstitial_11};
                // nextInt(11) gives a layout index from 0 to 10 with equal chance. Every layout
                // has to carry the ids looked up below: a missing one makes findViewById return
                // null, and the outer catch then ends the method with the dialog already on
                // screen.
                int next = new Random().nextInt(layouts.length);
                // Theme_Black_NoTitleBar together with a transparent window background lets the
                // layout fill the screen without a title bar.
                final Dialog dialog = new Dialog(activity,android.R.style.Theme_Black_NoTitleBar);
                dialog.setContentView(layouts[next]);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(true);
                dialog.show();


                Button cus_interbutton = dialog.findViewById(R.id.button);
                cus_interbutton.setText("Open");
                // The tint comes from AdConfig's button colour. A string that Color.parseColor
                // cannot read throws into the outer catch.
                cus_interbutton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdConfig.getButtonColor())));

             ImageView imgClose = dialog.findViewById(R.id.imgClose);
            imgClose.setVisibility(View.VISIBLE);
             // Dismisses the dialog, completes the caller, then rolls and warms the next catalog
             // item. The next show therefore uses a new random item whose images may already be
             // cached.
             imgClose.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     dialog.dismiss();
                     callback.onComplete();
                     preloadInterstitialAds(activity);


                 }
             });

            // The item is read at this moment. interstitialAdIndex starts at 0, so before the
            // first preloadInterstitialAds call the dialog shows the first catalog item. The
            // loader drawable shows until the image arrives, and the launcher icon replaces it on
            // error.
            Glide.with(activity)
                    .load(AdCatalog.items.get(interstitialAdIndex).getBannerImage())
                    .centerCrop()
                    .thumbnail(Glide.with(activity).load(R.drawable.is_loader_ban))
                    .error(R.mipmap.ic_launcher)
                    .into((ImageView) dialog.findViewById(R.id.imgBanner));
            Glide.with(activity)
                    .load(AdCatalog.items.get(interstitialAdIndex).getLogoImage())
                    .centerCrop()
                    .thumbnail(Glide.with(activity).load(R.drawable.is_sqr_loader))
                    .error(R.mipmap.ic_launcher)
                    .into((ImageView) dialog.findViewById(R.id.imgLogo));

                Log.println(Log.ERROR,"#title "+interstitialAdIndex+"---",AdCatalog.items.get(interstitialAdIndex).getTitle());
               // The same title goes into both tvTitle and tvTitle1, so a layout may place it in
               // either view.
               String title = AdCatalog.items.get(interstitialAdIndex).getTitle();
               String description = AdCatalog.items.get(interstitialAdIndex).getDescription();
               ((TextView)dialog.findViewById(R.id.tvTitle)).setText(title);
              ((TextView)dialog.findViewById(R.id.tvTitle1)).setText(title);

                ((TextView)dialog.findViewById(R.id.tvDescription)).setText(description);

                Button button = dialog.findViewById(R.id.button);
                // Four views open the item's link with ACTION_VIEW. Each listener reads
                // interstitialAdIndex when tapped, not when the dialog was built, and the dialog
                // stays open after the link opens.
                button.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {

                       Intent intent  = new Intent(Intent.ACTION_VIEW);
                       intent.setData(Uri.parse(AdCatalog.items.get(interstitialAdIndex).getLink()));
                       activity.startActivity(intent);

                   }
               });

                dialog.findViewById(R.id.googleplay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent  = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(AdCatalog.items.get(interstitialAdIndex).getLink()));
                        activity.startActivity(intent);

                    }
                });



                dialog.findViewById(R.id.imgBanner).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent  = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(AdCatalog.items.get(interstitialAdIndex).getLink()));
                        activity.startActivity(intent);

                    }
                });
                dialog.findViewById(R.id.imgLogo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent  = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(AdCatalog.items.get(interstitialAdIndex).getLink()));
                        activity.startActivity(intent);

                    }
                });




            }else{
                // With ads or custom ads off, the caller continues at once and no dialog is shown.
                callback.onComplete();
            }

        } catch (Exception ex) {
            // A failure is only logged here; this block does not complete the callback.
            Log.e("#catch_ad66", ex.getMessage());
            ex.printStackTrace();

        }
    }
    /**
     * Fills relAd_bignative with one of four custom native layouts, chosen at random and built
     * from the AdCatalog item at bigNativeAdIndex, then rolls the index for the next call. With
     * ads or custom ads off it does nothing and leaves the container as it was.
     */
    public static void showCustomNative(Activity activity) {
        try {
            Log.e("#cusre_sss", activity + "");
            if (AdConfig.getAdsEnabled() == 1 && AdConfig.getCustomEnabled() == 1) {
                int[] layouts = {R.layout.is_gl_item_custom_native, R.layout.is_gl_item_custom_native_2, R.layout.is_gl_item_custom_native_3, R.layout.is_gl_item_custom_native_4};
                int next = new Random().nextInt(layouts.length);
                // The loader is shown before the view is built and hidden after it is added. The
                // catch block hides it as well, so a failed build does not leave it on screen.
                AdCatalog.showAdLoader(activity);
                bigNativeContainer = activity.findViewById(R.id.relAd_bignative);
                try {
                    // Wrapped on its own because a layout without relAd_bignative gives a null
                    // container. That exception is swallowed here, but the addView below then
                    // throws into the outer catch.
                    bigNativeContainer.removeAllViews();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                final LayoutInflater inflater = activity.getLayoutInflater();
                // Inflated with a null parent, so the root's layout_ attributes are dropped and
                // the container's default layout params apply when it is added.
                View nativeView = inflater.inflate(layouts[next], null);



                Button cus_nativebutton = nativeView.findViewById(R.id.button);
                cus_nativebutton.setText("Open");

                cus_nativebutton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdConfig.getButtonColor())));

                LinearLayout native_bg = nativeView.findViewById(R.id.native_bg);
                // A fixed light grey is used when AdConfig has no background colour; a non-null
                // string that parseColor cannot read throws instead.
                if (AdConfig.getNativeBgColor() != null) {
                    native_bg.setBackgroundColor(Color.parseColor(AdConfig.getNativeBgColor()));
                }else{
                    native_bg.setBackgroundColor(Color.parseColor("#D6CFCF"));
                }

                Glide.with(activity)
                        .load(AdCatalog.items.get(bigNativeAdIndex).getBannerImage())
                        .placeholder(R.drawable.is_loader_ban)
                        .into(((ImageView) nativeView.findViewById(R.id.imgBanner)));


                Glide.with(activity)
                        .load(AdCatalog.items.get(bigNativeAdIndex).getLogoImage())
                        .centerCrop()
                        .thumbnail(Glide.with(activity).load(R.drawable.is_sqr_loader))
                        .error(R.mipmap.ic_launcher)
                        .into((ImageView) nativeView.findViewById(R.id.imgLogo));

                ((TextView) nativeView.findViewById(R.id.tvTitle)).setText(AdCatalog.items.get(bigNativeAdIndex).getTitle());
                Log.println(Log.ERROR, "#title", AdCatalog.items.get(bigNativeAdIndex).getTitle());
                ((TextView) nativeView.findViewById(R.id.tvDescription)).setText(AdCatalog.items.get(bigNativeAdIndex).getDescription());

                // The link is captured once, so the button keeps this item's link after
                // preloadBigNativeAds below moves bigNativeAdIndex.
                String link = AdCatalog.items.get(bigNativeAdIndex).getLink();
                Button button = nativeView.findViewById(R.id.button);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent  = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(link));
                        activity.startActivity(intent);

                    }
                });

                bigNativeContainer.addView(nativeView);
                Log.e("#cusre_lative_Nat", bigNativeContainer + "");
                AdCatalog.hideAdLoader();
                // Rolls and warms the next item now, so the next call shows a new random pick with
                // its images likely cached.
                preloadBigNativeAds(activity);
            }

        } catch (Exception ex) {
            Log.e("#cusre_natsho_fail", ex.getMessage());

            AdCatalog.hideAdLoader();
            ex.printStackTrace();
        }
    }

    /**
     * Inflates the Facebook native layout into native_ad_container, fills its text views and
     * registers it with the SDK for clicks and impressions. Icon and media are handed to the SDK
     * as MediaViews and are not set here.
     */
    private static void renderFbNativeAd(Activity activity,NativeAd nativeAd) {
        // Drops any registration left from an earlier render of this same ad before views are
        // registered again below.
        nativeAd.unregisterView();
        fbNativeContainer = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated against the container with attachToRoot false, so the layout params match the
        // container type, and then added on the next line.
        fbNativeView = (LinearLayout) inflater.inflate(R.layout.is_gl_native_ad_layout_fb, fbNativeContainer, false);
        fbNativeContainer.addView(fbNativeView);

        // The AdChoices holder is looked up in the Activity, not in the inflated layout, and is
        // cleared first so only one options view stays in it.
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, fbNativeContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = fbNativeView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = fbNativeView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = fbNativeView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = fbNativeView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = fbNativeView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = fbNativeView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = fbNativeView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action,
        // so the layout does not shift.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button go in the clickable list handed to
        // registerViewForInteraction below.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(fbNativeView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Retry counters for the Google loaders. Each load*Platform resets its pair to 0 before it
     * dispatches, and the failure listeners walk the counters as traced at each loader.
     */
    public static int admobNativeRetry = 0;
    private static boolean fbNativeLoaded = false;

    /**
     * Becomes true only when loadInterstitialPlatform dispatches code 4. No code in this class
     * sets it back to false, so once that happens, custom interstitials stay allowed for the rest
     * of the process.
     */
    private static boolean customInterstitialEnabled = false;
    /**
     * True while a Google full-screen ad is on screen; cleared on close or when the ad fails to
     * show.
     */
    private static boolean adShowing = false;


    public static int admanagerNativeRetry = 0;

    public static int bannerAdmobRetry = 0;
    public static int bannerAdmanagerRetry = 0;
    public static int rewardAdmobRetry = 0;
    public static int rewardAdmanagerRetry = 0;
    /**
     * The Google interstitial waiting for showInterstitial. Both Google loaders write it, so
     * whichever load succeeds last wins.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd loadedInterstitial;
    /**
     * Rewarded ad held by either Google reward loader. It is set to null when a load fails and
     * after the ad is dismissed in showReward.
     */
    public static RewardedAd loadedRewardedAd;

    /**
     * Counts showInterstitial calls made while ads are on. A call shows an ad only when the count
     * is a multiple of AdConfig's interval.
     */
    public static int interstitialCounter = 0;
    /**
     * Shared by both Google native loaders. A new load destroys the previous ad before it replaces
     * it, and showNative places whatever this field holds.
     */
    public static com.google.android.gms.ads.nativead.NativeAd admobNativeAd;
    /**
     * Holds the Facebook banner. showBanner and showSmallCustomBanner set its visibility opposite
     * to relAd_banner.
     */
    public static NativeAdLayout nativeBannerContainer;

    /**
     * Drops the failed platform and loads the next one. With [2, 3, 4], a failed AdMob banner
     * leaves [3, 4] and loads Ad Manager. When the last entry fails, the queue empties, no further
     * load starts, and nextBannerPlatform keeps the failed code. The head is taken to be the
     * platform that failed: a failure reported after loadPlatforms has rebuilt the queue removes
     * the new head instead.
     */
    public static void tryNextBanner(Activity activity,String bannerheight) {
        if (bannerPlatforms.size() != 0) {
            bannerPlatforms.remove(0);
            if (bannerPlatforms.size() != 0) {

                    Log.e("#1platform_next_banner",bannerPlatforms.get(0));
                    nextBannerPlatform = bannerPlatforms.get(0);
                loadBannerPlatform(activity,bannerheight);



            }
        }
    }
    /**
     * Same step for interstitials. The reload goes through loadInterstitialPlatform, which resets
     * both Google interstitial counters before the next source starts.
     */
    public static void tryNextInterstitial(Activity activity) {
        if (interstitialPlatforms.size() != 0) {
            interstitialPlatforms.remove(0);
            if (interstitialPlatforms.size() != 0) {

                Log.e("#4platform_next_inters",interstitialPlatforms.get(0));
                nextInterPlatform = interstitialPlatforms.get(0);
                loadInterstitialPlatform(activity);



            }
        }
    }

    /**
     * Same step for natives. loadNative resets both native counters, so the next Google source
     * gets its own backup attempt.
     */
    public static void tryNextNative(Activity activity) {
        if (nativePlatforms.size() != 0) {
            nativePlatforms.remove(0);
            if (nativePlatforms.size() != 0) {

                Log.e("#5platform_next_native",nativePlatforms.get(0));
                nextNativePlatform = nativePlatforms.get(0);
                loadNative(activity);



            }
        }
    }

    /**
     * Same step for rewarded ads. It reloads through loadRewardPlatform, which loads nothing for
     * code 4.
     */
    public static void tryNextReward(Activity activity) {
        if (rewardPlatforms.size() != 0) {
            rewardPlatforms.remove(0);
            if (rewardPlatforms.size() != 0) {

                Log.e("#platform_next_reward",rewardPlatforms.get(0));
                nextRewardPlatform = rewardPlatforms.get(0);
                loadRewardPlatform(activity);



            }
        }
    }





    /**
     * Starts a banner load for the queue head. Both Google banner counters are reset first, so the
     * new source gets its own primary-then-backup attempt. Codes 1 to 3 load asynchronously and
     * call showBanner on success. Code 4 draws the custom small banner at once, or hides
     * relAd_banner when custom ads are off. A bannerheight of "100" picks the larger size in each
     * loader; any other value picks the standard size.
     */
    public static void loadBannerPlatform(Activity activity, String bannerheight){

        try {



            Log.e("#1ban_load", nextBannerPlatform+"");



            // With ads off nothing loads and the containers are left as they are.
            if (AdConfig.getAdsEnabled() == 1) {
                bannerAdmobRetry = 0;
                bannerAdmanagerRetry = 0;
                if (nextBannerPlatform != null) {
                    if (nextBannerPlatform.equals("1")) {
                        loadFbBanner(activity,bannerheight);
                    } else if (nextBannerPlatform.equals("2")) {
                        loadAdmobBanner(activity, AdConfig.getAdmobBannerUnit(),bannerheight);
                    } else if (nextBannerPlatform.equals("3")) {
                        loadAdmanagerBanner(activity, AdConfig.getAdmanagerBannerUnit(),bannerheight);
                    } else if (nextBannerPlatform.equals("4")) {
                        Log.e("#1ban_4_plt", nextBannerPlatform+"");
                        if (AdConfig.getAdsEnabled() == 1 && AdConfig.getCustomEnabled() == 1) {
                            // relAd_banner is made visible here, and showSmallCustomBanner does
                            // the same again and also hides the Facebook container.
                            bannerContainer = activity.findViewById(R.id.relAd_banner);
                               bannerContainer.setVisibility(View.VISIBLE);
                            showSmallCustomBanner(activity);


                        }else{
                              bannerContainer  = activity.findViewById(R.id.relAd_banner);
                                 bannerContainer.setVisibility(View.GONE);
                        }

                    }
                }
            }
        } catch (Exception ex) {
            Log.e("#1bancatch_ban", ex.getMessage());
            ex.printStackTrace();
        }

    }




    /**
     * Places every banner whose loaded flag is set, detaching each view from any earlier parent
     * first. The blocks run in the order Facebook, AdMob, Ad Manager, and each one sets the
     * visibility of both containers, so when several flags are true the last of them decides which
     * container shows.
     */
    public static void showBanner(Activity activity) {
        try {
            if (AdConfig.getAdsEnabled() == 1) {
                nativeBannerContainer = activity.findViewById(R.id.native_banner_ad_container);
                bannerContainer       =   activity.findViewById(R.id.relAd_banner);
                if (fbBannerLoaded) {
                    customBannerPending = false;
                    nativeBannerContainer.setVisibility(View.VISIBLE);
                    bannerContainer.setVisibility(View.GONE);

                    Log.e("#1banner_sh11", "fb");
                    // A view can have only one parent, and addView throws IllegalStateException
                    // when it already has one. A banner kept from another screen is therefore
                    // removed from its old parent first.
                    try {
                        if (fbBannerView.getParent() != null) {
                            ((ViewGroup) fbBannerView.getParent()).removeView(fbBannerView);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }
                    nativeBannerContainer.addView(fbBannerView);

                }


                if (admobBannerLoaded) {
                    customBannerPending = false;
                    nativeBannerContainer.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);
                    try {
                        if (admobBannerView.getParent() != null) {
                            ((ViewGroup) admobBannerView.getParent()).removeView(admobBannerView);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }
                    bannerContainer.addView(admobBannerView);
                    Log.e("#1banner_show", "admob-" + admobBannerView);
                }
                if (admanagerBannerLoaded) {
                    customBannerPending = false;
                    nativeBannerContainer.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);
                    try {
                        if (adManagerBannerView.getParent() != null) {
                            ((ViewGroup) adManagerBannerView.getParent()).removeView(adManagerBannerView);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }
                    bannerContainer.addView(adManagerBannerView);
                    Log.e("#1banner_show", "mAdmanagerView-mAdmanagerView");
                }


                // Reached only when none of the blocks above cleared the flag, that is, when no
                // network banner was attached on this call.
                if (customBannerPending) {
                    showSmallCustomBanner(activity);
                }
            }


        } catch (Exception ex) {
            Log.e("#1catch_bann01", ex.getMessage());
            ex.printStackTrace();

        }
    }





    /**
     * Google banner views, rebuilt by each load call including the backup retry, so each field
     * names the view of the latest request.
     */
    public static com.google.android.gms.ads.AdView admobBannerView;
    public static AdManagerAdView adManagerBannerView;
    /**
     * The caller to complete after the current interstitial or reward. Every show method
     * overwrites it on entry. The Facebook listeners and the Google interstitial listener read it
     * only at close time, so a second show started before the first ad closes moves that
     * completion to the newer caller.
     */
    public static AdCallback interstitialCallback;

    /**
     * Catalog positions for the next custom interstitial, big native and small banner. They start
     * at 0 and are rolled again by the matching preload method after each show.
     */
    public static int interstitialAdIndex = 0;
    public static int interstitialAltIndex = 0;
    public static int bigNativeAdIndex = 0;
    public static int bigNativeAltIndex = 0;
    public static int smallBannerAdIndex = 0;
    public static int smallBannerAltIndex = 0;
    /**
     * Rolls a random catalog index and asks Glide to fetch that item's logo and banner into its
     * cache, so showCustomInterstitial can draw from the cache. With 5 items, nextInt(5) gives 0
     * to 4. An empty catalog makes nextInt(0) throw IllegalArgumentException; the catch logs it
     * and the old index stays.
     */
    public static void preloadInterstitialAds(Activity activity) {
        try {
            if (AdConfig.getAdsEnabled() == 1 && AdConfig.getCustomEnabled() == 1) {
                interstitialAdIndex = new Random().nextInt(AdCatalog.items.size());
                interstitialAltIndex = new Random().nextInt(AdCatalog.items.size());
                Glide.with(activity)
                        .load(AdCatalog.items.get(interstitialAdIndex).getLogoImage())
                        .preload();

                Glide.with(activity).load(AdCatalog.items.get(interstitialAdIndex).getBannerImage())
                        .preload();

            }


        } catch (Exception ex) {
            Log.e("#catch_ad55", ex.getMessage());
            Log.println(Log.ASSERT, "error111", ex + "");
            ex.printStackTrace();

        }
    }

    /**
     * Same roll and warm-up for the big custom native, read by showCustomNative.
     */
    public static void preloadBigNativeAds(Activity activity) {
        try {

            if (AdConfig.getAdsEnabled() == 1 && AdConfig.getCustomEnabled() == 1) {
                bigNativeAdIndex = new Random().nextInt(AdCatalog.items.size());
                bigNativeAltIndex = new Random().nextInt(AdCatalog.items.size());
                Glide.with(activity)
                        .load(AdCatalog.items.get(bigNativeAdIndex).getLogoImage())
                        .preload();
                Glide.with(activity).load(AdCatalog.items.get(bigNativeAdIndex).getBannerImage())
                        .preload();


            }


        } catch (Exception ex) {
            Log.e("#catch_ad12", ex.getMessage());
            ex.printStackTrace();

        }

    }




    /**
     * Looked up again by id on each use, because the Activity passed in may not be the one that
     * last set them.
     */
    public static RelativeLayout bigNativeContainer;
    public static RelativeLayout bannerContainer;
    /**
     * Replaces the content of relAd_banner with the small custom layout for the AdCatalog item at
     * smallBannerAdIndex, hides the Facebook banner container, then rolls the index for next time.
     * It does nothing when ads or custom ads are off. A failure such as a missing view id is
     * logged, and the container keeps whatever was done before the failure.
     */
    public static void showSmallCustomBanner(Activity activity) {
        try {
            Log.e("#1cusre_sss11", activity + "");
            if (AdConfig.getAdsEnabled() == 1 && AdConfig.getCustomEnabled() == 1) {
              bannerContainer = activity.findViewById(R.id.relAd_banner);
                nativeBannerContainer = activity.findViewById(R.id.native_banner_ad_container);
                bannerContainer.setVisibility(View.VISIBLE);
                nativeBannerContainer.setVisibility(View.GONE);

                try {
                       // The clear keeps a single custom banner in place however often this runs,
                       // for example once from loadBannerPlatform and again from showBanner.
                       bannerContainer.removeAllViews();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                final LayoutInflater inflater = activity.getLayoutInflater();
                View nativeView = inflater.inflate(R.layout.is_gl_item_custom_small_native, null);

                Button cus_nativebutton = nativeView.findViewById(R.id.button);
                cus_nativebutton.setText("Open");
                cus_nativebutton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdConfig.getButtonColor())));
                LinearLayout native_bg = nativeView.findViewById(R.id.native_bg);
                Log.e("#cusre_bg",AdConfig.getNativeBgColor()+"");
                if (AdConfig.getNativeBgColor() != null) {
                    native_bg.setBackgroundColor(Color.parseColor(AdConfig.getNativeBgColor()));
                } else {
                    native_bg.setBackgroundColor(Color.parseColor("#D6CFCF"));
                }

                Glide.with(activity)
                        .load(AdCatalog.items.get(smallBannerAdIndex).getBannerImage())
                        .placeholder(R.drawable.is_loader_ban)
                        .into(((ImageView) nativeView.findViewById(R.id.imgBanner)));


                Glide.with(activity)
                        .load(AdCatalog.items.get(smallBannerAdIndex).getLogoImage())
                        .centerCrop()
                        .thumbnail(Glide.with(activity).load(R.drawable.is_sqr_loader))
                        .error(R.mipmap.ic_launcher)
                        .into((ImageView) nativeView.findViewById(R.id.imgLogo));


                String title = AdCatalog.items.get(smallBannerAdIndex).getTitle();
                ((TextView) nativeView.findViewById(R.id.tvTitlesml)).setText(title);
                Log.println(Log.ERROR, "#title11", AdCatalog.items.get(smallBannerAdIndex).getTitle());


                String description = AdCatalog.items.get(smallBannerAdIndex).getDescription();
                ((TextView) nativeView.findViewById(R.id.tvDescriptionsml)).setText(description);

                // Captured now, as in showCustomNative, so the button's target does not move when
                // preloadSmallNativeAds rolls the index.
                String link = AdCatalog.items.get(smallBannerAdIndex).getLink();
                Button button = nativeView.findViewById(R.id.button);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent  = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(link));
                        activity.startActivity(intent);

                    }
                });
                  bannerContainer.addView(nativeView);
                  Log.e("#1cusrelative_Nat11", bannerContainer+"");

                // Runs after the current item is drawn, so the roll only affects the next call.
                preloadSmallNativeAds(activity);

            }

        } catch (Exception ex) {
            Log.e("#1cusretch_ad15", ex.getMessage());
            Log.e("#1cusre_natsho_fail11", ex.getMessage());

            ex.printStackTrace();
        }
    }

    /**
     * Same roll and warm-up for the small custom banner; an empty catalog throws inside nextInt
     * and is logged.
     */
    public static void preloadSmallNativeAds(Activity activity) {
        try {
            if (AdConfig.getAdsEnabled() == 1 && AdConfig.getCustomEnabled() == 1) {

                smallBannerAdIndex = new Random().nextInt(AdCatalog.items.size());
                smallBannerAltIndex = new Random().nextInt(AdCatalog.items.size());
                Glide.with(activity)
                        .load(AdCatalog.items.get(smallBannerAdIndex).getLogoImage())
                        .preload();
                Glide.with(activity).load(AdCatalog.items.get(smallBannerAdIndex).getBannerImage())
                        .preload();


            }



        } catch (Exception ex) {

            Log.e("#catch_ad14", ex.getMessage());
            Log.e("#custom_smllnat", ex.getMessage());
            ex.printStackTrace();

        }

    }



/**
 * Resets both Google interstitial counters and starts a load for nextInterPlatform. A null head or
 * an unknown code starts nothing.
 */
public static void loadInterstitialPlatform(Activity activity){
    try {
        if (AdConfig.getAdsEnabled() == 1) {
            interstitialAdmobRetry = 0;
            interstitialAdmanagerRetry = 0;
            if (nextInterPlatform != null) {
                if (nextInterPlatform.equals("1")) {
                    loadFbInterstitial(activity);
                } else if (nextInterPlatform.equals("2")) {
                    loadAdmobInterstitial(activity);
                } else if (nextInterPlatform.equals("3")) {
                    loadAdmanagerInterstitial(activity);
                } else if (nextInterPlatform.equals("4")) {
                    // Code 4 starts no load. It only lets showInterstitial fall back to the custom
                    // dialog when no network ad is ready.
                    customInterstitialEnabled = true;
                }
            }
        }
    } catch (Exception ex) {
        Log.e("#4catch_ad110", ex.getMessage());
        ex.printStackTrace();

    }

}




    /**
     * Stores the callback and completes it at once. No ad is shown and no load starts.
     */
    public static void showInterstitialOrSkip(Activity activity, AdCallback callback) {
        try {
            interstitialCallback = callback;
            callback.onComplete();



        } catch (Exception ex) {
            Log.e("#4catch_ad33", ex.getMessage());
            ex.printStackTrace();
        }
    }


    public static int interstitialAdmobRetry = 0;
    public static int interstitialAdmanagerRetry = 0;
    public static boolean rewardEarned = false;
    /**
     * Shared listener for the current Google interstitial. Each loader replaces it and passes the
     * same instance to its backup load and to the reload after dismissal, so all those requests
     * share one retry counter.
     */
    public static InterstitialAdLoadCallback interstitialLoadListener;

/**
 * Loads the primary AdMob interstitial unit with the application context and keeps the result in
 * loadedInterstitial for showInterstitial. The first failure tries the backup unit, and the
 * backup's failure moves to the next platform. The listener also sets the full-screen callbacks
 * that complete the pending AdCallback.
 */
private static void loadAdmobInterstitial(Activity activity) {
    AdRequest adInterstitialRequest = new AdRequest.Builder().build();
    interstitialLoadListener = new InterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            Log.e("#4inter_admob_fail", interstitialAdmobRetry+"-"+AdConfig.getAdmobInterstitialUnit());
            // This counter walks 0, 1 rather than 0, 1, 3. A failure seen while it is 1 calls
            // tryNextInterstitial and stops, as loadInterstitialPlatform has reset the counter for the next
            // platform. The first failure from 0 reaches 1 below and starts the backup unit.
            if (interstitialAdmobRetry == 1) {
                tryNextInterstitial(activity);
                Log.e("#4intercutrom", "#4inter.customNativeAd(activity)");
                return;
            }
            interstitialAdmobRetry++;
            // First failure retries once with the backup unit
            if (interstitialAdmobRetry == 1) {
                Log.e("#4interadmob_2", interstitialAdmobRetry + "");
                AdRequest adInterstitialRequest = new AdRequest.Builder().build();
                Log.e("#4inter_admbbb_2", AdConfig.getAdmobInterstitialBackupUnit());
                com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getAppContext(), AdConfig.getAdmobInterstitialBackupUnit(), adInterstitialRequest, interstitialLoadListener);
            }
        }

        @Override
        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
            Log.e("#4inter_admobload_", interstitialAdmobRetry+"-"+AdConfig.getAdmobInterstitialUnit());
            // Setting 1 rather than 0 means the primary reload after a dismissal gets no backup
            // attempt: if it fails, the listener sees 1 and goes straight to tryNextInterstitial.
            interstitialAdmobRetry = 1;
            loadedInterstitial = ad;
            // Closing completes the pending AdCallback and requests the primary unit again with the
            // same listener. Showing sets adShowing and clears loadedInterstitial, so
            // showInterstitial falls back instead of showing this ad again.
            loadedInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    adShowing = false;
                    if (interstitialCallback != null) interstitialCallback.onComplete();
                    AdRequest nextRequest = new AdRequest.Builder().build();
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getAppContext(), AdConfig.getAdmobInterstitialUnit(), nextRequest, interstitialLoadListener);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    // A show failure completes the caller but does not reload here. The held ad is
                    // replaced by the load that showInterstitial starts after each showing turn.
                    adShowing = false;
                    if (interstitialCallback != null) interstitialCallback.onComplete();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    adShowing = true;
                    loadedInterstitial = null;
                }
            });
        }
    };
    com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getAppContext(), AdConfig.getAdmobInterstitialUnit(), adInterstitialRequest, interstitialLoadListener);
}




    /**
     * Same flow as the AdMob loader, using Ad Manager requests and units and the same counter walk
     * of 0 then 1: the first failure loads the backup unit, and a failure seen at 1 moves to the
     * next platform.
     */
    private static void loadAdmanagerInterstitial(Activity activity) {
        AdManagerAdRequest adInterstitialRequest = new AdManagerAdRequest.Builder().build();
        interstitialLoadListener = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("#4inter_admang_fail", interstitialAdmanagerRetry+"-"+AdConfig.getAdmanagerInterstitialUnit());
                if (interstitialAdmanagerRetry == 1) {
                    tryNextInterstitial(activity);
                    return;
                }
                interstitialAdmanagerRetry++;
                // First failure retries once with the backup unit
                if (interstitialAdmanagerRetry == 1) {
                    Log.e("#4interadman_2", interstitialAdmanagerRetry + "");
                    AdManagerAdRequest adInterstitialRequest = new AdManagerAdRequest.Builder().build();
                    Log.e("#4inter_adman_2", AdConfig.getAdmanagerInterstitialBackupUnit());
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getAppContext(), AdConfig.getAdmanagerInterstitialBackupUnit(), adInterstitialRequest, interstitialLoadListener);
                }
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                Log.e("#4inter_admanager", interstitialAdmanagerRetry+"-"+AdConfig.getAdmanagerInterstitialUnit());
                // As with AdMob, setting 1 makes a failed reload after dismissal skip the backup.
                interstitialAdmanagerRetry = 1;
                loadedInterstitial = ad;
                loadedInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        adShowing = false;
                        if (interstitialCallback != null) interstitialCallback.onComplete();
                        AdManagerAdRequest nextRequest = new AdManagerAdRequest.Builder().build();
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getAppContext(), AdConfig.getAdmanagerInterstitialUnit(), nextRequest, interstitialLoadListener);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        adShowing = false;
                        if (interstitialCallback != null) interstitialCallback.onComplete();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        adShowing = true;
                        loadedInterstitial = null;
                    }
                });
            }
        };
        com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getAppContext(), AdConfig.getAdmanagerInterstitialUnit(), adInterstitialRequest, interstitialLoadListener);
    }


    /**
     * Decides whether this call shows an interstitial, and which one, then rebuilds the queues and
     * starts a fresh load. With an interval of 3, counts 0, 3 and 6 show an ad, while counts 1, 2,
     * 4 and 5 complete the callback at once. The order tried is a loaded Facebook ad, then the
     * held Google ad, then the custom dialog if code 4 was dispatched, and otherwise immediate
     * completion.
     */
    public static void showInterstitial(Activity activity, AdCallback callback) {
        try {
            interstitialCallback = callback;
            if (AdConfig.getAdsEnabled() == 1) {


                // An interval of 0 makes the modulo throw ArithmeticException; the outer catch
                // logs it and the callback is not completed.
                if (interstitialCounter % AdConfig.getInterstitialInterval() == 0) {
                    Log.e("#4counttt111", AdConfig.getInterstitialInterval()+"-"+nextInterPlatform);

                    if (fbInterstitialAd != null) {

                        if (fbInterstitialAd.isAdLoaded()) {

                            if (AdConfig.getDelayMode() == 1) {
                                AdCatalog.showInterLoader(activity);
                                // In delay mode a loader covers the screen for getDelayMillis
                                // before the ad appears. The Facebook ad is checked again after
                                // the wait, since the earlier check ran before the delay. It is
                                // held here, as the reload below replaces fbInterstitialAd before
                                // the wait ends.
                                final InterstitialAd delayedAd = fbInterstitialAd;
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AdCatalog.hideInterLoader();
                                        if (delayedAd.isAdLoaded()) {
                                            delayedAd.show();
                                        }
                                    }
                                }, AdConfig.getDelayMillis());
                            } else {
                                // The Facebook ad completes the caller from its own dismissed
                                // listener set in loadFbInterstitial.
                                if (fbInterstitialAd.isAdLoaded()) {
                                    fbInterstitialAd.show();
                                }
                            }


                        } else {
                            Log.e("#4interstitl_ad_show",loadedInterstitial+"");
                            // Copied to a final local so the delayed Runnable shows this exact ad,
                            // because a load or show callback may clear or replace
                            // loadedInterstitial before the delay ends.
                            final com.google.android.gms.ads.interstitial.InterstitialAd interstitial = loadedInterstitial;

                            if (interstitial == null) {
                                // customInterstitialEnabled becomes true only after
                                // loadInterstitialPlatform has dispatched code "4".
                                if (AdConfig.getAdsEnabled() == 1 && AdConfig.getCustomEnabled() == 1 && customInterstitialEnabled) {
                                    // The wrapper only forwards to the caller's callback.
                                    // showCustomInterstitial stores the wrapper as
                                    // interstitialCallback.
                                    AdManager.AdCallback customCallback = new AdManager.AdCallback() {
                                        @Override
                                        public void onComplete() {
                                            callback.onComplete();
                                        }
                                    };
                                    showCustomInterstitial(activity, customCallback);

                                } else {
                                    callback.onComplete();
                                }
                            } else if (AdConfig.getDelayMode() == 1) {
                                AdCatalog.showInterLoader(activity);
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AdCatalog.hideInterLoader();
                                        interstitial.show(activity);
                                    }
                                }, AdConfig.getDelayMillis());
                            } else {
                                AdCatalog.hideInterLoader();
                                interstitial.show(activity);
                            }


                        }

                    }else{
                        // With no Facebook ad object at all, the same order applies: held Google
                        // ad, then custom dialog, then immediate completion.
                        Log.e("#4interstitl_ad_show11",loadedInterstitial+"");
                        final com.google.android.gms.ads.interstitial.InterstitialAd interstitial = loadedInterstitial;
                        if (interstitial == null) {

                            Log.e("#4interstitl_cus_show", AdConfig.getCustomEnabled()+"");
                            if (AdConfig.getAdsEnabled() == 1 && AdConfig.getCustomEnabled() == 1 && customInterstitialEnabled) {
                                AdManager.AdCallback customCallback = new AdManager.AdCallback() {
                                    @Override
                                    public void onComplete() {
                                        callback.onComplete();
                                    }
                                };
                            showCustomInterstitial(activity, customCallback);

                            } else {
                                callback.onComplete();
                            }
                        } else if (AdConfig.getDelayMode() == 1) {
                            AdCatalog.showInterLoader(activity);
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AdCatalog.hideInterLoader();
                                    interstitial.show(activity);
                                }
                            }, AdConfig.getDelayMillis());
                        } else {
                            AdCatalog.hideInterLoader();
                            interstitial.show(activity);
                        }


                    }




                    // Rebuilding the queue brings back platforms dropped by earlier failures, and
                    // the new load starts as soon as the show call returns, while the ad may still
                    // be open. When the head is code 1, this replaces fbInterstitialAd, and the
                    // shown ad's listener still completes interstitialCallback on close.
                    loadPlatforms(activity);
                    loadInterstitialPlatform(activity);


                } else {
                    // Calls off the interval continue at once, and the counter below still
                    // advances.
                    callback.onComplete();
                }
                // Incremented after the choice, so the very first call, at count 0, is a showing
                // turn.
                interstitialCounter++;

            } else {
                // With ads off, the counter stays where it is and the caller continues at once.
                callback.onComplete();
            }
        } catch (Exception ex) {

            Log.e("#4catch_ad33", ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Loads a Google native ad for unit id with Ad Manager requests and muted video, then shows it
     * through showNative. On failure the counter walks 0, 1, 3: the first failure loads the backup
     * unit and moves the counter to 3, and a failure seen at 3 moves to the next native platform.
     */
    public static void loadAdmanagerNative(Activity activity, String id) {

        AdLoader.Builder builder = new AdLoader.Builder(activity, id);
        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(
                    com.google.android.gms.ads.nativead.NativeAd ad) {
                Log.e("#5nativeAdmanager_load", admanagerNativeRetry + "=" + id);
                // An ad that arrives after the Activity has finished or is being recreated is
                // destroyed instead of shown, because showNative would otherwise look up views in
                // an Activity that is going away.
                if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
                    ad.destroy();
                    return;
                }

                // The previous ad is destroyed before it is replaced, since the field holds the
                // only reference here to the ad on screen. Both Google native loaders share this
                // field.
                if (admobNativeAd != null) {
                    admobNativeAd.destroy();
                }
                admanagerNativeRetry = 0;
                admobNativeAd= ad;
                showNative(activity);



            }
        });
        VideoOptions requestOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(requestOptions).build());
        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                Log.e("#5Admanager_fail", admanagerNativeRetry + "=" + id);
                // Trace: the primary fails at 0 and the counter becomes 1, the backup load starts,
                // and the counter becomes 3 before that load reports. When the backup fails at 3,
                // tryNextNative runs, and the counter stays 3 until loadNative resets it.
                if (admanagerNativeRetry == 3) {
                    tryNextNative(activity);
                    Log.e("#5admncutrom", "Admanage.customNativeAd(activity)");
                } else {
                    admanagerNativeRetry++;
                }
                // First failure retries once with the backup unit
                if (admanagerNativeRetry == 1) {
                    Log.e("#5Admanage_2", admanagerNativeRetry + "=" + id);
                    loadAdmanagerNative(activity, AdConfig.getAdmanagerNativeBackupUnit());
                    // Added after the load has started; the backup's result arrives in a later
                    // callback, by which time the counter reads 3.
                    admanagerNativeRetry += 2;
                }
            }
        }).build().loadAd(new AdManagerAdRequest.Builder().build());

    }


    /**
     * Creates a new Ad Manager banner view sized by bannerheight, loads unit into it, and on
     * success marks it loaded and calls showBanner. On failure the counter walks 0, 1, 3, with the
     * backup unit tried at the first failure. The backup call replaces adManagerBannerView, so the
     * view of a failed primary is dropped.
     */
    public static void loadAdmanagerBanner(Activity activity, String unit,String bannerheight) {



        adManagerBannerView = new AdManagerAdView(activity);
        // "50" gives BANNER, "100" gives LARGE_BANNER, and any other value falls back to BANNER.
        if (bannerheight.equals("50")) {
            adManagerBannerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }  else if(bannerheight.equals("100")){
            adManagerBannerView.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
        }else {
            adManagerBannerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }
        adManagerBannerView.setAdUnitId(unit);
        AdManagerAdRequest adManagerRequest = new AdManagerAdRequest.Builder().build();
        adManagerBannerView.loadAd(adManagerRequest);
        adManagerBannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Clearing the flag keeps showBanner from attaching a view that failed.
                admanagerBannerLoaded = false;




                if (bannerAdmanagerRetry == 3) {
                    tryNextBanner(activity,bannerheight);
                    Log.e("#1banadm", "admbanner.banner_cnt(activity)");
                } else {
                    bannerAdmanagerRetry++;
                }
                Log.println(Log.ASSERT, "admbanner_cnt", bannerAdmanagerRetry + "");
                // First failure retries once with the backup unit
                if (bannerAdmanagerRetry == 1) {
                    Log.e("#1banadmn_2", bannerAdmanagerRetry + "");
                    Log.println(Log.ASSERT, "admbanner_cnt11", bannerAdmanagerRetry + "");
                    loadAdmanagerBanner(activity, AdConfig.getAdmanagerBannerBackupUnit(),bannerheight);
                    bannerAdmanagerRetry += 2;
                }

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("#1ban_adman_load", bannerAdmanagerRetry+"-"+AdConfig.getAdmanagerBannerUnit());
                // Resetting to 0 sends any later failure reported for this view through the backup
                // route again.
                bannerAdmanagerRetry = 0;
                admanagerBannerLoaded = true;
                showBanner(activity);
            }
        });

    }




    /**
     * Same as loadAdmanagerNative but with AdMob requests and units and its own admobNativeRetry
     * counter. Both loaders write admobNativeAd, so the later success replaces the earlier ad.
     */
    public static void loadAdmobNative(Activity activity, String id) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, id);
        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(
                    com.google.android.gms.ads.nativead.NativeAd ad) {
                Log.e("#5nativAdmob_loadSqe", admobNativeRetry + "=" + id);
                if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
                    ad.destroy();
                    return;
                }

                if (admobNativeAd != null) {
                    admobNativeAd.destroy();
                }
                admobNativeRetry = 0;
                admobNativeAd= ad;
                showNative(activity);



            }
        });
        VideoOptions requestOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(requestOptions).build());
        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                Log.e("#5admob_fail", admobNativeRetry + "=" + id);
                if (admobNativeRetry == 3) {
                    tryNextNative(activity);
                    Log.e("#5cutrom", "AdManager.customNativeAd(activity)");

                } else {
                    admobNativeRetry++;
                }
                // First failure retries once with the backup unit
                if (admobNativeRetry == 1) {
                    Log.e("#5admob_2", admobNativeRetry + "");
                    loadAdmobNative(activity, AdConfig.getAdmobNativeBackupUnit());
                    admobNativeRetry += 2;
                }


            }
        }).build().loadAd(new AdRequest.Builder().build());

    }


    /**
     * Creates a new AdMob banner view sized by bannerheight and loads unit into it. Success resets
     * the counter, sets admobBannerLoaded and calls showBanner. Each backup attempt builds a new
     * view, so admobBannerView refers to the latest request.
     */
    public static void loadAdmobBanner(Activity activity, String unit,String bannerheight) {



        admobBannerView = new com.google.android.gms.ads.AdView(activity);
        if (bannerheight.equals("50")) {
            admobBannerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        } else if(bannerheight.equals("100")){
            admobBannerView.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
        }else {
            admobBannerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }
        Log.e("#1ban_call_", bannerAdmobRetry+"-"+unit);
        admobBannerView.setAdUnitId(unit);
        AdRequest admobRequest = new AdRequest.Builder().build();
        admobBannerView.loadAd(admobRequest);
        admobBannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                admobBannerLoaded = false;




                Log.e("#1ban_adbb_fail", bannerAdmobRetry+"-"+unit);
                // Walk 0, 1, 3 as for natives. The first failure loads the backup unit and adds 2.
                // The backup's failure, seen at 3, calls tryNextBanner, which restarts the
                // counters through loadBannerPlatform.
                if (bannerAdmobRetry == 3) {
                    Log.e("#1ban_next", "nextttt");

                    tryNextBanner(activity,bannerheight);
                } else {
                    bannerAdmobRetry++;
                }
                Log.println(Log.ASSERT, "#1ban_1", bannerAdmobRetry + "");
                Log.println(Log.ASSERT, "#1ban_2", bannerAdmobRetry + "");
                // First failure retries once with the backup unit
                if (bannerAdmobRetry == 1) {
                    Log.e("#1banadmob_2", bannerAdmobRetry + "");

                    loadAdmobBanner(activity, AdConfig.getAdmobBannerBackupUnit(),bannerheight);
                    bannerAdmobRetry += 2;
                }

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                Log.e("#1ban_admob_load1", admobBannerView+"");

                // The reset gives this view's later failures a fresh backup attempt, as in the Ad
                // Manager banner.
                bannerAdmobRetry = 0;
                admobBannerLoaded = true;
                showBanner(activity);
            }
        });

    }

    /**
     * Creates a new Facebook native request for AdConfig's id, replacing fbNativeAd, and shows it
     * through showNative once loaded. A load error moves to the next native platform at once,
     * because this source has no backup unit.
     */
    public static void loadFbNative(Activity activity) {
        fbNativeAd = new NativeAd(activity, AdConfig.getFbNativeId());

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(nativeLogTag, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(nativeLogTag, "Native ad failed to load: " + adError.getErrorMessage());

                tryNextNative(activity);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(nativeLogTag, "Native ad is loaded and ready to be displayed!");
                // Only show the ad that belongs to the latest request
                if (fbNativeAd == null || fbNativeAd != ad) {
                    fbNativeLoaded = false;
                    return;
                }
                fbNativeLoaded = true;

                showNative(activity);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e(nativeLogTag, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(nativeLogTag, "Native ad impression logged!");
            }
        };
        NativeAdBase.NativeLoadAdConfig loadAdConfig = fbNativeAd.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build();
        fbNativeAd.loadAd(loadAdConfig);
    }


    /**
     * Builds a new Facebook banner view and loads it: "100" gives BANNER_HEIGHT_90, any other
     * value BANNER_HEIGHT_50. Success sets fbBannerLoaded and calls showBanner. An error clears
     * the flag and moves to the next banner platform with no retry.
     */
    public static void loadFbBanner(Activity activity, String bannerheight) {
        if (bannerheight.equals("50")) {
            fbBannerView = new AdView(activity, AdConfig.getFbBannerId(), AdSize.BANNER_HEIGHT_50);
        }else if(bannerheight.equals("100")){
            fbBannerView = new AdView(activity, AdConfig.getFbBannerId(), AdSize.BANNER_HEIGHT_90);
        }else {
            fbBannerView = new AdView(activity, AdConfig.getFbBannerId(), AdSize.BANNER_HEIGHT_50);
        }

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("#1ban_FBfail", ad+"");
                fbBannerLoaded = false;


                tryNextBanner(activity,bannerheight);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                fbBannerLoaded = true;
                Log.e("#1ban_FBload", ad+"");
                showBanner(activity);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        fbBannerView.loadAd(fbBannerView.buildLoadAdConfig().withAdListener(adListener).build());
    }


    /**
     * Creates and loads a Facebook rewarded interstitial. showReward shows it only after
     * isAdLoaded reports true, so onAdLoaded here only logs. A load error moves to the next reward
     * platform with no retry.
     */
    public static void loadFbRewarded(Activity activity) {
        // Create the reward video ad
        fbRewardedAd = new RewardedInterstitialAd(activity, AdConfig.getFbRewardId());


        // Create listeners for the reward video ad
        RewardedInterstitialAdListener rewardedInterstitialAdListener = new RewardedInterstitialAdListener() {
            @Override
            public void onRewardedInterstitialCompleted() {
                // rewardEarned is shared with the Google reward path, and each place that consumes
                // it sets it back to false.
                rewardEarned = true;
            }

            @Override
            public void onRewardedInterstitialClosed() {
                // As for the Google ad, one granted reward completes the caller of showReward.
                if (rewardEarned) {
                    rewardEarned = false;
                    interstitialCallback.onComplete();
                }
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Log.e(rewardLogTag, "Rewarded video ad failed to load: " + error.getErrorMessage());

                tryNextReward(activity);



            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(rewardLogTag, "Rewarded video ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e(rewardLogTag, "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e(rewardLogTag, "Rewarded video ad impression logged!");
            }
        };


        RewardedInterstitialAd.RewardedInterstitialAdLoadConfigBuilder loadAdConfig = fbRewardedAd.buildLoadAdConfig()
                .withAdListener(rewardedInterstitialAdListener);
        fbRewardedAd.loadAd(
                loadAdConfig.build());

    }

    /**
     * Replaced by each loadFbRewarded call. While it is null, showReward goes straight to the
     * Google ad.
     */
    private static RewardedInterstitialAd fbRewardedAd;

    /**
     * Loads a Google rewarded ad for id with a plain AdRequest and holds it in loadedRewardedAd
     * for showReward; nothing is shown on load. The first failure retries with the Ad Manager
     * backup unit and moves the counter to 3, and a failure seen at 3 moves to the next reward
     * platform.
     */
    private static void loadAdmanagerReward(Activity activity, String id) {
        AdRequest adRewardRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, id, adRewardRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                Log.e("#rewar_admanager_fail", loadAdError.getMessage()+"");
                // Cleared on failure so that, once a newer request has failed, showReward does not
                // show an ad from an earlier one.
                loadedRewardedAd = null;


                if (rewardAdmanagerRetry == 3) {
                    tryNextReward(activity);

                    Log.e("#rewcutromadmm", "#rew.adman(activity)");

                } else {
                    rewardAdmanagerRetry++;
                }
                // First failure retries once with the backup unit
                if (rewardAdmanagerRetry == 1) {
                    Log.e("#rewadmann_2", rewardAdmanagerRetry + "");
                    loadAdmanagerReward(activity, AdConfig.getAdmanagerRewardBackupUnit());
                    rewardAdmanagerRetry += 2;
                }

            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                Log.e("#reward_adman_load", ad+"-"+rewardAdmanagerRetry);
                loadedRewardedAd = ad;


            }

        });
    }

    /**
     * Same flow as loadAdmanagerReward, using the AdMob units and rewardAdmobRetry.
     */
    private static void loadAdmobReward(Activity activity, String id) {
        AdRequest adRewardRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, id, adRewardRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                Log.e("#rewaradmob_fail", loadAdError.getMessage()+"");
                loadedRewardedAd = null;


                if (rewardAdmobRetry == 3) {
                    tryNextReward(activity);

                    Log.e("#rewcutrom", "#rew.reward(activity)");

                } else {
                    rewardAdmobRetry++;
                }
                // First failure retries once with the backup unit
                if (rewardAdmobRetry == 1) {
                    Log.e("#rewadmob_2", rewardAdmobRetry + "");
                    loadAdmobReward(activity, AdConfig.getAdmobRewardBackupUnit());
                    rewardAdmobRetry += 2;
                }

            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                Log.e("#rewardmob_load", ad+"-"+rewardAdmobRetry);
                loadedRewardedAd = ad;


            }

        });
    }

    /**
     * Creates a Facebook interstitial for AdConfig's id and loads it. showInterstitial checks
     * isAdLoaded itself, so onAdLoaded only logs. A load error moves straight to the next
     * interstitial platform.
     */
    private static void loadFbInterstitial(Activity activity) {
        fbInterstitialAd = new InterstitialAd(activity, AdConfig.getFbInterstitialId());
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(interstitialLogTag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(interstitialLogTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(interstitialLogTag, "Interstitial ad dismissed.");
                // Reads interstitialCallback at dismissal, so it completes whichever caller most
                // recently entered a show method.
                interstitialCallback.onComplete();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e(interstitialLogTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
                tryNextInterstitial(activity);

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e(interstitialLogTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e(interstitialLogTag, "Interstitial ad impression logged!");
            }
        };
        fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(listener).build());
    }





    /**
     * Resets both Google native counters and dispatches on nextNativePlatform. Codes 1 to 3 load
     * asynchronously and show through showNative; code 4 draws the custom native at once when
     * custom ads are on and hides relAd_bignative otherwise. A null head or an unknown code does
     * nothing.
     */
    public static void loadNative(Activity activity) {


        try {
            admobNativeRetry = 0;
            admanagerNativeRetry = 0;
           if (AdConfig.getAdsEnabled() == 1) {
                Log.e("#5native_platform_1",nextNativePlatform);
                if (nextNativePlatform != null) {
                    if (nextNativePlatform.equals("1")) {
                        Log.e("#5nativeAdmob_cnt_1", admobNativeRetry + "");
                        loadFbNative(activity);
                    } else if (nextNativePlatform.equals("2")) {
                        loadAdmobNative(activity, AdConfig.getAdmobNativeUnit());
                    } else if (nextNativePlatform.equals("3")) {
                        loadAdmanagerNative(activity, AdConfig.getAdmanagerNativeUnit());
                    } else if (nextNativePlatform.equals("4")) {


                        // The ads-enabled check repeats the one above; here only the custom flag
                        // decides between showing and hiding.
                        if (AdConfig.getAdsEnabled() == 1 && AdConfig.getCustomEnabled() == 1) {
                            bigNativeContainer = activity.findViewById(R.id.relAd_bignative);
                            bigNativeContainer.setVisibility(View.VISIBLE);
                            showCustomNative(activity);

                        }else {
                            bigNativeContainer = activity.findViewById(R.id.relAd_bignative);

                            bigNativeContainer.setVisibility(View.GONE);
                        }

                    }
                }
            }

        } catch (Exception ex) {
            Log.e("#catch_ad10", ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Queue heads set by loadPlatforms and moved on by tryNext*. Each keeps its last code when its
     * queue runs out.
     */
    public static String nextNativePlatform;
    public static String nextBannerPlatform;
    public static String nextInterPlatform;
    public static String nextRewardPlatform;
    /**
     * Platform code queues built from AdConfig strings by loadPlatforms. The head is the platform
     * currently loading or loaded, and tryNext* removes it on failure.
     */
    public static ArrayList<String> nativePlatforms = new ArrayList<>();
    public static ArrayList<String> bannerPlatforms = new ArrayList<>();
    public static ArrayList<String> interstitialPlatforms = new ArrayList<>();
    public static ArrayList<String> rewardPlatforms = new ArrayList<>();


    /**
     * Places whatever native is ready: a loaded Facebook native into native_ad_container, then a
     * held Google native into relAd_bignative. Each block hides the other container. The custom
     * native is used only when nativeShown is still true after both blocks.
     */
    public static void showNative(Activity activity) {
        try {
          if (AdConfig.getAdsEnabled() == 1) {


                bigNativeContainer = activity.findViewById(R.id.relAd_bignative);
                fbNativeContainer = activity.findViewById(R.id.native_ad_container);
                  if (fbNativeAd != null && fbNativeAd.isAdLoaded() && fbNativeAd != null) {
                    Log.e("#5native_FBshow", "-" + fbNativeAd);
                    fbNativeContainer.setVisibility(View.VISIBLE);
                    bigNativeContainer.setVisibility(View.GONE);
                    nativeShown = false;
                    renderFbNativeAd(activity,fbNativeAd);
                   }
                 // admobNativeAd keeps its ad after display, so once a Google native has loaded,
                 // this block runs on every later call. Because it runs second, relAd_bignative
                 // ends up the visible container even when a Facebook native was just rendered.
                 if (admobNativeAd != null) {
                    Log.e("#5native_Admshow", "-" + admobNativeAd);
                     fbNativeContainer.setVisibility(View.GONE);
                    bigNativeContainer.setVisibility(View.VISIBLE);
                     NativeAdView nativeView;
                     final LayoutInflater inflater = activity.getLayoutInflater();
                     // Inflated fresh on each call with no parent and filled by
                     // populateAdmobNativeView before it is attached.
                     nativeView = (NativeAdView) inflater.inflate(R.layout.is_gl_item_mainlaynative, null);
                  populateAdmobNativeView(admobNativeAd, nativeView);


                     try {
                         // The clear makes a new Google native replace the previous one instead of
                         // stacking under it.
                         bigNativeContainer.removeAllViews();
                     } catch (Exception exception) {
                         exception.printStackTrace();

                     }

                     nativeShown = false;
                     bigNativeContainer.addView(nativeView);


                }


                if (nativeShown) {
                    if (AdConfig.getAdsEnabled() == 1 && AdConfig.getCustomEnabled() == 1) {
                        bigNativeContainer.setVisibility(View.VISIBLE);
                          showCustomNative(activity);
                    } else {
                        bigNativeContainer.setVisibility(View.GONE);
                    }
                }

            }


        } catch (Exception ex) {
            Log.e("#5catch_ad11", ex.getMessage());

            ex.printStackTrace();

        }
    }

    /**
     * Binds a Google native ad's assets into the NativeAdView. It registers each asset view,
     * colours the background and accents from AdConfig, fills text and images, and hides each
     * optional asset the ad lacks. setNativeAd comes last, after every asset view is registered
     * and filled. Any exception is printed and leaves the view partly filled.
     */
    public static void populateAdmobNativeView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        try {


            // Set the media view.
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            LinearLayout native_bg = adView.findViewById(R.id.native_bg);
            if (AdConfig.getNativeBgColor() != null) {
                native_bg.setBackgroundColor(Color.parseColor(AdConfig.getNativeBgColor()));
            } else {
                native_bg.setBackgroundColor(Color.parseColor("#D6CFCF"));
            }
            TextView adText = adView.findViewById(R.id.ad_text);
            RatingBar ratingBar = adView.findViewById(R.id.ad_stars);

            // The button colour also tints the rating stars and the ad_text background; black is
            // used when no colour is configured.
            if (AdConfig.getButtonColor() != null) {
                adText.setBackgroundColor(Color.parseColor(AdConfig.getButtonColor()));
                ratingBar.getProgressDrawable().setColorFilter(Color.parseColor(AdConfig.getButtonColor()), PorterDuff.Mode.SRC_ATOP);
            } else {
                adText.setBackgroundColor(Color.parseColor("#000000"));
                ratingBar.getProgressDrawable().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
            }


            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            if (nativeAd.getBody() == null) {
                // Missing text assets become INVISIBLE, which keeps their space so the layout does
                // not shift; only a missing icon uses GONE.
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdConfig.getButtonColor())));
            }
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Tell the Google Mobile Ads SDK the assets inside the ad.
            adView.setNativeAd(nativeAd);

            VideoController videoController = nativeAd.getMediaContent().getVideoController();
            if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Shows a rewarded ad. A loaded Facebook ad is preferred, then the held Google ad. With
     * neither available, the callback completes at once. For either ad, the callback completes
     * on close only if a reward was granted, so closing early leaves it pending. Afterwards the
     * reward list is rebuilt and its first platform reloads. With ads off, the method returns
     * before that reload.
     */
    public static void showReward(Activity activity, AdCallback callback) {
        try {


            interstitialCallback = callback;
            if (AdConfig.getAdsEnabled() == 1) {

                // A Facebook ad object that exists but has not loaded falls through to the Google
                // ad, so the Facebook branch and the branch without Facebook repeat the same
                // Google handling.
                if (fbRewardedAd != null) {
                    if (fbRewardedAd.isAdLoaded()) {
                        // This path completes through the close listener in loadFbRewarded, which
                        // reads the interstitialCallback stored above.
                        fbRewardedAd.show(fbRewardedAd.buildShowAdConfig().withAppOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).build());
                    }
                    else {
                        if (loadedRewardedAd != null) {
                            loadedRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    adShowing = false;

                                    // Cleared on dismissal so a later showReward cannot show the
                                    // used ad; the reload at the end of this method supplies the
                                    // next one.
                                    loadedRewardedAd = null;
                                    if (rewardEarned) {
                                        rewardEarned = false;
                                        callback.onComplete();
                                    }
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {

                                    // If the Google ad cannot be shown, the custom interstitial
                                    // takes its place and completes the caller when its close
                                    // image is tapped, whether or not a reward was earned.
                                    showCustomInterstitial(activity, new AdCallback() {
                                        @Override
                                        public void onComplete() {
                                            callback.onComplete();
                                        }
                                    });

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    adShowing = true;
                                }
                            });
                            Log.e("#rewardedAd_show", loadedRewardedAd + "");
                            loadedRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    // Only a granted reward sets the flag that lets dismissal
                                    // complete the caller.
                                    rewardEarned = true;

                                }
                            });

                        } else {
                            callback.onComplete();
                        }
                    }
                }else{
                    if (loadedRewardedAd != null) {
                        loadedRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                adShowing = false;

                                loadedRewardedAd = null;
                                if (rewardEarned) {
                                    rewardEarned = false;
                                    callback.onComplete();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {

                                showCustomInterstitial(activity, new AdCallback() {
                                    @Override
                                    public void onComplete() {
                                        callback.onComplete();
                                    }
                                });

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                adShowing = true;
                            }
                        });
                        Log.e("#rewardedAd_show", loadedRewardedAd + "");
                        loadedRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                rewardEarned = true;

                            }
                        });

                    } else {
                        callback.onComplete();
                    }

                    // These resets run only in the branch without a Facebook ad object;
                    // loadRewardPlatform below resets both counters again.
                    rewardAdmobRetry = 0;
                    rewardAdmanagerRetry = 0;
                }

            } else {
                callback.onComplete();
                // Returning skips the queue rebuild and the reload, so nothing loads while ads are
                // off.
                return;
            }

            // Rebuilding the queue brings back platforms dropped by earlier failures. The next
            // reward load starts right after the show call, while the shown ad may still be open.
            loadPlatforms(activity);
            loadRewardPlatform(activity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Resets both Google reward counters and loads from the head of the reward queue. There is no
     * code 4 branch, so a custom entry at the head loads nothing, and because no failure is
     * reported, no further reward platform is tried.
     */
    public static void loadRewardPlatform(Activity activity) {

        try {
            if (AdConfig.getAdsEnabled() == 1) {
                rewardAdmobRetry = 0;
                rewardAdmanagerRetry = 0;
                if (nextRewardPlatform != null) {
                    if (nextRewardPlatform.equals("1")) {
                        loadFbRewarded(activity);
                    } else if (nextRewardPlatform.equals("2")) {
                        loadAdmobReward(activity, AdConfig.getAdmobRewardUnit());
                    } else if (nextRewardPlatform.equals("3")) {
                        loadAdmanagerReward(activity, AdConfig.getAdmanagerRewardUnit());
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * The caller's continuation. It is invoked when an ad closes, when a show is skipped or ads
     * are off, or from the custom dialog's close image.
     */
    public interface AdCallback {
        void onComplete();
    }


}
