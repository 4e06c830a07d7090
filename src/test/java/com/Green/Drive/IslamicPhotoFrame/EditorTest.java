/*
 * Robolectric tests of the frame editor as the frame list opens it. open() sets frameMode 2 and
 * the frame URL, then builds the editor; while online it also waits for the first page of the
 * frame strip. Each test then works the editor's tools: the frame strip and its rewarded previews,
 * gallery photo picking through the crop screen, stickers, text, overlays, art stamps and saving.
 * Results are checked through Glide's request tags, reflected sticker fields, view state, the stub
 * server's request log and the files written under savedFolder(). Reward-gated actions use
 * rewardedAdReady() and earnAndClose() to show that nothing happens before the reward.
 */
package com.Green.Drive.IslamicPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_ActivityCropImage;
import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_ActivityFrame;
import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_ActivityFullImageSave;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.quotes.AppConfig;
import app.quotes.SelectedFrame;
import stub.server.QuoteServer;

/** The editor as the frame list opens it: frameMode 2 (category "24") and the frame's URL set. */
public class EditorTest extends AppTestSupport {

    /**
     * Set by open(), which every test calls first.
     */
    private Is_ActivityFrame editor;

    /**
     * Builds a stub image URL by putting images/<name> in place of api.php in the server URL.
     */
    private String image(String name) {
        return server.url().replace("api.php", "images/" + name);
    }

    private void open(boolean online) {
        setAds(0);
        setOnline(online);
        AppConfig.frameMode = 2;
        // Both values are set before the editor is built, because it is expected to show
        // frame_2.png as soon as it starts.
        SelectedFrame.frameUrl = image("frame_2.png");
        editor = Robolectric.buildActivity(Is_ActivityFrame.class).setup().get();
        if (online) {
            // While offline no page arrives, so the test does not wait for one.
            until("first page of frames", () -> count(strip()) == QuoteServer.PAGE_SIZE);
        }
        idle(300);
    }

    private <T extends View> T view(int id) {
        // The cast is unchecked, so a wrong type fails only where the caller uses the result.
        return (T) editor.findViewById(id);
    }

    private RecyclerView strip() {
        return view(R.id.recyclerViewFrame);
    }

    private void click(int id) {
        view(id).performClick();
        idle(100);
    }

    /** Glide was last asked to load the model into the view. */
    private static void assertLoaded(View view, String model) {
        String request = String.valueOf(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertTrue(request, request.contains("[model=" + model + ","));
    }

    /**
     * getDeclaredField looks only at the runtime class, so a field declared in a superclass would
     * throw NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static TextPaint paint(Sticker sticker) throws Exception {
        return (TextPaint) field(sticker, "paint");
    }

    /**
     * Used after a page is appended to check that the list kept its scroll position instead of
     * jumping back to 0.
     */
    private static int firstShown(RecyclerView list) {
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    private Sticker current() {
        return ((StickerView) view(R.id.sticker_view)).getCurrentSticker();
    }

    @Test
    public void frameStripLoadsPageByPageAndATapShowsThatFrame() {
        open(true);
        assertLoaded(view(R.id.Frame), image("frame_2.png"));
        assertEquals(1, server.requests().size());
        assertRequest(0, "get_image_quotes_cat_id4", "24", 1);

        // Position 9 is the last row of the first page, and reaching it loads page 2, after which
        // 13 rows are shown.
        strip().scrollToPosition(9);
        until("the second page", () -> count(strip()) == 13);
        assertRequest(1, "get_image_quotes_cat_id4", "24", 2);
        idle(300);
        assertTrue("the strip jumped back to the start", firstShown(strip()) > 0);

        strip().scrollToPosition(0);
        idle(300);
        // Strip position 3 maps to frame_4.png, and as a plain frame it loads straight away
        // without a preview dialog.
        tap(strip(), 3);
        assertLoaded(view(R.id.Frame), image("frame_4.png"));
        assertNull("a plain frame has no preview", ShadowDialog.getLatestDialog());
    }

    @Test
    public void anOnFrameShowsItsPreviewWhoseTapRunsTheRewardThenShowsThatFrame() {
        open(true);
        Object[] shown = rewardedAdReady();
        tap(strip(), 2);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The preview dialog loads the small variant, frame_3_s.png, for position 2.
        assertLoaded(preview.findViewById(R.id.adimshow), image("frame_3_s.png"));

        preview.findViewById(R.id.showim).performClick();
        idle(100);
        assertNotNull("rewarded ad shown", shown[1]);
        // Until the reward is earned, the editor keeps the frame it opened with.
        assertLoaded(view(R.id.Frame), image("frame_2.png"));
        earnAndClose(shown);
        assertFalse(preview.isShowing());
        assertLoaded(view(R.id.Frame), image("frame_3.png"));
    }

    @Test
    public void frameStripOfflineEmptyPageAndServerErrorShowTheEmptyStateAndRetryReloads() {
        open(false);
        TextView empty = view(R.id.tv_empty);
        assertEquals(View.VISIBLE, view(R.id.ll_empty).getVisibility());
        assertEquals(editor.getString(R.string.err_internet_not_conn), empty.getText().toString());
        assertEquals(0, server.requests().size());

        setOnline(true);
        // Mode 3 makes the retry load the category in AppConfig.selectedCategoryId instead of
        // "24"; the stub answers "99" with an empty page.
        AppConfig.frameMode = 3;
        AppConfig.selectedCategoryId = "99";
        view(R.id.btn_empty_try).performClick();
        until("the empty page", () -> server.requests().size() == 1 && empty.getText().toString()
                .equals(editor.getString(R.string.err_no_quotes_found)));
        assertRequest(0, "get_image_quotes_cat_id4", "99", 1);
        assertEquals(View.VISIBLE, empty.getVisibility());

        server.setAnswer(QuoteServer.Answer.SERVER_ERROR);
        AppConfig.selectedCategoryId = "31";
        view(R.id.btn_empty_try).performClick();
        until("the server error", () -> server.requests().size() == 2 && empty.getText().toString()
                .equals(editor.getString(R.string.err_server)));
        assertEquals(0, count(strip()));

        server.setAnswer(QuoteServer.Answer.NORMAL);
        view(R.id.btn_empty_try).performClick();
        // The stub holds four frames for category 31.
        until("the frames of 31", () -> count(strip()) == 4);
        assertEquals(View.VISIBLE, strip().getVisibility());
        assertEquals(View.GONE, view(R.id.ll_empty).getVisibility());
        idle(300);
        tap(strip(), 1);
        // Three retries must leave only one tap handler, so a single tap shows a single preview.
        assertEquals("previews of one tap after three retries", 1, ShadowDialog.getShownDialogs().size());
    }

    /** Picks a photo of the media store in the gallery; gives the crop screen's intent. */
    private Intent pickPhoto(int width, int height) throws Exception {
        // A MediaStore row is inserted and a real PNG is written at its DATA path, so the editor
        // can decode the photo from a file.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        Uri uri = editor.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        try (Cursor row = editor.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            file = new File(row.getString(0));
        }
        // The path taken from the media store may sit in a folder that does not exist yet.
        file.getParentFile().mkdirs();
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return pick(uri, width, height);
    }

    /** Picks the photo at the Uri in the gallery; gives the crop screen's intent. */
    private Intent pick(Uri uri, int width, int height) {
        click(R.id.btngal);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(111, pick.requestCode);
        Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, inner.getAction());
        assertEquals("image/*", inner.getType());
        // Handing back the Uri must decode it into selectedBitmap at its full size and then start
        // the crop screen with request code 222.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(width, Is_ActivityFrame.selectedBitmap.getWidth());
        assertEquals(height, Is_ActivityFrame.selectedBitmap.getHeight());
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(222, crop.requestCode);
        assertEquals(Is_ActivityCropImage.class.getName(), crop.intent.getComponent().getClassName());
        return crop.intent;
    }

    private void returnFromCrop(Intent intent, int button) {
        // The crop screen is built from the editor's own intent. Its result code and data are fed
        // back to the editor as the result of that request.
        Is_ActivityCropImage crop = Robolectric.buildActivity(Is_ActivityCropImage.class, intent).setup().get();
        crop.findViewById(button).performClick();
        idle(100);
        assertTrue(crop.isFinishing());
        shadowOf(editor).receiveResult(intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle(500);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPhotoGoesThroughTheCropScreenIntoTheBackgroundAndAFingerDragsIt() throws Exception {
        open(true);
        Intent crop = pickPhoto(300, 200);
        returnFromCrop(crop, R.id.imgDone);
        ImageView background = view(R.id.backimage);
        // Glide's model here is the cropped bitmap, so the check compares its string form.
        String cropped = String.valueOf(Is_ActivityCropImage.croppedImage);
        until("the cropped photo shown", () -> background.getDrawable() != null);
        assertLoaded(background, cropped);

        float[] before = new float[9];
        background.getImageMatrix().getValues(before);
        // A drag from (100,100) to (130,150) must move the background by 30 across and 50 down,
        // within half a pixel.
        finger(view(R.id.Relative1), 100, 100, 130, 150, 130, 150);
        float[] after = new float[9];
        background.getImageMatrix().getValues(after);
        assertEquals(30, after[Matrix.MTRANS_X] - before[Matrix.MTRANS_X], 0.5);
        assertEquals(50, after[Matrix.MTRANS_Y] - before[Matrix.MTRANS_Y], 0.5);
    }

    @Test
    public void aPhotoFromAProviderWithoutAFilePathReachesTheCropScreen() {
        open(true);
        Uri uri = Uri.parse("content://com.example.photos/item/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // This Uri has no file behind it. The bytes come only from the registered stream, and
        // pick() still expects a 90 by 60 bitmap.
        shadowOf(editor.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        pick(uri, 90, 60);
    }

    @Test
    public void closingTheCropScreenKeepsTheBackgroundAsItWas() throws Exception {
        open(true);
        // A leftover crop is planted, so showing it after Close would give the background a
        // drawable.
        Is_ActivityCropImage.croppedImage = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        returnFromCrop(pickPhoto(120, 80), R.id.imgClose);
        assertNull("an earlier crop shown", ((ImageView) view(R.id.backimage)).getDrawable());
    }

    @Test
    public void stickerButtonListsCategory76AndATapAddsThatSticker() throws Exception {
        open(true);
        RecyclerView stickers = view(R.id.sticker_by_category);
        // Requests 1 to 3 are the sticker loads, because request 0 is the strip's first page.
        for (int i = 1; i <= 3; i++) { // open, close and open again: each tap reloads the list
            Object before = stickers.getAdapter();
            click(R.id.btnSticker);
            // A new adapter instance must appear, so the wait cannot pass on the list from the
            // previous tap.
            until("the stickers", () -> stickers.getAdapter() != before && count(stickers) == QuoteServer.PAGE_SIZE);
            assertRequest(i, "get_image_quotes_cat_id2", "76", 1);
        }
        // After open, close and open again, the sticker panel is visible.
        assertEquals(View.VISIBLE, view(R.id.laybg1).getVisibility());
        idle(300);

        assertNull(current());
        tap(stickers, 1);
        assertTrue(String.valueOf(current()), current() instanceof DrawableSticker);
        // The added sticker keeps the width of sticker_2.png, the image behind position 1.
        assertEquals(BitmapFactory.decodeFile("stubs/server/data/images/sticker_2.png").getWidth(), current().getWidth());
        assertEquals("stickers added by one tap", 1, ((List<?>) field(view(R.id.sticker_view), "stickers")).size());

        stickers.scrollToPosition(9);
        // Scrolling to 9 loads page 2 of category 76 as request 4, after which 12 stickers are
        // shown.
        until("the next page", () -> count(stickers) == 12);
        assertRequest(4, "get_image_quotes_cat_id2", "76", 2);
        idle(300);
        assertTrue("the list jumped back to the start", firstShown(stickers) > 0);
    }

    @Test
    public void typedTextBecomesABlackCentredStickerThatFontAndColourRestyle() throws Exception {
        open(true);
        click(R.id.btnText);
        assertEquals(View.VISIBLE, view(R.id.Lineartextedit).getVisibility());
        EditText input = view(R.id.editText);
        input.setText("Salam");
        click(R.id.textDone);
        Sticker salam = current();
        // Done turns the text into a black, centred TextSticker and clears the input.
        assertEquals("TextSticker{Salam}", String.valueOf(salam));
        assertEquals(Color.BLACK, paint(salam).getColor());
        assertEquals(Layout.Alignment.ALIGN_CENTER, field(salam, "alignment"));
        assertEquals("", input.getText().toString());

        click(R.id.textfont);
        RecyclerView fonts = view(R.id.recyclerViewText);
        assertEquals(View.VISIBLE, fonts.getVisibility());
        idle(300);
        assertNull(paint(salam).getTypeface());
        // Before a font is picked the paint has no typeface; tapping font 2 sets one.
        tap(fonts, 2);
        assertNotNull(paint(salam).getTypeface());

        click(R.id.textPaint);
        View bar = view(R.id.colorSeekbarText);
        assertEquals(View.VISIBLE, bar.getVisibility());
        idle(300);
        // Touching the middle of the colour bar recolours the current sticker away from black.
        finger(bar, bar.getWidth() / 2f, 20, bar.getWidth() / 2f, 20);
        int picked = paint(salam).getColor();
        assertNotEquals(Color.BLACK, picked);

        // With new text typed, a colour touch adds it as a new sticker in the touched colour. The
        // earlier sticker keeps its colour, and the input is cleared again.
        input.setText("Noor");
        finger(bar, bar.getWidth() / 4f, 20, bar.getWidth() / 4f, 20);
        assertEquals("TextSticker{Noor}", String.valueOf(current()));
        assertNotEquals(Color.BLACK, paint(current()).getColor());
        assertEquals(picked, paint(salam).getColor());
        assertEquals("", input.getText().toString());
    }

    @Test
    public void blankTextShowsAMessageAndAddsNothing() {
        open(true);
        click(R.id.btnText);
        ((EditText) view(R.id.editText)).setText("   ");
        click(R.id.textDone);
        assertEquals("Please enter the text", ShadowToast.getTextOfLatestToast());
        assertNull(current());
    }

    @Test
    public void overlayTapShowsItsGlareLayerAndNoneHidesIt() {
        open(true);
        click(R.id.btnOverlay);
        RecyclerView overlays = view(R.id.recyclerViewOverlay);
        assertEquals(View.VISIBLE, overlays.getVisibility());
        // The overlay list holds 21 entries. Position 1 maps to is_glare_layer2, and the drawables
        // are compared through their constant state.
        assertEquals(21, count(overlays));
        idle(300);
        ImageView glare = view(R.id.imgGlareEffect);
        tap(overlays, 1);
        assertEquals(View.VISIBLE, glare.getVisibility());
        assertSame(editor.getDrawable(R.drawable.is_glare_layer2).getConstantState(), glare.getDrawable().getConstantState());
        click(R.id.none);
        assertEquals(View.GONE, glare.getVisibility());
    }

    @Test
    public void eachArtButtonStampsItsSetWhereTheFingerGoesAndClearRemovesThem() {
        open(true);
        click(R.id.btnArt);
        assertEquals(View.VISIBLE, view(R.id.artHorihontal).getVisibility());
        ViewGroup drawing = view(R.id.Relative2);
        int[] buttons = {R.id.btnArt1, R.id.btnArt2, R.id.btnArt3, R.id.btnArt4, R.id.btnArt5, R.id.btnArt6, R.id.btnArt7, R.id.btnArt8};
        // Each art button stamps from its own set of four drawables, named <set>1 to <set>4.
        String[] sets = {"is_mapple", "is_drawheart", "is_shinef", "is_heart", "is_leaf", "is_flower", "is_boomstar", "is_art"};
        for (int b = 0; b < 8; b++) {
            click(buttons[b]);
            // While an art tool is active the background is disabled, so a drag stamps instead of
            // moving the photo.
            assertFalse(view(R.id.backimage).isEnabled());
            int before = drawing.getChildCount();
            // Each drag adds two views: one at the start point and a stamp at the end point. For b
            // = 0, they sit at 40,60 and 80,90.
            finger(view(R.id.Relative1), 40 + b, 60, 80 + b, 90, 80 + b, 90);
            assertEquals(before + 2, drawing.getChildCount());
            assertEquals((40 + b) + ",60", margins(drawing.getChildAt(before)));
            ImageView stamp = (ImageView) drawing.getChildAt(before + 1);
            assertEquals((80 + b) + ",90", margins(stamp));
            boolean fromSet = false;
            for (int i = 1; i <= 4; i++) {
                int id = editor.getResources().getIdentifier(sets[b] + i, "drawable", editor.getPackageName());
                fromSet |= editor.getDrawable(id).getConstantState() == stamp.getDrawable().getConstantState();
            }
            assertTrue(sets[b], fromSet);
        }
        // flotnone removes every stamp, and returning to the frame tool enables the background
        // again.
        click(R.id.flotnone);
        assertEquals(0, drawing.getChildCount());
        click(R.id.btnFrame);
        assertTrue(view(R.id.backimage).isEnabled());
    }

    private static String margins(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return params.leftMargin + "," + params.topMargin;
    }

    private Dialog saveDialog() {
        // Reset so that the newest dialog is the save dialog opened here.
        ShadowDialog.reset();
        click(R.id.save);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void assertSavedAndShown() {
        File saved = new File(Is_ActivityFrame.savedImagePath);
        assertEquals(savedFolder(), saved.getParentFile());
        // A saved file is named with eight digits, an underscore and six digits. It matches the
        // size of the Relative1 canvas.
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.png"));
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(view(R.id.Relative1).getWidth(), png.getWidth());
        assertEquals(view(R.id.Relative1).getHeight(), png.getHeight());
        next(editor, Is_ActivityFullImageSave.class);
    }

    @Test
    public void saveWithTheWatermarkWritesThePngAndOpensTheSavedImage() {
        open(true);
        Dialog dialog = saveDialog();
        assertEquals(View.VISIBLE, view(R.id.addwatermark).getVisibility());
        dialog.findViewById(R.id.svadd).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertSavedAndShown();
        // The watermark stays visible after saving with it.
        assertEquals(View.VISIBLE, view(R.id.addwatermark).getVisibility());
    }

    @Test
    public void saveWithoutTheWatermarkWaitsForTheRewardAndCancelSavesNothing() {
        open(true);
        Dialog dialog = saveDialog();
        Object[] shown = rewardedAdReady();
        // Cleared so the next check can prove that nothing was saved before the reward.
        Is_ActivityFrame.savedImagePath = null;
        dialog.findViewById(R.id.svno).performClick();
        idle(100);
        // Choosing no watermark hides it at once, but the file is written only after the reward.
        assertEquals(View.GONE, view(R.id.addwatermark).getVisibility());
        assertNull("saved before the reward", Is_ActivityFrame.savedImagePath);
        earnAndClose(shown);
        assertSavedAndShown();

        setAds(0);
        String[] before = savedFolder().list();
        dialog = saveDialog();
        dialog.findViewById(R.id.cancledialog).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        // Cancel writes no file and starts no screen.
        assertEquals(before.length, savedFolder().list().length);
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void aSaveThatCannotWriteThePngSaysSoAndOpensNoSavedImage() throws Exception {
        open(true);
        savedFolder().getParentFile().mkdirs();
        // A plain file sits where the save folder should be, so the PNG cannot be written.
        assertTrue("a file where the folder goes", savedFolder().createNewFile());
        saveDialog().findViewById(R.id.svadd).performClick();
        idle(100);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
