/*
 * Finishes the reward-ad flow for AdThenLoadClickListener: it closes that listener's dialog and
 * loads the chosen quote item's image into the frame screen with Glide.
 */
package com.Green.Drive.IslamicPhotoFrame.Is_Activity;

import android.app.Activity;

import com.Green.Drive.IslamicPhotoFrame.R;
import com.bumptech.glide.Glide;

import app.ads.AdManager;

class AdDismissCallback implements AdManager.AdCallback {
    final AdThenLoadClickListener listener;
    AdDismissCallback(AdThenLoadClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onComplete() {
        Activity activity = this.listener.activity;
        // The dialog is dismissed only while its activity is still running, but the image load
        // below runs in both cases.
        if (activity != null && !activity.isFinishing()) {
            this.listener.dialog.dismiss();
        }

        // position must be a valid index into quoteItems, or get throws.
        Glide.with(this.listener.frame).load(this.listener.frame.quoteItems.get(this.listener.position).getImageUrl()).placeholder(R.drawable.is_def_port).into(this.listener.frame.frameImage);
      }
}
