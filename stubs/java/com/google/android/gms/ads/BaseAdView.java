// Stand-in for Google Mobile Ads BaseAdView: an empty banner view whose loads always fail; a()/c()/d() are destroy/pause/resume.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import g4.c_2;
import g4.e_2;
import g4.i_2;

public abstract class BaseAdView extends FrameLayout {

    private e_2 adSize;
    private String adUnitId;
    private c_2 adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /**
     * Starts a load. The failure is posted on the main thread and goes to the listener set by
     * then, so a listener set right after this call still hears of it.
     */
    public void loadAd(AdRequest request) {
        i_2.postNoFill(error -> {
            if (adListener != null) {
                adListener.g(error);
            }
        });
    }

    /** Drops whatever the view shows. */
    public void destroy() {
        removeAllViews();
    }

    /** Nothing refreshes in the stand-in, so there is nothing to pause. */
    public void pause() {
    }

    /** Nothing refreshes in the stand-in, so there is nothing to resume. */
    public void resume() {
    }

    /** Same as destroy(). */
    public void a() {
        destroy();
    }

    /** Same as pause(). */
    public void c() {
        pause();
    }

    /** Same as resume(). */
    public void d() {
        resume();
    }
}
