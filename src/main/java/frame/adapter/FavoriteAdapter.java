/*
 * Lists saved image paths, with null entries marking ad slots. Path rows load their image with
 * Glide and pass sticker, share and delete taps to the FavoriteListener as the row's position. The
 * caller uses that position to index the same paths list. Ad rows get their own layout and are not
 * bound here.
 */
package frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.Green.Drive.IslamicPhotoFrame.R;
import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

public class FavoriteAdapter extends RecyclerView.Adapter {
    Context context;
    FavoriteListener listener;
    ArrayList<String> paths;
    /**
     * These are the view type codes: a null path maps to adViewType and any other entry maps to
     * itemViewType. onCreateViewHolder and onBindViewHolder branch on these same two values.
     */
    private final int adViewType = 2;
    private final int itemViewType = 0;
    public FavoriteAdapter(Context context, FavoriteListener listener, ArrayList<String> paths) {
        this.context = context;
        this.listener = listener;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    // null entries mark ad slots
    @Override
    public int getItemViewType(int position) {
        return (paths.get(position) == null) ? adViewType : itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check keeps a path row from being bound into a holder of the other type.
        // Ad positions skip this block and stay as inflated.
        if (getItemViewType(position) == itemViewType && (holder instanceof FavoriteViewHolder)) {
            Glide.with(this.context).load(this.paths.get(position)).into(((FavoriteViewHolder) holder).sticker);
            ((FavoriteViewHolder) holder).sticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the position captured at bind time, so if paths changes without a
                    // rebind, a tap reports the old index.
                    listener.onStickerClick(position);
                }
            });
            ((FavoriteViewHolder) holder).share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShareClick(position);
                }
            });
            ((FavoriteViewHolder) holder).delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClick(position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == itemViewType) {
            return new FavoriteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.is_favorite, parent, false));
        } else if (viewType != adViewType) {
            // getItemViewType yields only the two codes above, so no position it classifies
            // reaches this branch.
            return null;
        } else {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.is_gl_item_ad, parent, false));
        }
    }

    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        ImageView delete;
        ImageView share;
        ImageView sticker;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            this.sticker = itemView.findViewById(R.id.sticker);
            this.share = itemView.findViewById(R.id.share);
            // The delete button is looked up under the id spelled delet.
            this.delete = itemView.findViewById(R.id.delet);
        }
    }

    /**
     * Receives taps from path rows, and each position indexes the adapter's paths list.
     */
    public interface FavoriteListener {
        void onShareClick(int position);

        void onDeleteClick(int position);

        void onStickerClick(int position);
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
