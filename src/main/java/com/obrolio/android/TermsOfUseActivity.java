/*
 * Displays the terms of use from an HTML file bundled in the app's assets, in a WebView with
 * JavaScript enabled. The bottom button shows a spinner, then opens HomeActivity when a profile ID
 * is stored, or SignedOutActivity otherwise, and finishes. Back and the Up button simply finish
 * this activity. The button's drawable is loaded in onStart and cleared in onStop.
 */
package com.obrolio.android;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class TermsOfUseActivity extends AppCompatActivity {

    private BigBlueUser bigBlueUser;
    private BigBlueLogger bigBlueLogger;

    private Context context;
    private int sdkVersion;

    /**
     * Its image is set only while the screen is visible. The click listener is attached once in
     * createViews.
     */
    private ImageButton mLittleBlueButton;
    private RelativeLayout mProgressSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_use);

        ((BigBlue) getApplication()).getTracker();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        context    = this;
        sdkVersion = Build.VERSION.SDK_INT;

        bigBlueUser   = ((BigBlue) getApplication()).getBigBlueUser();
        bigBlueLogger = ((BigBlue) getApplication()).getBigBlueLogger();
        bigBlueLogger.logMessage(1, "SCREEN: Terms of Use loaded");

        createViews();

        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("Terms_Of_Use_Screen", bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        initializeViews(true);
        bigBlueLogger.logMessage(1, "Terms of Use screen visible");
    }

    @Override
    public void onStop() {
        super.onStop();
        initializeViews(false);
        // The spinner shown by the button click would otherwise still be visible if this screen
        // came back.
        Utils.safeSetVisible(mProgressSpinner, false);
        bigBlueLogger.logMessage(1, "Terms of Use screen not visible");
    }

    private void createViews() {
        mLittleBlueButton = (ImageButton)findViewById(R.id.little_blue_button);
        mProgressSpinner =(RelativeLayout)findViewById(R.id.progressSpinnerLayout);
        WebView termsWebView = (WebView)findViewById(R.id.terms_webview);

        mLittleBlueButton.setOnClickListener(mLittleBlueClickListener);

        WebSettings webSettings = termsWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The android_asset path reads from the app's packaged assets, so no network is used.
        termsWebView.loadUrl("file:///android_asset/terms_of_use.html");
    }

    private void initializeViews(boolean isOn) {
        if (isOn) {
            mLittleBlueButton.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.bottom_little_blue));
        } else {
            mLittleBlueButton.setImageDrawable(null);
        }
    }

    private View.OnClickListener mLittleBlueClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Utils.safeSetVisible(mProgressSpinner, true);

            // The destination depends only on whether a profile ID is stored.
            if ( bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID) ) {
                bigBlueLogger.logMessage(1, "Little blue clicked while signed in");
                startActivity(new Intent(context, HomeActivity.class));
            } else {
                bigBlueLogger.logMessage(1, "Little blue clicked while signed out");
                startActivity(new Intent(context, SignedOutActivity.class));
            }

            // Finishing means back navigation from the opened screen does not return to the terms.
            finish();
        }
    };

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event){
        // Back calls handleBackPress, and the event still goes on to the default handling below.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
        }

        return super.onOptionsItemSelected(item);
    }

    private void handleBackPress() {
        bigBlueLogger.logMessage(1, "Back button pressed");

        // No new screen is started, so the user returns to whatever activity lies below in the
        // task.
        finish();
    }
}
