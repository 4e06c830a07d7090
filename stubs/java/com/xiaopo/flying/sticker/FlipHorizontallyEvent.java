// Stand-in for the Sticker library's FlipHorizontallyEvent: lifting the finger on the icon mirrors the current sticker left to right.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class FlipHorizontallyEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flip(view.getCurrentSticker());
    }
}
