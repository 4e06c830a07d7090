// Stand-in for Google Mobile Ads MediaContent: the image or video of a native ad.
package com.google.android.gms.ads;

import g4.t_2;

public interface MediaContent {

    t_2 getVideoController();

    boolean hasVideoContent();
}
