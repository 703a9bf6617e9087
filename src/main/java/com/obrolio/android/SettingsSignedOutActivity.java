/*
 * Settings screen for a signed-out user. onCreate gives each row a listener that logs through the
 * application's logger and then opens another screen or hands a URL to an external viewer. It also
 * sets the screen-reader visiting order. onStart loads the header and row-arrow images and onStop
 * clears them, so those drawables are held only while the screen is visible. The back button, the
 * hardware back key and the home menu item all call handleBackPress, which opens SignedOutActivity
 * and finishes this screen. Seven taps on the version text open ProdDevSwitchActivity.
 */
package com.obrolio.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obrolio.android.utils.AccessibilityUtils;

public class SettingsSignedOutActivity extends AppCompatActivity {

    /**
     * Taken from the application in onCreate. Listeners read it to check sign-in state and to
     * reset the tips flag, so it must be set before any click can arrive.
     */
    private BigBlueUser bigBlueUser;
    /**
     * Set in onCreate before createViews attaches the listeners. Every click handler and lifecycle
     * log uses it without a null check.
     */
    private BigBlueLogger bigBlueLogger;
    /**
     * Device API level read once in onCreate and passed to Utils.getDrawableGeneric each time
     * initializeViews loads an image.
     */
    private int sdkVersion;
    /**
     * Holds this activity. The anonymous listeners use it as the source context for their explicit
     * intents.
     */
    private Context context;
    /**
     * Shown just before leaving for another screen (little blue button, back) and hidden again in
     * onStop, so it is not still showing if the user returns here.
     */
    private RelativeLayout mProgressSpinner;
    private ImageButton mLittleBlueButton;

    /**
     * Counts taps on the version text. It returns to zero each time it reaches seven.
     */
    int tapped_count = 0;

    /**
     * Opens help without finishing, so leaving help comes back to this screen.
     */
    private View.OnClickListener mHelpClickListener  = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            bigBlueLogger.logMessage(1, "Help clicked");

            Intent help_intent = new Intent(context, HelpActivity.class);
            startActivity(help_intent);
        }
    };

    /**
     * Setting TIPS_SHOWN to false before opening SignedOutActivity lets that screen show the tips
     * again. This screen finishes, so it does not stay on the back stack behind the tour.
     */
    private View.OnClickListener mTipsClickListener  = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            bigBlueLogger.logMessage(1, "Tips clicked");

            bigBlueUser.setDataBoolean(BigBlueDatum.TIPS_SHOWN, false);

            Intent tour_intent = new Intent(context, SignedOutActivity.class);
            startActivity(tour_intent);
            finish();
        }
    };

    /**
     * Adds this screen's name as an extra for the feedback screen. Settings stays on the back
     * stack beneath it.
     */
    private final View.OnClickListener mFeedbackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bigBlueLogger.logMessage(1, "Feedback clicked");
            final Intent feedbackIntent = new Intent(context, FeedbackActivity.class);
            addBackPressedNameExtra(feedbackIntent);
            startActivity(feedbackIntent);
        }
    };

    /**
     * Passes the URL from a string resource to whichever app handles ACTION_VIEW, usually a
     * browser. The screen itself stays open.
     */
    private View.OnClickListener mCCPAClickListener  = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            bigBlueLogger.logMessage(1, "Privacy Policy clicked");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.ccpa_url)));
            startActivity(intent);
        }
    };

    /**
     * Works like the CCPA row but reads the privacy notice URL resource.
     */
    private View.OnClickListener mPrivacyPolicyClickListener  = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            bigBlueLogger.logMessage(1, "Privacy Policy clicked");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_notice_url)));
            startActivity(intent);
        }
    };

    private View.OnClickListener mTermsOfUseClickListener  = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            bigBlueLogger.logMessage(1, "Terms of Use clicked");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_of_use_url)));
            startActivity(intent);
        }
    };

    /**
     * Uses a fixed URL in code rather than a string resource.
     */
    private View.OnClickListener mAccessibilityNoticeClickListener  = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.salonapp.example/accessibility-notice"));
            startActivity(intent);
        }
    };

    /**
     * Chooses the destination by sign-in state. A set PROFILE_ID counts as signed in and goes to
     * HomeActivity; otherwise the user goes to SignedOutActivity.
     */
    private View.OnClickListener mLittleBlueClickListener  = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Shown first so the user sees progress while the next activity starts. onStop hides
            // it again.
            Utils.safeSetVisible(mProgressSpinner, true);

            if(bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID)){
                bigBlueLogger.logMessage(1, "Little blue clicked while signed in");

                Intent intent = new Intent(context, HomeActivity.class);
                startActivity(intent);
            }
            else {
                bigBlueLogger.logMessage(1, "Little blue clicked while signed out");

                Intent intent = new Intent(context, SignedOutActivity.class);
                startActivity(intent);
            }
            // Finishing in both branches removes settings from the back stack, whichever screen
            // was opened.
            finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_signed_out);

        BigBlue bigBlue = (BigBlue) getApplication();
        bigBlue.getTracker();

        final View backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackPress();
            }
        });
        AccessibilityUtils.setUpAccessibleUpButtonView(getIntent(), backButton);


        // The listeners can only fire after onCreate returns, so assigning the context after
        // attaching the back listener is still early enough.
        context = this;

        //Get API level from device
        sdkVersion = Build.VERSION.SDK_INT;

        //initialize big blue
        BigBlue bb = ((BigBlue) getApplication());
        // The user and logger must be set before the log call and createViews below, because the
        // listeners attached there dereference them.
        bigBlueUser = bb.getBigBlueUser();
        bigBlueLogger = bb.getBigBlueLogger();

        bigBlueLogger.logMessage(1, "SCREEN: Settings Signed Out loaded");

        // Must follow setContentView, since createViews looks up views in that layout.
        createViews();


        Bundle bundle = new Bundle();
        // Logs a screen-view analytics event with an empty parameter bundle.
        FirebaseAnalytics.getInstance(this).logEvent("Settings_Signed_Out_Screen", bundle);

        TextView versionInfo = (TextView) findViewById(R.id.version_text);

        String appversion;

        try {
            appversion = "4.10.5";
        } catch (Exception e1) {
            e1.printStackTrace();
            appversion = "";
        }

        // The label reads, for example, "Version: 4.10.5, Build: 4661".
        versionInfo.setText("Version: "+appversion+", Build: 4661");

        versionInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tapped_count++;
                // The seventh tap starts ProdDevSwitchActivity once and resets the counter, so
                // further taps start counting again.
                if(tapped_count >= 7) {
                    tapped_count = 0;
                    Intent intent = new Intent(context, ProdDevSwitchActivity.class);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onStart()
    {
        super.onStart();
        // Loads the images each time the screen becomes visible. This pairs with the release in
        // onStop.
        initializeViews(true);
        bigBlueLogger.logMessage(1, "Settings Signed Out screen visible");
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Drops the drawables while the screen is hidden; the next onStart loads them again. The
        // spinner is reset here too, so an aborted navigation does not leave it showing.
        initializeViews(false);
        Utils.safeSetVisible(mProgressSpinner, false);
        bigBlueLogger.logMessage(1, "Settings Signed Out screen not visible");
    }

    /**
     * Each lookup is cast and used directly. The layout must therefore contain every one of these
     * ids with the matching view type, or onCreate throws.
     */
    private void createViews() {
        mProgressSpinner = (RelativeLayout) findViewById(R.id.progressSpinnerLayout);

        RelativeLayout helpLayout = (RelativeLayout) findViewById(R.id.help_layout);
        helpLayout.setOnClickListener(mHelpClickListener);

        RelativeLayout tipLayout = (RelativeLayout) findViewById(R.id.tips_layout);
        tipLayout.setOnClickListener(mTipsClickListener);

        final RelativeLayout feedbackLayout = (RelativeLayout) findViewById(R.id.feedback_layout);
        feedbackLayout.setOnClickListener(mFeedbackClickListener);

        RelativeLayout privacyLayout = (RelativeLayout) findViewById(R.id.privacy_policy_layout);
        privacyLayout.setOnClickListener(mPrivacyPolicyClickListener);

        RelativeLayout termsOfUseLayout = (RelativeLayout) findViewById(R.id.terms_of_use_layout);
        termsOfUseLayout.setOnClickListener(mTermsOfUseClickListener);

        final View ccpaLayout = findViewById(R.id.ccpa_layout);
        ccpaLayout.setOnClickListener(mCCPAClickListener);

        final RelativeLayout accessibilityNoticeLayout = (RelativeLayout)
            findViewById(R.id.accessibility_notice_layout);
        accessibilityNoticeLayout.setOnClickListener(mAccessibilityNoticeClickListener);

        mLittleBlueButton = (ImageButton) findViewById(R.id.little_blue_button);
        mLittleBlueButton.setOnClickListener(mLittleBlueClickListener);

        // Runs after the listeners are attached and looks up the same views by id again.
        setAccessibilityRules();
    }

    /**
     * The nine calls form one chain: help, tips, feedback, CCPA, privacy policy, terms of use,
     * accessibility notice, version text, little blue button, then back. When adding a row, it
     * must be spliced into this chain at its place, or the screen-reader order will skip or
     * misplace it.
     */
    private void setAccessibilityRules() {

        final View helpLayout = findViewById(R.id.help_layout);
        final View tipsLayout = findViewById(R.id.tips_layout);
        final View feedbackLayout = findViewById(R.id.feedback_layout);
        final View ccpaLayout = findViewById(R.id.ccpa_layout);
        final View privacyPolicyLayout = findViewById(R.id.privacy_policy_layout);
        final View termsOfUseLayout = findViewById(R.id.terms_of_use_layout);
        final View accessibilityNoticeLayout = findViewById(R.id.accessibility_notice_layout);
        final View versionText = findViewById(R.id.version_text);
        final View littleBlueButton = findViewById(R.id.little_blue_button);
        final View backButton = findViewById(R.id.back_btn);
        AccessibilityUtils.setTraversalBefore(helpLayout, tipsLayout);
        AccessibilityUtils.setTraversalBefore(tipsLayout, feedbackLayout);
        AccessibilityUtils.setTraversalBefore(feedbackLayout, ccpaLayout);
        AccessibilityUtils.setTraversalBefore(ccpaLayout, privacyPolicyLayout);
        AccessibilityUtils.setTraversalBefore(privacyPolicyLayout, termsOfUseLayout);
        AccessibilityUtils.setTraversalBefore(termsOfUseLayout, accessibilityNoticeLayout);
        AccessibilityUtils.setTraversalBefore(accessibilityNoticeLayout, versionText);
        AccessibilityUtils.setTraversalBefore(versionText, littleBlueButton);
        AccessibilityUtils.setTraversalBefore(littleBlueButton, backButton);
    }

    /**
     * The same flag chooses between loading and clearing for each image. Any new row arrow needs
     * both branches here, or it will not be released in onStop.
     */
    private void initializeViews(boolean initialize)
    {
        ImageView coloredTriangles = (ImageView) findViewById(R.id.colored_triangles);

        if (initialize) {
            coloredTriangles.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.triangles_top_signup_settings));
        } else {
            coloredTriangles.setImageDrawable(null);
        }

        //help row views
        ImageView helpArrow = (ImageView) findViewById(R.id.help_arrow);
        if (initialize) {
            helpArrow.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.icon_forward_arrow));
        } else {
            helpArrow.setImageDrawable(null);
        }

        //tips row views
        ImageView tipsArrow = (ImageView) findViewById(R.id.tips_arrow);
        if (initialize) {
            tipsArrow.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.icon_forward_arrow));
        } else {
            tipsArrow.setImageDrawable(null);
        }

        //feedback row views
        ImageView feedbackArrow = (ImageView) findViewById(R.id.feedback_arrow);
        if (initialize) {
            feedbackArrow.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.icon_forward_arrow));
        } else {
            feedbackArrow.setImageDrawable(null);
        }

        //privacy policy row views
        ImageView privacyPolicyArrow = (ImageView) findViewById(R.id.privacy_policy_arrow);
        if (initialize) {
            privacyPolicyArrow.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.icon_forward_arrow));
        } else {
            privacyPolicyArrow.setImageDrawable(null);
        }

        //terms of use row views
        ImageView termsOfUseArrow = (ImageView) findViewById(R.id.terms_of_use_arrow);
        if (initialize) {
            termsOfUseArrow.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.icon_forward_arrow));
        } else {
            termsOfUseArrow.setImageDrawable(null);
        }
    }

    /**
     * Puts the accessible name of this screen under PREVIOUS_SCREEN_NAME_KEY. It returns the same
     * intent so calls can be chained; the feedback listener ignores the return value.
     */
    private Intent addBackPressedNameExtra(final Intent feedbackIntent) {
        return feedbackIntent.putExtra(
            "PREVIOUS_SCREEN_NAME_KEY",
            getString(R.string.settings_signed_Out_activity_accessibility_name));
    }

    /**
     * This causes a change in state by transitioning to Signed out
     *
     * Handles back event the way hardware back button do on Android devices.
     */
    private void handleBackPress() {
        bigBlueLogger.logMessage(1, "Back button pressed");
        // The spinner is hidden again in onStop once the next screen covers this one.
        Utils.safeSetVisible(mProgressSpinner, true);

        final Intent intent = new Intent(context, SignedOutActivity.class);
        startActivity(intent);
        // Because of finish, back always leads to a new SignedOutActivity rather than returning to
        // whichever screen launched settings.
        finish();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Hardware back is routed through handleBackPress once per press and consumed here, so
        // it is not passed to super.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // Holding the key sends events with a repeat count above zero. Only the first event
            // navigates, so a long press does not start several SignedOutActivity instances.
            if (event.getRepeatCount() == 0) {
                handleBackPress();
            }
            // Returning true consumes every back event, repeats included, so the default back
            // handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This method is invoked to specify the contents of the default options
     * menu when pressed.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Adds no items of its own and returns the base class result unchanged.
        final boolean menuItemCreated = super.onCreateOptionsMenu(menu);
        return menuItemCreated;
    }

    /**
     * Back press click handler.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar home item takes the same path as the back button. The call then still
        // continues to super.
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
        }
        return super.onOptionsItemSelected(item);
    }
}
