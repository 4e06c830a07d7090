/*
 * Shows sticker thumbnails, with null entries marking ad slots. Each sticker row gets a background
 * color picked at random from a fixed palette. Picasso then loads the sticker image URL into the
 * same view with a grey placeholder, so the color sits behind the loaded image. Ad rows are
 * inflated from their own layout and left unbound.
 */
package frame.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_ActivityFrame;
import com.Green.Drive.IslamicPhotoFrame.R;
import com.facebook.ads.NativeAdLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

import app.quotes.QuoteApiClient;
import model.StickerItem;

public class StickerAdapter extends RecyclerView.Adapter {
    private ArrayList<StickerItem> items;
    private ArrayList<StickerItem> backupItems;
    public Activity activity;
    private QuoteApiClient helper;
    View currentView;
    private final int selectedPosition = -1;
    /**
     * A palette of 22 color resources. The random index runs from 0 to colors.length - 1, so
     * entries can be added or removed without any other change.
     */
    private final int[] colors = new int[]{R.color.color1, R.color.color2, R.color.color3, R.color.color4, R.color.color5, R.color.color6, R.color.color7, R.color.color8, R.color.color9, R.color.color10, R.color.color11, R.color.color12, R.color.color13, R.color.color14, R.color.color15, R.color.color16, R.color.color17, R.color.color18, R.color.color19, R.color.color20, R.color.color21, R.color.color22};
    private Boolean adsEnabled = Boolean.FALSE;
    private final int adViewType = 2;
    private final int itemViewType = 0;
    public StickerAdapter(Is_ActivityFrame activity, ArrayList<StickerItem> items, ArrayList<StickerItem> backupItems) {
        this.items = items;
        this.backupItems = backupItems;
        this.activity = activity;
        helper = new QuoteApiClient(activity);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when earlier entries are inserted or removed.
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
            // currentView keeps only the sticker row view inflated most recently.
            currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.is_gl_stickers_adapter_item3, parent, false);
            return new StickerViewHolder(currentView);
        } else if (viewType != adViewType) {
            return null;
        } else {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.is_gl_item_ad, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Ad slots, and holders that are not sticker holders, get no binding.
        if (getItemViewType(position) == itemViewType && (holder instanceof StickerViewHolder)) {
            // Each bind draws a fresh color, so a row can change color when it is rebound. Any
            // failure is printed and the row keeps what was already set.
            try {
                ((StickerViewHolder) holder).image.setBackgroundResource(colors[new Random().nextInt(colors.length)]);
                // Picasso shows the grey placeholder until the load completes and then replaces it
                // with the image. Loading into a recycled view cancels that view's earlier
                // request.
                Picasso.get().load(items.get(position).getImageUrl()).placeholder(R.color.greyplcae).into(((StickerViewHolder) holder).image);
            }catch (Exception e){e.printStackTrace();}
        }
    }
    public class AdViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adContainer;
        NativeAdLayout nativeAdLayout;

        public AdViewHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.relAd_bignative);
            nativeAdLayout = view.findViewById(R.id.native_ad_container);
        }
    }

    class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        StickerViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView_cat);
        }
    }
}
