/*
 * Lists the images saved in the app's folder under the shared Pictures directory and shows them in
 * a two-column grid. Each image can be viewed full screen, shared or deleted. onCreate scans the
 * folder into the static imagePaths list, then hands that list to a FavoriteAdapter. The adapter's
 * taps come back to onStickerClick, onShareClick and onDeleteClick as positions into that same
 * list, so the list's order must match the grid. Banner and image ads are set up only when at
 * least one image is found. The lifecycle methods forward resume, pause and destroy to the banner
 * views that AdManager holds.
 */
package com.Green.Drive.IslamicPhotoFrame.Is_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Green.Drive.IslamicPhotoFrame.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.ads.AdCatalog;
import app.ads.AdConfig;
import app.ads.AdManager;

import frame.adapter.FavoriteAdapter;

@SuppressLint({"WrongConstant"})
public class Is_MyCreationActivity extends AppCompatActivity implements FavoriteAdapter.FavoriteListener {
    // Assigned in onCreate only when the grid is built, either with found images or in the catch
    // fallback, and stays null otherwise.
    FavoriteAdapter adapter;

    // Public and static, so the list outlives this activity instance. onCreate empties and refills
    // it on every visit. The three adapter callbacks read and remove entries by the adapter's
    // position.
    public static ArrayList<String> imagePaths = new ArrayList<>();
    TextView emptyText;

    ImageView backButton;

    RecyclerView recyclerView;
    String source;


    // Loads a banner for the network chosen by AdManager.nextBannerPlatform, "1" to "4". Any other value, or
    // null, loads nothing but still colours the ad container. When banners are off, the container
    // is hidden instead. A bad colour string from parseColor lands in the catch and is only
    // logged.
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

    // Leaves only when AdManager calls onComplete, after it shows an interstitial or skips one.
    // NEW_TASK with CLEAR_TOP starts Is_MainActivity and, if an instance is already in the task,
    // closes the activities above it. finish() then removes this screen. If the ad call throws, or
    // memory runs out, the press has no effect and the screen stays open.
    @Override
    public void onBackPressed() {
        try {
            AdManager.showInterstitialOrSkip(this, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    Intent in = new Intent(Is_MyCreationActivity.this, Is_MainActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                    finish();
                }
            });
        } catch (Exception | OutOfMemoryError e) {
            // Safe fallback (do nothing)
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is measured without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.is_activity_my_creation);


        emptyText = findViewById(R.id.no_Image_list);


        backButton = findViewById(R.id.iv_back);
        source = getIntent().getStringExtra("From");

        // The on-screen back arrow goes through the same ad-gated path as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.rv_mycreation);
        recyclerView.setHasFixedSize(true);
        // A grid of two equal columns. Fixed size lets RecyclerView skip re-measuring itself when
        // adapter contents change.
        recyclerView.setLayoutManager(new GridLayoutManager(Is_MyCreationActivity.this, 2));
        try {
            // Emptied first because the static list still holds paths from any earlier visit, and
            // reopening the screen would otherwise show duplicates.
            imagePaths.clear();
            Collections.reverse(imagePaths);
            // The folder is Pictures/<app_name>/ on shared external storage, named after the
            // app_name string resource. loadImages reads only this folder's direct entries and
            // does not enter subfolders.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + getString(R.string.app_name) + "/");
            loadImages(dir);
            // With no qualifying image, no adapter is attached, the empty-state text shows, and
            // the ad container is hidden.
            if (imagePaths != null && imagePaths.size() > 0) {
                emptyText.setVisibility(View.GONE);
                findViewById(R.id.rlay_ad).setVisibility(View.VISIBLE);

                // With no network, no ad is requested, but rlay_ad stays visible because it was
                // shown just above.
                if (AdCatalog.isNetworkConnected(this)) {

                    // When getQurekaStatus() returns 1, an image ad is loaded into iv_qureka and a
                    // tap opens AdCatalog.openAd. Otherwise the ad platforms are loaded and a
                    // banner is requested with height "100" through showBanner above.
                    if (AdConfig.getQurekaStatus() == 1) {
                        ImageView qureka = findViewById(R.id.iv_qureka);
                        qureka.setVisibility(View.VISIBLE);
                        AdCatalog.loadImageAd(this, qureka);

                        qureka.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AdCatalog.openAd(Is_MyCreationActivity.this);
                            }
                        });
                    } else {
                        AdManager.loadPlatforms(this);
                        showBanner(this, "100");

                    }
                }
                // Built over the same imagePaths instance, so the positions the adapter reports
                // are indexes into this list.
                adapter = new FavoriteAdapter(this, this, imagePaths);


                recyclerView.setAdapter(adapter);
            } else {
                emptyText.setVisibility(View.VISIBLE);
                findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failure during the scan or the ad setup still attaches an adapter over whatever
            // paths were collected before the exception. The grid can therefore show part of the
            // folder, and the empty-state text keeps its layout visibility.
            e.printStackTrace();
            adapter = new FavoriteAdapter(this, this, imagePaths);

            recyclerView.setAdapter(adapter);
        }
    }

    // Fills imagePaths from the direct entries of parentDir. A file is kept only if it is larger
    // than 1024 bytes and its path contains an image extension. listFiles returns null when the
    // folder does not exist, is not a directory or cannot be read; the method then only prints a
    // message and leaves the list as it was.
    private void loadImages(File parentDir) {
        File[] files = parentDir.listFiles();
        if (files != null) {
            // Walks the entries from last to first. The final order does not depend on this,
            // because the list is sorted after every insertion.
            for (int i = files.length - 1; i >= 0; i--) {
                String imagePath = files[i].toString();
                File imgFile = new File(imagePath);
                Log.d(imgFile.length() + "", imgFile.length() + "");
                // Files of 1024 bytes or less, including paths whose file is missing and so has
                // length 0, are logged and left out. The file itself stays on disk.
                if (imgFile.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (imgFile.toString().contains(".jpg") || imgFile.toString().contains(".png") || imgFile.toString().contains(".jpeg")) {

                    // Reached when the full path contains ".jpg", ".png" or ".jpeg" anywhere. The
                    // match is case-sensitive, so "photo.JPG" is not added.
                    imagePaths.add(imagePath);
                    // Keeps the list in ascending String order of full paths. For example, adding
                    // ".../b.jpg" and then ".../a.png" gives [".../a.png", ".../b.jpg"]. Every
                    // path shares the folder prefix, so this orders by file name, with uppercase
                    // letters before lowercase.
                    Collections.sort(imagePaths);
                }

                System.out.println(imagePath);
            }
            return;
        }
        System.out.println("Empty Folder");
    }


    // Opens the tapped image in a dialog sized to the whole display. The dialog is built with no
    // title, a transparent background and fullscreen flags, then filled from is_creationzoom.
    // position indexes imagePaths as the adapter reported it.
    @Override
    public void onStickerClick(int position) {

        Dialog dialog = new Dialog(Is_MyCreationActivity.this);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        Is_MyCreationActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        double deviceWidth = displaymetrics.widthPixels;
        double deviceHeight = displaymetrics.heightPixels;
        // The 1.0 factor keeps the full size: a 1080 x 2340 pixel display gives a 1080 x 2340
        // dialog window.
        int width = (int) ((1.0d * deviceWidth));
        int height = (int) ((1.0d * deviceHeight));
        // The feature must be requested before setContentView, or the window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.cancel();
        // A transparent window background removes the default dialog frame, so only the layout's
        // own views are drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.is_creationzoom);
        // The size is applied after setContentView so that it replaces the layout's default window
        // size.
        dialog.getWindow().setLayout(width, height);


        ((ImageView) dialog.findViewById(R.id.iv_creationzoom)).setImageURI(Uri.parse(imagePaths.get(position)));

        dialog.show();
    }


    // Sends the image at position through the system chooser as a file Uri in EXTRA_STREAM. The
    // accompanying text is the app name followed by a store link built from this app's package
    // name.
    @Override
    public void onShareClick(int position) {
        Uri shareImgUri = Uri.fromFile(new File(imagePaths.get(position)));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, shareImgUri);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + this.getPackageName());
        startActivity(Intent.createChooser(shareIntent, "Share Your Design!"));
    }

    // Asks for confirmation before deleting. position is captured when the dialog opens, so it
    // must still point at the same entry when YES is pressed.
    @Override
    public void onDeleteClick(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Is_MyCreationActivity.this);
        builder.setTitle("Confirm Delete...");
        builder.setMessage("Are you sure you want delete this?");
        builder.setIcon(R.drawable.is_ic_delete);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Log.e("#dels", imagePaths.get(position));
                    File file = new File(imagePaths.get(position));
                    if (file.exists()) {
                        // When the delete fails, the method returns before touching the list, so
                        // the item stays in the grid.
                        if (!file.delete()) {
                            Toast.makeText(Is_MyCreationActivity.this, "File not deleted.", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Toast.makeText(Is_MyCreationActivity.this, "File deleted.", Toast.LENGTH_SHORT).show();
                    } else {
                        // A path whose file is already gone is still removed from the list below,
                        // so the grid drops the stale entry.
                        Toast.makeText(Is_MyCreationActivity.this, "File not exists", Toast.LENGTH_SHORT).show();
                    }
                    // ArrayList.remove(int) shifts every later path down by one.
                    // notifyDataSetChanged then rebinds the whole grid, so every later cell
                    // matches its new index.
                    imagePaths.remove(position);

                    adapter.notifyDataSetChanged();
                    // Removing the last image only shows a toast. The empty-state text and the ad
                    // container keep their current visibility.
                    if (imagePaths.size() == 0) {
                        Toast.makeText(Is_MyCreationActivity.this, "No Image Found..", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Errors such as a position that is no longer in range are printed, and the
                    // list is left as it was.
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        builder.show();
    }

    // The banner views are static fields of AdManager, shared by every screen. Each call is
    // skipped when that network has no view.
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

    // Destroys the shared banner and native ad objects, so they are unusable afterwards for any
    // screen that still refers to them.
    @Override
    public void onDestroy() {
        if (AdManager.admobBannerView != null) AdManager.admobBannerView.destroy();
        if (AdManager.adManagerBannerView != null) AdManager.adManagerBannerView.destroy();
        if (AdManager.admobNativeAd != null) AdManager.admobNativeAd.destroy();
        super.onDestroy();
    }
}
