/*
 * Displays frame thumbnails, with null entries marking ad slots. Frame rows load the item's image
 * URL through Picasso behind a placeholder. They show a marker layout when the item's ad status is
 * "on". Ad rows are inflated from their own layout and left unbound, and no tap handling is
 * attached to any row.
 */
package frame.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_ActivityFrame;
import com.Green.Drive.IslamicPhotoFrame.R;
import com.facebook.ads.NativeAdLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.quotes.QuoteApiClient;
import model.FrameItem;

public class FrameAdapter extends RecyclerView.Adapter {
    public Activity activity;
    private QuoteApiClient helper;
    private ArrayList<FrameItem> items;
    private ArrayList<FrameItem> backupItems;
    /**
     * Holds the frame row view inflated most recently. It is overwritten on each creation and is
     * not tied to any position.
     */
    View currentView;
    private final int selectedPosition = -1;
    private Boolean showAds = Boolean.FALSE;
    private final int adViewType = 2;
    private final int itemViewType = 0;

    public FrameAdapter(Is_ActivityFrame activity, ArrayList<FrameItem> items, ArrayList<FrameItem> backupItems) {
        this.items = items;
        this.backupItems = backupItems;
        this.activity = activity;
        helper = new QuoteApiClient(activity);
    }
    /**
     * Ids are positions, so an item's id changes whenever entries are inserted or removed before
     * it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // null entries mark ad slots
    @Override
    public int getItemViewType(int position) {
        return (items.get(position) == null) ? adViewType : itemViewType;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == itemViewType) {
            currentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.is_gl_recyclerlayoutframe, viewGroup, false);
            return new FrameViewHolder(currentView);
        } else if (viewType != adViewType) {
            return null;
        } else {
            return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.is_gl_item_ad, viewGroup, false));
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Only non-null entries in a matching holder are bound. Null positions keep their ad
        // layout as inflated.
        if (getItemViewType(position) == itemViewType && (holder instanceof FrameViewHolder)) {
            try {
                Log.e("#smll",items.get(position).getImageUrl() + "");
                Picasso.get().load(items.get(position).getImageUrl()).placeholder(R.drawable.is_def_port).into(((FrameViewHolder) holder).image);
                Log.e("#adof11",items.get(position).getAdStatus() + "");
                // The literal is compared first, so a null ad status counts as off and hides the
                // marker.
                if ("on".equals(items.get(position).getAdStatus())) {
                    ((FrameViewHolder) holder).adOnLayout.setVisibility(View.VISIBLE);
                } else {
                    ((FrameViewHolder) holder).adOnLayout.setVisibility(View.GONE);
                }
            }
            catch (Exception e)
            {
                // The exception is only printed, and the row keeps whatever the earlier calls in
                // the block had set.
                e.printStackTrace();
            }
        }
    }
    class FrameViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout adOnLayout;

        FrameViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            adOnLayout=view.findViewById(R.id.txadon);
        }
    }
    public class AdViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adLayout;
        NativeAdLayout nativeAdLayout;

        public AdViewHolder(View view) {
            super(view);
            adLayout = view.findViewById(R.id.relAd_bignative);
            nativeAdLayout = view.findViewById(R.id.native_ad_container);
        }
    }
}
