/*
 * Lists frames, with null entries marking ad slots, and reports taps on frame rows. Each frame row
 * loads its image URL with Picasso and shows the ad-on or the ad-off marker according to the
 * item's ad status. It also gets a click listener that calls the FrameClickListener with its
 * position and action 1. The listener is stored by setListener and read only when a tap happens,
 * so it must be set before any row is tapped.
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

import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_FrameListActivity;
import com.Green.Drive.IslamicPhotoFrame.R;
import com.facebook.ads.NativeAdLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.quotes.QuoteApiClient;
import model.FrameItem;

public class FrameListAdapter extends RecyclerView.Adapter {
    public Activity activity;
    private QuoteApiClient helper;
    private ArrayList<FrameItem> items;
    private ArrayList<FrameItem> backupItems;
    View currentView;
    private final int selectedPosition = -1;
    private Boolean showAds = Boolean.FALSE;
    private final int adViewType = 2;
    private final int itemViewType = 0;
    /**
     * Set through setListener and null until then.
     */
    FrameClickListener listener;
    public FrameListAdapter(Is_FrameListActivity activity, ArrayList<FrameItem> items, ArrayList<FrameItem> backupItems) {
        this.items = items;
        this.backupItems = backupItems;
        this.activity = activity;
        helper = new QuoteApiClient(activity);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id shifts when entries before it are inserted or
        // removed.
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == itemViewType) {
            // currentView keeps only the row view inflated most recently. It does not follow any
            // bound position.
            currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.is_gl_item_frame_list, parent, false);
            return new FrameListViewHolder(currentView);
        } else if (viewType != adViewType) {
            return null;
        } else {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.is_gl_item_ad, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Ad slots and holders of the other type skip binding entirely.
        if (getItemViewType(position) == itemViewType && holder instanceof FrameListViewHolder) {
            try {
                // Any exception below is printed. Everything after that point then keeps the
                // holder's previous binding, including its click listener.
                Log.e("#smll", items.get(position).getImageUrl() + "");
                Picasso.get().load(items.get(position).getImageUrl()).placeholder(R.drawable.is_def_port).into(((FrameListViewHolder) holder).image);
                Log.e("#adof11", items.get(position).getAdStatus() + "");
                // After this step exactly one of the two marker layouts is visible. A null status,
                // or any status other than "on", shows the off marker.
                if ("on".equals(items.get(position).getAdStatus())) {
                    ((FrameListViewHolder) holder).adOnLayout.setVisibility(View.VISIBLE);
                    ((FrameListViewHolder) holder).adOffLayout.setVisibility(View.GONE);
                } else {
                    ((FrameListViewHolder) holder).adOffLayout.setVisibility(View.VISIBLE);
                    ((FrameListViewHolder) holder).adOnLayout.setVisibility(View.GONE);
                }
                ((FrameListViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Action code 1 is the only value this adapter sends. The position is the
                        // bind-time index into items.
                        listener.onAction(position, 1);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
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

    class FrameListViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout adOnLayout,adOffLayout,itemLayout;

        FrameListViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            adOnLayout = view.findViewById(R.id.txadon);
            adOffLayout = view.findViewById(R.id.txadoff);
            // lyitem is the tap target that covers the whole row.
            itemLayout = view.findViewById(R.id.lyitem);
        }
    }

    /**
     * Replaces any earlier listener. Rows bound earlier use the new one too, because their click
     * callbacks read this field when the tap happens.
     */
    public void setListener(FrameClickListener listener) {
        this.listener = listener;
    }
    /**
     * Gets taps on frame rows. position indexes items, and action is the code passed by the
     * adapter.
     */
    public interface FrameClickListener {
        void onAction(int position, int action);
    }
}
