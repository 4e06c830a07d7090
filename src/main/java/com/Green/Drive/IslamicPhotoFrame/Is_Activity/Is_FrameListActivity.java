package com.Green.Drive.IslamicPhotoFrame.Is_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Green.Drive.IslamicPhotoFrame.R;

import java.util.ArrayList;

import app.ads.AdManager;
import app.quotes.AppConfig;
import app.quotes.EndlessScrollListener;
import app.quotes.QuoteApiClient;
import app.quotes.SelectedFrame;
import callback.ListCallback;
import frame.adapter.FrameListAdapter;
import model.FrameItem;
import okhttp3.RequestBody;
import task.ImageListTask;

/**
 * Grid of the frames of one category, loaded page by page while the user scrolls. Tapping a frame
 * opens Is_ActivityFrame with it; a frame flagged "on" shows the reward ad first.
 */
public class Is_FrameListActivity extends AppCompatActivity implements FrameListAdapter.FrameClickListener {

    RecyclerView frameList;
    TextView titleText;
    TextView emptyText;
    ProgressBar progressBar;
    QuoteApiClient apiHelper;
    FrameListAdapter adapter;
    private ArrayList<FrameItem> frames;
    private ArrayList<FrameItem> loadedFrames;
    String categoryId;
    int pageNumber = 1;
    boolean loading;
    boolean noMoreFrames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.is_activity_frame_list);
        titleText = findViewById(R.id.tv_frame_title);
        emptyText = findViewById(R.id.tv_empty);
        progressBar = findViewById(R.id.pb_frame_list);
        frameList = findViewById(R.id.rv_frame_list);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The editor's frame strip takes "24" in frameMode 2 and AppConfig.selectedCategoryId
        // otherwise. A category passed in is stored there too, so the strip shows the same frames.
        if (getIntent().hasExtra("catid")) {
            categoryId = getIntent().getStringExtra("catid");
            AppConfig.selectedCategoryId = categoryId;
            titleText.setText(getIntent().getStringExtra("name"));
        } else if (AppConfig.frameMode == 2) {
            categoryId = "24";
        } else {
            categoryId = AppConfig.selectedCategoryId;
        }

        apiHelper = new QuoteApiClient(this);
        frames = new ArrayList<>();
        loadedFrames = new ArrayList<>();
        adapter = new FrameListAdapter(this, frames, loadedFrames);
        adapter.setListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        frameList.setLayoutManager(layoutManager);
        frameList.setAdapter(adapter);
        frameList.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // pageNumber, not the listener's page: it advances only after a non-empty page.
                loadFrames();
            }
        });
        loadFrames();
    }

    /**
     * Requests the next page of the category. Nothing is sent while a page is on its way or after
     * an empty page; offline, the empty state and an alert are shown instead.
     */
    private void loadFrames() {
        if (loading || noMoreFrames) {
            return;
        }
        if (!apiHelper.isNetworkAvailable()) {
            showEmptyState(getString(R.string.err_internet_not_conn));
            apiHelper.showAlert(getString(R.string.app_name), getString(R.string.err_internet_not_conn));
            return;
        }
        loading = true;
        RequestBody body = apiHelper.buildRequestBody("get_image_quotes_cat_id4", pageNumber, "", "", "", "", "", categoryId, "", "", "", "", "", "", "", "", "", "", "", null);
        new ImageListTask(new ListCallback() {
            @Override
            public void onStart() {
                emptyText.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResult(String status, String code, String msg, ArrayList<FrameItem> items, int nextPage) {
                loading = false;
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                if (status.equals("1")) {
                    if (code.equals("-1")) {
                        apiHelper.showAlert(getString(R.string.error_unauth_access), msg);
                        showEmptyState(getString(R.string.error_unauth_access));
                    } else if (code.equals("-2")) {
                        apiHelper.handleExpired(msg);
                    } else if (items.size() != 0) {
                        frames.addAll(items);
                        loadedFrames.addAll(items);
                        pageNumber++;
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page ends the category; frames already loaded stay visible.
                        noMoreFrames = true;
                        showEmptyState(getString(R.string.err_no_quotes_found));
                    }
                } else {
                    apiHelper.showToast(getString(R.string.err_server));
                    showEmptyState(getString(R.string.err_server));
                }
            }
        }, body).execute();
    }

    /** Shows the text in place of the grid, only while no frame is loaded. */
    private void showEmptyState(String text) {
        if (frames.size() == 0) {
            emptyText.setText(text);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAction(int position, int action) {
        final String url = frames.get(position).getImageUrl();
        // Only the exact flag "on" waits for the reward ad, as in the editor's frame strip.
        if ("on".equals(frames.get(position).getAdStatus())) {
            AdManager.showReward(this, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    openEditor(url);
                }
            });
        } else {
            openEditor(url);
        }
    }

    /** The editor reads the chosen frame from the static SelectedFrame.frameUrl. */
    private void openEditor(String url) {
        SelectedFrame.frameUrl = url;
        startActivity(new Intent(this, Is_ActivityFrame.class));
    }
}
