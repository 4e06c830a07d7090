// Stand-in for the Sticker library's BitmapStickerIcon (b9.b_2): an icon drawn at one corner of the current sticker; a touch on it runs its event.
package b9;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class b_2 {

    /** What a touch on an icon does (delete c_2, flip e_2, zoom com.xiaopo.flying.sticker.a_2). */
    public interface Event {
        // An icon that acts only when the finger lifts (delete, flip) leaves onDown and onMove as they are.
        default void onDown(StickerView view, MotionEvent event) {
        }

        default void onMove(StickerView view, MotionEvent event) {
        }

        void onUp(StickerView view, MotionEvent event);
    }

    public final Drawable drawable;
    /** Corner of the sticker: 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom. */
    public final int gravity;
    public Event event;

    public b_2(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    /** Sets what a touch on this icon does. */
    public void A(Event event) {
        this.event = event;
    }
}
