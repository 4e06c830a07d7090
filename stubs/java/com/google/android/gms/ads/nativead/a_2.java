// Stand-in for Google Mobile Ads nativead.a_2 (the base type of NativeAd): a() destroys the ad.
package com.google.android.gms.ads.nativead;

public abstract class a_2 {

    /** Destroys the ad. */
    public abstract void a();
}
