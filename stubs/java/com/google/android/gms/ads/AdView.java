// Stand-in for Google Mobile Ads AdView: an AdMob banner view; behaviour in BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
