// Stand-in for the Android Image Cropper library's CropImageView: shows a bitmap fitted in the view with a crop window the
// user drags (inside moves it, an edge or corner resizes it); getCroppedImage() returns the pixels inside the window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Extends a plain View and draws the bitmap, shade and frame itself, ignoring any XML attributes
 * beyond the View ones; the library's CropImageView is a FrameLayout that reads its crop options
 * from those attributes.
 */
public class CropImageView extends View {

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Bitmap bitmap;
    /** The crop window in bitmap pixels. */
    private final RectF crop = new RectF();
    private float scale, offsetX, offsetY;
    private boolean dragLeft, dragTop, dragRight, dragBottom, moving;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCrop();
    }

    /** Rotates the image by the given degrees and resets the crop window. */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        resetCrop();
    }

    /** The pixels of the image inside the crop window. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.max(0, Math.round(crop.left)), top = Math.max(0, Math.round(crop.top));
        int right = Math.min(bitmap.getWidth(), Math.round(crop.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(crop.bottom));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }

    private void resetCrop() {
        if (bitmap != null) {
            // Starts the window 5% in from each edge, where the library's default initial padding
            // is 10%.
            float insetX = bitmap.getWidth() * 0.05f, insetY = bitmap.getHeight() * 0.05f;
            crop.set(insetX, insetY, bitmap.getWidth() - insetX, bitmap.getHeight() - insetY);
        }
        invalidate();
    }

    /** Fits the bitmap centred in the view. */
    private void fit() {
        scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2f;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        fit();
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.restore();
        float l = offsetX + crop.left * scale, t = offsetY + crop.top * scale;
        float r = offsetX + crop.right * scale, b = offsetY + crop.bottom * scale;
        float imageRight = offsetX + bitmap.getWidth() * scale, imageBottom = offsetY + bitmap.getHeight() * scale;
        canvas.drawRect(offsetX, offsetY, imageRight, t, shadePaint);
        canvas.drawRect(offsetX, b, imageRight, imageBottom, shadePaint);
        canvas.drawRect(offsetX, t, l, b, shadePaint);
        canvas.drawRect(r, t, imageRight, b, shadePaint);
        canvas.drawRect(l, t, r, b, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        fit();
        float x = (event.getX() - offsetX) / scale, y = (event.getY() - offsetY) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float slop = 24 * density / scale;
                boolean withinY = y > crop.top - slop && y < crop.bottom + slop;
                boolean withinX = x > crop.left - slop && x < crop.right + slop;
                dragLeft = withinY && Math.abs(x - crop.left) < slop;
                dragRight = withinY && !dragLeft && Math.abs(x - crop.right) < slop;
                dragTop = withinX && Math.abs(y - crop.top) < slop;
                dragBottom = withinX && !dragTop && Math.abs(y - crop.bottom) < slop;
                moving = !(dragLeft || dragRight || dragTop || dragBottom) && crop.contains(x, y);
                lastX = x;
                lastY = y;
                return moving || dragLeft || dragRight || dragTop || dragBottom;
            case MotionEvent.ACTION_MOVE:
                // Keeps each side of the window at least 48 dp on screen, capped at half the
                // image's shorter side; the library's default minimum is 42 dp.
                float min = Math.min(48 * density / scale, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f);
                if (moving) {
                    float dx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, x - lastX));
                    float dy = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, y - lastY));
                    crop.offset(dx, dy);
                }
                if (dragLeft) crop.left = Math.max(0, Math.min(crop.right - min, x));
                if (dragRight) crop.right = Math.min(bitmap.getWidth(), Math.max(crop.left + min, x));
                if (dragTop) crop.top = Math.max(0, Math.min(crop.bottom - min, y));
                if (dragBottom) crop.bottom = Math.min(bitmap.getHeight(), Math.max(crop.top + min, y));
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
