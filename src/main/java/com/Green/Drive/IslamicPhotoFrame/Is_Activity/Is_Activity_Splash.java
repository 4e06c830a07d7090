/*
 * Splash screen that opens Is_MainActivity after a wait: three seconds through a Handler when ads
 * are disabled, or a six-second CountDownTimer when they are enabled. The timer path loads an
 * app-open ad first. When the timer ends it shows that ad through MyAppControl and opens the main
 * screen from the callback, setting AdCatalog.appOpenHandled on the way. onDestroy cancels both
 * waits.
 */
package com.Green.Drive.IslamicPhotoFrame.Is_Activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.Green.Drive.IslamicPhotoFrame.MyAppControl;
import com.Green.Drive.IslamicPhotoFrame.R;

import app.ads.AdCatalog;
import app.ads.AdConfig;

public class Is_Activity_Splash extends AppCompatActivity {

    /**
     * Seconds left, rounded up by onTick and set to 0 in onFinish.
     */
    private long remainingSeconds;
    // Kept so that leaving the splash early cancels the wait and main does not open after it.
    private CountDownTimer countdown;
    private final Handler handler = new Handler();


    /**
     * The app-open ad load and the state refresh start before the timer, which runs for
     * totalSeconds times 1000 ms and ticks every second.
     */
    private void startCountdown(long totalSeconds) {

        AdCatalog.loadAppOpenAd(this);
        AdCatalog.refreshAppOpenState();
        countdown = new CountDownTimer(totalSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 5999 ms left gives 5 + 1 = 6, and 999 ms gives 1.
                remainingSeconds = (millisUntilFinished / 1000) + 1;
            }

            @Override
            public void onFinish() {
                remainingSeconds = 0;

                Application application = getApplication();
                // The open ad is shown only when the application object is MyAppControl; otherwise
                // the main screen opens at once, with the same state refresh and flag.
                if (application instanceof MyAppControl) {
                    ((MyAppControl) application).showOpenAd(Is_Activity_Splash.this, new MyAppControl.OpenAdCallback() {
                        @Override
                        public void onShowComplete() {
                            Log.e("#AppOpLOG_TAG", "show");
                            AdCatalog.refreshAppOpenState();
                            AdCatalog.appOpenHandled = true; // Update flag
                            openMainActivity();
                        }
                    });
                } else {
                    Log.e("#AppOpLOG_TAG", "Failed to cast application to MyApplication.");
                    AdCatalog.refreshAppOpenState();
                    AdCatalog.appOpenHandled = true; // Update flag
                    openMainActivity();
                }
            }
        }.start();
    }

    private void openMainActivity() {
        startActivity(new Intent(this, Is_MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.is_gl_activity__splash);

        // Installs a VM policy with no checks set, replacing any earlier VM policy for the
        // process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        if (AdConfig.getAdsEnabled() == 1) {
            startCountdown(6);


        } else {
            // With ads disabled, the main screen opens after 3000 ms; onDestroy removes this
            // callback if the splash goes away first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openMainActivity();

                }
            }, 3000);
        }

    }

    @Override
    protected void onDestroy() {
        if (countdown != null) {
            countdown.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
