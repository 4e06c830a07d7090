// Stand-in for Google Mobile Ads InterstitialAdLoadCallback (r4.b_2): result of r4.a_2.b(), overridden by the app.
package r4;

import g4.i_2;

public abstract class b_2 {

    /** The load failed. */
    public abstract void a(i_2 error);

    /** The ad loaded. */
    public abstract void b(a_2 ad);
}
