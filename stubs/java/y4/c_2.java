// Stand-in for Google Mobile Ads RewardedAd (y4.c_2): b() loads one; the stand-in never fills, so it reports the failure.
package y4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import g4.h_2;
import g4.i_2;
import g4.m_2;

public abstract class c_2 {

    /** Loads a rewarded ad for the unit; the result goes to the callback on the main thread. */
    public static void b(Context context, String adUnitId, AdRequest request, d_2 callback) {
        i_2.postNoFill(callback::a);
    }

    /** Sets the callback for the shown ad. */
    public abstract void c(h_2 callback);

    /** Shows the ad; the listener hears of the earned reward. */
    public abstract void d(Activity activity, m_2 listener);
}
