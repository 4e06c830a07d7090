// Stand-in for the Sticker library's DeleteIconEvent (b9.c_2): lifting the finger on the icon removes the current sticker.
package b9;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class c_2 implements b_2.Event {

    @Override
    public void onUp(StickerView view, MotionEvent event) {
        view.remove(view.getCurrentSticker());
    }
}
