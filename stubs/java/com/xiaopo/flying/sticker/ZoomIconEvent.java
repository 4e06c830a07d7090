// Stand-in for the Sticker library's ZoomIconEvent: dragging the icon scales the current
// sticker about its centre by how far the finger is from that centre.
package com.xiaopo.flying.sticker;

import android.graphics.Matrix;
import android.view.MotionEvent;

public class ZoomIconEvent implements StickerIconEvent {

    private final Matrix startMatrix = new Matrix();
    private float startDistance;

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
        Sticker sticker = view.getCurrentSticker();
        if (sticker != null) {
            startMatrix.set(sticker.matrix);
            startDistance = distanceFromCentre(sticker, event);
        }
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        Sticker sticker = view.getCurrentSticker();
        if (sticker != null && startDistance > 0) {
            float[] c = sticker.mapPoint(sticker.getWidth() / 2f, sticker.getHeight() / 2f);
            float scale = distanceFromCentre(sticker, event) / startDistance;
            sticker.matrix.set(startMatrix);
            // Scales only, about the sticker's centre; the library's zoom icon also rotates the
            // sticker to follow the finger.
            sticker.matrix.postScale(scale, scale, c[0], c[1]);
            view.invalidate();
        }
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        Sticker sticker = view.getCurrentSticker();
        if (sticker != null && view.listener != null) {
            view.listener.onStickerZoomFinished(sticker);
        }
    }

    private static float distanceFromCentre(Sticker sticker, MotionEvent event) {
        float[] c = sticker.mapPoint(sticker.getWidth() / 2f, sticker.getHeight() / 2f);
        return (float) Math.hypot(event.getX() - c[0], event.getY() - c[1]);
    }
}
