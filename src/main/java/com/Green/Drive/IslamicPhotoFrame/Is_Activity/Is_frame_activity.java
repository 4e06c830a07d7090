/*
 * Fetches the category list from the quotes server and shows it, shuffled, as a two-column grid.
 * Tapping a category opens Is_FrameListActivity with that category's id and name. onCreate sets up
 * ads and the tap listener once. It then calls initViews, which binds views, creates fresh lists
 * and starts loadCategories. The request's onStart and onEnd callbacks toggle the progress bar,
 * then show either the grid through showResults or the empty state. The retry button reruns
 * initViews. The categories field is shared between the request callback, which fills it, and the
 * tap handler, which indexes it.
 */
package com.Green.Drive.IslamicPhotoFrame.Is_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Green.Drive.IslamicPhotoFrame.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.security.AccessController;
import java.util.ArrayList;
import java.util.Collections;

import app.ads.AdCatalog;
import app.ads.AdConfig;
import app.ads.AdManager;

import frame.adapter.SubcategoryAdapter;

import items.CategoryItem;

import listeners.CategoryListener;

import tasks.LoadCategoryTask;

import app.quotes.AppConfig;
import app.quotes.QuoteApiClient;

public class Is_frame_activity extends AppCompatActivity {

    RecyclerView categoryList;
    private ArrayList<CategoryItem> categories;
    private ArrayList<CategoryItem> subCategories;
    QuoteApiClient apiHelper;
    CircularProgressBar progressBar;
    TextView emptyText;
    LinearLayout emptyLayout;
    LinearLayout backLayout;
    private ArrayList<CategoryItem> pendingItems;
    /**
     * Sent to the server inside the request body. It is set only for AppConfig.frameMode 3 or 4;
     * for any other mode it keeps its previous value, which is null on the first call.
     */
    String listType;
    AppCompatButton retryButton;

    /**
     * The same dispatch as Is_MyCreationActivity.showBanner. nextBannerPlatform "1" to "4" picks
     * the loader, the ad container takes the configured colour, and with ads turned off the
     * container is hidden. Any exception, including a bad colour string, is only logged.
     */
    public static void showBanner(Activity activity, String bannerHeight) {
        try {
            if (AdConfig.getAdsEnabled() == 1) {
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
                        AdManager.customBannerPending = true;
                        AdManager.showBanner(activity);
                    }
                }

                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));
            } else {
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Runs at start and again on every retry. Each call replaces the lists with new empty ones and
     * creates a new QuoteApiClient before the request is sent.
     */
    private void initViews() {
        categoryList = findViewById(R.id.allcat);
        progressBar = findViewById(R.id.pb_cat);
        retryButton = findViewById(R.id.btn_empty_try);
        apiHelper = new QuoteApiClient(this);
        categories = new ArrayList<>();
        subCategories = new ArrayList<>();
        emptyLayout = findViewById(R.id.ll_empty);
        emptyText = findViewById(R.id.tv_empty);
        pendingItems = new ArrayList<>();

        // For example, frameMode 3 sends list type "1" and frameMode 4 sends "2".
        if (AppConfig.frameMode == 3) {
            listType = "1";
        } else if (AppConfig.frameMode == 4) {
            listType = "2";
        }

        loadCategories("get_subcat_list4");
    }

    /**
     * Sends one category request when apiHelper reports a network. When it does not, only
     * showEmptyState runs, and the progress bar and any earlier list are left as they were.
     * Exceptions thrown while building or starting the request are logged.
     */
    private void loadCategories(final String method) {

        try {
            if (apiHelper.isNetworkAvailable()) {
                Log.e("#methodCat", method);
                // The request body is built from method, page 0 and listType, with every other
                // field empty and a trailing null. LoadCategoryTask calls onStart before loading
                // and onEnd with the parsed reply.
                new LoadCategoryTask(new CategoryListener() {

                    @Override
                    public void onStart() {
                        // Hides the grid while loading. Clearing both lists here means a retry
                        // never appends to the results of an earlier request.
                        categoryList.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        categories.clear();
                        subCategories.clear();

                    }

                    @Override
                    public void onEnd(String status, String errorCode, String errorMessage, ArrayList<CategoryItem> cat_list, ArrayList<CategoryItem> subcat_list) {

                        if (AccessController.getContext() != null) {
                            // status "1" marks a completed server reply. errorCode "-1" inside it
                            // means the request was refused and shows the unauthorised-access
                            // dialog. Any other status value counts as a server error.
                            if (status.equals("1")) {
                                if (!errorCode.equals("-1")) {

                                    // Because onStart cleared the lists, they now hold only this
                                    // reply. showResults then shuffles categories and builds the
                                    // grid over it.
                                    categories.addAll(cat_list);
                                    subCategories.addAll(subcat_list);


                                    progressBar.setVisibility(View.INVISIBLE);
                                    showResults(true);
                                } else {
                                    // The dialog uses the unauth-access title with the server's
                                    // own message. The grid is then switched to the empty-state
                                    // layout.
                                    apiHelper.showAlert(getString(R.string.error_unauth_access), errorMessage);
                                    showEmptyState();

                                }

                            } else {
                                // A status other than "1" shows the empty layout, a server-error
                                // toast and the horizontal empty state. Any list filled by an
                                // earlier successful load stays visible.
                                showResults(false);

                                apiHelper.showToast(getString(R.string.err_server));
                                showEmptyState();
                            }
                            // The progress bar ends up GONE in every branch, including the success
                            // path, which had just set it INVISIBLE.
                            progressBar.setVisibility(View.GONE);
                        }

                    }

                }, apiHelper.buildRequestBody(method, 0, "", "", "", "", "", listType, "", "", "", "", "", "", "", "", "", "", "", null)).execute();
            } else {
                showEmptyState();
            }
        } catch (Exception e) {
            Log.e("#excc", e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * true hides the empty layout and builds a fresh two-column vertical grid. false only reveals
     * the empty layout and leaves the list visible with its previous adapter.
     */
    private void showResults(Boolean result) {
        try {
            if (result) {
                emptyLayout.setVisibility(View.GONE);
                categoryList.setVisibility(View.VISIBLE);
                // Shuffles the field itself in place, so the tap handler's
                // categories.get(position) reads the same randomised order that was passed to the
                // adapter. A null result fails on unboxing and is printed by the catch.
                Collections.shuffle(categories);
                Log.e("#2totalsize", "" + categories.size());
                SubcategoryAdapter mAdapter = new SubcategoryAdapter(Is_frame_activity.this, categories, "Daily");
                GridLayoutManager layoutmanager = new GridLayoutManager(Is_frame_activity.this, 2, LinearLayoutManager.VERTICAL, false);
                categoryList.setLayoutManager(layoutmanager);
                categoryList.setItemAnimator(new DefaultItemAnimator());
                categoryList.setHasFixedSize(true);
                categoryList.setAdapter(mAdapter);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                categoryList.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The only button, labelled close, dismisses the dialog and also opens the system wireless
     * settings screen.
     */
    public void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setPositiveButton("close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent i = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(i);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Requires an active network in the connected state. If there is none, the no-internet dialog
     * is shown and false is returned. For example, a network that is still connecting counts as
     * offline here.
     */
    public boolean checkInternet() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            Log.d("Network", "Connected");
        } else {
            showNoInternetDialog();
            Log.d("Network", "Not Connected");
            return false;
        }
        return isConnected;
    }

    /**
     * A looser test than checkInternet: a network that is still connecting counts as online. In
     * that case checkInternet shows its dialog while isOnline still lets onCreate start the load.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Only makes the grid visible and switches it to a horizontal single-row layout. It leaves
     * emptyLayout and the current adapter unchanged.
     */
    public void showEmptyState() {
        categoryList.setVisibility(View.VISIBLE);
        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The window is made fullscreen before setContentView. Ads are configured next, then the
     * connectivity check, the back and retry listeners and the tap listener. The first load runs
     * last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.is_activity_frame);

        /*
         *All For Ads
         */

        if (AdCatalog.isNetworkConnected(this)) {

            // Both image ad views are touched only when AdCatalog reports a network. Offline,
            // iv_qureka and top_qureka keep their layout visibility and no banner is requested.
            ImageView qureka = findViewById(R.id.iv_qureka);
            if (AdConfig.getQurekaStatus() == 1) {
                qureka.setVisibility(View.VISIBLE);
                AdCatalog.loadImageAd(this, qureka);
                qureka.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdCatalog.openAd(Is_frame_activity.this);
                    }
                });
            } else {
                // Without the image ad, the platforms are loaded and a banner of height "100" is
                // requested in the ad container.
                qureka.setVisibility(View.GONE);
                AdManager.loadPlatforms(this);
                showBanner(this, "100");

            }


            ImageView topView = findViewById(R.id.top_qureka);
            // The top image ad has its own flag and is shown whether or not the bottom one is.
            if (AdConfig.getTopQurekaStatus() == 1) {
                topView.setVisibility(View.VISIBLE);
                AdCatalog.loadImageAd(this, topView);
                topView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdCatalog.openAd(Is_frame_activity.this);
                    }
                });
            } else {
                topView.setVisibility(View.GONE);

            }

        }
        // Called only for its dialog when the device is offline. Whether the first load runs
        // depends on isOnline below.
        checkInternet();
        backLayout = findViewById(R.id.layBack);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        retryButton = findViewById(R.id.btn_empty_try);

        // Each tap sends a new request through initViews, even while an earlier one is still
        // pending.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initViews();
            }
        });

        // Registered once here, not in initViews, so a retry does not stack a second click listener.
        categoryList = findViewById(R.id.allcat);
        categoryList.addOnItemTouchListener(new Is_ActivityFrame.RecyclerItemClickListener(Is_frame_activity.this, categoryList, new Is_ActivityFrame.RecyclerItemClickListener.OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(View view, int position) {

                // Reads the categories field at tap time, so after a retry the tap uses the newest
                // shuffled list. The id goes both into the static AppConfig.selectedCategoryId and
                // into the "catid" extra.
                AppConfig.selectedCategoryId = categories.get(position).getId();
                Intent in = new Intent(Is_frame_activity.this, Is_FrameListActivity.class);
                in.putExtra("catid", categories.get(position).getId());
                in.putExtra("name", categories.get(position).getName());
                startActivity(in);


            }

            // Long presses are ignored.
            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // When offline at start, nothing loads and the lists stay null until the retry button runs
        // initViews.
        if (isOnline()) {
            initViews();
        }

    }

    /**
     * Forwards lifecycle events to the banner views shared through AdManager. Each call is skipped
     * when that view is null.
     */
    @Override
    public void onResume() {
        if (AdManager.admobBannerView != null) AdManager.admobBannerView.resume();
        if (AdManager.adManagerBannerView != null) AdManager.adManagerBannerView.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (AdManager.admobBannerView != null) AdManager.admobBannerView.pause();
        if (AdManager.adManagerBannerView != null) AdManager.adManagerBannerView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroys the shared banner and native ad objects, the same ones other screens' lifecycle
        // methods use.
        if (AdManager.admobBannerView != null) AdManager.admobBannerView.destroy();
        if (AdManager.adManagerBannerView != null) AdManager.adManagerBannerView.destroy();
        if (AdManager.admobNativeAd != null) AdManager.admobNativeAd.destroy();
        super.onDestroy();
    }

}
