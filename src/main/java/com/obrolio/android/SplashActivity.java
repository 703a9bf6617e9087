/*
 * Shows a logo while initializing the framework and the app, and resets a stored maintenance flag.
 * After one second, it starts HomeActivity if a profile ID is stored, or SignedOutActivity
 * otherwise. It skips that navigation if onStart has not yet run or a deep link started the app.
 * In every case, the delayed task clears the deep-link flag and finishes this activity.
 */
package com.obrolio.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mellania.obrolio.ObroLioFrameworkPrincipal;

public class SplashActivity extends AppCompatActivity {

    private Context context;
    private int sdkVersion;

    private BigBlueUser bigBlueUser;
    private BigBlueLogger bigBlueLogger;

    /**
     * Starts true and is cleared in onStart. It is never set back to true, so it only records
     * whether the screen has started at least once before the delay ends.
     */
    private Boolean runningInBackground = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ObroLioFrameworkPrincipal.sharedInstance().initialize(this);

        context     = this;
        sdkVersion  = Build.VERSION.SDK_INT;

        bigBlueUser   = ((BigBlue) getApplication()).getBigBlueUser();
        bigBlueLogger = ((BigBlue) getApplication()).getBigBlueLogger();
        bigBlueLogger.logMessage(1, "SCREEN: Splash loaded");

        //One-time app initialization
        ((BigBlue) getApplication()).initializeAppIfNeeded();

        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("Loading_Screen", bundle);

        //Reset maintenance state
        SharedPreferences settings = context.getSharedPreferences("BigBluePreferences", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("hasSeenMaintenanceSinceLastLaunch", false);
        editor.apply();

        //Switch activity after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //If the app was opened by a deep link, skip the default navigation
                if (!runningInBackground && !((BigBlue) getApplication()).getInitState().isDeepLinkInitiated()) {
                    Intent intent;
                    if ( bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID) ) {
                        intent = new Intent(context, HomeActivity.class);
                    } else {
                        intent = new Intent(context, SignedOutActivity.class);
                    }
                    startActivity(intent);
                }
                ((BigBlue) getApplication()).getInitState().setDeepLinkInitiated(false);

                //Finish this Activity no matter what
                finish();
            }
        }, 1000);
    }

    @Override
    public void onStart() {
        super.onStart();
        initializeViews(true);
        bigBlueLogger.logMessage(1, "Splash screen visible");

        // Old log messages are trimmed each time the splash becomes visible.
        bigBlueLogger.clearOldMessages();
        runningInBackground = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        initializeViews(false);
        bigBlueLogger.logMessage(1, "Splash screen not visible");
    }

    /**
     * Loads the loading image on start and clears it on stop, so the drawable is held only while
     * visible.
     */
    private void initializeViews(boolean isOn) {
        ImageView loadingImage = (ImageView) findViewById(R.id.logo_image);

        if (isOn) {
            loadingImage.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.loading_screen_image));
        } else {
            loadingImage.setImageDrawable(null);
        }
    }
}
