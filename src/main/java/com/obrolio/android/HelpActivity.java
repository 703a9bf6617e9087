/*
 * Shows a support web page inside a WebView, with a spinner until the page finishes or fails, plus
 * a little blue button that leaves for the home or signed-out screen. createViews, called once
 * from onCreate, wires the button, enables JavaScript and installs a WebViewClient before starting
 * the load. The client keeps http and https links inside the view and hands any other scheme to
 * another app through ACTION_VIEW. The back key and the up arrow finish the screen.
 */
package com.obrolio.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class HelpActivity extends AppCompatActivity {
    private Context context;
    private BigBlueUser bigBlueUser;
    private BigBlueLogger bigBlueLogger;

    private RelativeLayout mProgressSpinner;

    private int sdkVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        // Obtain the shared Tracker instance.
        BigBlue application = (BigBlue) getApplication();
        application.getTracker();

        // The action bar can be absent, so the up arrow is enabled only when one exists.
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        context = this;
        sdkVersion = Build.VERSION.SDK_INT;

        bigBlueUser = ((BigBlue) getApplication()).getBigBlueUser();
        bigBlueLogger = ((BigBlue) getApplication()).getBigBlueLogger();
        bigBlueLogger.logMessage(1, "SCREEN: Help loaded");

        createViews();

        // Log an event
        Bundle pageViewParams = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("Help_Screen", pageViewParams);
    }

    @Override
    public void onStart() {
        super.onStart();

        bigBlueLogger.logMessage(1, "Help screen visible");
    }

    @Override
    public void onStop() {
        super.onStop();

        // Hides the spinner in case the user leaves before the page finishes or fails.
        Utils.safeSetVisible(mProgressSpinner, false);

        bigBlueLogger.logMessage(1, "Help screen not visible");
    }

    public void createViews() {

        ImageButton mLittleBlueButton = (ImageButton) findViewById(R.id.little_blue_button);
        mLittleBlueButton.setOnClickListener(mLittleBlueClickListener);

        mProgressSpinner = (RelativeLayout) findViewById(R.id.progressSpinnerLayout);

        WebView view = (WebView) findViewById(R.id.help_webview);
        view.getSettings().setJavaScriptEnabled(true);
        view.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // Shown before the load starts; onPageFinished or onReceivedError hides it.
        Utils.safeSetVisible(mProgressSpinner, true);
        view.setWebViewClient(new WebViewClient() {
            // Both branches return true, so the WebView never follows a link on its own. http and
            // https links are loaded here with loadUrl, and other schemes leave the page as it is.
            public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                // either let the webview deal with it for http/https or use intent for others
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    // Schemes such as mailto: or tel: open in whichever app handles them; if no
                    // app does, the link is logged and ignored.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        bigBlueLogger.logMessage(1, "No app found to open link");
                    }
                } else {
                    wv.loadUrl(url);
                }
                return true;
            }

            public void onPageFinished(WebView w, String url) {
                // Runs for every finished page, including links followed later, so the spinner
                // stays hidden after the first load.
                Utils.safeSetVisible(mProgressSpinner, false);
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Utils.safeSetVisible(mProgressSpinner, false);
            }
        });
        view.loadUrl("https://www.salon.example/about-us/contact-us");
    }

    private View.OnClickListener mLittleBlueClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Utils.safeSetVisible(mProgressSpinner, true);

            // A stored PROFILE_ID counts as signed in; without one, the user goes to the
            // signed-out screen.
            if (bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID)) {
                bigBlueLogger.logMessage(1, "Little blue clicked while signed in");
                Intent intent = new Intent(context, HomeActivity.class);
                startActivity(intent);
            } else {
                bigBlueLogger.logMessage(1, "Little blue clicked while signed out");
                Intent intent = new Intent(context, SignedOutActivity.class);
                startActivity(intent);
            }

            // Finishing removes this screen from the back stack, so pressing back on the next
            // screen does not return here.
            finish();
        }
    };

    private void handleBackPress() {
        bigBlueLogger.logMessage(1, "Back button pressed");

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the back key is logged and finishes the screen, and every key still goes on to
            // the default handling.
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
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // android.R.id.home is the up arrow enabled in onCreate, so it behaves like the back
            // key.
            handleBackPress();
        }
        return super.onOptionsItemSelected(item);
    }
}
