/*
 * A settings menu screen. Home, frames and creations each open their screen only after
 * AdManager.showInterstitial calls back onComplete. The privacy entry opens the configured policy
 * URL when a network is available, and share sends the store link as plain text. The frames entry
 * also sets the static AppConfig.frameMode before its screen starts.
 */
package com.Green.Drive.IslamicPhotoFrame.Is_Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Green.Drive.IslamicPhotoFrame.R;

import app.ads.AdCatalog;
import app.ads.AdConfig;
import app.ads.AdManager;

import app.quotes.AppConfig;

public class Is_setting extends AppCompatActivity {
    LinearLayout homeLayout, frameLayout, creationLayout, shareLayout, privacyLayout, openBackLayout;
    ImageView backIcon;

    @Override
    @SuppressLint("MissingInflatedId")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.is_activity_setting);

        openBackLayout = findViewById(R.id.openback);
        homeLayout = findViewById(R.id.home);
        frameLayout = findViewById(R.id.frame);
        creationLayout = findViewById(R.id.creation);
        privacyLayout = findViewById(R.id.privacy);
        shareLayout = findViewById(R.id.share);
        backIcon = findViewById(R.id.im_back);
        // The move animation runs once on the openback layout when the screen is created.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ga_move);
        openBackLayout.startAnimation(animation);
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Is_MainActivity is started with no flags, after the interstitial's callback
                // runs. This screen stays underneath it.
                AdManager.showInterstitial(Is_setting.this,new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent i = new Intent(Is_setting.this, Is_MainActivity.class);
                        startActivity(i);
                    }

                });
            }

        });
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.showInterstitial(Is_setting.this,new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        // Set inside the callback, only after the ad flow finishes and just before
                        // the activity starts. Is_frame_activity maps only modes 3 and 4 to a list
                        // type, not mode 2.
                        AppConfig.frameMode = 2;
                        Intent i = new Intent(Is_setting.this, Is_FrameListActivity.class);
                        startActivity(i);
                    }

                });
            }

        });
        creationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.showInterstitial(Is_setting.this,new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        // Opens the saved-images screen, which rescans the folder in its own
                        // onCreate.
                        Intent i = new Intent(Is_setting.this, Is_MyCreationActivity.class);
                        startActivity(i);
                    }

                });
            }

        });
        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    if (AdCatalog.isNetworkConnected(Is_setting.this)) {
                        // A null policy URL makes the tap do nothing, without any message. If no
                        // app can open the URL, the resulting exception is caught and its message
                        // logged.
                        if (AdConfig.getPrivacyPolicyUrl() != null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(AdConfig.getPrivacyPolicyUrl()));
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(Is_setting.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("#eeee", e.getMessage());
                }
            }

        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "AutoBLur");
                // The store link names the package as a fixed string rather than reading
                // getPackageName(). The subject is the fixed text shown just above.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.Green.Drive.IslamicPhotoFrame\n\n");
                startActivity(Intent.createChooser(intent, "Choose One"));

            }

        });


        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No onBackPressed override is shown in this class, so the arrow uses the default
                // back handling.
                onBackPressed();

            }

        });

    }


}
