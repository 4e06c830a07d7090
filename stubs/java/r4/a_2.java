// Stand-in for Google Mobile Ads InterstitialAd (r4.a_2): b() loads one; the stand-in never fills, so it reports the failure.
package r4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import g4.h_2;
import g4.i_2;

public abstract class a_2 {

    /** Loads an interstitial for the unit; the result goes to the callback on the main thread. */
    public static void b(Context context, String adUnitId, AdRequest request, b_2 callback) {
        i_2.postNoFill(callback::a);
    }

    /** Sets the callback for the shown ad. */
    public abstract void c(h_2 callback);

    /** Shows the ad. */
    public abstract void e(Activity activity);
}
