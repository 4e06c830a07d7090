/*
 * Shows a row of image swatches built from drawable resource ids and highlights one of them.
 * Tapping a swatch stores its position and rebinds every row. The tapped swatch then gets the
 * border drawable and the rest get a fixed dark background.
 */
package frame.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Green.Drive.IslamicPhotoFrame.R;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    Context context;
    ArrayList<Integer> colorList;
    /**
     * Holds the position of the highlighted swatch, not a color value. It starts at 0, so the
     * first swatch is highlighted before any tap.
     */
    private int selectedColor;

    public ColorAdapter(Context context, ArrayList colorID) {
        this.context = context;
        colorList = colorID;
    }

    @Override
    public int getItemCount() {
        return this.colorList.size();
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, final int position) {
        // Each list entry is a drawable resource id, which is unboxed and set as the image.
        holder.image.setImageResource(colorList.get(position).intValue());
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedColor = position;
                // Rebinding every row also clears the border from the row that was highlighted
                // before.
                notifyDataSetChanged();
            }
        });
        if (selectedColor == position) {
            holder.itemView.setBackgroundResource(R.drawable.is_border);
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#C00D0D0D"));
        }
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.is_gl_recyclerviewglareffect, parent, false));
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ColorViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageGlareoverEffect);
        }
    }
}
