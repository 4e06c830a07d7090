// Stand-in for the Sticker library's FlipHorizontallyEvent (b9.e_2): lifting the finger on the icon mirrors the current sticker left to right.
package b9;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class e_2 implements b_2.Event {

    @Override
    public void onUp(StickerView view, MotionEvent event) {
        view.flip(view.getCurrentSticker());
    }
}
