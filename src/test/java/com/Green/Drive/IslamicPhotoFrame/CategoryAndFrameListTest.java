/*
 * Robolectric tests that drive the home screen into the category grid and the frame list and check
 * what each screen shows and what it asks the stub QuoteServer for. Each test starts the main
 * activity with ads set to 0 and the network state it needs, then clicks a home button and takes
 * the activity that the click starts. Each button is checked through the AppConfig.frameMode value
 * it sets, and each load is checked against the server's request log by index. The same screens
 * are also driven through offline, unauthorised and server-error answers. The last tests build the
 * row adapters by hand to check how rows bind.
 */
package com.Green.Drive.IslamicPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_ActivityFrame;
import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_FrameListActivity;
import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_MainActivity;
import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_frame_activity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.quotes.AppConfig;
import app.quotes.SelectedFrame;
import frame.adapter.FrameListAdapter;
import frame.adapter.SubcategoryAdapter;
import items.CategoryItem;
import model.FrameItem;
import stub.server.QuoteServer;

public class CategoryAndFrameListTest extends AppTestSupport {

    /**
     * Expected category id for each category name in the stub's first list. The map is keyed by
     * the shown name, so a test can check the extras and requests for whichever row it taps
     * without depending on row order.
     */
    private static final Map<String, String> CATEGORY_IDS = new HashMap<>();

    static {
        String[][] data = {{"Islamic Frames", "24"}, {"Mosque Frames", "31"}, {"Calligraphy Frames", "32"}};
        for (String[] c : data) {
            CATEGORY_IDS.put(c[0], c[1]);
        }
    }

    /**
     * Ads and the network are set before the activity is built, because setup() runs the whole
     * create, start and resume sequence at once.
     */
    private static Is_MainActivity home() {
        setAds(0);
        setOnline(true);
        return Robolectric.buildActivity(Is_MainActivity.class).setup().get();
    }

    /**
     * Fails the test unless the newest dialog is still showing. It reads the platform message
     * view, so it works for a dialog that uses android.R.id.message.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Reads the AppCompat alert title view of the newest dialog; if no dialog has been shown yet,
     * this fails with a NullPointerException.
     */
    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /**
     * The first home button must set frameMode 2 before the list screen it started is taken.
     */
    private Is_FrameListActivity frameListFromHome(Is_MainActivity home) {
        home.findViewById(R.id.GallaryButton).performClick();
        idle(100);
        assertEquals(2, AppConfig.frameMode);
        return next(home, Is_FrameListActivity.class);
    }

    private Is_FrameListActivity loadedFrameList() {
        Is_FrameListActivity list = frameListFromHome(home());
        RecyclerView frames = list.findViewById(R.id.rv_frame_list);
        // Waits until exactly one page of rows is bound. The extra idle then lets layout finish,
        // so later position lookups find views.
        until("first page of frames", () -> count(frames) == QuoteServer.PAGE_SIZE);
        idle(300);
        return list;
    }

    @Test
    public void homeGridButtonsShowTheirListInTwoColumnsAndATapOpensTheCategoryFrames() {
        Is_MainActivity home = home();
        home.findViewById(R.id.allGallaryButton).performClick();
        idle(100);
        assertEquals(3, AppConfig.frameMode);
        Is_frame_activity grid = next(home, Is_frame_activity.class);
        RecyclerView list = grid.findViewById(R.id.allcat);
        until("categories of list 1", () -> count(list) == 3);
        idle(300);
        // Opening the grid sends one request only: the subcategory list "1", with 0 as its last
        // argument.
        assertEquals(1, server.requests().size());
        assertRequest(0, "get_subcat_list4", "1", 0);
        GridLayoutManager layout = (GridLayoutManager) list.getLayoutManager();
        assertEquals(2, layout.getSpanCount());
        assertEquals(RecyclerView.VERTICAL, layout.getOrientation());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            shown.add(((TextView) layout.findViewByPosition(i).findViewById(R.id.catname)).getText().toString());
        }
        assertTrue(shown + "", shown.containsAll(Arrays.asList("Islamic Frames", "Mosque Frames", "Calligraphy Frames")));

        // The row at position 1 is tapped, and its name is taken from what was shown, so the
        // expected id follows from the data rather than from a fixed order.
        String tapped = shown.get(1);
        tap(list, 1);
        // peek leaves the intent queued, so next() can still start the frame list from it below.
        Intent open = shadowOf(grid).peekNextStartedActivity();
        assertEquals(tapped, open.getStringExtra("name"));
        assertEquals(CATEGORY_IDS.get(tapped), open.getStringExtra("catid"));
        Is_FrameListActivity frames = next(grid, Is_FrameListActivity.class);
        assertEquals(tapped, ((TextView) frames.findViewById(R.id.tv_frame_title)).getText().toString());
        until("frames of the tapped category", () -> count(frames.findViewById(R.id.rv_frame_list)) > 0);
        // The list opened from a category asks for page 1 of that category's frames as request 1.
        assertRequest(1, "get_image_quotes_cat_id4", CATEGORY_IDS.get(tapped), 1);

        // Lets outstanding loads finish, so that sent counts every earlier request and the
        // festival request lands exactly at that index.
        idle(500);
        int sent = server.requests().size();
        home.findViewById(R.id.festival).performClick();
        idle(100);
        assertEquals(4, AppConfig.frameMode);
        RecyclerView festivals = next(home, Is_frame_activity.class).findViewById(R.id.allcat);
        until("categories of list 2", () -> count(festivals) == 3);
        assertRequest(sent, "get_subcat_list4", "2", 0);
    }

    @Test
    public void homeFirstButtonListsFramesAndATapOpensTheEditorOnThatFrame() {
        Is_FrameListActivity list = loadedFrameList();
        assertEquals(1, server.requests().size());
        // The first home button always loads category "24", starting at page 1.
        assertRequest(0, "get_image_quotes_cat_id4", "24", 1);
        RecyclerView frames = list.findViewById(R.id.rv_frame_list);
        // In the stub data, row 0 is a free ("off") frame and row 2 is an "on" frame; each row
        // shows only its matching badge.
        View offRow = frames.getLayoutManager().findViewByPosition(0);
        View onRow = frames.getLayoutManager().findViewByPosition(2);
        assertEquals(View.VISIBLE, offRow.findViewById(R.id.txadoff).getVisibility());
        assertEquals(View.GONE, offRow.findViewById(R.id.txadon).getVisibility());
        assertEquals(View.VISIBLE, onRow.findViewById(R.id.txadon).getVisibility());
        assertEquals(View.GONE, onRow.findViewById(R.id.txadoff).getVisibility());

        // Cleared so the next assertion proves that the click itself stored the URL.
        SelectedFrame.frameUrl = null;
        offRow.findViewById(R.id.lyitem).performClick();
        // Frame URLs are the server URL with its api.php part replaced by the image path. Row 0
        // maps to frame_1.png.
        String url = server.url().replace("api.php", "images/frame_1.png");
        assertEquals(url, SelectedFrame.frameUrl);
        Is_ActivityFrame editor = next(list, Is_ActivityFrame.class);
        // Glide keeps the request on the view's tag, and its text contains "[model=<url>,", which
        // shows which URL the editor loaded.
        Object load = editor.findViewById(R.id.Frame).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(load), String.valueOf(load).contains("[model=" + url + ","));
    }

    @Test
    public void anOnFrameOpensTheEditorOnlyAfterTheRewardIsEarned() {
        Is_FrameListActivity list = loadedFrameList();
        Object[] shown = rewardedAdReady();
        SelectedFrame.frameUrl = null;
        RecyclerView frames = list.findViewById(R.id.rv_frame_list);
        frames.getLayoutManager().findViewByPosition(2).findViewById(R.id.lyitem).performClick();
        idle(100);
        // shown[1] becomes non-null once the rewarded ad is displayed.
        assertTrue("the rewarded ad is shown", shown[1] != null);
        // Nothing is started while the reward is pending.
        assertNull(shadowOf(list).peekNextStartedActivity());
        earnAndClose(shown);
        // Row 2 maps to frame_3.png and is opened only after the reward.
        assertEquals(server.url().replace("api.php", "images/frame_3.png"), SelectedFrame.frameUrl);
        next(list, Is_ActivityFrame.class);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilAnEmptyOne() {
        Is_FrameListActivity list = loadedFrameList();
        RecyclerView frames = list.findViewById(R.id.rv_frame_list);
        assertEquals(1, server.requests().size());
        // Scrolling to position 9 reaches the end of the first page. That triggers page 2, after
        // which 13 rows are shown.
        frames.scrollToPosition(9);
        until("the second page", () -> count(frames) == 13);
        assertRequest(1, "get_image_quotes_cat_id4", "24", 2);
        // Position 12 is the last of the 13 rows, so reaching it asks for page 3, which adds no
        // rows.
        frames.scrollToPosition(12);
        until("the third page request", () -> server.requests().size() == 3);
        assertRequest(2, "get_image_quotes_cat_id4", "24", 3);
        idle(500);
        // Scrolling away and back to the end after the empty page must not send a fourth request.
        frames.scrollToPosition(0);
        idle(300);
        frames.scrollToPosition(12);
        idle(500);
        assertEquals("no request after an empty page", 3, server.requests().size());
        assertEquals(13, count(frames));
        // Rows are already shown, so the empty text stays hidden even though the last page was
        // empty.
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void categoryGridOfflineUnauthorisedAndServerErrorStates() {
        Is_MainActivity home = home();
        // The grid is started offline: a dialog explains why, the empty state shows, and no
        // request is sent.
        setOnline(false);
        home.findViewById(R.id.allGallaryButton).performClick();
        idle(100);
        Is_frame_activity grid = next(home, Is_frame_activity.class);
        RecyclerView list = grid.findViewById(R.id.allcat);
        idle(500);
        assertEquals("Please turn on internet connection to continue", dialogMessage());
        assertEquals(0, server.requests().size());
        assertEquals(View.VISIBLE, grid.findViewById(R.id.ll_empty).getVisibility());
        View retry = grid.findViewById(R.id.btn_empty_try);
        retry.performClick();
        idle(500);
        assertEquals("still offline: nothing sent", 0, server.requests().size());
        assertEquals(0, count(list));

        setOnline(true);
        server.setAnswer(QuoteServer.Answer.UNAUTHORISED);
        // Reset so that the wait below sees the new dialog rather than the offline one that is
        // still recorded.
        ShadowDialog.reset();
        retry.performClick();
        until("the unauthorised dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(grid.getString(R.string.error_unauth_access), dialogTitle());
        assertEquals("Unauthorised access: this app may not use the server.", dialogMessage());
        assertEquals(0, count(list));

        server.setAnswer(QuoteServer.Answer.SERVER_ERROR);
        ShadowToast.reset();
        retry.performClick();
        until("the server-error message", () -> ShadowToast.shownToastCount() > 0);
        assertEquals(grid.getString(R.string.err_server), ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(list));
        assertEquals(View.VISIBLE, grid.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.VISIBLE, retry.getVisibility());
        // After a server error, the progress bar is hidden and both the empty state and the retry
        // button remain visible.
        assertEquals(View.GONE, grid.findViewById(R.id.pb_cat).getVisibility());

        server.setAnswer(QuoteServer.Answer.NORMAL);
        retry.performClick();
        until("the categories after a retry", () -> count(list) == 3);
        // Three requests in total: the unauthorised one, the server-error one and this successful
        // one. The two offline attempts sent none.
        assertEquals(3, server.requests().size());
        assertEquals(View.GONE, grid.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void listRowsBindAdSlotsTitleRowsAndFramesWithoutAnAdStatus() {
        Is_MainActivity home = home();
        home.findViewById(R.id.allGallaryButton).performClick();
        Is_frame_activity grid = next(home, Is_frame_activity.class);
        Gson gson = new Gson();
        // The null at position 0 gets a different view type from a real category, so the two
        // holders below inflate different views.
        ArrayList<CategoryItem> categories = new ArrayList<>(Arrays.asList(null,
                gson.fromJson("{\"id\":\"24\",\"name\":\"Islamic Frames\"}", CategoryItem.class)));
        SubcategoryAdapter titles = new SubcategoryAdapter(grid, categories, "DailyTitle");
        RecyclerView.ViewHolder slot = titles.onCreateViewHolder(new FrameLayout(grid), titles.getItemViewType(0));
        RecyclerView.ViewHolder title = titles.onCreateViewHolder(new FrameLayout(grid), titles.getItemViewType(1));
        assertNotSame(slot.itemView, title.itemView);
        titles.onBindViewHolder(title, 1);
        TextView name = title.itemView.findViewById(R.id.catname);
        assertEquals("Islamic Frames", name.getText().toString());
        assertTrue("tap-to-select", name.hasOnClickListeners());

        Is_FrameListActivity list = frameListFromHome(home);
        ArrayList<FrameItem> frames = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"image_url\":\"a.png\",\"ad_status\":\"on\"}", FrameItem.class),
                gson.fromJson("{\"image_url\":\"b.png\"}", FrameItem.class)));
        FrameListAdapter adapter = new FrameListAdapter(list, frames, frames);
        int[] tapped = {-1};
        // The listener records the adapter position that a tap reports.
        adapter.setListener((position, action) -> tapped[0] = position);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(list), 0);
        // Binding the same holder to 0 and then to 1 mimics recycling; the click must report the
        // later position.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        row.itemView.findViewById(R.id.lyitem).performClick();
        assertEquals("the recycled row reports its new frame", 1, tapped[0]);
        // Frame b.png has no ad_status, and its row shows the "off" badge.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.txadoff).getVisibility());
    }

    @Test
    public void frameListOfflineUnauthorisedAndServerErrorStates() {
        Is_MainActivity home = home();
        setOnline(false);
        Is_FrameListActivity list = frameListFromHome(home);
        idle(300);
        TextView empty = list.findViewById(R.id.tv_empty);
        // The offline frame list shows the no-internet text both in its empty view and in a
        // dialog.
        assertEquals(list.getString(R.string.err_internet_not_conn), empty.getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(list.getString(R.string.err_internet_not_conn), dialogMessage());
        assertEquals(0, server.requests().size());

        setOnline(true);
        server.setAnswer(QuoteServer.Answer.UNAUTHORISED);
        // Each state opens a fresh list from the same home screen, so every state starts from a
        // new activity.
        Is_FrameListActivity refused = frameListFromHome(home);
        TextView refusedEmpty = refused.findViewById(R.id.tv_empty);
        until("the unauthorised state", () -> refusedEmpty.getVisibility() == View.VISIBLE);
        assertEquals(list.getString(R.string.error_unauth_access), refusedEmpty.getText().toString());
        assertEquals(list.getString(R.string.error_unauth_access), dialogTitle());
        assertEquals("Unauthorised access: this app may not use the server.", dialogMessage());

        server.setAnswer(QuoteServer.Answer.SERVER_ERROR);
        ShadowToast.reset();
        Is_FrameListActivity down = frameListFromHome(home);
        TextView downEmpty = down.findViewById(R.id.tv_empty);
        until("the server-error state", () -> downEmpty.getVisibility() == View.VISIBLE);
        assertEquals(list.getString(R.string.err_server), downEmpty.getText().toString());
        assertEquals(list.getString(R.string.err_server), ShadowToast.getTextOfLatestToast());
        // After a server error, the progress bar is hidden and no rows are bound.
        assertEquals(View.GONE, down.findViewById(R.id.pb_frame_list).getVisibility());
        assertEquals(0, count(down.findViewById(R.id.rv_frame_list)));
    }
}
