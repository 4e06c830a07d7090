// Stand-in for Google Mobile Ads LoadAdError (g4.i_2): why a load failed; here always "no fill".
package g4;

import android.os.Handler;
import android.os.Looper;

public class i_2 extends a_2 {

    public static final int NO_FILL = 3;

    public i_2(int code, String message) {
        super(code, message);
    }

    /** Who hears of a failed load. */
    public interface Receiver {
        void failed(i_2 error);
    }

    /** Ends a load as every load of the stand-in ends: "no fill", told to the receiver on the main thread. */
    public static void postNoFill(final Receiver receiver) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                receiver.failed(new i_2(NO_FILL, "No fill."));
            }
        });
    }
}
