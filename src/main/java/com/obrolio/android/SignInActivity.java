/*
 * Runs the sign-in screen: it collects an email and password, passes them to BigBlueAuthenticator,
 * and on success starts a screen chosen by the class name of the activity that launched this one.
 * During onCreate, extras on the launching intent (salon number, queued favorite, reminder, snooze
 * and favorite requests) are copied into fields, which are later forwarded on success or on back
 * navigation. A 401 or 403 failure triggers one token refresh through BigBlueInitializer, whose
 * success calls attemptSignIn again. The mSignInRetryAttempted flag limits this to one refresh for
 * each onStart. The logo and triangle drawables are loaded in onStart and released in onStop.
 */
package com.obrolio.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obrolio.android.ua.ParseDeepLinkProfileActivity;
import com.obrolio.android.ua.ParseDeepLinkSnoozeActivity;
import com.obrolio.android.utils.AccessibilityUtils;
import com.obrolio.android.utils.NoOpNextKeyListener;

public class SignInActivity extends AppCompatActivity {

    /**
     * Holds this activity so the anonymous listeners can build intents and dialogs without
     * qualifying the outer instance.
     */
    private Context context;
    /**
     * Passed to the Utils helpers for drawables and dialogs.
     */
    private int sdkVersion;

    private BigBlueUser bigBlueUser;
    private BigBlueLogger bigBlueLogger;

    private RelativeLayout mProgressSpinner;
    private ImageView mLogoImage;
    private ImageView mTriangleImage;

    private EditText mEmailEditText;
    private EditText mPasswordEditText;

    /**
     * Set on the first 401 or 403 so that a second one gives up instead of refreshing again. It is
     * cleared only in onStart.
     */
    private boolean mSignInRetryAttempted = false;
    /**
     * Null means that no salon number came in. Both forwarding paths check for null before adding
     * the salon extras.
     */
    private String mReceivedSalonNumber = null;
    /**
     * Only forwarded together with mReceivedSalonNumber, never on its own.
     */
    private boolean mReceivedQueuedFavorite = false;
    private boolean mReminderRequested = false;
    private boolean mSnoozeRequested = false;
    /**
     * An empty string means that no favorite was requested. getStringExtra can also leave this
     * null, so every reader checks both.
     */
    private String mFavoriteRequested = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);

        BigBlue bigblue = (BigBlue) getApplication();
        bigblue.getTracker();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            AccessibilityUtils.setUpAccessibleUpButton(getIntent(), getSupportActionBar());
        }

        context     = this;
        sdkVersion  = Build.VERSION.SDK_INT;

        bigBlueUser   = ((BigBlue) getApplication()).getBigBlueUser();
        bigBlueLogger = ((BigBlue) getApplication()).getBigBlueLogger();
        bigBlueLogger.logMessage(1, "SCREEN: Sign In loaded");

        createViews();

        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("Sign_In_Screen", bundle);

        // A stored profile ID means that a user is already signed in. The dialog's OK goes to
        // onErrorOkListener, which opens HomeActivity, and no intent extras are read.
        if ( bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID) ) {
            //This should never occur, but just in case, navigate home.
            bigBlueLogger.logMessage(1, "Login while signed in. Navigate home");
            Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "You are already logged in.", onErrorOkListener);
        } else {
            //Handle any possible incoming queued salon information
            Intent callingIntent = getIntent();
            // Each extra is read only when present, so the field keeps its default otherwise.
            if (callingIntent.hasExtra("salonNumber")) {
                mReceivedSalonNumber = callingIntent.getStringExtra("salonNumber");
                bigBlueLogger.logMessage(1, "Salon number received: " + mReceivedSalonNumber);
            }

            if (callingIntent.hasExtra("queueFavorite")) {
                mReceivedQueuedFavorite = callingIntent.getBooleanExtra("queueFavorite", false);
                if (mReceivedQueuedFavorite) bigBlueLogger.logMessage(1, "Salon queued to favorite");
            }

            //Handle any possible incoming email address
            if (callingIntent.hasExtra("emailAddress")) {
                String emailAddress = callingIntent.getStringExtra("emailAddress");
                bigBlueLogger.logMessage(1, "Email address received: " + emailAddress);
                // This overrides the stored username that createViews already put in the field,
                // because createViews ran earlier in onCreate.
                mEmailEditText.setText(emailAddress);
            }

            if (callingIntent.hasExtra("reminderRequested")) {
                mReminderRequested = callingIntent.getBooleanExtra("reminderRequested", false);
                if (mReminderRequested) bigBlueLogger.logMessage(1, "Reminder requested");
            }

            if (callingIntent.hasExtra("snoozeRequested")) {
                mSnoozeRequested = callingIntent.getBooleanExtra("snoozeRequested", false);
                if (mSnoozeRequested) bigBlueLogger.logMessage(1, "Snooze requested");
            }

            if (callingIntent.hasExtra("favoriteRequested")) {
                // getStringExtra returns null when the extra holds a non-string value, hence the
                // null check here and wherever this field is read.
                mFavoriteRequested = callingIntent.getStringExtra("favoriteRequested");
                if (mFavoriteRequested != null && !mFavoriteRequested.isEmpty()) {
                    bigBlueLogger.logMessage(1, "Favorite requested");
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the drawables that onStop released.
        initializeViews(true);
        // Resetting here allows one fresh token refresh each time the screen becomes visible
        // again.
        mSignInRetryAttempted = false;

        bigBlueLogger.logMessage(1, "Sign In screen visible");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the image drawables while hidden. They are reloaded in onStart.
        initializeViews(false);
        // The spinner may still be showing from a sign-in or back navigation. Hiding it keeps it
        // from being visible if the screen returns.
        Utils.safeSetVisible(mProgressSpinner, false);
        bigBlueLogger.logMessage(1, "Sign In screen not visible");
    }

    /**
     * Looks up and wires every view. It must run before anything in onCreate touches
     * mEmailEditText, and before onStart, which uses the two image fields set here.
     */
    private void createViews(){
        View backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackPress();
            }
        });
        AccessibilityUtils.setUpAccessibleUpButtonView(getIntent(), backButton);

        mProgressSpinner = (RelativeLayout)findViewById(R.id.progressSpinnerLayout);

        mLogoImage      = (ImageView) findViewById(R.id.logo_image);
        mTriangleImage  = (ImageView) findViewById(R.id.colored_triangles);

        mEmailEditText      = (EditText) findViewById(R.id.email_edittext);
        // Prefills the field with the username stored in user data. An incoming emailAddress extra
        // may replace it afterwards.
        if ( bigBlueUser.isDataStringSet(BigBlueDatum.USERNAME) ) {
            mEmailEditText.setText(bigBlueUser.getDataString(BigBlueDatum.USERNAME));
        }
        mPasswordEditText   = (EditText) findViewById(R.id.password_edittext);

        Button signInButton =  (Button)findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(mSignInClickListener);

        RelativeLayout signUpLayout = (RelativeLayout) findViewById(R.id.sign_up_layout);
        signUpLayout.setOnClickListener(mSignUpClickListener);

        RelativeLayout forgotPasswordLayout = (RelativeLayout) findViewById(R.id.forgot_password_layout);
        forgotPasswordLayout.setOnClickListener(mPasswordClickListener);

        // Focus goes to the email field only when the accessibility adjustment was applied.
        if (disableNextKeyActionDuringAccessibilityMode(mEmailEditText, mPasswordEditText)) {
            mEmailEditText.requestFocus();
        }

        //Allow for easy label usability
        findViewById(R.id.email_input_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEmailEditText.requestFocus();
            }
        });

        //Allow for easy label usability
        findViewById(R.id.password_input_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPasswordEditText.requestFocus();
            }
        });

        //Determine the order for accessibility readers
        AccessibilityUtils.setTraversalBefore(findViewById(R.id.email_input_layout), findViewById(R.id.back_btn));
        AccessibilityUtils.setTraversalBefore(findViewById(R.id.email_input_layout), findViewById(R.id.password_layout));
        AccessibilityUtils.setTraversalAfter(findViewById(R.id.back_btn), findViewById(R.id.sign_up_layout));

        setAccessibilityRules();
    }

    /**
     * Chains reading order pairwise through six views: email input, password, forgot password,
     * sign in, sign up, then back.
     */
    private void setAccessibilityRules() {
        View emailInputLayoutView = findViewById(R.id.email_input_layout);
        View passwordLayoutView = findViewById(R.id.password_layout);
        View forgotPasswordView = findViewById(R.id.forgot_password_layout);
        View signInButton = findViewById(R.id.sign_in_button);
        View signUpLayoutView = findViewById(R.id.sign_up_layout);
        View backButton = findViewById(R.id.back_btn);

        AccessibilityUtils.setTraversalBefore(emailInputLayoutView, passwordLayoutView);
        AccessibilityUtils.setTraversalBefore(passwordLayoutView, forgotPasswordView);
        AccessibilityUtils.setTraversalBefore(forgotPasswordView, signInButton);
        AccessibilityUtils.setTraversalBefore(signInButton, signUpLayoutView);
        AccessibilityUtils.setTraversalBefore(signUpLayoutView, backButton);
    }

    /**
     * While an accessibility service is enabled, gives the fields the Done IME action and a no-op
     * editor action listener. Returns whether this was applied.
     */
    private boolean disableNextKeyActionDuringAccessibilityMode(EditText... editTexts) {
        if (AccessibilityUtils.isAccessibilityServiceEnabled(this)) {
            for (EditText editText : editTexts) {
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                editText.setOnEditorActionListener(new NoOpNextKeyListener());
            }
            // True tells createViews to put initial focus on the email field.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passing true loads the triangle and logo drawables, and false clears them. onStart and
     * onStop call it as a pair.
     */
    private void initializeViews(boolean isOn) {
        if (isOn) {
            mTriangleImage.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.triangles_top_signup_settings));
        } else {
            mTriangleImage.setImageDrawable(null);
        }

        if (isOn) {
            mLogoImage.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.brand_logo));
        } else {
            mLogoImage.setImageDrawable(null);
        }
    }

    /**
     * Opens sign-up and passes this screen's accessible name as the previous-screen extra.
     */
    private View.OnClickListener mSignUpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, SignUpActivity.class);
            intent.putExtra("PREVIOUS_SCREEN_NAME_KEY",
                    getString(R.string.sign_in_activity_accessibility_name));
            startActivity(intent);
        }
    };

    private View.OnClickListener mPasswordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bigBlueLogger.logMessage(1, "Forgot Password clicked");

            Intent intent = new Intent(context, ForgotPasswordActivity.class);
            intent.putExtra("PREVIOUS_SCREEN_NAME_KEY",
                    getString(R.string.sign_in_activity_accessibility_name));

            // The typed email is forwarded as "username" only if non-empty, so the next screen
            // gets no blank value.
            String email  = mEmailEditText.getText().toString();
            if ( !email.isEmpty() ) {
                intent.putExtra("username", email);
            }
            startActivity(intent);
        }
    };

    private View.OnClickListener mSignInClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            attemptSignIn();
        }
    };

    /**
     * Reads the current field text each time it is called, including the retry after a token
     * refresh. Either field being empty shows a dialog, and no request is made.
     */
    private void attemptSignIn() {
        String email    = mEmailEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();

        if ( email.isEmpty() || password.isEmpty() ) {
            Utils.showAccessibleErrorDialog(this, sdkVersion, "Oops!", "You need to enter both a username and a password.");
        } else {
            Utils.safeSetVisible(mProgressSpinner, true);
            // A new authenticator is built for each attempt. Its result arrives through
            // onAuthResultListener, which hides the spinner or leaves this screen.
            new BigBlueAuthenticator(context, sdkVersion, onAuthResultListener).authenticate(email, password);
        }
    }

    /**
     * Receives the outcome of each authentication started by attemptSignIn.
     */
    BigBlueAuthenticator.OnAuthResultListener onAuthResultListener = new BigBlueAuthenticator.OnAuthResultListener() {
        @Override
        public void onAuthSuccess() {
            bigBlueLogger.logMessage(1, "Sign In successful");

            try {
                // getCallingActivity returns null unless this activity was started for a result.
                // The resulting NullPointerException is caught below, and the user goes to
                // SignedOutActivity.
                String callingActivityName = getCallingActivity().getClassName();
                // When launched from SignedOutActivity, the user goes to HomeActivity, carrying
                // the reminder and favorite requests only when they were set.
                if ( callingActivityName.equals(SignedOutActivity.class.getName()) ) {
                    Intent intent = new Intent(context, HomeActivity.class);
                    if (mReminderRequested) intent.putExtra("reminderRequested", true);
                    if (mFavoriteRequested != null && !mFavoriteRequested.isEmpty()) intent.putExtra("favoriteRequested", mFavoriteRequested);
                    startActivity(intent);
                } else if ( callingActivityName.equals(ParseDeepLinkSnoozeActivity.class.getName()) ) {
                    Intent intent = new Intent(context, HomeActivity.class);
                    if (mSnoozeRequested) intent.putExtra("snoozeRequested", true);
                    startActivity(intent);
                } else {
                    // Any other caller is started again by the class that Utils resolves from its
                    // name, with the salon extras added only when a salon number was received.
                    Intent intent = new Intent(context, Utils.getCallingActivity(callingActivityName));
                    if (mReceivedSalonNumber != null) {
                        intent.putExtra("salonNumber", mReceivedSalonNumber);
                        intent.putExtra("queueFavorite", mReceivedQueuedFavorite);
                    }
                    startActivity(intent);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                bigBlueLogger.logMessage(1, "Sign In has unknown calling activity");
                Utils.logError("JMG", "Sign In has unknown calling activity");
                //Throw the user to SignedOutActivity as a safety net
                startActivity(new Intent(context, SignedOutActivity.class));
            }

            // Reached on every path, including the caught exception, so back navigation from the
            // next screen never returns here.
            finish();
        }

        @Override
        public void onAuthFailure(int errorCode, String errorMessage) {
            Log.e("OBROLIO", "onAuthFailure Code: " + errorCode + " message: " + errorMessage);

            // Example: a first 403 sets the flag, starts a refresh and returns with the spinner
            // still showing. If the retried sign-in gets another 401, the flag is already true, so
            // the code logs at level 2 and falls through to the dialog.
            if ( errorCode == 401 || errorCode == 403 ) {
                if ( !mSignInRetryAttempted ) {
                    bigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");
                    mSignInRetryAttempted = true;

                    new BigBlueInitializer(context, sdkVersion, onInitResultListener).initialize();
                    return;
                }
                //We tried a refresh but it was unsuccessful. Give up.
                bigBlueLogger.logMessage(2, "Sign In failure due to expired token");
            }

            // Every failure that does not start a refresh ends here with the spinner hidden.
            Utils.safeSetVisible(mProgressSpinner, false);

            String errorTitle = "Oops, Something went wrong";

            // The dialog appears only when a message came back. Its text is the fixed
            // continue-as-guest string, not the server message. With a null message, the spinner
            // is simply hidden.
            if ( errorMessage != null ) {
                //Alert the user and offer to continue as a guest
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(errorTitle);
                builder.setMessage(R.string.continue_as_guest);

                builder.setPositiveButton("Continue as guest", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        bigBlueLogger.logMessage(1, "Check In clicked");

                        // Opens the map flow with the current user, then closes the dialog. This
                        // activity stays underneath.
                        Utils.launchMap(SignInActivity.this, getApplicationContext(), sdkVersion, bigBlueUser, null, false);
                        dialog.cancel();
                    }
                });
                // Closes the dialog only. Both fields keep their text for another attempt.
                builder.setNegativeButton("Try again", (dialog, which) -> dialog.cancel());

                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    };

    /**
     * Handles the token refresh started from onAuthFailure.
     */
    BigBlueInitializer.OnInitResultListener onInitResultListener = new BigBlueInitializer.OnInitResultListener() {
        @Override
        public void onInitSuccess() {
            bigBlueLogger.logMessage(1, "Token refresh successful");
            //You've refreshed the token. Now attempt to login again.
            attemptSignIn();
        }

        @Override
        public void onInitFailure() {
            // mSignInRetryAttempted stays true, so another 401 before the next onStart goes
            // straight to the failure dialog.
            bigBlueLogger.logMessage(2, "Token refresh failure");
            Utils.safeSetVisible(mProgressSpinner, false);
            Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
        }
    };

    /**
     * Used only by the already-signed-in dialog in onCreate. It goes to HomeActivity and removes
     * this screen.
     */
    Utils.OnOkClickListener onErrorOkListener = new Utils.OnOkClickListener() {
        @Override
        public void onOkClick() {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            finish();
        }
    };

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event){
        // handleBackPress finishes the activity itself, once per press, and the key is consumed here.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (event.getRepeatCount() == 0) {
                handleBackPress();
            }
            return true;
        }

        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar Up button takes the same route as the back key and the on-screen back
        // button.
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the spinner, then picks one of three exits, each of which finishes this activity. With
     * no known caller, it starts SignedOutActivity. From the profile deep link, it only finishes.
     * Otherwise it restarts the caller.
     */
    private void handleBackPress() {
        bigBlueLogger.logMessage(1, "Back button pressed");

        //Show loading while navigating away
        Utils.safeSetVisible(mProgressSpinner, true);

        if ( getCallingActivity() == null ) {
            Utils.logError("JMG", "Sign In has unknown calling activity");
            bigBlueLogger.logMessage(2, "Sign In has unknown calling activity");
            //Throw the user to SignedOutActivity as a safety net
            startActivity(new Intent(context, SignedOutActivity.class));
            finish();
        } else {
            String callingActivityName = getCallingActivity().getClassName();

            if ( callingActivityName.equals(ParseDeepLinkProfileActivity.class.getName()) ) {
                //Launched from a deep link. Don't go anywhere on return.
                bigBlueLogger.logMessage(2, "Destroy Activity since it was created from a Deep Link");
                finish();
            } else {
                //Return to the calling activity
                Intent intent = new Intent(context, Utils.getCallingActivity(callingActivityName));

                // Salon extras go back only to SalonInfoActivity, and only when a salon number was
                // received. Other callers get a plain intent.
                if (callingActivityName.equals(SalonInfoActivity.class.getName())) {
                    if ( mReceivedSalonNumber != null ) {
                        intent.putExtra("salonNumber", mReceivedSalonNumber);
                        intent.putExtra("queueFavorite", mReceivedQueuedFavorite);
                        intent.putExtra("PREVIOUS_SCREEN_NAME_KEY","Sign In");
                    }
                }
                startActivity(intent);
                finish();
            }
        }
    }
}
