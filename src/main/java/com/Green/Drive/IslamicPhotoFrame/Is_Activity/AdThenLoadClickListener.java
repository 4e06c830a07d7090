/*
 * Click handler that starts a reward ad and passes itself to AdDismissCallback, which reads the
 * package-visible fields here once the ad reports completion.
 */
package com.Green.Drive.IslamicPhotoFrame.Is_Activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.ads.AdManager;

class AdThenLoadClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Is_ActivityFrame frame;
    /**
     * Index into frame.quoteItems; nothing checks it here.
     */
    final int position;
    final Activity activity;
    AdThenLoadClickListener(Is_ActivityFrame frame, Activity activity, Dialog dialog, int position) {
        this.frame = frame;
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        AdManager.showReward(this.activity, new AdDismissCallback(this));
    }
}
