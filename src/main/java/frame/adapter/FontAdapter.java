/*
 * Shows a sample text row for each font file name, with each row drawn in its own font. Each name
 * is a path in the app's assets, and every bind creates a Typeface from that file.
 */
package frame.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Green.Drive.IslamicPhotoFrame.R;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    Context context;
    ArrayList<String> fontNames;

    public FontAdapter(Context context, ArrayList fontNames) {
        this.context = context;
        this.fontNames = fontNames;
    }

    @Override
    public int getItemCount() {
        return this.fontNames.size();
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        // A new Typeface is read from assets on every bind, including rebinds of recycled rows. If
        // a name is not in assets, createFromAsset throws here.
        holder.text.setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.fontNames.get(position)));
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.is_gl_rowlayout_text, parent, false));
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public FontViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.textView);
        }
    }
}
