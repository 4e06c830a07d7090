// Stand-in for the Sticker library's StickerIconEvent: what a touch on an icon does (DeleteIconEvent, FlipHorizontallyEvent, ZoomIconEvent).
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    // An icon that acts only when the finger lifts (delete, flip) leaves onActionDown and onActionMove as they are.
    default void onActionDown(StickerView view, MotionEvent event) {
    }

    default void onActionMove(StickerView view, MotionEvent event) {
    }

    void onActionUp(StickerView view, MotionEvent event);
}
