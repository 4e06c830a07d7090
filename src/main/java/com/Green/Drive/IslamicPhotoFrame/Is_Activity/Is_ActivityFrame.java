/*
 * Runs a photo frame editor. A frame image from SelectedFrame.frameUrl lies over a background
 * photo that is picked, cropped in Is_ActivityCropImage and moved by touch. A StickerView holds
 * text and downloaded image stickers, glareImage shows an optional overlay, and drawLayout
 * collects stamped decorations. Frames and stickers load in pages: each setup method resets its
 * lists and counter, the loader's callback appends items and calls the matching refresh method,
 * and scrolling requests later pages. Saving crops a window capture to canvasLayout into the
 * static capturedBitmap, and the watermark dialog then leads to saveBitmapToGallery.
 * setupQuoteRecycler must run before loadStickers, because it creates networkHelper.
 */
package com.Green.Drive.IslamicPhotoFrame.Is_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Layout;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdCatalog;
import app.ads.AdConfig;
import app.ads.AdManager;

import frame.adapter.ColorAdapter;
import frame.adapter.FontAdapter;
import frame.adapter.FrameAdapter;
import frame.adapter.StickerAdapter;

import callback.ListCallback;
import callback.StickerCallback;

import com.Green.Drive.IslamicPhotoFrame.R;
import com.bumptech.glide.Glide;
import com.divyanshu.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;

import model.FrameItem;
import model.StickerItem;

import okhttp3.RequestBody;

import app.quotes.QuoteApiClient;
import app.quotes.AppConfig;
import app.quotes.DeviceInfo;
import app.quotes.EndlessScrollListener;
import app.quotes.SelectedFrame;

import task.ImageListTask;
import task.StickerFetchTask;

import touch.ImageTouchListener;

/**
 * Photo frame editor: frame list, background photo, stickers, text, glare overlays and touch drawing.
 */
public class Is_ActivityFrame extends AppCompatActivity {

    /**
     * Overlay drawables offered by the overlay list. ColorAdapter receives this list, and a tapped
     * position indexes it directly, so position 0 shows is_glare_layer1 and position 20 shows
     * is_glare_layer21. Being static, the list is shared by every instance of this activity and
     * lives as long as the process.
     */
    public static ArrayList<Integer> glareLayerIds = new ArrayList<>(Arrays.asList(R.drawable.is_glare_layer1, R.drawable.is_glare_layer2, R.drawable.is_glare_layer3, R.drawable.is_glare_layer4, R.drawable.is_glare_layer5, R.drawable.is_glare_layer6, R.drawable.is_glare_layer7, R.drawable.is_glare_layer8, R.drawable.is_glare_layer9, R.drawable.is_glare_layer10, R.drawable.is_glare_layer11, R.drawable.is_glare_layer12, R.drawable.is_glare_layer13, R.drawable.is_glare_layer14, R.drawable.is_glare_layer15, R.drawable.is_glare_layer16, R.drawable.is_glare_layer17, R.drawable.is_glare_layer18, R.drawable.is_glare_layer19, R.drawable.is_glare_layer20, R.drawable.is_glare_layer21));

    /**
     * Font files read with Typeface.createFromAsset, so each name must match a file in the app's
     * assets folder. FontAdapter gets this list, and a tap at position p loads
     * fontFileNames.get(p); for example, position 2 loads font3.ttf. The 27 names must stay in the
     * same order as the adapter's rows.
     */
    public static ArrayList<String> fontFileNames = new ArrayList<>(Arrays.asList(
            "font1.ttf", "font2.ttf",
            "font3.ttf", "font4.ttf",
            "font5.ttf", "font6.ttf", "font7.ttf", "font8.ttf",
            "font9.ttf", "font10.ttf", "font11.ttf", "font12.ttf",
            "font13.ttf", "font14.ttf", "font15.ttf", "font16.ttf",
            "font17.ttf", "font18.ttf", "font19.ttf", "font20.ttf",
            "font21.ttf", "font22.ttf", "font23.ttf", "font24.ttf",
            "font25.ttf", "font26.ttf", "font27.ttf"
    ));

    /**
     * Its visibility at the moment of capture decides whether the saved picture carries the
     * watermark. The watermark dialog shows it when it opens, and each of the dialog's three
     * buttons sets it again.
     */
    private LinearLayout watermarkLayout;
    /**
     * capturedBitmap holds the latest crop of the window to canvasLayout. The save button writes
     * it, and so do both save choices in the watermark dialog. selectedBitmap holds the photo
     * decoded from the gallery pick, or null when decoding failed. Both are static, so they
     * outlive this activity instance.
     */
    public static Bitmap capturedBitmap, selectedBitmap;
    /**
     * Absolute path of the last PNG that saveBitmapToGallery tried to write. It is set before the
     * write starts.
     */
    public static String savedImagePath;
    /**
     * Wraps the last downloaded sticker bitmap. The sticker tap handler reassigns it before each
     * add, so it only ever refers to the newest sticker image.
     */
    public static Drawable stickerDrawable;
    /**
     * Color bar for text stickers. The paint and font buttons each replace its listener, so which
     * behaviour a color change runs depends on which of those buttons was tapped last.
     */
    ColorSeekBar textColorBar;
    /**
     * Kept so that a later setupStickerRecycler call can remove the scroll and item-touch
     * listeners it added before adding new ones.
     */
    private EndlessScrollListener stickerScrollListener;
    private RecyclerItemClickListener stickerClickListener;
    ImageView stickerButton, backgroundImage, saveButton, artButton, frameButton, glareImage,
            galleryButton, textButton, textPaintButton, textFontButton, art1Button, art2Button, art3Button, art4Button, art5Button, art6Button, art7Button, art8Button,flowerNoneButton, textDoneButton, overlayButton, noneButton;
    ImageView frameImage;
    /**
     * Each list has its own progress bar: pb_cat1 for stickers and pb_cat for frames. They are
     * looked up in the matching setup method, so the loaders need that method to have run first.
     */
    private CircularProgressBar stickerProgressBar, quoteProgressBar;
    LinearLayoutManager quoteLayoutManager ;

    TextView stickerEmptyText, quoteEmptyText;
    /**
     * The frame and sticker empty-state fields are looked up from the same ids (ll_empty,
     * tv_empty, btn_empty_try). The two lists therefore share one empty-state view, one message
     * text and one retry button.
     */
    LinearLayout stickerEmptyLayout, quoteEmptyLayout, textEditLayout;
    AppCompatButton stickerRetryButton, quoteRetryButton;
    /**
     * Static fields reassigned from the layout by setupQuoteRecycler and setupStickerRecycler on
     * every call.
     */
    public static RecyclerView stickerRecyclerView, quoteRecyclerView;

    /**
     * canvasLayout is the region cropped out of the window when saving. drawLayout receives the
     * art stamps and only reacts to touch while enabled. backgroundLayout is the panel that the
     * sticker button toggles, and frameLayout the panel that the frame button toggles.
     */
    RelativeLayout mainLayout, frameLayout, stickerLayout, canvasLayout, drawLayout, backgroundLayout;
    HorizontalScrollView frameScrollView, artScrollView;
    Bitmap frameBitmap;
    /**
     * Last font chosen in the font list. It is applied to currentTextSticker only at the moment of
     * selection; afterwards the color listeners merely log it.
     */
    Typeface selectedTypeface;
    private ArrayList<Object> stickerBuffer;
    StickerAdapter stickerAdapter;
    private ArrayList<Object> stickerSeen;

    /**
     * Second list of the same sticker pages, filled at the same time as stickerItems and handed to
     * StickerAdapter together with it.
     */
    ArrayList<StickerItem> loadedStickerItems;
    /**
     * Second list of the same frame pages, filled at the same time as quoteItems and handed to
     * FrameAdapter together with it.
     */
    ArrayList<FrameItem> loadedQuoteItems;

    // ── Endless scroll state ──────────────────────────────────────────────────
    /** 1-based page counter — increments after every successful load */
    int stickerPageNumber = 1;
    /**
     * Next frame page to request. loadQuotes sends it, onResult increments it after a non-empty
     * page, and the scroll listener overwrites it with the page number it reports before loading.
     * setupQuoteRecycler resets it to 1.
     */
    int quotePageNumber = 1;
    /**
     * Kept so that setupQuoteRecycler can remove the previous run's listeners when the retry
     * button runs it again.
     */
    private EndlessScrollListener quoteScrollListener;
    private RecyclerItemClickListener quoteClickListener;


    /** Set to true when the API returns an empty page */
    Boolean quoteNomoreQuote = false;
    /**
     * Read by refreshQuoteAdapter: false builds a new adapter for the first page, while true (set
     * when scrolling asks for a further page) only notifies the existing one.
     */
    Boolean quoteIsScrolling = false;
    /** The same for the sticker list, read by refreshStickerAdapter. */
    Boolean stickerIsScrolling = false;

    // ── Category ID passed to the API ─────────────────────────────────────────
    String stickerCategoryId;
    /**
     * API method name for frame requests. setupQuoteRecycler sets it, and the scroll listener
     * reuses it for every later page.
     */
    String quoteMethod;
    /**
     * Category id sent with every frame request. It is chosen once per setupQuoteRecycler call,
     * from AppConfig.frameMode, and stays fixed while scrolling.
     */
    String quoteCategory;


    /**
     * Holds the text and image stickers and draws them over the photo. Every capture locks it
     * first; a canvas click, the dialog's Cancel button or onResume unlocks it again.
     */
    StickerView stickerView;
    RecyclerView overlayRecycler, textFontRecycler;
    /**
     * Stamp images for the art buttons in declaration order: art1 uses mapleStickers, art2
     * heartDrawStickers, and so on up to art8 with artStickers. Each array holds four drawables,
     * so rand.nextInt(length) yields an index from 0 to 3.
     */
    int[] mapleStickers = {R.drawable.is_mapple1, R.drawable.is_mapple2, R.drawable.is_mapple3, R.drawable.is_mapple4};
    int[] heartDrawStickers = {R.drawable.is_drawheart1, R.drawable.is_drawheart2, R.drawable.is_drawheart3, R.drawable.is_drawheart4};
    int[] shineStickers = {R.drawable.is_shinef1, R.drawable.is_shinef2, R.drawable.is_shinef3, R.drawable.is_shinef4};
    int[] heartStickers = {R.drawable.is_heart1, R.drawable.is_heart2, R.drawable.is_heart3, R.drawable.is_heart4};
    int[] leafStickers = {R.drawable.is_leaf1, R.drawable.is_leaf2, R.drawable.is_leaf3, R.drawable.is_leaf4};
    int[] flowerStickers = {R.drawable.is_flower1, R.drawable.is_flower2, R.drawable.is_flower3, R.drawable.is_flower4};
    int[] boomStarStickers = {R.drawable.is_boomstar1, R.drawable.is_boomstar2, R.drawable.is_boomstar3, R.drawable.is_boomstar4};
    int[] artStickers = {R.drawable.is_art1, R.drawable.is_art2, R.drawable.is_art3, R.drawable.is_art4};

    /**
     * Set up in onCreate with blue, centred text on a transparent background. The text flow below
     * builds new TextSticker objects instead of adding this one.
     */
    TextSticker defaultTextSticker;
    /**
     * The newest text sticker, created by the Done button or by a committing color listener. The
     * font list and color bar change only this sticker, not whichever sticker was touched last. It
     * is null until the first text sticker exists, and the instanceof checks, which are false for
     * null, guard that case.
     */
    TextSticker currentTextSticker;

    // ── API helper & lists ────────────────────────────────────────────────────
    /** Builds requests and checks connectivity */
    QuoteApiClient networkHelper;

    /**
     * Frames shown in the list, in adapter order. Item clicks and the preview dialog index it with
     * the adapter position, so it must hold exactly what the adapter shows.
     */
    ArrayList<FrameItem> quoteItems;
    private ArrayList<Object> quoteBuffer;
    private ArrayList<Object> quoteSeen;
    /**
     * Replaced by a new adapter when a first page arrives; later pages only notify it.
     */
    FrameAdapter quoteAdapter;

    /** All items currently displayed (accumulates across pages) */
    ArrayList<StickerItem> stickerItems;
    /** EditText where user types the text to overlay */
    EditText textInput;

    //region Watermark Dialog ─────────────────────────────────────────────────────

    public void showWatermarkDialog(final Activity activity) {
        // Builds a dialog with two previews of capturedBitmap and three choices. The try covers
        // only building and showing the dialog. The click handlers run later and are outside it.
        try {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so Back and taps outside do nothing; the dialog closes only through
            // one of its three buttons.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.is_dialog_watermark_new);

            ImageView addPreview = dialog.findViewById(R.id.awimg);
            ImageView rewardPreview = dialog.findViewById(R.id.rwimg);
            // Both previews show the capture the save button took before the dialog opened. The
            // Add path captures again afterwards, so the saved image can differ from this preview.
            Glide.with(activity).load(capturedBitmap).into(addPreview);
            Glide.with(activity).load(capturedBitmap).into(rewardPreview);
            // From here the canvas behind the dialog shows the watermark. The Add path keeps it
            // visible, the No path hides it before its capture and Cancel hides it again.
            watermarkLayout.setVisibility(View.VISIBLE);

            // ── Watermark: Cancel ─────────────────────────────────────────────
            dialog.findViewById(R.id.cancledialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Cancel undoes both changes made for saving: it hides the watermark shown
                    // when the dialog opened and unlocks the stickers that the save button locked.
                    watermarkLayout.setVisibility(View.GONE);
                    stickerView.setLocked(false);
                    dialog.dismiss();
                }
            });

            // ── Watermark: Add (simple save) ──────────────────────────────────
            dialog.findViewById(R.id.svadd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The watermark is already visible from the dialog's opening. Setting it again
                    // keeps the watermark in the capture below, even if something hid it in
                    // between.
                    watermarkLayout.setVisibility(View.VISIBLE);

                    // The stickers stay locked through the capture. onResume unlocks them when the
                    // user comes back from the saved-image screen.
                    stickerView.setLocked(true);
                    // The dialog is a separate window, so the activity's decor view drawn here
                    // does not contain it even though it is still on screen.
                    View rootView = getWindow().getDecorView().getRootView();
                    rootView.setDrawingCacheEnabled(true);
                    // buildDrawingCache renders the whole view tree into one bitmap, which
                    // getDrawingCache then returns. The cache stays enabled after this.
                    rootView.buildDrawingCache();
                    Bitmap screenshotBitmap = rootView.getDrawingCache();
                    int[] location = new int[2];
                    // canvasLayout's position in window coordinates. These match pixel positions
                    // in the decor view's cache, because that view fills the window.
                    canvasLayout.getLocationInWindow(location);

                    // Crops the full-window image to the canvas. For example, with canvasLayout at
                    // (0, 150) and a size of 1080 by 1080, pixels x 0 to 1079 and y 150 to 1229
                    // are kept. The region must lie inside the screenshot, or createBitmap throws.
                    capturedBitmap = Bitmap.createBitmap(screenshotBitmap, location[0], location[1], canvasLayout.getWidth(), canvasLayout.getHeight(), null, false);
                    // Dismissed before saving, because saveBitmapToGallery starts the saved-image
                    // screen when the write succeeds.
                    dialog.dismiss();
                    saveBitmapToGallery(capturedBitmap);
                }
            });

            // ── Watermark: No / Reward ad then save ───────────────────────────
            dialog.findViewById(R.id.svno).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The watermark is hidden before capturing, so this path saves the image
                    // without it. The save itself waits for the reward ad's onComplete callback.
                    watermarkLayout.setVisibility(View.GONE);
                    // Same capture steps as the Add path, but run after the watermark has been
                    // hidden, so the watermark is left out of the pixels.
                    stickerView.setLocked(true);
                    View rootView = getWindow().getDecorView().getRootView();
                    rootView.setDrawingCacheEnabled(true);
                    rootView.buildDrawingCache();
                    Bitmap screenshotBitmap = rootView.getDrawingCache();
                    int[] location = new int[2];
                    canvasLayout.getLocationInWindow(location);

                    capturedBitmap = Bitmap.createBitmap(screenshotBitmap, location[0], location[1], canvasLayout.getWidth(), canvasLayout.getHeight(), null, false);

                    // The isShowing guard means dismiss runs only on a dialog that is still on
                    // screen.
                    if (dialog.isShowing())
                        dialog.dismiss();
                    // From here saving depends on the reward callback. If onComplete is never
                    // called, nothing is written and the stickers stay locked until onResume or a
                    // canvas click.
                    AdManager.showReward(Is_ActivityFrame.this, new AdManager.AdCallback() {
                        @Override
                        public void onComplete() {

                            // This runs only if onComplete fires. capturedBitmap is static, so the
                            // bitmap saved is whatever the field holds at that moment.
                            saveBitmapToGallery(capturedBitmap);


                        }
                    });
                }
            });

            dialog.show();

        } catch (Exception e) {
            // A failure while building the dialog is only printed. No dialog appears, and the
            // sticker view stays locked as the save button left it.
            e.printStackTrace();
        }
    }
    //endregion ───────────────────────────────────────────────────────────────────

    public void saveBitmapToGallery(Bitmap bitmap) {
        // Folder named after the app inside the public Pictures directory.
        File extStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Builds Pictures/<app name>. mkdirs creates any missing parents and returns false when
        // the folder already exists; that result is not checked.
        File folder = new File(extStorageDirectory.getAbsolutePath()+"/"+getResources().getString(R.string.app_name));
        folder.mkdirs();
        // The timestamp names the file, so a save at 14:05:09 gives a name ending in _140509.png.
        // Two saves in the same second map to the same name, and the stream below writes over the
        // earlier file.
        String uniqueTimeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = uniqueTimeStamp+".png";
        File imageFile = new File(folder,fileName);
        imageFile.renameTo(imageFile);
        String uri = "file://" + extStorageDirectory.getAbsolutePath() + "/"
                + getResources().getString(R.string.app_name) + "/"
                + fileName;
        // This is imageFile's path. It is set before writing, so it holds the path even if
        // the write below fails; the saved-image screen then does not open.
        savedImagePath = extStorageDirectory.getAbsolutePath() + "/"
                + getResources().getString(R.string.app_name) + "/"
                + fileName; // store saved image address


        Log.e("uri",""+savedImagePath);
        // try-with-resources closes the stream even when compress or flush throws, so the file
        // handle is released on every path.
        try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output. compress
            // returns false when the stream takes no more bytes, e.g. on a full storage.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) throw new IOException("PNG not written");
            outputStream.flush();
            outputStream.close();
            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            MediaScannerConnection.scanFile (this,new String[]{ imageFile.getPath () },new String[]{ "image/png"},null);
            Intent intent =  new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(uri)));
            sendBroadcast(intent);
            // The saved-image screen opens only when the PNG is written.
            startActivity(new Intent(this,Is_ActivityFullImageSave.class));
        } catch (Exception e) {

            e.printStackTrace();
            // Any failure, including the IOException raised when compress returns false, ends here
            // with a short toast. No screen is opened.
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request must come before setContentView, because window features cannot be
        // requested once content has been added. The fullscreen flag hides the status bar for this
        // screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.is_gl_activity_frame);
        // Ad views are set up only when a network connection exists. Offline, they keep whatever
        // visibility the layout file gives them.
        if (AdCatalog.isNetworkConnected(this)) {

            // Flag value 1 replaces the banner with an image ad that AdCatalog fills and opens on
            // tap. Any other value loads the ad platforms and requests a banner through
            // showAdBanner.
            if (AdConfig.getQurekaStatus()==1){

                ImageView qurekaImage = findViewById(R.id.iv_qureka);
                qurekaImage.setVisibility(View.VISIBLE);
                AdCatalog.loadImageAd(this, qurekaImage);
                qurekaImage.setOnClickListener(v -> AdCatalog.openAd(this));
            }else {
                AdManager.loadPlatforms(this);
                showAdBanner(this, "100");
            }

            LinearLayout editAdLayout = findViewById(R.id.edt_qureka);

            ImageView editAdImage = findViewById(R.id.iv_edit);
            // Edit type 1 shows the second image ad and makes its container open the ad. Any other
            // value hides both the image and its container.
            if (AdConfig.getEditType()==1){
                editAdImage.setVisibility(View.VISIBLE);
                editAdLayout.setVisibility(View.VISIBLE);
                AdCatalog.loadImageAd(this, editAdImage);
                editAdLayout.setOnClickListener(v -> AdCatalog.openAd(this));

            }else {
                editAdImage.setVisibility(View.GONE);
                editAdLayout.setVisibility(View.GONE);
            }
        }




        stickerRetryButton = findViewById(R.id.btn_empty_try);
        quoteRetryButton = findViewById(R.id.btn_empty_try);
        // Looked up in onCreate because showWatermarkDialog changes its visibility each time the
        // dialog opens.
        watermarkLayout = findViewById(R.id.addwatermark);
        stickerRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload stickers from the beginning
                setupStickerRecycler();
            }
        });
        quoteRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload frames from the beginning
                setupQuoteRecycler();
            }
        });
        frameImage = findViewById(R.id.Frame);
        // Shows the frame chosen before this screen. is_def_port is displayed until Glide finishes
        // loading the URL.
        Glide.with(this).load(SelectedFrame.frameUrl).placeholder(R.drawable.is_def_port).into(frameImage);
        backgroundImage = findViewById(R.id.backimage);
        // ImageTouchListener handles gestures on the background photo. It only receives touches
        // while backgroundImage is enabled: the art buttons disable it and the frame button
        // enables it again.
        backgroundImage.setOnTouchListener(new ImageTouchListener());
        mainLayout = findViewById(R.id.rely);

        galleryButton = findViewById(R.id.btngal);

        frameButton = findViewById(R.id.btnFrame);
        saveButton = findViewById(R.id.save);
        stickerLayout = findViewById(R.id.relstk);
        canvasLayout = findViewById(R.id.Relative1);
        drawLayout =findViewById(R.id.Relative2);

        frameLayout = findViewById(R.id.framelayout);
        backgroundLayout = findViewById(R.id.laybg1);
        stickerView = findViewById(R.id.sticker_view);
        stickerButton = findViewById(R.id.btnSticker);
        textPaintButton = findViewById(R.id.textPaint);
        textFontButton =findViewById(R.id.textfont);
        textEditLayout = findViewById(R.id.Lineartextedit);
        textButton = findViewById(R.id.btnText);
        textColorBar = findViewById(R.id.colorSeekbarText);
        overlayButton = findViewById(R.id.btnOverlay);
        glareImage = findViewById(R.id.imgGlareEffect);
        frameScrollView = findViewById(R.id.linerScroll);
        artButton = findViewById(R.id.btnArt);
        artScrollView = findViewById(R.id.artHorihontal);
        noneButton = findViewById(R.id.none);
        art1Button = findViewById(R.id.btnArt1);
        art2Button = findViewById(R.id.btnArt2);
        art3Button = findViewById(R.id.btnArt3);
        art4Button = findViewById(R.id.btnArt4);
        art5Button = findViewById(R.id.btnArt5);
        art6Button = findViewById(R.id.btnArt6);
        art7Button = findViewById(R.id.btnArt7);
        art8Button = findViewById(R.id.btnArt8);
        flowerNoneButton = findViewById(R.id.flotnone);
        // The frame scroller starts visible whatever the layout file says.
        frameScrollView.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        // Runs 250 ms after onCreate, when Glide may or may not have set the frame drawable, so
        // the drawable read can still be the placeholder. A null drawable throws on
        // getIntrinsicWidth, and the catch then leaves both layouts unchanged.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Drawable frameDrawable = frameImage.getDrawable();
                    int width = frameDrawable.getIntrinsicWidth();
                    int height = frameDrawable.getIntrinsicHeight();

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(width, height);
                    // Both views get new wrap-content params and are sized to their content. New
                    // RelativeLayout params carry no rules or margins, so any alignment from the
                    // layout file is dropped.
                    canvasLayout.setLayoutParams(layoutParams);
                    stickerLayout.setLayoutParams(layoutParams);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },250);

        try {
            // Loads the first frame page. It also creates networkHelper, which loadStickers uses
            // when the sticker button is tapped later.
            setupQuoteRecycler();
        }
        catch (ArrayIndexOutOfBoundsException e){

            e.printStackTrace();
        }
        final BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        final BitmapStickerIcon scaleIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
        scaleIcon.setIconEvent(new ZoomIconEvent());
        final BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        // Three handles on the selected sticker: delete at the top left, zoom at the bottom right
        // and horizontal flip at the top right.
        stickerView.setIcons(Arrays.asList(deleteIcon,scaleIcon, flipIcon));
        // Starts unlocked so that stickers can be dragged, scaled and edited at once.
        stickerView.setLocked(false);
        defaultTextSticker = new TextSticker(this);
        defaultTextSticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.is_sticker_transparent_background));
        defaultTextSticker.setTextColor(Color.BLUE);
        defaultTextSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        // resizeText fits the text size to the sticker's bounds, which the transparent drawable
        // sets.
        defaultTextSticker.resizeText();
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {

            }

            @Override
            public void onStickerClicked(Sticker sticker) {

            }

            @Override
            public void onStickerDeleted(Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                // Touching any sticker, text or image alike, opens the text tools (font list,
                // color bar and edit row). It also closes the overlay list, the sticker panel, the
                // art row and the none button.
                overlayRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                textFontRecycler.setVisibility(View.VISIBLE);
                textColorBar.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.VISIBLE);
                artScrollView.setVisibility(View.GONE);
                noneButton.setVisibility(View.GONE);
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(Sticker sticker) {

            }
        });
        frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.is_frame1);
        // A click on the canvas itself unlocks the sticker view, for example after a capture that
        // did not lead to a saved image.
        canvasLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerView.setLocked(false);
            }
        });

        // The gallery button marks itself selected, closes every panel and disables stamping, then
        // opens the image picker. The result comes back to onActivityResult with request code 111.
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                galleryButton.setImageResource(R.drawable.is_gallery_fill);
                frameButton.setImageResource(R.drawable.is_frame);
                artButton.setImageResource(R.drawable.ic_art);
                overlayButton.setImageResource(R.drawable.is_overlay);
                stickerButton.setImageResource(R.drawable.is_sticker);
                saveButton.setImageResource(R.drawable.is_save);
                textButton.setImageResource(R.drawable.is_text);
                frameLayout.setVisibility(View.GONE);
                textFontRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                overlayRecycler.setVisibility(View.GONE);
                textEditLayout.setVisibility(View.GONE);
                artScrollView.setVisibility(View.GONE);
                noneButton.setVisibility(View.GONE);
                textColorBar.setVisibility(View.GONE);
                // A disabled view does not pass touches to its OnTouchListener, so this stops art
                // stamping until the art button enables drawLayout again.
                drawLayout.setEnabled(false);
                final Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);

                // The chooser wraps an ACTION_PICK for any image type. Request code 111 sends the
                // result to the decode-then-crop step.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 111);
            }
        });

        frameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toolbar icons swap between outline and filled drawables. Each button fills only
                // its own icon and resets the other six to outline.
                galleryButton.setImageResource(R.drawable.is_gallery_unfill);
                frameButton.setImageResource(R.drawable.is_frame__fill);
                artButton.setImageResource(R.drawable.ic_art);
                overlayButton.setImageResource(R.drawable.is_overlay);
                stickerButton.setImageResource(R.drawable.is_sticker);
                saveButton.setImageResource(R.drawable.is_save);
                textButton.setImageResource(R.drawable.is_text);
                // Toggle rule used by every toolbar button: GONE becomes VISIBLE, and VISIBLE or
                // INVISIBLE becomes GONE.
                frameLayout.setVisibility(frameLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                textFontRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                overlayRecycler.setVisibility(View.GONE);
                textEditLayout.setVisibility(View.GONE);
                artScrollView.setVisibility(View.GONE);
                noneButton.setVisibility(View.GONE);
                textColorBar.setVisibility(View.GONE);
                drawLayout.setEnabled(false);
                // Turns the background's touch listener back on after an art button disabled it.
                backgroundImage.setEnabled(true);
            }
        });


        // Save closes every panel, locks the stickers, captures the canvas into capturedBitmap and
        // opens the watermark dialog, which decides how the image is written.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard, which the text panel may have left open.
                hideKeyboard(v);
                frameButton.setImageResource(R.drawable.is_frame);
                galleryButton.setImageResource(R.drawable.is_gallery_unfill);
                artButton.setImageResource(R.drawable.ic_art);
                overlayButton.setImageResource(R.drawable.is_overlay);
                stickerButton.setImageResource(R.drawable.is_sticker);
                saveButton.setImageResource(R.drawable.is_save_fill);
                textButton.setImageResource(R.drawable.is_text);
                frameLayout.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                textFontRecycler.setVisibility(View.GONE);
                overlayRecycler.setVisibility(View.GONE);
                textEditLayout.setVisibility(View.GONE);
                artScrollView.setVisibility(View.GONE);
                noneButton.setVisibility(View.GONE);
                // Locked here, then unlocked again by Cancel, a canvas click or onResume.
                stickerView.setLocked(true);


                View rootView = getWindow().getDecorView().getRootView();
                rootView.setDrawingCacheEnabled(true);
                rootView.buildDrawingCache();
                Bitmap screenshotBitmap = rootView.getDrawingCache();
                int[] location = new int[2];
                canvasLayout.getLocationInWindow(location);

                // Create bitmap of canvasLayout from the screenshot bitmap
                capturedBitmap = Bitmap.createBitmap(screenshotBitmap, location[0], location[1], canvasLayout.getWidth(), canvasLayout.getHeight(), null, false);
                // The dialog previews this first capture, which shows the watermark in whatever
                // state it had before the dialog opened.
                showWatermarkDialog(Is_ActivityFrame.this);
            }
        });

        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads stickers from page 1 on every tap, including a tap that closes the
                // panel, because setupStickerRecycler resets the lists and the page counter.
                setupStickerRecycler();
                frameButton.setImageResource(R.drawable.is_frame);
                galleryButton.setImageResource(R.drawable.is_gallery_unfill);
                artButton.setImageResource(R.drawable.ic_art);
                overlayButton.setImageResource(R.drawable.is_overlay);
                stickerButton.setImageResource(R.drawable.is_sticker_fill);
                saveButton.setImageResource(R.drawable.is_save);
                textButton.setImageResource(R.drawable.is_text);
                // Toggles the sticker panel and closes the others.
                backgroundLayout.setVisibility(backgroundLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                frameLayout.setVisibility(View.GONE);
                textFontRecycler.setVisibility(View.GONE);
                textEditLayout.setVisibility(View.GONE);
                overlayRecycler.setVisibility(View.GONE);
                textColorBar.setVisibility(View.GONE);
                artScrollView.setVisibility(View.GONE);
                noneButton.setVisibility(View.GONE);
                drawLayout.setEnabled(false);

            }
        });


        //region Font Picker ──────────────────────────────────────────────────────


        textFontRecycler = findViewById(R.id.recyclerViewText);
        // reverseLayout true lays the horizontal list out from the end, so in a left-to-right
        // layout font 0 sits at the right edge. Positions still match fontFileNames indexes.
        textFontRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        FontAdapter fontAdapter = new FontAdapter(this, fontFileNames);

        textFontRecycler.setAdapter(fontAdapter);
        textFontRecycler.addOnItemTouchListener(
                new RecyclerItemClickListener(this, textFontRecycler, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The adapter position indexes fontFileNames directly, so the list and the
                        // adapter rows must stay in the same order.
                        selectedTypeface = Typeface.createFromAsset(getAssets(), fontFileNames.get(position));

                        // instanceof is false for null, so nothing happens until a text sticker
                        // exists. The font then goes to the newest text sticker.
                        if (currentTextSticker instanceof TextSticker) {
                            currentTextSticker.setTypeface(selectedTypeface);
                            // replace hands the changed sticker back to the sticker view, and
                            // invalidate redraws it with the new font.
                            stickerView.replace(currentTextSticker);
                            stickerView.invalidate();
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
        // Toggles the text edit row and wires its Done button again on every tap.
        // setOnClickListener replaces the previous listener, so only one Done handler is ever
        // active.
        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameButton.setImageResource(R.drawable.is_frame);
                galleryButton.setImageResource(R.drawable.is_gallery_unfill);
                artButton.setImageResource(R.drawable.ic_art);
                overlayButton.setImageResource(R.drawable.is_overlay);
                stickerButton.setImageResource(R.drawable.is_sticker);
                saveButton.setImageResource(R.drawable.is_save);
                textButton.setImageResource(R.drawable.is_text_fill);

                textEditLayout.setVisibility(textEditLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                overlayRecycler.setVisibility(View.GONE);
                artScrollView.setVisibility(View.GONE);
                noneButton.setVisibility(View.GONE);
                drawLayout.setEnabled(false);

                // textInput is first assigned here. The committing color listeners installed by
                // the paint and font buttons read it, so they need this button to have been tapped
                // once.
                textInput = findViewById(R.id.editText);
                textDoneButton = findViewById(R.id.textDone);

                textDoneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        hideKeyboard(v);
                        // The trimmed value only decides whether the input is empty. The sticker
                        // below gets the text as typed, so "  Hi " keeps its spaces, while "   "
                        // alone is refused with a toast.
                        final String text = textInput.getText().toString().trim();
                        if (text.length() == 0) {
                            Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Each Done creates a new sticker rather than editing the last one.
                        // currentTextSticker moves to it, so later font and color changes apply
                        // only to this newest sticker.
                        currentTextSticker = new TextSticker(getApplicationContext());
                        currentTextSticker.setText(textInput.getText().toString());
                        currentTextSticker.setTextColor(Color.BLACK);
                        currentTextSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                        currentTextSticker.resizeText();

                        stickerView.addSticker(currentTextSticker);
                        // Clearing the field stops the committing color listeners from turning the
                        // same text into a second sticker.
                        textInput.getText().clear();

                    }
                });
            }
        });
        // First color listener: it only recolors the newest text sticker. The paint and font
        // buttons later replace it with a version that first turns pending input into a sticker.
        textColorBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int color) {

                if (currentTextSticker instanceof TextSticker) {
                    currentTextSticker.setTextColor(color);
                    Log.e("#uuu",""+selectedTypeface);
                    stickerView.replace(currentTextSticker);
                    Log.e("#zzz",""+currentTextSticker);

                    stickerView.invalidate();
                }


            }
        });
        // Toggles the color bar and installs a color listener that first commits any typed text as
        // a new black sticker, then recolors it. For example, with "Hi" typed, the first color
        // change adds "Hi" and colors it, the field is cleared, and later changes only recolor
        // that sticker.
        textPaintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textColorBar.setVisibility(textColorBar.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

                hideKeyboard(v);




                textColorBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
                    @Override
                    public void onColorChangeListener(int color) {

                        // Runs only when the field holds non-blank text. Like the Done button, it
                        // creates a sticker and clears the field, so the next color change skips
                        // this block.
                        if (!(textInput.getText().toString().trim().length() == 0)) {
                            currentTextSticker = new TextSticker(getApplicationContext());
                            currentTextSticker.setText(textInput.getText().toString());
                            currentTextSticker.setTextColor(Color.BLACK);
                            currentTextSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                            currentTextSticker.resizeText();

                            stickerView.addSticker(currentTextSticker);
                            textInput.getText().clear();
                        }

                        // Recolors either the sticker just created or the one created earlier;
                        // nothing happens before the first text sticker exists.
                        if (currentTextSticker instanceof TextSticker) {
                            currentTextSticker.setTextColor(color);
                            Log.e("#uuu",""+selectedTypeface);
                            stickerView.replace(currentTextSticker);
                            Log.e("#zzz",""+currentTextSticker);

                            stickerView.invalidate();
                        }




                    }
                });
            }
        });
        // Same as the paint button, but for the font list: it toggles that list and installs the
        // same committing color listener on the color bar.
        textFontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textFontRecycler.setVisibility(textFontRecycler.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

                hideKeyboard(v);

                textColorBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
                    @Override
                    public void onColorChangeListener(int color) {

                        // Identical to the paint button's block: pending text becomes a black,
                        // centred sticker, then the field is cleared.
                        if (!(textInput.getText().toString().trim().length() == 0)) {
                            currentTextSticker = new TextSticker(getApplicationContext());
                            currentTextSticker.setText(textInput.getText().toString());
                            currentTextSticker.setTextColor(Color.BLACK);
                            currentTextSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                            currentTextSticker.resizeText();

                            stickerView.addSticker(currentTextSticker);
                            textInput.getText().clear();
                        }

                        if (currentTextSticker instanceof TextSticker) {
                            currentTextSticker.setTextColor(color);
                            Log.e("#uuu",""+selectedTypeface);
                            stickerView.replace(currentTextSticker);
                            Log.e("#zzz",""+currentTextSticker);

                            stickerView.invalidate();
                        }




                    }
                });

            }
        });
        //endregion ───────────────────────────────────────────────────────────────
        overlayRecycler = findViewById(R.id.recyclerViewOverlay);
        // Reverse horizontal layout like the font list. Positions still index glareLayerIds
        // directly.
        overlayRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        ColorAdapter colorAdapter = new ColorAdapter(this, glareLayerIds);


        overlayRecycler.setAdapter(colorAdapter);

        overlayRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, overlayRecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position picks the overlay drawable. The glare image shows it and
                // stays visible until the none button hides it.
                int selectedDrawableId = glareLayerIds.get(position);
                glareImage.setImageResource(selectedDrawableId);
                glareImage.setVisibility(View.VISIBLE);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        noneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the glare image. The last drawable stays set, and tapping an overlay
                // sets a new one and shows it again.
                glareImage.setVisibility(View.GONE);


            }
        });

        overlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                frameButton.setImageResource(R.drawable.is_frame);
                galleryButton.setImageResource(R.drawable.is_gallery_unfill);
                artButton.setImageResource(R.drawable.ic_art);
                overlayButton.setImageResource(R.drawable.is_overlay_fill);
                stickerButton.setImageResource(R.drawable.is_sticker);
                saveButton.setImageResource(R.drawable.is_save);
                textButton.setImageResource(R.drawable.is_text);
                // The overlay list and the none button are toggled separately, each from its own
                // current state.
                overlayRecycler.setVisibility(overlayRecycler.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

                frameLayout.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                textFontRecycler.setVisibility(View.GONE);
                textEditLayout.setVisibility(View.GONE);
                artScrollView.setVisibility(View.GONE);

                textColorBar.setVisibility(View.GONE);

                noneButton.setVisibility(noneButton.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                drawLayout.setEnabled(false);



            }
        });

        // Toggles the art row and enables drawLayout so that the chosen stamp listener can receive
        // touches. The stamp kind is chosen by the art1 to art8 buttons.
        artButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"ResourceAsColor", "ClickableViewAccessibility"})
            @Override
            public void onClick(View v) {


                frameButton.setImageResource(R.drawable.is_frame);
                galleryButton.setImageResource(R.drawable.is_gallery_unfill);
                artButton.setImageResource(R.drawable.is_art_fill);
                overlayButton.setImageResource(R.drawable.is_overlay);
                stickerButton.setImageResource(R.drawable.is_sticker);
                saveButton.setImageResource(R.drawable.is_save);
                textButton.setImageResource(R.drawable.is_text);
                artScrollView.setVisibility(artScrollView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                frameLayout.setVisibility(View.GONE);
                textFontRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);

                overlayRecycler.setVisibility(View.GONE);
                textEditLayout.setVisibility(View.GONE);
                textColorBar.setVisibility(View.GONE);
                noneButton.setVisibility(View.GONE);
                // Enabling drawLayout alone stamps nothing until one of the art buttons has
                // installed a touch listener.
                drawLayout.setEnabled(true);

            }
        });

        flowerNoneButton.setOnClickListener(v -> {
            // Removes every stamped ImageView from drawLayout. The last stamp listener stays
            // installed, so new touches keep stamping.
            drawLayout.removeAllViews();
        });

        // Each art button disables the background photo's touch listener and installs a new stamp
        // listener on drawLayout, replacing the previous art button's listener. This one stamps
        // mapleStickers.
        art1Button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"ResourceAsColor", "ClickableViewAccessibility"})
            @Override
            public void onClick(View v) {

                backgroundImage.setEnabled(false);
                drawLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // A down event adds one ImageView at the finger. The margins place its
                        // top-left corner at the touch point, so a touch at (240, 310) puts the
                        // corner 240 px from drawLayout's left and 310 px from its top.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            int mx = (int) event.getX();
                            Log.e("#aaa", String.valueOf(mx));
                            int my = (int) event.getY();
                            Log.e("#bbb", String.valueOf(my));
                            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ImageView imageView = new ImageView(getApplicationContext());
                            Random rand = new Random();
                            Log.e("#ccc", String.valueOf(imageView));
                            layoutParams.setMargins(mx, my, 0, 0);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            imageView.setLayoutParams(layoutParams);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            // Two indices are drawn. The second setImageResource replaces the
                            // first, so the visible stamp comes from index1.
                            int index = rand.nextInt(mapleStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(mapleStickers[index]);
                            int index1 = rand.nextInt(mapleStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(mapleStickers[index1]);

                            Log.e("#eee", String.valueOf(imageView));
                            // v is the view the listener is attached to, drawLayout, cast so the
                            // stamp can be added. This local shadows the field of the same name.
                            ViewGroup drawLayout = (ViewGroup) v;
                            drawLayout.addView(imageView);

                        }
                        // Every move event adds another stamp, so a drag leaves a trail of one
                        // image per move event. Stamps are removed only by the flowerNone button.
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            int mx = (int) event.getX();
                            Log.e("#aaa", String.valueOf(mx));
                            int my = (int) event.getY();
                            Log.e("#bbb", String.valueOf(my));
                            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ImageView imageView = new ImageView(getApplicationContext());
                            Random rand = new Random();
                            Log.e("#ccc", String.valueOf(imageView));
                            layoutParams.setMargins(mx, my, 0, 0);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            imageView.setLayoutParams(layoutParams);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            int index = rand.nextInt(mapleStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(mapleStickers[index]);
                            int index1 = rand.nextInt(mapleStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(mapleStickers[index1]);
                            Log.e("#eee", String.valueOf(imageView));
                            ViewGroup drawLayout = (ViewGroup) v;
                            drawLayout.addView(imageView);

                        }
                        // Returning true consumes the gesture, so drawLayout keeps getting the
                        // move events that follow a down, and the views beneath it do not get
                        // them.
                        return true;
                    }
                });

            }
        });
        // Same stamping as art 1, but with heartDrawStickers. Choosing it removes the art 1
        // listener.
        art2Button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"ResourceAsColor", "ClickableViewAccessibility"})
            @Override
            public void onClick(View v) {

                backgroundImage.setEnabled(false);

                drawLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            int mx = (int) event.getX();
                            Log.e("#aaa", String.valueOf(mx));
                            int my = (int) event.getY();
                            Log.e("#bbb", String.valueOf(my));
                            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ImageView imageView = new ImageView(getApplicationContext());
                            Random rand = new Random();
                            Log.e("#ccc", String.valueOf(imageView));
                            layoutParams.setMargins(mx, my, 0, 0);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            imageView.setLayoutParams(layoutParams);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            // heartDrawStickers has four entries, so both indices fall between 0
                            // and 3.
                            int index = rand.nextInt(heartDrawStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(heartDrawStickers[index]);
                            int index1 = rand.nextInt(heartDrawStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(heartDrawStickers[index1]);

                            Log.e("#eee", String.valueOf(imageView));
                            ViewGroup drawLayout = (ViewGroup) v;
                            drawLayout.addView(imageView);

                        }
                        // Moves stamp exactly like downs, one new ImageView for each event.
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            int mx = (int) event.getX();
                            Log.e("#aaa", String.valueOf(mx));
                            int my = (int) event.getY();
                            Log.e("#bbb", String.valueOf(my));
                            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ImageView imageView = new ImageView(getApplicationContext());
                            Random rand = new Random();
                            Log.e("#ccc", String.valueOf(imageView));
                            layoutParams.setMargins(mx, my, 0, 0);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            imageView.setLayoutParams(layoutParams);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            int index = rand.nextInt(heartDrawStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(heartDrawStickers[index]);
                            int index1 = rand.nextInt(heartDrawStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(heartDrawStickers[index1]);
                            Log.e("#eee", String.valueOf(imageView));
                            ViewGroup drawLayout = (ViewGroup) v;
                            drawLayout.addView(imageView);

                        }
                        // The gesture is consumed as for art 1.
                        return true;
                    }
                });

            }
        });
        // Same stamping as art 1, but with shineStickers; it replaces whichever stamp listener was
        // installed before.
        art3Button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"ResourceAsColor", "ClickableViewAccessibility"})
            @Override
            public void onClick(View v) {

                backgroundImage.setEnabled(false);
                drawLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            int mx = (int) event.getX();
                            Log.e("#aaa", String.valueOf(mx));
                            int my = (int) event.getY();
                            Log.e("#bbb", String.valueOf(my));
                            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ImageView imageView = new ImageView(getApplicationContext());
                            Random rand = new Random();
                            Log.e("#ccc", String.valueOf(imageView));
                            layoutParams.setMargins(mx, my, 0, 0);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            imageView.setLayoutParams(layoutParams);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            // The index is drawn from shineStickers' four entries. As with the
                            // other buttons, only index1 ends up visible.
                            int index = rand.nextInt(shineStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(shineStickers[index]);
                            int index1 = rand.nextInt(shineStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(shineStickers[index1]);

                            Log.e("#eee", String.valueOf(imageView));
                            ViewGroup drawLayout = (ViewGroup) v;
                            drawLayout.addView(imageView);

                        }
                        // Move events add shine stamps at each new finger position.
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            int mx = (int) event.getX();
                            Log.e("#aaa", String.valueOf(mx));
                            int my = (int) event.getY();
                            Log.e("#bbb", String.valueOf(my));
                            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ImageView imageView = new ImageView(getApplicationContext());
                            Random rand = new Random();
                            Log.e("#ccc", String.valueOf(imageView));
                            layoutParams.setMargins(mx, my, 0, 0);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            imageView.setLayoutParams(layoutParams);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            int index = rand.nextInt(shineStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(shineStickers[index]);
                            int index1 = rand.nextInt(shineStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(shineStickers[index1]);
                            Log.e("#eee", String.valueOf(imageView));
                            ViewGroup drawLayout = (ViewGroup) v;
                            drawLayout.addView(imageView);

                        }
                        return true;

                    }
                });

            }
        });
        // Same stamping as art 1, but with heartStickers.
        art4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"ResourceAsColor", "ClickableViewAccessibility"})
            public void onClick(View v) {

                backgroundImage.setEnabled(false);
                drawLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            int mx = (int) event.getX();
                            Log.e("#aaa", String.valueOf(mx));
                            int my = (int) event.getY();
                            Log.e("#bbb", String.valueOf(my));
                            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ImageView imageView = new ImageView(getApplicationContext());
                            Random rand = new Random();
                            Log.e("#ccc", String.valueOf(imageView));
                            layoutParams.setMargins(mx, my, 0, 0);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            imageView.setLayoutParams(layoutParams);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            // Both picks come from heartStickers. The second resource set on the
                            // view is the one shown.
                            int index = rand.nextInt(heartStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(heartStickers[index]);
                            int index1 = rand.nextInt(heartStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(heartStickers[index1]);

                            Log.e("#eee", String.valueOf(imageView));
                            ViewGroup drawLayout = (ViewGroup) v;
                            drawLayout.addView(imageView);

                        }
                        // Move events add heart stamps at each new finger position.
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            int mx = (int) event.getX();
                            Log.e("#aaa", String.valueOf(mx));
                            int my = (int) event.getY();
                            Log.e("#bbb", String.valueOf(my));
                            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ImageView imageView = new ImageView(getApplicationContext());
                            Random rand = new Random();
                            Log.e("#ccc", String.valueOf(imageView));
                            layoutParams.setMargins(mx, my, 0, 0);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            imageView.setLayoutParams(layoutParams);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            int index = rand.nextInt(heartStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(heartStickers[index]);
                            int index1 = rand.nextInt(heartStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(heartStickers[index1]);
                            Log.e("#eee", String.valueOf(imageView));
                            ViewGroup drawLayout = (ViewGroup) v;
                            drawLayout.addView(imageView);

                        }
                        return true;

                    }
                });

            }
        });
        // Same stamping as art 1, but with leafStickers.
        art5Button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"ResourceAsColor", "ClickableViewAccessibility"})
            @Override
            public void onClick(View v) {

                backgroundImage.setEnabled(false);

                drawLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            int mx = (int) event.getX();
                            Log.e("#aaa", String.valueOf(mx));
                            int my = (int) event.getY();
                            Log.e("#bbb", String.valueOf(my));
                            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ImageView imageView = new ImageView(getApplicationContext());
                            Random rand = new Random();
                            Log.e("#ccc", String.valueOf(imageView));
                            layoutParams.setMargins(mx, my, 0, 0);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            imageView.setLayoutParams(layoutParams);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            // Both picks come from leafStickers, and the second is the one shown.
                            int index = rand.nextInt(leafStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(leafStickers[index]);
                            int index1 = rand.nextInt(leafStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(leafStickers[index1]);

                            Log.e("#eee", String.valueOf(imageView));
                            ViewGroup drawLayout = (ViewGroup) v;
                            drawLayout.addView(imageView);

                        }
                        // Move events add leaf stamps at each new finger position.
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            int mx = (int) event.getX();
                            Log.e("#aaa", String.valueOf(mx));
                            int my = (int) event.getY();
                            Log.e("#bbb", String.valueOf(my));
                            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ImageView imageView = new ImageView(getApplicationContext());
                            Random rand = new Random();
                            Log.e("#ccc", String.valueOf(imageView));
                            layoutParams.setMargins(mx, my, 0, 0);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            imageView.setLayoutParams(layoutParams);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            int index = rand.nextInt(leafStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(leafStickers[index]);
                            int index1 = rand.nextInt(leafStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(leafStickers[index1]);
                            Log.e("#eee", String.valueOf(imageView));
                            ViewGroup drawLayout = (ViewGroup) v;
                            drawLayout.addView(imageView);

                        }
                        return true;

                    }
                });
            }
        });
        // Same stamping as art 1, but with flowerStickers. The flowerNone button clears stamps
        // from every art button, not only these.
        art6Button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"ResourceAsColor", "ClickableViewAccessibility"})
            @Override
            public void onClick(View v) {

                backgroundImage.setEnabled(false);
                drawLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            int mx = (int) event.getX();
                            Log.e("#aaa", String.valueOf(mx));
                            int my = (int) event.getY();
                            Log.e("#bbb", String.valueOf(my));
                            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ImageView imageView = new ImageView(getApplicationContext());
                            Random rand = new Random();
                            Log.e("#ccc", String.valueOf(imageView));
                            layoutParams.setMargins(mx, my, 0, 0);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            imageView.setLayoutParams(layoutParams);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            // Both picks come from flowerStickers, and the second is the one
                            // shown.
                            int index = rand.nextInt(flowerStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(flowerStickers[index]);
                            int index1 = rand.nextInt(flowerStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(flowerStickers[index1]);

                            Log.e("#eee", String.valueOf(imageView));
                            ViewGroup drawLayout = (ViewGroup) v;
                            drawLayout.addView(imageView);

                        }
                        // Move events add flower stamps at each new finger position.
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            int mx = (int) event.getX();
                            Log.e("#aaa", String.valueOf(mx));
                            int my = (int) event.getY();
                            Log.e("#bbb", String.valueOf(my));
                            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ImageView imageView = new ImageView(getApplicationContext());
                            Random rand = new Random();
                            Log.e("#ccc", String.valueOf(imageView));
                            layoutParams.setMargins(mx, my, 0, 0);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            imageView.setLayoutParams(layoutParams);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            int index = rand.nextInt(flowerStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(flowerStickers[index]);
                            int index1 = rand.nextInt(flowerStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(flowerStickers[index1]);
                            Log.e("#eee", String.valueOf(imageView));
                            ViewGroup drawLayout = (ViewGroup) v;
                            drawLayout.addView(imageView);

                        }
                        return true;

                    }
                });


            }
        });
        // Same stamping as art 1, but with boomStarStickers.
        art7Button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"ResourceAsColor", "ClickableViewAccessibility"})
            @Override
            public void onClick(View v) {

                backgroundImage.setEnabled(false);
                drawLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            int mx = (int) event.getX();
                            Log.e("#aaa", String.valueOf(mx));
                            int my = (int) event.getY();
                            Log.e("#bbb", String.valueOf(my));
                            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ImageView imageView = new ImageView(getApplicationContext());
                            Random rand = new Random();
                            Log.e("#ccc", String.valueOf(imageView));
                            layoutParams.setMargins(mx, my, 0, 0);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            imageView.setLayoutParams(layoutParams);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            // Both picks come from boomStarStickers, and the second is the one
                            // shown.
                            int index = rand.nextInt(boomStarStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(boomStarStickers[index]);
                            int index1 = rand.nextInt(boomStarStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(boomStarStickers[index1]);
                            Log.e("#eee", String.valueOf(imageView));
                            ViewGroup drawLayout = (ViewGroup) v;
                            drawLayout.addView(imageView);

                        }
                        // Move events add star stamps at each new finger position.
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            int mx = (int) event.getX();
                            Log.e("#aaa", String.valueOf(mx));
                            int my = (int) event.getY();
                            Log.e("#bbb", String.valueOf(my));
                            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ImageView imageView = new ImageView(getApplicationContext());
                            Random rand = new Random();
                            Log.e("#ccc", String.valueOf(imageView));
                            layoutParams.setMargins(mx, my, 0, 0);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            imageView.setLayoutParams(layoutParams);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            int index = rand.nextInt(boomStarStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(boomStarStickers[index]);
                            int index1 = rand.nextInt(boomStarStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(boomStarStickers[index1]);
                            Log.e("#eee", String.valueOf(imageView));
                            ViewGroup drawLayout = (ViewGroup) v;
                            drawLayout.addView(imageView);

                        }
                        return true;

                    }
                });

            }
        });
        // Same stamping as art 1, but with artStickers, the last array in declaration order.
        art8Button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"ResourceAsColor", "ClickableViewAccessibility"})
            @Override
            public void onClick(View v) {

                backgroundImage.setEnabled(false);
                drawLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            int mx = (int) event.getX();
                            Log.e("#aaa", String.valueOf(mx));
                            int my = (int) event.getY();
                            Log.e("#bbb", String.valueOf(my));
                            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ImageView imageView = new ImageView(getApplicationContext());
                            Random rand = new Random();
                            Log.e("#ccc", String.valueOf(imageView));
                            layoutParams.setMargins(mx, my, 0, 0);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            imageView.setLayoutParams(layoutParams);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            // Both picks come from artStickers, and the second is the one shown.
                            int index = rand.nextInt(artStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(artStickers[index]);
                            int index1 = rand.nextInt(artStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(artStickers[index1]);
                            Log.e("#eee", String.valueOf(imageView));
                            ViewGroup drawLayout = (ViewGroup) v;
                            drawLayout.addView(imageView);

                        }
                        // Move events add art stamps at each new finger position.
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            int mx = (int) event.getX();
                            Log.e("#aaa", String.valueOf(mx));
                            int my = (int) event.getY();
                            Log.e("#bbb", String.valueOf(my));
                            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ImageView imageView = new ImageView(getApplicationContext());
                            Random rand = new Random();
                            Log.e("#ccc", String.valueOf(imageView));
                            layoutParams.setMargins(mx, my, 0, 0);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            imageView.setLayoutParams(layoutParams);
                            Log.e("#ddd", String.valueOf(layoutParams));
                            int index = rand.nextInt(artStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(artStickers[index]);
                            int index1 = rand.nextInt(artStickers.length);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            imageView.setImageResource(artStickers[index1]);
                            Log.e("#eee", String.valueOf(imageView));
                            ViewGroup drawLayout = (ViewGroup) v;
                            drawLayout.addView(imageView);

                        }
                        return true;

                    }
                });


            }
        });
    }

    //region Activity Result ──────────────────────────────────────────────────────

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two steps chain here. Code 111 is the gallery pick, which decodes the picture and starts
        // the crop screen with code 222; code 222 is the crop result.
        switch (requestCode) {
            case 111:
                // A cancelled pick returns a code other than RESULT_OK, and the && stops before
                // data.getData() is read.
                if (resultCode == RESULT_OK && data.getData() != null) {
                    Uri imageUri = data.getData();
                    if (imageUri != null) {
                        // The picture is read through the content resolver: a MediaStore DATA path
                        // is missing for other providers and unreadable under scoped storage. When
                        // the Uri cannot be read, selectedBitmap is null.
                        try (InputStream imageStream = getContentResolver().openInputStream(imageUri)) {
                            // decodeStream returns null for data it cannot decode, so
                            // selectedBitmap can be null without any exception.
                            selectedBitmap = BitmapFactory.decodeStream(imageStream);
                        } catch (Exception e) {
                            selectedBitmap = null;
                            e.printStackTrace();
                        }
                        Log.e("#1111", "" + imageUri);
                        // The crop screen is started with no extras; the picked picture reaches it
                        // only through the static selectedBitmap. It starts whether or not
                        // decoding succeeded.
                        startActivityForResult(new Intent(this, Is_ActivityCropImage.class), 222);
                    }
                }
                break;
            case 222: {
                // Only Done returns RESULT_OK; close and back return without a crop, and the
                // background keeps its photo instead of a stale or null croppedImage.
                if (resultCode != RESULT_OK) break;
                // The catch only prints, so a failed load leaves the previous background and
                // listener in place.
                try {
                    // The background loads from Is_ActivityCropImage.croppedImage, and a fresh
                    // ImageTouchListener replaces the old one.
                    // The last ImageTouchListener left the view in MATRIX scaling, which Glide
                    // would not fit; the new picture starts centre-cropped as the layout sets it.
                    backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(this).load(Is_ActivityCropImage.croppedImage).into(backgroundImage);
                    backgroundImage.setOnTouchListener(new ImageTouchListener());
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
            break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    //endregion ───────────────────────────────────────────────────────────────────

    //region Utility ──────────────────────────────────────────────────────────────

    /**
     * Converts a content Uri → local file path using a MediaStore cursor.
     */
    private String getRealPathFromUri(Uri contentUri) {
        // Asks the content resolver for the DATA column of the Uri's row.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, projection, null, null, null);

        String filePath = null;
        // Returns null when the query gives no cursor or no rows. getColumnIndexOrThrow throws if
        // the cursor lacks the DATA column.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                filePath = cursor.getString(columnIndex);
            }
            // Closed on every path that opened a cursor.
            cursor.close();
        } else {
            Toast.makeText(this, "Cursor null" + projection, Toast.LENGTH_SHORT).show();
        }
        return filePath;
    }

    /**
     * Hide on-screen keyboard for a given view.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the token of the view's window, so any view on this screen will do. Flag 0 hides
        // the keyboard however it was shown.
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    //endregion ───────────────────────────────────────────────────────────────────

    //region RecyclerView Setups ──────────────────────────────────────────────────

    /**
     * Sets up the frame RecyclerView (horizontal) with endless scroll and API-based loading.
     * Loads the first page immediately; tapping an item shows it as the frame
     * or opens the preview dialog when the item is flagged for ads.
     */
    private void setupQuoteRecycler() {
        // Looks up the frame list views again on each call. The empty-state ids are the same ones
        // setupStickerRecycler uses.
        quoteProgressBar = findViewById(R.id.pb_cat);
        quoteEmptyLayout = findViewById(R.id.ll_empty);
        quoteEmptyText = findViewById(R.id.tv_empty);
        quoteRetryButton = findViewById(R.id.btn_empty_try);
        quoteRecyclerView = findViewById(R.id.recyclerViewFrame);
        // Initialise state
        networkHelper = new QuoteApiClient(this);
        // Fresh lists mean a retry starts empty. The next onStart then shows the progress bar, and
        // the first result builds a new adapter.
        quoteBuffer = new ArrayList<>();
        quoteSeen = new ArrayList<>();
        quoteItems = new ArrayList<>();
        loadedQuoteItems = new ArrayList<>();


        quoteMethod = "get_image_quotes_cat_id4";
        // Page 1 and quoteIsScrolling false make the first result build a new adapter through
        // refreshQuoteAdapter.
        quotePageNumber=1;
        quoteIsScrolling = false;
        // frameMode 2 pins the request to a fixed category id. Any other mode uses
        // AppConfig.selectedCategoryId.
        if (AppConfig.frameMode == 2 ) {
            this.quoteCategory="24";
        } else {
            this.quoteCategory = AppConfig.selectedCategoryId;
        }


        // Requests page 1 before the layout manager and listeners are set. The result is handled
        // in the task's callback.
        loadQuotes(quoteMethod, ""+quoteCategory);

        // A retry runs this again, so the last run's listeners are removed first.
        quoteRecyclerView.removeOnScrollListener(quoteScrollListener);
        quoteRecyclerView.removeOnItemTouchListener(quoteClickListener);
        // Fixed size tells RecyclerView that changes to its items do not change its own size.
        quoteRecyclerView.setHasFixedSize(true);
        quoteLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        quoteRecyclerView.setLayoutManager(quoteLayoutManager);

        // Each onLoadMore overwrites quotePageNumber with the page the listener reports and sets
        // quoteIsScrolling, so the result only notifies the existing adapter. The flag stays true
        // until setupQuoteRecycler runs again.
        quoteScrollListener = new EndlessScrollListener(quoteLayoutManager) {
            @Override
            public void onLoadMore(int currentPage, int totalItemsCount) {
                try {
                    quotePageNumber = currentPage;
                    quoteIsScrolling = true;
                    Log.e("#3load_scroll_sbb", currentPage + "-" + totalItemsCount + "-" + quoteCategory);
                    loadQuotes(quoteMethod, "" + quoteCategory );
                }
                catch (ArrayIndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }
        };
        quoteRecyclerView.addOnScrollListener(quoteScrollListener);

        // The field keeps this listener so the next call can remove it. Taps look the item up in
        // quoteItems by adapter position.
        quoteRecyclerView.addOnItemTouchListener(quoteClickListener = new RecyclerItemClickListener(this, quoteRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int position) {
                        // Items whose adStatus is "on" open the preview dialog, whose button runs
                        // AdThenLoadClickListener. A null adStatus or any other value loads the
                        // frame straight into frameImage with the same placeholder.
                        if (quoteItems.get(position).getAdStatus()!=null) {
                            if (quoteItems.get(position).getAdStatus().equals("on")) {
                                Log.e("#adonfff", quoteItems.get(position).getAdStatus());
                                String url = quoteItems.get(position).getImageUrl();

                                showImagePreviewDialog(Is_ActivityFrame.this, position, url);

                            } else {
                                Log.e("#adonfff1111", quoteItems.get(position).getAdStatus());
                                Glide.with(Is_ActivityFrame.this).load(quoteItems.get(position).getImageUrl()).placeholder(R.drawable.is_def_port).into(frameImage);

                            }
                        } else {
                            Log.e("#adonfff222", "" + quoteItems.get(position).getAdStatus());
                            Glide.with(Is_ActivityFrame.this).load(quoteItems.get(position).getImageUrl()).placeholder(R.drawable.is_def_port).into(frameImage);

                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                })
        );



    }

    /**
     * Sets up the sticker RecyclerView (horizontal) with endless scroll and API-based loading.
     * Loads the first page immediately; tapping an item adds it to the sticker view.
     */
    private void setupStickerRecycler() {
        // Sticker list views. The empty-state ids are shared with the frame list, while the
        // progress bar, pb_cat1, is its own.
        stickerRecyclerView = findViewById(R.id.sticker_by_category);
        stickerEmptyLayout = findViewById(R.id.ll_empty);
        stickerEmptyText = findViewById(R.id.tv_empty);

        stickerRetryButton = findViewById(R.id.btn_empty_try);
        stickerProgressBar = findViewById(R.id.pb_cat1);

        // All four lists restart empty, so each call reloads from page 1 and the first result
        // builds a new adapter.
        stickerBuffer = new ArrayList<>();
        stickerSeen = new ArrayList<>();
        stickerItems = new ArrayList<>();
        loadedStickerItems = new ArrayList<>();

        // Start fresh
        stickerPageNumber = 1;
        stickerIsScrolling = false;
        // Fixed category id sent with every sticker request.
        stickerCategoryId = "76";

        // Uses networkHelper, which setupQuoteRecycler created during onCreate.
        loadStickers("get_image_quotes_cat_id2",stickerCategoryId);

        // Each tap on the sticker button runs this again, so the last run's listeners are removed
        // first; otherwise one sticker tap would add a sticker once per run.
        stickerRecyclerView.removeOnScrollListener(stickerScrollListener);
        stickerRecyclerView.removeOnItemTouchListener(stickerClickListener);
        // A new layout manager on each call, since the new scroll listener must track the manager
        // that is actually attached.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        stickerRecyclerView.setLayoutManager(layoutManager);

        // onLoadMore sets stickerPageNumber to the page the listener reports and sets
        // stickerIsScrolling, so refreshStickerAdapter only notifies.
        stickerScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage, int totalItemsCount) {
                try {

                    stickerPageNumber = currentPage;
                    stickerIsScrolling = true;
                    Log.e("#3load_scroll_sbb", currentPage + "-" + totalItemsCount + "-" + stickerCategoryId);
                    loadStickers("get_image_quotes_cat_id2", stickerCategoryId);
                }
                catch (ArrayIndexOutOfBoundsException e){
                    e.printStackTrace();
                }

            }
        };
        stickerRecyclerView.addOnScrollListener(stickerScrollListener);
        stickerRecyclerView.addOnItemTouchListener(stickerClickListener = new RecyclerItemClickListener(this, stickerRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int position) {
                        try {
                            // Downloads the sticker image from its URL inside the tap handler,
                            // then wraps it for the sticker view. Any exception is printed and no
                            // sticker is added.
                            Bitmap bitmap = QuoteApiClient.loadBitmap(stickerItems.get(position).getImageUrl());
                            stickerDrawable = new BitmapDrawable(bitmap);
                            Log.e("drCouple1==", String.valueOf(stickerDrawable));
                            // Each tap adds a new sticker, so tapping the same item twice gives
                            // two stickers.
                            stickerView.addSticker(new DrawableSticker(stickerDrawable));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                })
        );





    }

    //endregion ───────────────────────────────────────────────────────────────────

    //region Quote Loader ─────────────────────────────────────────────────────────

    /**
     * Loads a page of frame items via the API callback.
     */
    private void loadQuotes(String catMethod, String catid) {
        System.out.println("metthod===="+catMethod);
        System.out.println("catid:-"+catid);

        // Offline, the frame list shows the no-internet message, the progress bar hides and a
        // toast appears. No request is made and quotePageNumber stays unchanged.
        if (!networkHelper.isNetworkAvailable()) {
            showQuoteEmptyState(false, getString(R.string.err_internet_not_conn));
            quoteProgressBar.setVisibility(View.GONE);
            Toast.makeText(this, "please conect internet", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("#3load22", catMethod + "-" + catid );
        // Sends quoteMethod, the current quotePageNumber, the category id and the device id. All
        // the other fields are empty strings.
        RequestBody body = networkHelper.buildRequestBody(catMethod, quotePageNumber, "", "", "", "", "",catid, "", "", "", "", "", "", "", "", "", DeviceInfo.deviceInfo.getDeviceId(), "", null);
        new ImageListTask(new ListCallback() {
            @Override
            public void onStart() {

                // Show progress bar
                if (quoteItems.size() == 0) {
                    quoteItems.clear();
                    loadedQuoteItems.clear();
                    quoteEmptyLayout.setVisibility(View.GONE);
                    quoteProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResult(String status, String code, String msg, ArrayList<FrameItem> items, int nextPage) {

                // Status "1" means the server answered. Code -2 goes to handleExpired and -1 to an
                // unauthorised-access alert, and neither changes the list.
                if (status.equals("1")) {
                    if (code.equals("-1") || code.equals("-2")) {
                        if (code.equals("-2")) {
                            networkHelper.handleExpired(msg);
                        } else {
                            networkHelper.showAlert(getString(R.string.error_unauth_access), msg);
                        }
                    } else {
                        System.out.println("arraylistsize=="+items);
                        // A non-empty page is appended to both lists, then the counter moves on.
                        // For example, page 1 with 20 items gives 20 frames and quotePageNumber 2.
                        if (items.size() != 0) {
                            loadedQuoteItems.addAll(items);
                            for (int i = 0; i < items.size(); i++) {
                                quoteItems.add(items.get(i));
                                System.out.println("arrayList==========="+quoteItems);
                            }
                            Log.e("#3subb",""+quoteItems.size());
                            quotePageNumber++;
                            refreshQuoteAdapter();
                        } else {
                            // An empty page ends the list. showQuoteEmptyState keeps a list that
                            // already has items and shows the message only when nothing has loaded
                            // at all.
                            quoteNomoreQuote = true;
                            showQuoteEmptyState(true, getString(R.string.err_no_quotes_found));
                        }
                    }
                }
                else {
                    // Any status other than "1" shows the server error text.
                    showQuoteEmptyState(false, getString(R.string.err_server));

                }

                // The progress bar is hidden after every result, whichever branch ran.
                quoteProgressBar.setVisibility(View.GONE);
            }
        }, body).execute();
    }

    /** Shows or hides the frame empty-state views */
    private void showQuoteEmptyState(boolean showImage, String text) {
        // showImage true with items present restores the list. Every other case shows the text and
        // hides the list, even one that already holds items. For example, a server error on page 3
        // hides all frames loaded so far behind the message.
        if (showImage && quoteItems.size() > 0) {
            // content available
            quoteEmptyLayout.setVisibility(View.GONE);
            quoteRecyclerView.setVisibility(View.VISIBLE);
            return;
        }
        quoteEmptyText.setText(text);
        quoteEmptyLayout.setVisibility(View.VISIBLE);
        quoteRecyclerView.setVisibility(View.GONE);
    }


    //endregion ───────────────────────────────────────────────────────────────────

    //region Sticker Loader ───────────────────────────────────────────────────────

    private void loadStickers(String catMethod, String catid) {
        // Offline, the shared empty state shows the no-internet message and pb_cat1 hides. Unlike
        // loadQuotes, no toast appears.
        if (!networkHelper.isNetworkAvailable()) {
            showStickerEmptyState(false, getString(R.string.err_internet_not_conn));
            stickerProgressBar.setVisibility(View.GONE);
            return;
        }
        Log.e("#3load22", catMethod + "-" + catid +"-"+stickerPageNumber);
        // Same request shape as for frames, with stickerPageNumber and the sticker category id.
        RequestBody body = networkHelper.buildRequestBody(catMethod, stickerPageNumber, "", "", "", "", "", catid, "", "", "", "", "", "", "", "", "", DeviceInfo.deviceInfo.getDeviceId(), "", null);
        new StickerFetchTask(new StickerCallback() {
            @Override
            public void onStart() {


                // Show progress only on first load
                if (stickerItems.size() == 0) {
                    stickerItems.clear();
                    loadedStickerItems.clear();
                    stickerRecyclerView.setVisibility(View.GONE);
                    stickerEmptyLayout.setVisibility(View.GONE);
                    stickerProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResult(String status, String code, String msg, ArrayList<StickerItem> items, int nextPage) {


                if (status.equals("1")) {
                    // Server codes are handled as in loadQuotes: -2 goes to handleExpired, -1 to
                    // the alert, and the list is left as it was.
                    if (code.equals("-1") || code.equals("-2")) {
                        if (code.equals("-2")) {
                            networkHelper.handleExpired(msg);
                        } else {
                            networkHelper.showAlert(getString(R.string.error_unauth_access), msg);
                        }
                    } else {

                        // An empty page keeps an already filled list and shows the no-items
                        // message only when nothing has loaded yet.
                        if (items.size() == 0) {
                            quoteNomoreQuote = true;
                            showStickerEmptyState(true, getString(R.string.err_no_quotes_found));
                        } else {
                            // A filled page is appended to both lists. For example, 30 stickers on
                            // page 1 give stickerPageNumber 2 and a new adapter, because
                            // stickerIsScrolling is false then.
                            loadedStickerItems.addAll(items);
                            for (int i = 0; i < items.size(); i++) {
                                stickerItems.add(items.get(i));
                            }
                            Log.e("#3subb",""+stickerItems.size());
                            stickerPageNumber++;
                            refreshStickerAdapter();
                        }
                    }
                }else {
                    // Any status other than "1" replaces the sticker list with the server error
                    // message.
                    showStickerEmptyState(false, getString(R.string.err_server));
                }

                stickerProgressBar.setVisibility(View.GONE);
            }
        }, body).execute();
    }

    //endregion ───────────────────────────────────────────────────────────────────

    //region Adapter Refresh ──────────────────────────────────────────────────────

    /**
     * Creates a new frame adapter unless scrolling, then notifies it.
     */
    private void refreshQuoteAdapter() {
        // Both catches only print, so a failure leaves the previous adapter on screen.
        try {
            Log.e("#3isScroll",""+quoteIsScrolling);
            if (!quoteIsScrolling) {
                Log.e("#3subb1212",""+quoteItems.size());
                // While quoteIsScrolling is false, the loaded page builds a new adapter and
                // resets SelectedFrame.selectedFrameIndex to 0. When it is true, the existing
                // adapter is only notified, or nothing happens if none exists yet.
                SelectedFrame.selectedFrameIndex = 0;
                quoteAdapter = new FrameAdapter(this,quoteItems,loadedQuoteItems);
                quoteRecyclerView.setAdapter(quoteAdapter);
                quoteRecyclerView.setVisibility(View.VISIBLE);
            } else if (quoteAdapter == null) {
                return;
            }
            // Runs in both cases: right after a new adapter is set, and for a later page on the
            // existing adapter.
            quoteAdapter.notifyDataSetChanged();
        }

        catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Creates a new sticker adapter unless scrolling, then notifies it.
     */
    private void refreshStickerAdapter() {
        try {
            Log.e("#3isScroll", ""+stickerIsScrolling);
            // When not scrolling, a new StickerAdapter is built over stickerItems and
            // loadedStickerItems and the list is shown. While scrolling without an adapter, the
            // method returns without doing anything.
            if(!stickerIsScrolling){
                Log.e("#3subb1212", ""+quoteItems.size());

                stickerAdapter = new StickerAdapter(this,stickerItems,loadedStickerItems);
                stickerRecyclerView.setAdapter(stickerAdapter);
                stickerProgressBar.setVisibility(View.GONE);
                stickerRecyclerView.setVisibility(View.VISIBLE);

            }else{
                if(stickerAdapter==null){
                    return;
                }
            }
            // Reached for a new adapter and for a later page alike.
            stickerAdapter.notifyDataSetChanged();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    // ── Empty state ───────────────────────────────────────────────────────────

    /** Shows or hides the sticker empty-state views */
    private void showStickerEmptyState(boolean showImage, String text) {
        // showImage true with stickers present shows the list. Otherwise the message text replaces
        // the list in the shared empty-state view.
        if (showImage && stickerItems.size() > 0) {
            stickerEmptyLayout.setVisibility(View.GONE);
            stickerRecyclerView.setVisibility(View.VISIBLE);
        } else {
            stickerEmptyText.setText(text);
            stickerEmptyLayout.setVisibility(View.VISIBLE);
            stickerRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Static and takes the activity whose layout holds rlay_ad. That view must exist there, or
     * findViewById returns null and the exception is logged by the catch.
     */
    public static void showAdBanner(Activity activity, String categoryId) {
        try {
            // Ads-enabled flag 1 loads a banner and colors its container. Any other value hides
            // the container.
            if (AdConfig.getAdsEnabled() == 1) {

                // Both retry counters restart at 0 for this banner request.
                AdManager.bannerAdmobRetry = 0;
                AdManager.bannerAdmanagerRetry = 0;

                // nextBannerPlatform picks one loader. A null or unrecognized value loads no banner, but
                // the background color below is still applied.
                if (AdManager.nextBannerPlatform != null) {
                    if (AdManager.nextBannerPlatform.equals("1")) {
                        AdManager.loadFbBanner(activity, categoryId);
                    } else if (AdManager.nextBannerPlatform.equals("2")) {
                        AdManager.loadAdmobBanner(activity, AdConfig.getAdmobBannerUnit(), categoryId);
                    } else if (AdManager.nextBannerPlatform.equals("3")) {
                        AdManager.loadAdmanagerBanner(activity, AdConfig.getAdmanagerBannerUnit(), categoryId);
                    } else if (AdManager.nextBannerPlatform.equals("4")) {
                        // Platform "4" marks a custom banner as pending and shows it at once
                        // through AdManager.showBanner.
                        AdManager.customBannerPending = true;
                        AdManager.showBanner(activity);
                    }
                }

                // parseColor throws for a color string it cannot parse, and the catch below logs
                // that.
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
     * Cancelable preview for an ad-flagged frame. The item's thumbnail is shown, tapping it hands
     * the dialog and position to AdThenLoadClickListener, and the cancel icon only closes the
     * dialog.
     */
    private void showImagePreviewDialog(final Activity activity, final int pos, String preview){
        final Dialog previewDialog = new Dialog(activity);
        previewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        previewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        previewDialog.setCancelable(true);
        previewDialog.setContentView(R.layout.is_dialog_videoshow);

        final ImageView imageView = previewDialog.findViewById(R.id.adimshow);
        final LinearLayout adlinear = previewDialog.findViewById(R.id.showim);
        final ImageView imgCancel = previewDialog.findViewById(R.id.cancle_dialog);

        // Shows getThumbUrl, while a direct frame load in the list click uses getImageUrl. The
        // preview and the frame are therefore separate images.
        Glide.with(activity).load(quoteItems.get(pos).getThumbUrl()).placeholder(R.drawable.is_def_port).into(imageView);

        adlinear.setOnClickListener(new AdThenLoadClickListener(this, activity, previewDialog, pos ));


        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                previewDialog.dismiss();

            }
        });




        // Showing a dialog on a finishing activity fails, so the dialog is skipped in that case.
        if (activity != null && !activity.isFinishing()) {
            previewDialog.show();
        }


    }

    //endregion ───────────────────────────────────────────────────────────────────

    //region Lifecycle ────────────────────────────────────────────────────────────

    @Override
    protected void onResume() {
        super.onResume();
        // Unlocks the stickers whenever the screen comes back, for example from the saved-image
        // screen, and resumes any banner views held in AdManager.
        stickerView.setLocked(false);
        if (AdManager.admobBannerView != null) { AdManager.admobBannerView.resume(); }
        if (AdManager.adManagerBannerView != null) { AdManager.adManagerBannerView.resume(); }
    }
    @Override
    public void onPause() {
        // Banners pause before super.onPause, the reverse of the order in onResume.
        if (AdManager.admobBannerView != null) { AdManager.admobBannerView.pause(); }
        if (AdManager.adManagerBannerView != null) { AdManager.adManagerBannerView.pause(); }
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // Destroys the banner views and the native ad held in AdManager's static fields. The
        // fields are not set to null here.
        if (AdManager.admobBannerView != null) { AdManager.admobBannerView.destroy(); }
        if (AdManager.adManagerBannerView != null) { AdManager.adManagerBannerView.destroy(); }
        if (AdManager.admobNativeAd != null) { AdManager.admobNativeAd.destroy(); }
        super.onDestroy();
    }

    //endregion ───────────────────────────────────────────────────────────────────

    //region RecyclerItemClickListener ────────────────────────────────────────────

    /**
     * Simple RecyclerView touch listener.
     * Detects short taps and long-presses on individual items.
     */
    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

        /**
         * Callback pair. position is RecyclerView.getChildAdapterPosition of the touched child.
         */
        public interface OnItemClickListener {
            void onItemClick(View view, int position);
            void onItemLongClick(View view, int position);
        }

        private OnItemClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerItemClickListener(Context context, final RecyclerView rv, OnItemClickListener listener) {
            this.clickListener = listener;
            // The detector decides what counts as a single tap or a long press for the child under
            // the finger.
            this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true on tap-up makes onTouchEvent report the finished tap, which
                    // triggers onItemClick for that event.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses are reported from the detector's own callback, using the child
                    // under the press at that moment.
                    View childView = rv.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null && listener != null) {
                        listener.onItemLongClick(childView, rv.getChildAdapterPosition(childView));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View childView = rv.findChildViewUnder(e.getX(), e.getY());
            // Events reach the detector only while a child is under the finger, because the checks
            // before it short-circuit. The click fires on the up event of a single tap.
            if (childView != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onItemClick(childView, rv.getChildAdapterPosition(childView));
            }
            // Returning false never intercepts, so the RecyclerView still scrolls and its children
            // still get their touches.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
    }

    //endregion ───────────────────────────────────────────────────────────────────
}
