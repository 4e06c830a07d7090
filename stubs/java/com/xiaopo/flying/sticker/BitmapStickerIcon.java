// Stand-in for the Sticker library's BitmapStickerIcon: an icon drawn at one corner of the current sticker; a touch on it runs its event.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {

    /** Corners of the sticker (the library spells the last one so). */
    public static final int LEFT_TOP = 0, RIGHT_TOP = 1, LEFT_BOTTOM = 2, RIGHT_BOTOM = 3;

    public final Drawable drawable;
    /** One of the corners above. */
    public final int gravity;
    public StickerIconEvent event;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent event) {
        this.event = event;
    }
}
