// Stand-in for Facebook Audience Network AdOptionsView: a plain FrameLayout for the AdChoices mark; empty as no ad loads.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
