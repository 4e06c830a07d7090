// Stand-in for the Sticker library's Sticker: one item on a StickerView, placed by its own Matrix.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class Sticker {

    /** Maps the sticker's own box (0,0)-(width,height) onto the StickerView. */
    public final Matrix matrix = new Matrix();
    /** Mirrored left to right when drawn (the flip icon toggles it). */
    public boolean flipped;

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the content into the box (0,0)-(width,height). */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (flipped) {
            canvas.scale(-1f, 1f, getWidth() / 2f, 0f);
        }
        drawContent(canvas);
        canvas.restore();
    }

    /** The view point of a point of the sticker's box. */
    public float[] mapPoint(float x, float y) {
        float[] p = {x, y};
        matrix.mapPoints(p);
        return p;
    }

    /** Whether the view point (x, y) falls on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= getWidth() && p[1] >= 0 && p[1] <= getHeight();
    }
}
