// Stand-in for Google Mobile Ads RewardedAdLoadCallback (y4.d_2): result of y4.c_2.b(), overridden by the app.
package y4;

import g4.i_2;

public abstract class d_2 {

    /** The load failed. */
    public abstract void a(i_2 error);

    /** The ad loaded. */
    public abstract void b(c_2 ad);
}
