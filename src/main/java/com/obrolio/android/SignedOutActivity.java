/*
 * Runs the home screen shown while no profile is signed in. It registers callbacks with the shared
 * check-in framework singleton and, while the screen is started, polls that framework for check-in
 * status on a handler every 30 seconds. Each result drives the blue or green check-in button, the
 * wait-time label and at most one follow-up prompt per check-in. Header and drawer click listeners
 * open sign-up, sign-in, messages, settings and other screens, and some of them finish this one.
 * The pending TMWIN flag and the last TMWIN salon are saved to the application in onPause and read
 * back in onCreate, so they survive the activity being recreated.
 */
package com.obrolio.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obrolio.android.models.SalonResponseData;
import com.mellania.obrolio.ObroLioFrameworkPrincipal;
import com.readystatesoftware.viewbadger.BadgeView;
import com.urbanairship.UAirship;
import com.urbanairship.messagecenter.MessageCenter;
import com.urbanairship.push.NotificationActionButtonInfo;
import com.urbanairship.push.NotificationInfo;
import com.urbanairship.push.NotificationListener;

import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements the tips page callbacks so the tips dialog can send its sign-up and got-it taps back
 * to this screen.
 */
public class SignedOutActivity extends AppCompatActivity implements TipsPageFragment.OnTipsClickInterface{

    // Application save-state keys
    private static final String SIGNED_OUT_HOME_SAVE_STATE_KEY ="SIGNED_OUT_HOME_SAVE_STATE_KEY";
    /**
     * Keys inside that bundle for mShouldCheckTMWIN and mCheckedInSalonNumber.
     */
    private static final String TMWIN_CHECK_KEY             = "TMWIN_CHECK_KEY";
    private static final String TMWIN_SALON_KEY             = "TMWIN_SALON_KEY";

    /**
     * Set to this activity in onCreate. The listeners and callbacks below use it to build intents
     * and dialogs, so they work only after onCreate has assigned it.
     */
    private Activity            context;
    /**
     * Built in onCreate from the current user's data path; getSalon creates its salon service from
     * this object's restAdapter.
     */
    private BigBlueService      bigBlueDataService;
    private BigBlueLogger       bigBlueLogger;
    private BigBlueMaintenance  bigBlueMaintenance;
    private BigBlueUser         bigBlueUser;
    /**
     * Cached Build.VERSION.SDK_INT, handed to the Utils drawable, color and map helpers.
     */
    private int                 sdkVersion;

    /**
     * Drives the status poll. onStart posts the runnable after 1 ms, the runnable reposts itself
     * every 30 seconds, and onStop removes it, so polling happens only while the screen is
     * started.
     */
    private Handler             mUpdateWaitTimeHandler;
    private Runnable            mUpdateWaitTimeRunnable;

    private ImageView           mSignUpButton;
    private ImageView           mSignInButton;
    private ImageView           mMessagesButton;
    private ImageView           mMenuButton;

    /**
     * Shown just before this screen hands off to another one; onStop hides it again.
     */
    private RelativeLayout      mProgressSpinner;
    /**
     * Badge on the header messages icon; resetMessagesBadge keeps it in step with mNavMessageBadge
     * in the drawer.
     */
    private BadgeView           mMessageBadge;

    /**
     * The blue button and the green one below share one slot; toggleCheckInButtonVisibility always
     * makes exactly one of the two visible.
     */
    private View                mCheckInButton;
    private View                mCheckedInGreenButton;
    /**
     * Holds the last reported wait time as a plain number. The status callback reads back its text
     * and visibility to decide whether a new report changes anything.
     */
    private TextView            mWaitTimeText;

    private DrawerLayout        mDrawerLayout;
    private LinearLayout        mDrawerMenuLayout;

    private LinearLayout        mNavCheckInLayout;
    private LinearLayout        mNavFavoritesLayout;
    private LinearLayout        mNavMessagesLayout;
    private LinearLayout        mNavReminderLayout;
    private LinearLayout        mNavSettingsLayout;
    private LinearLayout        mNavTipsLayout;
    private LinearLayout        mNavFeedbackLayout;

    private BadgeView           mNavMessageBadge;
    private ImageView           mNavMessagesImage;
    private TextView            mDevModeTextView;

    /**
     * Set true by mCheckInClickListener and cleared once the TMWIN page has opened for a new
     * salon; it is persisted across recreation through saveStateToApplication.
     */
    private Boolean             mShouldCheckTMWIN           = false;
    /**
     * False until the first status result after each onStart. While it is false, the callback
     * applies a result in full even if the label already seems to match.
     */
    private boolean             mCheckedInStateAcquired     = false;

    /**
     * Shown on the first resume while TIPS_SHOWN is unset and again from the drawer tips item;
     * onGotItClick closes it.
     */
    private TipsDialog          mTipsDialog;

    /**
     * The four prompt dialogs are built once in onCreate and reused. Their show methods rebind the
     * click listeners each time a dialog is shown.
     */
    private Dialog              mFavoritePromptDialog;
    private Dialog              mReminderPromptDialog;
    private Dialog              mReminderAccountDialog;
    private Dialog              mFavoriteAccountDialog;

    /**
     * A new instance is created for each rating prompt the status callback shows.
     */
    private RatingPrompt        mRatingPrompt;
    /**
     * Kept so onDestroy can tell whether the push manager still holds this screen's listener.
     */
    private NotificationListener mNotificationListener;
    /**
     * Salon the TMWIN page was last opened for. It is compared with each new report so a single
     * check-in opens the page once, and it is set to null on any not-checked-in report or a wait
     * time of -1.
     */
    private String              mCheckedInSalonNumber       = null;

    /**
     * Registered with the framework in onCreate and opens salon info for the reported salon. The
     * intent gets the screen-name extra from addBackPressedNameExtra and then "Home" under the
     * same key, so the later putExtra wins and "Home" is what arrives.
     */
    ObroLioFrameworkPrincipal.SalonCallback       salonCallback = new ObroLioFrameworkPrincipal.SalonCallback() {
        @Override
        public void apply(String salonId) {
            bigBlueLogger.logMessage(1,"Salon Info requested from OCI for salon "+salonId);

            Intent intent = new Intent(context, SalonInfoActivity.class);
            addBackPressedNameExtra(intent);
            intent.putExtra("salonNumber", salonId);
            intent.putExtra("PREVIOUS_SCREEN_NAME_KEY", "Home");
            startActivity(intent);
        }
    };


    /**
     * Opens MyObroLioActivity. Only a non-null salon id is passed on, together with queueFavorite,
     * so a null id opens that screen with no salon extras.
     */
    ObroLioFrameworkPrincipal.SalonCallback       myObroLioCallback = new ObroLioFrameworkPrincipal.SalonCallback() {
        @Override
        public void apply(String favSalonId) {
            if (favSalonId == null) {
                bigBlueLogger.logMessage(1,"My Great Clips clicked from OCI with no Salon Number");
            } else {
                bigBlueLogger.logMessage(1,String.format(Locale.US,"My Great Clips clicked from OCI with Salon Number %s",favSalonId));
            }

            Intent intent = new Intent(context, MyObroLioActivity.class);
            addBackPressedNameExtra(intent);
            if (favSalonId != null) {
                intent.putExtra("salonNumber", favSalonId);
                intent.putExtra("queueFavorite", true);
            }
            startActivity(intent);
        }
    };


    /**
     * Forwards framework log lines to the app logger at the same level.
     */
    ObroLioFrameworkPrincipal.LoggingCallback     loggingCallback = new ObroLioFrameworkPrincipal.LoggingCallback() {
        @Override
        public void log(int level, String message) {
            bigBlueLogger.logMessage(level,message);
        }
    };


    /**
     * Only logs the screen name the framework reports; it changes no state.
     */
    ObroLioFrameworkPrincipal.OCIViewWillAppearCallback  ociViewWillAppearCallback = new ObroLioFrameworkPrincipal.OCIViewWillAppearCallback() {
        @Override
        public void apply(String screenName) {
            bigBlueLogger.logMessage(1,"OCI ociViewWillAppear screenName - " + screenName);
        }
    };


    /**
     * Receives each poll result. A checked-in report is acted on only if the state has not been
     * applied since onStart, the label is hidden, or its text differs from the new wait time. For
     * example, with the state acquired, label visible and text "12", a report of 12 does nothing,
     * while a report of 15 updates the label.
     */
    ObroLioFrameworkPrincipal.CheckInStatusCallback      checkInStatusCallback = new ObroLioFrameworkPrincipal.CheckInStatusCallback() {
        @Override
        public void apply(boolean checkedIn, String salonId, int waitTime) {

            // Both values are read before anything changes, so the comparisons below use what the
            // user currently sees.
            int visibility = mWaitTimeText.getVisibility();
            String tempText = mWaitTimeText.getText().toString();

            if (checkedIn) {
                if (!mCheckedInStateAcquired || visibility != View.VISIBLE || !tempText.equals(Integer.toString(waitTime))) {

                    // Requests the salon so the check-in button's spoken description can include
                    // its name. This happens before the -1 check, so it also runs for a valid
                    // response in which the user is not checked in.
                    getSalon(salonId,waitTime);
                    bigBlueLogger.logMessage(1, String.format(Locale.US, "OCI reports Checked In with wait time: %d,  To cancel, double tap to go to map and select salon pin", waitTime));
                    if (waitTime == -1) {
                        // valid response but user not checked in.
                        mWaitTimeText.setVisibility(View.INVISIBLE);
                        mCheckedInSalonNumber = null;
                    } else {

                        // Opens the TMWIN page only after the user tapped check in on this screen,
                        // and only for a salon different from the last one it opened for.
                        // Recording the salon and clearing the flag stops later polls for the same
                        // check-in from opening it again.
                        if((mShouldCheckTMWIN)&&(!TextUtils.equals(mCheckedInSalonNumber, salonId))) {

                            // The query is built from the framework's last customer key and last
                            // store country plus this wait time and salon. For example, key 42,
                            // country US, wait 15 and salon 100 give
                            // tmwin?checkin_id=42&country=US&wait_time=15&os=android&salonnumber=100.
                            String customer_id = String.valueOf(ObroLioFrameworkPrincipal.sharedInstance().getLastCustomerPk());
                            String phone_number = ObroLioFrameworkPrincipal.sharedInstance().getLastCheckInPhone();
                            phone_number = phone_number.replaceAll("[()\\s-+}]","");
                            String country = ObroLioFrameworkPrincipal.sharedInstance().getLastStoreCountry();
                            String tmwinURL = "https://www.salon-app.example/";
                            // Uses the test host whenever the framework is set to its test server,
                            // which onCreate chooses from OCI_LIVE_MODE.
                            if(ObroLioFrameworkPrincipal.sharedInstance().useTestServer()) {
                                tmwinURL = "https://test.salon-app.example/";
                            }
                            tmwinURL += "tmwin?checkin_id=" + customer_id + "&country=" + country + "&wait_time=" + waitTime + "&os=android&salonnumber=" + salonId;
                            Uri webpage = Uri.parse(tmwinURL);
                            WebViewActivity.launchWebView(webpage,SignedOutActivity.this);
                            mCheckedInSalonNumber = salonId;
                            mShouldCheckTMWIN = false;
                        }

                        // Swaps to the green button and shows the wait number in the label.
                        toggleCheckInButtonVisibility(false);
                        mCheckedInGreenButton.setContentDescription(getString(R.string.big_green_content_description));
                        mWaitTimeText.setText(Integer.toString(waitTime));
                        mWaitTimeText.setVisibility(View.VISIBLE);


                        // At most one of the three prompts appears per check-in. Each branch
                        // checks ANY_PROMPT_DISPLAYED and sets it, and this screen clears it only
                        // on a not-checked-in report. Precedence is favorite first, then reminder,
                        // then rating.
                        if (!bigBlueUser.getDataBoolean(BigBlueDatum.FAVORITE_PROMPT_POSTPONE) && !bigBlueUser.getDataBoolean(BigBlueDatum.FAVORITE_PROMPT_DISABLE) && !bigBlueUser.getDataBoolean(BigBlueDatum.ANY_PROMPT_DISPLAYED)) {
                            showSaveMGCDialogue(salonId);
                            bigBlueUser.setDataBoolean(BigBlueDatum.ANY_PROMPT_DISPLAYED, true);
                        } else if (!bigBlueUser.getDataBoolean(BigBlueDatum.ANY_PROMPT_DISPLAYED) && !bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_PROMPT_DISABLE)) {
                            showReminderSetupDialogue();
                            bigBlueUser.setDataBoolean(BigBlueDatum.ANY_PROMPT_DISPLAYED, true);
                        } else if (!bigBlueUser.getDataBoolean(BigBlueDatum.RATING_PROMPT_COMPLETE) && !bigBlueUser.getDataBoolean(BigBlueDatum.RATING_PROMPT_DISABLE) && !bigBlueUser.getDataBoolean(BigBlueDatum.RATING_PROMPT_POSTPONE) && !bigBlueUser.getDataBoolean(BigBlueDatum.ANY_PROMPT_DISPLAYED)) {
                            mRatingPrompt = new RatingPrompt(context, salonId);
                            mRatingPrompt.showDialog();
                            bigBlueUser.setDataBoolean(BigBlueDatum.ANY_PROMPT_DISPLAYED, true);
                        }
                    }
                }
            } else {
                // Clears the postpone and completion flags and the prompt guard so the next
                // check-in can prompt again. This runs on the first result after onStart or while
                // the label still shows a time, so repeated not-checked-in polls change nothing
                // further.
                if (!mCheckedInStateAcquired || visibility == View.VISIBLE) {
                    bigBlueLogger.logMessage(1, "OCI reports not checked in");
                    mWaitTimeText.setVisibility(View.INVISIBLE);

                    bigBlueUser.setDataBoolean(BigBlueDatum.RATING_PROMPT_POSTPONE, false);
                    bigBlueUser.setDataBoolean(BigBlueDatum.FAVORITE_PROMPT_POSTPONE, false);
                    bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_RESET_POSTPONE, false);
                    bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_RESET_COMPLETE, false);
                    bigBlueUser.setDataBoolean(BigBlueDatum.ANY_PROMPT_DISPLAYED, false);
                }
                // Cleared on every not-checked-in report, so a later check-in at the same salon
                // opens the TMWIN page again if the flag has been set.
                mCheckedInSalonNumber = null;

            }

            // Set after every result, so later polls act only on changes.
            mCheckedInStateAcquired = true;
        }
    };


    // --------------------- On Click Launches ---------------------- //

    private View.OnClickListener mSignUpClickListener = new View.OnClickListener() {
        // Shows the spinner, starts sign up and finishes this screen, so going back from sign up
        // does not return here.
        public void onClick(View v) {
            bigBlueLogger.logMessage(1,"Sign Up clicked");

            Utils.safeSetVisible(mProgressSpinner, true);

            Intent intent = new Intent(context, SignUpActivity.class);
            addBackPressedNameExtra(intent);
            startActivityForResult(intent,0);
            SignedOutActivity.this.finish();
        }
    };

    /**
     * Used by both the header messages button and the drawer messages item. It follows the same
     * pattern: spinner, screen-name extra, then finish.
     */
    private View.OnClickListener mMessagesClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            bigBlueLogger.logMessage(1,"Messages clicked");

            Utils.safeSetVisible(mProgressSpinner, true);

            Intent intent = new Intent(context, MessagesActivity.class);
            addBackPressedNameExtra(intent);
            startActivity(intent);
            SignedOutActivity.this.finish();
        }
    };

    /**
     * Same hand-off as sign up, but to the sign-in screen.
     */
    private View.OnClickListener mSignInClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            bigBlueLogger.logMessage(1,"Sign In clicked");

            Utils.safeSetVisible(mProgressSpinner, true);

            Intent intent = new Intent(context, SignInActivity.class);
            addBackPressedNameExtra(intent);
            startActivityForResult(intent,0);
            SignedOutActivity.this.finish();
        }
    };

    /**
     * Opens the drawer found in createViews.
     */
    private View.OnClickListener mMenuClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            bigBlueLogger.logMessage(1,"Menu clicked");
            mDrawerLayout.openDrawer(mDrawerMenuLayout);
        }
    };

    /**
     * Closes the drawer before showing the reminder prompt. Unlike the status callback, this path
     * ignores and does not set ANY_PROMPT_DISPLAYED.
     */
    private View.OnClickListener mReminderClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            bigBlueLogger.logMessage(1,"Reminder clicked");
            mDrawerLayout.closeDrawer(mDrawerMenuLayout);
            showReminderSetupDialogue();
        }
    };

    /**
     * Hands off to the signed-out settings screen and finishes this one.
     */
    private View.OnClickListener mSettingsClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            bigBlueLogger.logMessage(1,"Settings clicked");

            Utils.safeSetVisible(mProgressSpinner, true);

            Intent intent = new Intent(context, SettingsSignedOutActivity.class);
            addBackPressedNameExtra(intent);
            startActivity(intent);
            SignedOutActivity.this.finish();
        }
    };

    /**
     * Keeps this screen on the back stack, unlike the sign-in, sign-up, messages and settings
     * listeners.
     */
    private View.OnClickListener mFeedbackClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            bigBlueLogger.logMessage(1,"Feedback clicked");
            Intent intent = new Intent(context, FeedbackActivity.class);
            addBackPressedNameExtra(intent);
            startActivity(intent);
        }
    };

    /**
     * Opens MyObroLioActivity with no salon extras, the same as the framework callback when its id
     * is null.
     */
    private View.OnClickListener mFavoriteClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            bigBlueLogger.logMessage(1,"My Great Clips clicked");
            Intent intent = new Intent(context, MyObroLioActivity.class);
            addBackPressedNameExtra(intent);
            startActivity(intent);
        }
    };

    /**
     * Closes the drawer first, then shows the shared tips dialog under the "tips_dialog" tag.
     */
    private View.OnClickListener mTipsClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            bigBlueLogger.logMessage(1,"Tips clicked");
            mDrawerLayout.closeDrawer(mDrawerMenuLayout);
            mTipsDialog.show(getSupportFragmentManager(),"tips_dialog");
        }
    };


    /**
     * Shared by the blue button, the green button and the drawer map item. It arms
     * mShouldCheckTMWIN before the map opens, so the next checked-in report for a new salon opens
     * the TMWIN page.
     */
    private View.OnClickListener mCheckInClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            bigBlueLogger.logMessage(1,"Check In clicked");
            mShouldCheckTMWIN = true;
            Utils.launchMap(SignedOutActivity.this, getApplicationContext(), sdkVersion, bigBlueUser, null,false);
        }
    };

    // --------------------- On Click Launches ---------------------- //



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The content view must be set before createViews, which looks up its views with
        // findViewById.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signed_out);
        // Restores the flag and salon that saveStateToApplication stored on the last pause; with
        // no bundle, the field defaults stay.
        Bundle tempBundle = ((BigBlue) this.getApplication()).getApplicationSaveState(SIGNED_OUT_HOME_SAVE_STATE_KEY);

        if(tempBundle != null) {
            mShouldCheckTMWIN = tempBundle.getBoolean(TMWIN_CHECK_KEY,false);
            mCheckedInSalonNumber = tempBundle.getString(TMWIN_SALON_KEY,null);
        }
        ((BigBlue) getApplication()).getTracker();

        // Assigned before any dialog below is built, because each dialog is created with this
        // context.
        context = this;
        sdkVersion = Build.VERSION.SDK_INT;
        bigBlueUser = ((BigBlue) getApplication()).getBigBlueUser();
        // The service gets the data path for this user; getSalon depends on its restAdapter.
        bigBlueDataService = new BigBlueService(new BigBlueService().getDataPath(bigBlueUser));
        bigBlueLogger = ((BigBlue) getApplication()).getBigBlueLogger();
        bigBlueMaintenance = new BigBlueMaintenance(context, sdkVersion);

        bigBlueLogger.logMessage(1,"SCREEN: Signed Out loaded");

        // Set up the framework with the current Activity context
        ObroLioFrameworkPrincipal.sharedInstance().initialize(this);
        // The live-mode flag picks the framework's server: when it is set the framework uses
        // production, and when it is unset it uses the test server.
        if(bigBlueUser.getDataBoolean(BigBlueDatum.OCI_LIVE_MODE)) {
            ObroLioFrameworkPrincipal.sharedInstance().setUseTestServer(false);
        } else {
            ObroLioFrameworkPrincipal.sharedInstance().setUseTestServer(true);
        }

        // Register desired callback classes
        ObroLioFrameworkPrincipal.sharedInstance().setSalonInfoClickListener(salonCallback);
        // The status callback is not registered here; the poll runnable passes it to each fetch
        // instead.
        ObroLioFrameworkPrincipal.sharedInstance().setMyObroLioClickListener(myObroLioCallback);
        ObroLioFrameworkPrincipal.sharedInstance().setLoggingCallback(loggingCallback);
        ObroLioFrameworkPrincipal.sharedInstance().setOciViewWillAppearCallback(ociViewWillAppearCallback);

        // Clear the push named user while signed out
        UAirship.shared().getNamedUser().setId(null);

        // The runnable removes any pending copy of itself before reposting, so at most one poll is
        // queued even when onStart has also posted it.
        mUpdateWaitTimeHandler = new Handler();
        mUpdateWaitTimeRunnable = new Runnable() {
            @Override
            public void run() {
                // Poll the check-in status every 30 seconds
                ObroLioFrameworkPrincipal.sharedInstance().fetchCheckInStatus(checkInStatusCallback);
                mUpdateWaitTimeHandler.removeCallbacks(mUpdateWaitTimeRunnable);
                mUpdateWaitTimeHandler.postDelayed(mUpdateWaitTimeRunnable, 30 * 1000);
            }
        };
        // Created once; both onResume and the drawer tips item show this same instance.
        mTipsDialog = new TipsDialog();

        // Each prompt dialog drops its title bar and gets a transparent window background, so only
        // its layout is drawn.
        mFavoritePromptDialog = new Dialog(context);
        mFavoritePromptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mFavoritePromptDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mFavoritePromptDialog.setContentView(R.layout.dialogue_save_mgc);

        mReminderPromptDialog = new Dialog(context);
        mReminderPromptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mReminderPromptDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mReminderPromptDialog.setContentView(R.layout.dialogue_reminder_setup);

        mReminderAccountDialog = new Dialog(context);
        mReminderAccountDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mReminderAccountDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mReminderAccountDialog.setContentView(R.layout.dialogue_reminder_account);

        mFavoriteAccountDialog = new Dialog(context);
        mFavoriteAccountDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mFavoriteAccountDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mFavoriteAccountDialog.setContentView(R.layout.dialogue_favorite_account);

        // Views are looked up here, before onStart and the status callback use them.
        createViews();

        Bundle bundle = new Bundle();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("Home_Screen_Not_Logged_In", bundle);

        // check maintenance
        bigBlueMaintenance.request();

        // Callers can ask for the reminder account dialog at launch. reminderRequested and
        // snoozeRequested each show it, and if both are true the second call rebinds its listeners
        // for snooze.
        Intent intent = getIntent();

        if (intent.hasExtra("reminderRequested")) {
            if (intent.getBooleanExtra("reminderRequested",false)) {
                bigBlueLogger.logMessage(1,"Reminder requested");
                showReminderAccountDialogue(false);
            }
        }

        if (intent.hasExtra("snoozeRequested")) {
            if (intent.getBooleanExtra("snoozeRequested",false)) {
                bigBlueLogger.logMessage(1,"Snooze requested");
                showReminderAccountDialogue(true);
            }
        }

        // Registered last, after the badge views that its callback updates exist.
        addNotificationListener();
    }

    /**
     * Shows the feature dialog only while the default shared preferences lack the flag. The flag
     * is written right after show, so later calls do nothing whether or not the user tapped either
     * dismiss control.
     */
    private void showTextMeTipsDialog() {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean shown = sharedPreferences.getBoolean("HAS_SHOWN_TEXTME_FEATURE_DIALOG", false);

        if (!shown) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater layoutInflater = getLayoutInflater();
            View layoutDialogue = layoutInflater.inflate(R.layout.ready_next_layout_dialog, null);
            builder.setView(layoutDialogue);

            final AlertDialog myTipsDialog = builder.create();
            ImageView imageView = layoutDialogue.findViewById(R.id.close_icon);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myTipsDialog.dismiss();
                }
            });
            Button gotItButton = layoutDialogue.findViewById(R.id.got_it_text_me_button);
            gotItButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myTipsDialog.dismiss();
                }
            });

            myTipsDialog.show();
            sharedPreferences.edit().putBoolean("HAS_SHOWN_TEXTME_FEATURE_DIALOG", true).apply();
        }
    }
    /**
     * Binds the help phone and email links. It is called on every resume, so each call replaces
     * the previous listeners.
     */
    private void setLinkAccessibility() {
        TextView accessibilityPhone, accessibilityEmail;
        accessibilityPhone = findViewById(R.id.check_in_accessibility_help_phone);
        accessibilityEmail = findViewById(R.id.check_in_accessibility_help_email);

        accessibilityPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "1-800-555-0100"));
                startActivity(intent);
            }
        });
        accessibilityEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with an html type opens a chooser of sending apps, with the
                // recipient filled in.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/html");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "customerservice@salon-app.example" });
                startActivity(intent);
            }
        });
    }
    /**
     * Replaces the push manager's notification listener with one tied to this screen; onDestroy
     * removes it only if no other listener has taken its place since.
     */
    public void addNotificationListener(){
        mNotificationListener = new NotificationListener() {
            @Override
            public void onNotificationPosted(NotificationInfo notificationInfo) {
                // Refresh the badge on the main thread
                Handler mainHandler = new Handler(context.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Passes true so the badge shows the inbox unread count plus one for the
                        // posted notification.
                        resetMessagesBadge(true);
                    }
                };
                mainHandler.post(myRunnable);
                Log.e("JMG", "onNotificationPosted");

            }

            @Override
            public boolean onNotificationOpened(NotificationInfo notificationInfo) {
                Log.e("JMG", "onNotificationOpened");

                // Returning false leaves opening the notification to the push library's default
                // handling.
                return false;
            }

            @Override
            public boolean onNotificationForegroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo notificationActionButtonInfo) {
                Log.e("JMG", "onNotificationForegroundAction");

                return false;
            }

            @Override
            public void onNotificationBackgroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo notificationActionButtonInfo) {
                Log.e("JMG", "onNotificationBackgroundAction");

            }

            @Override
            public void onNotificationDismissed(NotificationInfo notificationInfo) {
                Log.e("JMG", "onNotificationDismissed");

            }
        };
        UAirship.shared().getPushManager().setNotificationListener(mNotificationListener);
    }

    @Override
    protected void onDestroy() {
        // Compares by identity, so a listener installed later by another screen stays in place.
        if (UAirship.shared().getPushManager().getNotificationListener() == mNotificationListener) {
            UAirship.shared().getPushManager().setNotificationListener(null);
        }
        super.onDestroy();
    }
    @Override
    protected void onStart() {

        super.onStart();
        // Reloads the drawables that onStop released and shows the blue button until the first
        // poll says otherwise.
        initializeViews(true);
        // Forces the next status result to be applied in full.
        mCheckedInStateAcquired = false;

        bigBlueLogger.logMessage(1,"Signed Out screen visible");
        resetMessagesBadge(false);

        // A stored profile id means a user is signed in, so this screen hands off to HomeActivity
        // and never starts polling.
        if (bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID)) {
            bigBlueLogger.logMessage(2,"Landed on Signed Out screen while signed in");
            startActivity(new Intent(context,HomeActivity.class));
            finish();
        } else {
            // Removing first keeps a single queued poll; the 1 ms delay makes the first fetch
            // happen almost at once.
            mUpdateWaitTimeHandler.removeCallbacks(mUpdateWaitTimeRunnable);
            mUpdateWaitTimeHandler.postDelayed(mUpdateWaitTimeRunnable, 1);
        }
    }


    /**
     * Shows the unread inbox count, plus one when called for a new push. For example, 2 unread
     * with newMessage true shows 3 on both badges. At zero, both badges hide and the description
     * reads 0.
     */
    public void resetMessagesBadge(boolean newMessage) {

        int messageCount = MessageCenter.shared().getInbox().getUnreadCount();
        if (newMessage) messageCount++;

        if (messageCount > 0) {
            mMessageBadge.setText(String.format(Locale.US, "%d", messageCount));
            mMessageBadge.show();

            mNavMessageBadge.setText(String.format(Locale.US,"%d", messageCount));
            mNavMessageBadge.show();

            mMessagesButton.setContentDescription(getString(R.string.messages_button_content_description, messageCount));
        } else {
            mMessageBadge.hide();
            mNavMessageBadge.hide();
            mMessagesButton.setContentDescription(getString(R.string.messages_button_content_description, 0));
        }
    }


    @Override
    protected void onResume() {

        super.onResume();
        setLinkAccessibility();
        // Shows the tips dialog once; the flag is set before show, so the dialog is not shown
        // twice.
        if (!bigBlueUser.getDataBoolean(BigBlueDatum.TIPS_SHOWN)) {
            bigBlueUser.setDataBoolean(BigBlueDatum.TIPS_SHOWN,true);
            mTipsDialog.show(getSupportFragmentManager(),"tips_dialog");
        }

    }

    @Override
    protected void onPause() {
        // Saving on every pause stores the latest flag and salon before the activity can be
        // destroyed.
        saveStateToApplication();
        super.onPause();
    }

    @Override
    public void onStop() {

        super.onStop();
        // Releases the header and logo drawables and stops polling while the screen is hidden;
        // onStart restores both.
        initializeViews(false);

        Utils.safeSetVisible(mProgressSpinner, false);
        mUpdateWaitTimeHandler.removeCallbacks(mUpdateWaitTimeRunnable);
        // Closes the drawer so the screen comes back with the drawer shut.
        mDrawerLayout.closeDrawer(mDrawerMenuLayout);
        bigBlueLogger.logMessage(1,"Signed Out screen not visible");
    }

    /**
     * Fetches the salon by id asynchronously, sending the stored device token as a Bearer
     * credential. On success it rewrites the blue button's spoken description with the first
     * salon's marketing name and the wait time; a null or empty list or a failed call leaves the
     * description unchanged.
     */
    private void getSalon(final String salon_id, final int wait_time) {

        BigBlueService.GetSalonService myService = bigBlueDataService.restAdapter.create(BigBlueService.GetSalonService.class);
        final BigBlueService.GetSalonRequest myGetSalonRequest = this.bigBlueDataService.new GetSalonRequest(salon_id);

        bigBlueLogger.logMessage(1,"Get Salon request");

        try {

            myService.getSalon("Bearer " + bigBlueUser.getDataString(BigBlueDatum.DEVICE_TOKEN), myGetSalonRequest, new Callback<BigBlueService.GetSalonResponse>() {
                @Override
                public void success(BigBlueService.GetSalonResponse myGetSalonResponse, Response response) {
                    List<SalonResponseData> salonList = myGetSalonResponse.SalonData;

                    if (salonList != null && !salonList.isEmpty()) {
                        // Only the first entry is used, and wait_time is formatted as its decimal
                        // string.
                        mCheckInButton.setContentDescription(getString(R.string.check_in_estimate_content_description, salonList.get(0).getMarketingSalonName(), String.valueOf(wait_time)));
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                }
            });

        } catch (RetrofitError err) {
            // This catch covers only errors thrown while the call is being queued; asynchronous
            // failures go to failure() instead.
            bigBlueLogger.logMessage(2,"Get Salon failure due to utility");
        }
    }

    /**
     * Shows the one-time feature dialog, then finds and wires every header, check-in and drawer
     * view. The dev banner is shown when ENVIRONMENT_MODE is above 0, and its listener is attached
     * either way.
     */
    private void createViews() {

        showTextMeTipsDialog();

        mDevModeTextView            = (TextView)     findViewById(R.id.dev_mode_text_view_signed_out);

        Log.e("ObroLioLog", "PROD_MODE = "+Integer.toString(bigBlueUser.getDataInt(BigBlueDatum.ENVIRONMENT_MODE)));

        if(bigBlueUser.getDataInt(BigBlueDatum.ENVIRONMENT_MODE) > 0) {
            mDevModeTextView.setVisibility(View.VISIBLE);
            Log.e("ObroLioLog", mDevModeTextView.toString());
        }
        mDevModeTextView.setOnClickListener(mDevModeBannerOnClickListener);

        mProgressSpinner            = (RelativeLayout)  findViewById(R.id.progressSpinnerLayout);

        mSignUpButton               = (ImageView)       findViewById(R.id.sign_up_button);
        View signUpLayoutButton     = findViewById(R.id.sign_up_layout);
        // Listeners go on the surrounding layouts, so a tap anywhere in a layout counts, not only
        // a tap on its icon.
        signUpLayoutButton.setOnClickListener(mSignUpClickListener);

        mMessagesButton             = (ImageView)       findViewById(R.id.messages_button);
        View messagesLayoutButton   = findViewById(R.id.message_button_container);
        messagesLayoutButton.setOnClickListener(mMessagesClickListener);

        mSignInButton               = (ImageView)       findViewById(R.id.sign_in_button);
        View signInLayoutButton     = findViewById(R.id.sign_in_layout);
        signInLayoutButton.setOnClickListener(mSignInClickListener);

        mMenuButton                 = (ImageView)       findViewById(R.id.menu_button);
        View menuLayoutButton       = findViewById(R.id.menu_layout);
        menuLayoutButton.setOnClickListener(mMenuClickListener);


        mCheckInButton              = findViewById(R.id.check_in_button_blue);
        mCheckInButton.setOnClickListener(mCheckInClickListener);

        mCheckedInGreenButton       = findViewById(R.id.checked_in_button_green);
        // The green button reuses the check-in listener, so tapping it while checked in opens the
        // map again.
        mCheckedInGreenButton.setOnClickListener(mCheckInClickListener);

        mWaitTimeText               = (TextView) findViewById(R.id.wait_timer);

        mNavCheckInLayout           = (LinearLayout) findViewById(R.id.nav_menu_map_layout);
        mNavFavoritesLayout         = (LinearLayout) findViewById(R.id.nav_menu_favorites_layout);
        mNavMessagesLayout          = (LinearLayout) findViewById(R.id.nav_menu_messages_layout);
        mNavReminderLayout          = (LinearLayout) findViewById(R.id.nav_menu_reminder_layout);
        mNavSettingsLayout          = (LinearLayout) findViewById(R.id.nav_menu_settings_layout);
        mNavTipsLayout              = (LinearLayout) findViewById(R.id.nav_menu_tips_layout);
        mNavFeedbackLayout          = (LinearLayout) findViewById(R.id.nav_menu_feedback_layout);
        mNavMessagesImage           = (ImageView)    findViewById(R.id.menu_messages_image);

        // Drawer items reuse the header listeners, so the map, messages and other items behave as
        // their header counterparts do.
        mNavCheckInLayout.setOnClickListener(mCheckInClickListener);
        mNavFavoritesLayout.setOnClickListener(mFavoriteClickListener);
        mNavMessagesLayout.setOnClickListener(mMessagesClickListener);
        mNavReminderLayout.setOnClickListener(mReminderClickListener);
        mNavSettingsLayout.setOnClickListener(mSettingsClickListener);
        mNavTipsLayout.setOnClickListener(mTipsClickListener);
        mNavFeedbackLayout.setOnClickListener(mFeedbackClickListener);

        View navCloseButton = findViewById(R.id.nav_close_button);
        navCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes by gravity here, while the other listeners close by passing
                // mDrawerMenuLayout.
                mDrawerLayout.closeDrawer(Gravity.START);
            }
        });

        mSignUpButton.setBackgroundResource(R.drawable.splash_icon_back);
        mMessagesButton.setBackgroundResource(R.drawable.splash_icon_back);
        View v                      = findViewById(R.id.messages_ref);

        // Both badges use 11 sp text on the orange button color at the top right;
        // resetMessagesBadge sets their text and visibility.
        mMessageBadge               = new BadgeView(this, v);
        mMessageBadge.setBadgeBackgroundColor(Utils.getColorGeneric(context,sdkVersion,R.color.button_orange));
        mMessageBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mMessageBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);

        mNavMessageBadge            = new BadgeView(this, mNavMessagesImage);
        mNavMessageBadge.setBadgeBackgroundColor(Utils.getColorGeneric(context,sdkVersion,R.color.button_orange));
        mNavMessageBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mNavMessageBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);

        mSignInButton.setBackgroundResource(R.drawable.splash_icon_back);

        // The drawer views are found last, so the menu, reminder and tips listeners must not run
        // before createViews returns.
        mDrawerLayout               = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerMenuLayout           = (LinearLayout) findViewById(R.id.drawer_menu_layout);
    }

    /**
     * With true, it loads the header icons and logo and shows the blue check-in button. With
     * false, it clears those images and shows the green button. onStart and onStop call it with
     * true and false respectively.
     */
    private void initializeViews(boolean turnOn) {

        if(turnOn) {
            mSignUpButton.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(),sdkVersion,R.drawable.ic_sign_up_ico_orange));
        } else {
            mSignUpButton.setImageDrawable(null);
        }

        if(turnOn) {
            mMessagesButton.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(),sdkVersion,R.drawable.ic_messages_ico));
        } else {
            mMessagesButton.setImageDrawable(null);
        }

        if(turnOn) {
            mSignInButton.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(),sdkVersion,R.drawable.ic_sign_in_ico_blue));
        } else {
            mSignInButton.setImageDrawable(null);
        }

        if(turnOn) {
            mMenuButton.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(),sdkVersion,R.drawable.ic_menu_ico));
        } else {
            mMenuButton.setImageDrawable(null);
        }


        toggleCheckInButtonVisibility(turnOn);

        // The logo is looked up on every call rather than kept in a field.
        final ImageView mLogoImageView              = (ImageView)   findViewById(R.id.logo_image);

        if(turnOn) {
            mLogoImageView.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(),sdkVersion,R.drawable.brand_logo_cropped));
        } else {
            mLogoImageView.setImageDrawable(null);
        }

    }

    private void toggleCheckInButtonVisibility(boolean isVisible) {
        if (isVisible){
            mCheckInButton.setVisibility(View.VISIBLE);
            mCheckedInGreenButton.setVisibility(View.INVISIBLE);
        } else {
            mCheckInButton.setVisibility(View.INVISIBLE);
            mCheckedInGreenButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the tips page. It hands off to sign up with startActivity rather than
     * startActivityForResult, then finishes this screen.
     */
    @Override
    public void onSignUpClick() {
        Utils.safeSetVisible(mProgressSpinner, true);

        Intent intent = new Intent(context, SignUpActivity.class);
        addBackPressedNameExtra(intent);
        startActivity(intent);
        SignedOutActivity.this.finish();
    }

    /**
     * Tags the intent with this screen's accessibility name under PREVIOUS_SCREEN_NAME_KEY; a
     * later putExtra with the same key replaces it.
     */
    private Intent addBackPressedNameExtra(Intent intent) {
        return intent.putExtra("PREVIOUS_SCREEN_NAME_KEY", getString(R.string.signed_out_activity_accessibility_name));
    }


    @Override
    public void onGotItClick() {
        mTipsDialog.closeDialog();
    }


    /**
     * Replaces the bundle under the screen key on each pause; a null salon is stored as null and
     * restored as null.
     */
    private void  saveStateToApplication(){

        Bundle tempBundle = new Bundle();


        tempBundle.putBoolean(TMWIN_CHECK_KEY,mShouldCheckTMWIN);
        tempBundle.putString(TMWIN_SALON_KEY,mCheckedInSalonNumber);

        ((BigBlue)getApplication()).addApplicationSaveState(SIGNED_OUT_HOME_SAVE_STATE_KEY, tempBundle);
    }



    /**
     * Builds a new messages dialog on each call; sign up finishes this screen and maybe later only
     * cancels the dialog.
     */
    private void launchSignUpDialog() {

        final Dialog mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialogue_messages);

        Button signupButton = (Button) mDialog.findViewById(R.id.sign_me_up_button);
        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.safeSetVisible(mProgressSpinner, true);
                Intent intent = new Intent(context, SignUpActivity.class);
                addBackPressedNameExtra(intent);
                startActivityForResult(intent, 0);
                SignedOutActivity.this.finish();
            }
        });

        Button maybeLaterButton = (Button) mDialog.findViewById(R.id.maybe_later_button);
        maybeLaterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });

        mDialog.show();
    }

    /**
     * Rebinds three controls on the shared reminder dialog before showing it. Yes opens the
     * account dialog for a plain reminder. The two text links set REMINDER_PROMPT_DISABLE to false
     * or true, and true keeps the status callback from offering this prompt while the drawer item
     * still shows it.
     */
    private void showReminderSetupDialogue() {

        Button yesButton = (Button) mReminderPromptDialog.findViewById(R.id.yes_button);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigBlueLogger.logMessage(1,"Setup reminders clicked while not signed in");
                // Opens the account dialog before cancelling this prompt, so one dialog replaces
                // the other.
                showReminderAccountDialogue(false);
                mReminderPromptDialog.cancel();
            }
        });

        TextView notNow = (TextView) mReminderPromptDialog.findViewById(R.id.not_now_text);
        notNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigBlueLogger.logMessage(1,"Not Now tapped");
                bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_PROMPT_DISABLE, false);
                mReminderPromptDialog.cancel();
            }
        });

        TextView dontAskAgain = (TextView) mReminderPromptDialog.findViewById(R.id.dont_ask_again_text);
        dontAskAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigBlueLogger.logMessage(1,"Don't Ask Again tapped");
                bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_PROMPT_DISABLE, true);
                mReminderPromptDialog.cancel();
            }
        });

        mReminderPromptDialog.show();
    }

    /**
     * snooze decides which boolean extra, snoozeRequested or reminderRequested, the sign-up and
     * sign-in screens receive. Every path shows the spinner, cancels the dialog and finishes this
     * screen, and only the sign-up paths add the screen-name extra.
     */
    private void showReminderAccountDialogue(boolean snooze) {

        TextView greatText = (TextView) mReminderAccountDialog.findViewById(R.id.great_text);
        // Resets the heading text each time, since the same dialog instance is reused.
        greatText.setText(getResources().getString(R.string.great));

        Button signupButton = (Button) mReminderAccountDialog.findViewById(R.id.sign_me_up_button);
        if (snooze) {
            signupButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bigBlueLogger.logMessage(1,"Sign me up clicked");
                    Utils.safeSetVisible(mProgressSpinner, true);
                    Intent intent = new Intent(context, SignUpActivity.class);
                    intent.putExtra("snoozeRequested",true);
                    addBackPressedNameExtra(intent);
                    startActivityForResult(intent,0);
                    mReminderAccountDialog.cancel();
                    SignedOutActivity.this.finish();
                }
            });
        } else {
            signupButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bigBlueLogger.logMessage(1,"Sign me up clicked");
                    Utils.safeSetVisible(mProgressSpinner, true);
                    Intent intent = new Intent(context, SignUpActivity.class);
                    addBackPressedNameExtra(intent);
                    intent.putExtra("reminderRequested",true);
                    startActivityForResult(intent,0);
                    mReminderAccountDialog.cancel();
                    SignedOutActivity.this.finish();
                }
            });
        }

        TextView accountText = (TextView) mReminderAccountDialog.findViewById(R.id.already_have_account_text);
        if (snooze) {
            accountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bigBlueLogger.logMessage(1,"Have an account tapped");
                    Utils.safeSetVisible(mProgressSpinner, true);
                    Intent intent = new Intent(context, SignInActivity.class);
                    intent.putExtra("snoozeRequested",true);
                    startActivityForResult(intent,0);
                    mReminderAccountDialog.cancel();
                    SignedOutActivity.this.finish();
                }
            });
        } else {
            accountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bigBlueLogger.logMessage(1,"Have an account tapped");
                    Utils.safeSetVisible(mProgressSpinner, true);
                    Intent intent = new Intent(context, SignInActivity.class);
                    intent.putExtra("reminderRequested",true);
                    startActivityForResult(intent,0);
                    mReminderAccountDialog.cancel();
                    SignedOutActivity.this.finish();
                }
            });
        }


        // Close only cancels the dialog and leaves every prompt flag as it was.
        ImageView closeImage = (ImageView) mReminderAccountDialog.findViewById(R.id.close_image);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigBlueLogger.logMessage(1,"Close button tapped");
                mReminderAccountDialog.cancel();
            }
        });

        mReminderAccountDialog.show();
    }


    /**
     * Passes the salon id under favoriteRequested to whichever account screen the user picks, then
     * cancels the dialog and finishes this screen; close only cancels.
     */
    private void showFavoriteAccountDialogue(final String salon_id) {

        TextView greatText = (TextView) mFavoriteAccountDialog.findViewById(R.id.great_text);



        Button signupButton = (Button) mFavoriteAccountDialog.findViewById(R.id.sign_me_up_button);
        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigBlueLogger.logMessage(1,"Sign me up clicked");
                Utils.safeSetVisible(mProgressSpinner, true);
                Intent intent = new Intent(context, SignUpActivity.class);
                addBackPressedNameExtra(intent);
                intent.putExtra("favoriteRequested",salon_id);
                startActivityForResult(intent,0);
                mFavoriteAccountDialog.cancel();
                SignedOutActivity.this.finish();
            }
        });


        TextView accountText = (TextView) mFavoriteAccountDialog.findViewById(R.id.already_have_account_text);
        accountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigBlueLogger.logMessage(1,"Have an account tapped");
                Utils.safeSetVisible(mProgressSpinner, true);
                Intent intent = new Intent(context, SignInActivity.class);
                intent.putExtra("favoriteRequested",salon_id);
                startActivityForResult(intent,0);
                mFavoriteAccountDialog.cancel();
                SignedOutActivity.this.finish();
            }
        });


        ImageView closeImage = (ImageView) mFavoriteAccountDialog.findViewById(R.id.close_image);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigBlueLogger.logMessage(1,"Close button tapped");
                mFavoriteAccountDialog.cancel();
            }
        });




        mFavoriteAccountDialog.show();
    }

    /**
     * Yes moves on to the favorite account dialog for this salon. Not now sets
     * FAVORITE_PROMPT_POSTPONE, which keeps the prompt off until the next not-checked-in report
     * clears it. Don't ask again sets FAVORITE_PROMPT_DISABLE, which this screen never clears.
     */
    private void showSaveMGCDialogue(final String salon_id) {

        Button yesButton = (Button) mFavoritePromptDialog.findViewById(R.id.yes_button);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigBlueLogger.logMessage(1,"Favorite salon clicked while not signed in");
                showFavoriteAccountDialogue(salon_id);
                mFavoritePromptDialog.cancel();
            }
        });

        TextView notNow = (TextView) mFavoritePromptDialog.findViewById(R.id.not_now_text);
        notNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigBlueLogger.logMessage(1,"Not Now tapped");
                bigBlueUser.setDataBoolean(BigBlueDatum.FAVORITE_PROMPT_POSTPONE, true);
                mFavoritePromptDialog.cancel();
            }
        });

        TextView dontAskAgain = (TextView) mFavoritePromptDialog.findViewById(R.id.dont_ask_again_text);
        dontAskAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigBlueLogger.logMessage(1,"Don't Ask Again tapped");
                bigBlueUser.setDataBoolean(BigBlueDatum.FAVORITE_PROMPT_DISABLE, true);
                mFavoritePromptDialog.cancel();
            }
        });

        mFavoritePromptDialog.show();
    }


    /**
     * Builds a new no-account dialog on each call; both buttons show the spinner, hand off to the
     * account screen and finish this one.
     */
    private void showNotSignedInDialogue() {

        final Dialog mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialogue_no_account);

        Button signupButton = (Button) mDialog.findViewById(R.id.sign_me_up_button);
        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.safeSetVisible(mProgressSpinner, true);
                Intent intent = new Intent(context, SignUpActivity.class);
                addBackPressedNameExtra(intent);
                startActivityForResult(intent,0);
                SignedOutActivity.this.finish();
            }
        });

        Button accountButton = (Button) mDialog.findViewById(R.id.already_have_account_button);
        accountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.safeSetVisible(mProgressSpinner, true);
                Intent intent = new Intent(context, SignInActivity.class);
                addBackPressedNameExtra(intent);
                startActivityForResult(intent,0);
                SignedOutActivity.this.finish();
            }
        });



        mDialog.show();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated generic menu visible.
        getMenuInflater().inflate(R.menu.menu_generic, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Every item is handled by the default handling in the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Developer shortcut: it asks for a salon number and opens salon info for whatever text was
     * entered, with "Home" as the previous screen name.
     */
    private View.OnClickListener mDevModeBannerOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            Log.e("JMG", "mDevModeBannerOnClickListener");


            final AlertDialog.Builder alert = new AlertDialog.Builder(context);

            alert.setTitle("Enter Salon Number");

            // Set an EditText view to get user input
            final EditText input = new EditText(context);
            // The number input class brings up the numeric keyboard for the field.
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            alert.setView(input);

            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    Intent intent = new Intent(context, SalonInfoActivity.class);
                    addBackPressedNameExtra(intent);
                    intent.putExtra("salonNumber", input.getText().toString());
                    intent.putExtra("PREVIOUS_SCREEN_NAME_KEY", "Home");
                    startActivity(intent);
                }
            });

            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.cancel();
                }
            });

            AlertDialog finalalert = alert.create();

            // Requests the soft keyboard once the dialog is showing, when the field is attached to
            // a window.
            finalalert.setOnShowListener(new DialogInterface.OnShowListener() {
                public void onShow(DialogInterface dialog) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
            });

            finalalert.show();

        }
    };
}
