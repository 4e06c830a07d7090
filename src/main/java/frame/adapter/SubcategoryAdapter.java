/*
 * Lists categories whose row content depends on the type string given at construction, with null
 * entries marking ad slots. "DailyTitle" rows show only the name and track the tapped position.
 * "Release" rows, and rows of any other type, load the category image with Glide and show the
 * name. Ad slots get an empty view and no binding. Every bind runs inside one try block, so a
 * failure is logged and the row keeps what was set before the failure.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_frame_activity;
import com.Green.Drive.IslamicPhotoFrame.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.quotes.QuoteApiClient;
import items.CategoryItem;

public class SubcategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int adViewType = 2;
    private final int headerViewType = 0;
    public Activity activity;
    private ArrayList<CategoryItem> items;
    QuoteApiClient helper;
    /**
     * Position of the tapped row in DailyTitle mode. It starts at 0, which matches the first row.
     */
    private int selectedPosition = 0;
    /**
     * Compared with equals in onBindViewHolder, so a null type throws there and the catch block
     * handles it.
     */
    String type;
    /**
     * Holds the row view made for the holder created last.
     */
    View itemView;
    public SubcategoryAdapter(Is_frame_activity activity, ArrayList<CategoryItem> catalogList, String type) {
        items = catalogList;
        this.activity = activity;
        this.type = type;
        helper = new QuoteApiClient(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header type inflates a row. Every type is wrapped in a CategoryViewHolder, so an ad
        // slot gets an empty view of its own, which onBindViewHolder leaves as it is.
        if (viewType == headerViewType) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_subcategory_main, parent, false);
        } else {
            itemView = new View(parent.getContext());
        }
        // For the empty view, every lookup in CategoryViewHolder finds nothing, so that holder's
        // fields are null.
        return new CategoryViewHolder(itemView);

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and shift when entries before them change.
        return position;
    }


    // null entries mark ad slots
    @Override
    public int getItemViewType(int position) {
        return (items.get(position) == null) ? adViewType : headerViewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {

            if (getItemViewType(position) == headerViewType) {
                // Only this branch attaches a click listener; rows of other types get none.
                if (type.equals("DailyTitle")) {

                    ((CategoryViewHolder) holder).nameText.setText(items.get(position).getName());
                    if (position == 0) {
                        ((CategoryViewHolder) holder).container.setBackgroundResource(R.drawable.is_about);
                        ((CategoryViewHolder) holder).nameText.setTextColor(activity.getResources().getColor(R.color.black));
                    } else {
                        ((CategoryViewHolder) holder).container.setBackgroundResource(R.drawable.is_about);
                        ((CategoryViewHolder) holder).nameText.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    ((CategoryViewHolder) holder).nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Storing the tapped position and rebinding every row lets the
                            // selection check below run again for each row.
                            selectedPosition =position;
                            notifyDataSetChanged();
                        }
                    });
                    if (selectedPosition == position) {
                        ((CategoryViewHolder) holder).container.setBackgroundResource(R.drawable.is_about);
                        ((CategoryViewHolder) holder).nameText.setTextColor(activity.getResources().getColor(R.color.black));
                    } else {
                        ((CategoryViewHolder) holder).container.setBackgroundResource(R.drawable.is_about);
                        ((CategoryViewHolder) holder).nameText.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                }
                else if (type.equals("Release")) {
                    Glide.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.is_loader_landscap)
                            .into(((CategoryViewHolder) holder).iconView);
                    ((CategoryViewHolder) holder).nameText.setText(items.get(position).getName());
                }
                else {
                    // Any type other than the two named ones takes this path. It matches the
                    // Release path except for the log line.
                    Glide.with(activity).load(items.get(position).getImageUrl()).placeholder(R.drawable.is_loader_landscap)
                            .into(((CategoryViewHolder) holder).iconView);

                    Log.e("#2catname",items.get(position).getName());
                    ((CategoryViewHolder) holder).nameText.setText(items.get(position).getName());
                }
            }
        }
        catch (Exception e){
            Log.e("#exxx",e.getMessage());
            e.printStackTrace();
        }
    }
    class CategoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * titleText and nameText look up the same id, so both refer to one TextView.
         */
        TextView titleText,nameText;
        ImageView iconView;
        LinearLayout container;


        CategoryViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.catname);
            nameText = view.findViewById(R.id.catname);
            iconView=view.findViewById(R.id.cat_image);
            // Only the DailyTitle branch uses container.
            container = view.findViewById(R.id.ll_category);

        }
    }
}
