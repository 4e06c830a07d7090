// Stand-in for the Sticker library's TextSticker: a text box with a background; resizeText() fits the text to the box.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final float density;
    private int width, height;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private Drawable background;
    private StaticLayout layout;

    public TextSticker(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        width = (int) (300 * density);
        height = (int) (150 * density);
        paint.setTextSize(24 * density);
    }

    /** Sets the text. */
    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        layout = null;
        return this;
    }

    /** Sets the alignment of the lines. */
    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        layout = null;
        return this;
    }

    /** Sets the text colour. */
    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    /** Sets the typeface (the text keeps its size). */
    public TextSticker setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        layout = null;
        return this;
    }

    /** Sets the background; a background with its own size gives the box that size. */
    public TextSticker setDrawable(Drawable drawable) {
        background = drawable;
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            width = drawable.getIntrinsicWidth();
            height = drawable.getIntrinsicHeight();
        }
        layout = null;
        return this;
    }

    /** Fits the text to the box: the largest size at which every word fits a line and all lines fit the height. */
    public TextSticker resizeText() {
        int innerWidth = innerWidth();
        float low = 6 * density, high = innerHeight();
        for (int i = 0; i < 14 && high - low > 0.5f; i++) {
            float size = (low + high) / 2f;
            if (fits(size, innerWidth)) {
                low = size;
            } else {
                high = size;
            }
        }
        paint.setTextSize(low);
        layout = null;
        return this;
    }

    private boolean fits(float size, int innerWidth) {
        paint.setTextSize(size);
        for (String word : text.split("\\s+")) {
            if (paint.measureText(word) > innerWidth) {
                return false;
            }
        }
        return makeLayout(innerWidth).getHeight() <= innerHeight();
    }

    private StaticLayout makeLayout(int innerWidth) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, innerWidth)
                .setAlignment(alignment).setIncludePad(false).build();
    }

    private int padding() {
        return (int) (8 * density);
    }

    private int innerWidth() {
        return Math.max(1, width - 2 * padding());
    }

    private int innerHeight() {
        return Math.max(1, height - 2 * padding());
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        if (layout == null) {
            layout = makeLayout(innerWidth());
        }
        canvas.save();
        canvas.translate(padding(), padding() + (innerHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public String toString() {
        return "TextSticker{" + text + "}";
    }
}
