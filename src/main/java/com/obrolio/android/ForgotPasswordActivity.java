/*
 * Lets a user ask for a password reset email for the address typed into the email field. Send runs
 * sendForgotPassword, which posts the address with the stored device token as a Bearer header and
 * shows a spinner until forgotPasswordCallback answers. A 401 or 403 reply triggers one token
 * refresh through BigBlueInitializer, whose listener sends the request again on success.
 * mRetryAttempted, reset in each onStart, limits this to one retry per visible period. A valid
 * reply shows a dialog whose OK finishes the screen, while every other outcome shows an error
 * dialog and logs the reason.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obrolio.android.utils.AccessibilityUtils;

import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class ForgotPasswordActivity extends AppCompatActivity {
    private Context context;
    private BigBlueUser bigBlueUser;
    private BigBlueLogger bigBlueLogger;

    private BigBlueService bigBlueAccountService;

    private RelativeLayout mProgressSpinner;
    private EditText mEmailEditText;

    /**
     * Guards the token refresh so that a second 401 or 403 goes to the generic error instead of
     * refreshing without end.
     */
    private boolean mRetryAttempted = false;

    private int sdkVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        // Obtain the shared Tracker instance.
        BigBlue application = (BigBlue) getApplication();
        application.getTracker();

        // up button
        final View backBtn = findViewById(R.id.back_btn);
        // The layout's own back view goes to the same handler as the back key and the up arrow.
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleBackPress();
            }
        });

        // accessibility
        AccessibilityUtils.setUpAccessibleUpButtonView(getIntent(), backBtn);
        // The action bar can be absent, so the up arrow and its accessibility setup run only when
        // one exists.
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            AccessibilityUtils.setUpAccessibleUpButton(getIntent(), getSupportActionBar());
        }

        context = this;
        sdkVersion = Build.VERSION.SDK_INT;

        bigBlueUser = ((BigBlue) getApplication()).getBigBlueUser();
        bigBlueLogger = ((BigBlue) getApplication()).getBigBlueLogger();
        bigBlueLogger.logMessage(1, "SCREEN: Forgot Password loaded");

        // The first service is only used to look up the account path for this user. The second,
        // built on that path, owns the restAdapter that sendForgotPassword uses.
        bigBlueAccountService = new BigBlueService();
        String url = bigBlueAccountService.getAccountPath(bigBlueUser);
        bigBlueAccountService = new BigBlueService(url);

        createViews();

        // Log an event
        Bundle pageViewParams = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("Forgot_Password_Screen", pageViewParams);
    }

    @Override
    public void onStart() {
        super.onStart();

        initializeViews(true);

        // Each new visit gets one fresh token refresh retry.
        mRetryAttempted = false;

        bigBlueLogger.logMessage(1, "Forgot Password screen visible");
    }

    @Override
    public void onStop() {
        super.onStop();

        initializeViews(false);
        Utils.safeSetVisible(mProgressSpinner, false);

        bigBlueLogger.logMessage(1, "Forgot Password screen not visible");
    }

    /**
     * With true, the two images are loaded from their resources; with false, they are set to null
     * so the drawables are dropped while the screen is stopped.
     */
    private void initializeViews(boolean initialize) {
        // images
        ImageView imageView = (ImageView) findViewById(R.id.colored_triangles);
        if (initialize)
            imageView.setImageDrawable(Utils.getDrawableGeneric(
                    getApplicationContext(), sdkVersion,
                    R.drawable.triangles_top_signup_settings));
        else
            imageView.setImageDrawable(null);

        imageView = (ImageView) findViewById(R.id.logo_image);
        if (initialize)
            imageView.setImageDrawable(Utils.getDrawableGeneric(
                    getApplicationContext(), sdkVersion,
                    R.drawable.brand_logo));
        else
            imageView.setImageDrawable(null);
    }

    public void createViews() {

        final Button sendButton = (Button) findViewById(R.id.send_button);
        sendButton.setOnClickListener(mSendClickListener);

        final Button cancelButton = (Button) findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(mCancelClickListener);

        mProgressSpinner = (RelativeLayout) findViewById(R.id.progressSpinnerLayout);

        mEmailEditText = (EditText) findViewById(R.id.email_edittext);

        Intent intent = getIntent();
        // A username passed in by the caller fills the email field; without the extra, the field
        // keeps its layout default.
        if (intent.hasExtra("username")) {
            String username = intent.getStringExtra("username");
            mEmailEditText.setText(username);
        }
    }

    private View.OnClickListener mSendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sendForgotPassword();
        }
    };

    /**
     * The field is read on every call, so the retry after a token refresh sends whatever the field
     * holds at that moment.
     */
    private void sendForgotPassword() {
        String username = mEmailEditText.getText().toString();

        // Only a zero-length entry stops here, before any network call; any other text is sent and
        // the server judges it.
        if (username.isEmpty()) {
            Utils.showAccessibleErrorDialog(this, sdkVersion, "Oops!", "We need your email address to send you the instructions for changing your password.");
            return;
        }

        // create the service interface
        BigBlueService.ForgotPasswordService forgotPasswordService = bigBlueAccountService.restAdapter.create(BigBlueService.ForgotPasswordService.class);

        // create the forgot password request
        BigBlueService.ForgotPasswordRequest forgotPasswordRequest = bigBlueAccountService.new ForgotPasswordRequest(username);

        // Every outcome turns this off again: the catch below, each success branch and the start
        // of failure().
        Utils.safeSetVisible(mProgressSpinner, true);

        bigBlueLogger.logMessage(1, "Send forgot password request");

        // send
        try {
            // retrieve the token
            String token = "Bearer " + bigBlueUser.getDataString(BigBlueDatum.DEVICE_TOKEN);

            // The token is read fresh on each send, so a retry after a refresh carries the new
            // one. The call returns at once, and the result arrives on forgotPasswordCallback.
            forgotPasswordService.create(token, forgotPasswordRequest, forgotPasswordCallback);

        } catch (RetrofitError rfe) {
            // bad request
            Utils.showErrorDialog(context, sdkVersion, "Oops!",
                    "Something went wrong. Please try again.");
            // Only a RetrofitError thrown while the call is being made lands here; server and
            // network errors arrive in failure() instead.
            Utils.safeSetVisible(mProgressSpinner, false);

            bigBlueLogger.logMessage(2, "Forgot password failed due to utility");
        }
    }

    Callback<BigBlueService.ForgotPasswordResponse> forgotPasswordCallback = new Callback<BigBlueService.ForgotPasswordResponse>() {
        @Override
        public void success(BigBlueService.ForgotPasswordResponse forgotPasswordResponse, Response response) {
            if (forgotPasswordResponse.IsValid) {
                // successfully sent
                Utils.showErrorDialogAndListen(context, sdkVersion,
                        "Password Reset Email Sent",
                        "Check your email for instructions on how to proceed.",
                        new Utils.OnOkClickListener() {

                            @Override
                            public void onOkClick() {
                                // close this screen
                                finish();
                            }
                        });

                bigBlueLogger.logMessage(1, "Forgot Password sent successfully");
            } else {
                // A null Errors list is treated as a bad response and logged with its HTTP status
                // and raw body.
                if (forgotPasswordResponse.Errors != null) {
                    // An empty list gets the generic message. A non-empty one is shown as an
                    // invalid email, and only its first Key and Value are logged.
                    if (forgotPasswordResponse.Errors.isEmpty()) {
                        Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
                        bigBlueLogger.logMessage(2, "Forgot password failure with no error");
                    } else {
                        Utils.showAccessibleErrorDialog(ForgotPasswordActivity.this, sdkVersion, "Oops!", "This is not a valid email address. Please enter a valid email address.");

                        bigBlueLogger.logMessage(2, String.format(Locale.US, "Forgot password returned error %s: %s", forgotPasswordResponse.Errors.get(0).Key, forgotPasswordResponse.Errors.get(0).Value));
                    }
                }
                else {
                    Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");

                    // The body is cast to TypedByteArray to reach its raw bytes, which new String
                    // decodes with the platform default charset.
                    bigBlueLogger.logMessage(2, String.format(Locale.US, "Forgot Password failed with bad response: (%d) %s",
                            response.getStatus(),
                            new String(((TypedByteArray) response.getBody()).getBytes())));
                }
            }

            // Reached after every success branch, so the spinner goes away whatever the response
            // said.
            Utils.safeSetVisible(mProgressSpinner, false);
        }

        @Override
        public void failure(RetrofitError retrofitError) {
            Utils.safeSetVisible(mProgressSpinner, false);

            // NETWORK means no HTTP reply came back. The connectivity check chooses between a
            // try-again message and a check-your-settings message.
            if (retrofitError.getKind() == RetrofitError.Kind.NETWORK) {
                if (Utils.isNetworkConnected(context)) {
                    Utils.showErrorDialog(context, sdkVersion, "Oops!", "There was a network error. Please try again.");
                } else {
                    Utils.showErrorDialog(context, sdkVersion, "Oops!", "There is no network. Please check your settings and try again.");
                }

                bigBlueLogger.logMessage(2, "Forgot password failed due to bad network");
                return;
            }
            else if ((retrofitError.getResponse() != null) &&
                    ((retrofitError.getResponse().getStatus()==401) ||
                            (retrofitError.getResponse().getStatus()==403))) {
                // need to refresh the token and then retry
                if (!mRetryAttempted) {
                    bigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");

                    // Set before initialize runs, so if the resent request fails with 401 or 403
                    // again, the else branch below logs it and the generic dialog follows.
                    mRetryAttempted = true;

                    // refresh the token and retry
                    BigBlueInitializer initializer = new BigBlueInitializer(context, sdkVersion, onInitResultListener);
                    // initialize reports to onInitResultListener: success sends the request again,
                    // and failure shows an error dialog.
                    initializer.initialize();

                    return;
                } else {
                    // Falls through to the generic dialog and the unknown-reason log below.
                    bigBlueLogger.logMessage(2, "Forgot password failure due to expired token");
                }
            }

            // bad request
            Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");

            // For example, a 500 reply logs "Forgot password failed for an unknown reason: 500",
            // while an error with no response ends the message right after "reason".
            bigBlueLogger.logMessage(3,
                    String.format(Locale.US, "Forgot password failed for an unknown reason%s",
                            (retrofitError.getResponse() == null) ? "" : ": " + retrofitError.getResponse().getStatus()));
        }
    };

    /**
     * Receives the outcome of the token refresh started in failure().
     */
    BigBlueInitializer.OnInitResultListener onInitResultListener = new BigBlueInitializer.OnInitResultListener() {
        @Override
        public void onInitSuccess() {
            bigBlueLogger.logMessage(1, "Token refresh successful");

            // Sends again with the token now stored. mRetryAttempted stays true, so this is the
            // last refresh for this visit.
            sendForgotPassword();
        }

        @Override
        public void onInitFailure() {
            bigBlueLogger.logMessage(2, "Token refresh failure");

            // The spinner was already hidden at the start of failure(), so only the dialog is
            // needed here.
            Utils.showErrorDialog(context, sdkVersion, "Oops!",
                    "Something went wrong. Please try again.");
        }
    };

    private View.OnClickListener mCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            bigBlueLogger.logMessage(1, "Cancel button clicked");

            // Opens sign-in without finishing, so this screen stays beneath it on the back stack.
            // The extra carries the sign-in screen's accessibility name string.
            Intent intent = new Intent(context, SignInActivity.class);
            intent.putExtra("PREVIOUS_SCREEN_NAME_KEY",
                    getString(R.string.sign_in_activity_accessibility_name));
            startActivity(intent);
        }
    };

    private void handleBackPress() {
        bigBlueLogger.logMessage(1, "Back button pressed");

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is logged and finishes the screen, and every key still goes on to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
            // android.R.id.home is the up arrow, so it behaves like the back key.
            handleBackPress();
        }
        return super.onOptionsItemSelected(item);
    }
}
