package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The in-app catalog (platform "4") listed under "catalog" in the settings file, the promo image,
 * the loaders shown while an ad is prepared, and the app-open ad the splash asks for.
 */
public class AdCatalog {

    /** One catalog entry. Images are URLs Glide loads, such as file:///android_asset/... */
    public static class Item {
        private String title;
        private String description;
        private String bannerImage;
        private String logoImage;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getBannerImage() {
            return bannerImage;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public String getLink() {
            return link;
        }
    }

    public static List<Item> items = new Gson().fromJson(AdConfig.load().get("catalog"), new TypeToken<List<Item>>() {}.getType());

    /** The app-open ad loadAppOpenAd received, until MyAppControl.showOpenAd shows it. */
    public static AppOpenAd appOpenAd;
    private static long appOpenLoadTime;
    /** Set by the splash once its app-open step is over; no app-open ad is shown after that. */
    public static boolean appOpenHandled = false;

    private static Dialog adLoader;
    private static Dialog interLoader;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Shows the promo image. */
    public static void loadImageAd(Activity activity, ImageView view) {
        Glide.with(activity).load(AdConfig.getPromoImage()).into(view);
    }

    /** Opens the promo link in the browser. */
    public static void openAd(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.getPromoLink())));
    }

    public static void showAdLoader(Activity activity) {
        hideAdLoader();
        adLoader = showLoader(activity);
    }

    public static void hideAdLoader() {
        adLoader = hideLoader(adLoader);
    }

    public static void showInterLoader(Activity activity) {
        hideInterLoader();
        interLoader = showLoader(activity);
    }

    public static void hideInterLoader() {
        interLoader = hideLoader(interLoader);
    }

    private static Dialog showLoader(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    private static Dialog hideLoader(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return null;
    }

    /** Asks the Google ads SDK for an app-open ad; a loaded one waits in appOpenAd. */
    public static void loadAppOpenAd(Activity activity) {
        AppOpenAd.load(activity, AdConfig.getAppOpenUnit(), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                appOpenLoadTime = System.currentTimeMillis();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                appOpenAd = null;
            }
        });
    }

    /** Drops a held app-open ad once it is older than four hours, the time such an ad stays valid. */
    public static void refreshAppOpenState() {
        if (appOpenAd != null && System.currentTimeMillis() - appOpenLoadTime > 4 * 60 * 60 * 1000L) {
            appOpenAd = null;
        }
    }
}
