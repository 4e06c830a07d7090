// Stand-in for Google Mobile Ads AdSize: the banner sizes the app asks for.
package com.google.android.gms.ads;

public class AdSize {

    /** 320x50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** 320x100 large banner. */
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
