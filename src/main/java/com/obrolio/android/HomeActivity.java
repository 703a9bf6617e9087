/*
 * Runs the signed-in home screen. onCreate connects the shared check-in framework singleton to
 * this screen's callbacks, builds the reusable prompt dialogs and views, and acts on the reminder,
 * snooze and favorite requests carried by the launching intent. While the screen is started, a
 * Handler runs a runnable every 30 seconds that asks the framework for check-in status. The status
 * callback switches the check-in buttons and wait-time text and, while checked in, picks at most
 * one follow-up prompt per visit using flags stored on the user object. Favorite changes send the
 * whole favorite list in a profile update, and a 401 or 403 triggers one token refresh per start
 * before the request is sent again.
 */
package com.obrolio.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * Also receives the tips page's sign-up and got-it clicks, because this class is the tips
 * fragment's click interface.
 */
public class HomeActivity extends AppCompatActivity implements TipsPageFragment.OnTipsClickInterface
{
    // Layout elements
    private View mCheckInButton;
    /**
     * Shown in place of mCheckInButton while checked in. toggleCheckInButtonVisibility keeps one
     * of the two visible and the other invisible, and both share mCheckInClickListener, so either
     * one starts the same map flow.
     */
    private View mCheckedInGreenButton;
    private LinearLayout mFavoriteIcon;
    private ImageView mFavoriteImage;
    private LinearLayout mMessagesIcon;
    private ImageView mMessagesImage;
    private LinearLayout mMenuIcon;
    private ImageView mMenuImage;

    // Navigation drawer elements
    private DrawerLayout mDrawerLayout;
    private LinearLayout mDrawerMenuLayout;
    private LinearLayout mNavCheckInLayout;
    private LinearLayout mNavFavoritesLayout;
    private LinearLayout mNavMessagesLayout;
    private LinearLayout mNavReminderLayout;
    private LinearLayout mNavSettingsLayout;
    private LinearLayout mNavTipsLayout;
    private LinearLayout mNavFeedbackLayout;
    private ImageView mNavMessagesImage;

    /**
     * updateProfileImage makes one of these two visible and the other invisible: the real image
     * when a bitmap is found, the empty placeholder otherwise.
     */
    private CircleImageView mEmptyProfileImage;
    private CircleImageView mProfileImage;
    private RelativeLayout mProfileLayout;
    private RelativeLayout mProgressSpinner;
    /**
     * Two badges, one on the toolbar messages icon and one on the drawer messages row.
     * resetMessagesBadge writes the same count to both and shows or hides them together.
     */
    private BadgeView mMessageBadge;
    private BadgeView mNavMessageBadge;
    /**
     * Its visibility also serves as the checked-in state. The status callback compares against it
     * to detect changes, and the dialog listeners only continue the prompt chain with promptLogic
     * while it is VISIBLE.
     */
    private TextView mWaitTimeText;

    // Data objects
    private BigBlueService bigBlueCmpService;
    private BigBlueService bigBlueDataService;
    private BigBlueUser bigBlueUser;
    private BigBlueLogger bigBlueLogger;
    private BigBlueMaintenance bigBlueMaintenance;

    /**
     * Prompt objects. The three Dialog fields are built once in onCreate and reused; their button
     * listeners are rebound each time one is shown.
     */
    private RatingPrompt mRatingPrompt;
    private TipsDialog mTipsDialog;
    private Dialog mFavoritePromptDialog;
    private Dialog mReminderPromptDialog;
    private Dialog mReminderThankDialog;
    private ReminderResetPrompt mReminderResetPrompt;

    // operational variables
    private Activity context;
    /**
     * Passed to the Utils drawable and color helpers and to the maintenance, initializer and
     * error-dialog helpers, which take the platform level as an argument.
     */
    private int sdkVersion;
    /**
     * The runnable re-posts itself on this handler, so the pair forms the 30 second check-in poll.
     * onStart starts the poll and onStop cancels it with removeCallbacks.
     */
    private Handler mUpdateWaitTimeHandler;
    private Runnable mUpdateWaitTimeRunnable;
    /**
     * Kept so that onDestroy can check whether the push manager still holds this exact listener
     * before clearing it.
     */
    private NotificationListener mNotificationListener;
    /**
     * The same request code is used for every reminder screen this activity starts.
     * onActivityResult treats RESULT_OK for this code as a saved reminder and shows the thank-you
     * dialog.
     */
    private int REQUEST_CODE_REMINDER_SAVED = 3;
    /**
     * The ranked list sent by publishFavoriteUpdateList. It is held in a field so the
     * token-refresh listener can send the same list again after a 401 or 403.
     */
    private List<SalonFavorite> mFavoriteUpdateList;
    /**
     * Reset on every onStart. Both favorite paths share it, so each start allows one token refresh
     * in total across them; a second 401 or 403 reports failure instead of refreshing again.
     */
    private boolean mUpdateRetryAttempted = false;
    /**
     * False until the first status callback after each onStart. That first callback then applies
     * its state even when the wait text already matches, so a stale display from before the stop
     * is corrected.
     */
    private boolean mCheckedInStateAcquired = false;
    /**
     * Salon number from the latest checked-in callback that had a real wait time. The dialog
     * listeners in onCreate pass it to promptLogic when they continue the prompt chain.
     */
    private String mLastCheckInSalonId = "";
    /**
     * Key for the bundle this screen stores in the application object, plus the two keys inside
     * that bundle.
     */
    private static final String HOME_SAVE_STATE_KEY = "HOME_SAVE_STATE_KEY";
    private static final String TMWIN_CHECK_KEY = "TMWIN_CHECK_KEY";
    private static final String TMWIN_SALON_KEY = "TMWIN_SALON_KEY";
    /**
     * Set when the user taps a check-in control. It is cleared once the TMWIN web page has been
     * opened, so the page opens once per tap.
     */
    private Boolean mShouldCheckTMWIN = false;
    /**
     * Salon for which the TMWIN page was last opened. It is cleared when the status is not checked
     * in or the wait is -1, so a later check-in at the same salon can open the page again.
     */
    private String mCheckedInSalonNumber = null;

    /**
     * The order of steps matters here. The user and logger come from the application before any
     * logging. The framework is initialized and pointed at the live or test server before its
     * callbacks are set. createViews must run before the intent-driven dialogs and the reminder
     * listeners, which read view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ((BigBlue) getApplication()).getTracker();
        showTextMeTipsDialog();
        // Restores what saveStateToApplication stored on the last pause, so a recreated screen
        // does not reopen the TMWIN page for a salon it already opened. When no bundle comes back,
        // both fields keep their defaults: false and null.
        Bundle Bundle = ((BigBlue) getApplication()).getApplicationSaveState(HOME_SAVE_STATE_KEY);
        if (Bundle != null)
        {
            mShouldCheckTMWIN = Bundle.getBoolean(TMWIN_CHECK_KEY, false);
            mCheckedInSalonNumber = Bundle.getString(TMWIN_SALON_KEY, null);
        }
        context = this;
        sdkVersion = Build.VERSION.SDK_INT;

        bigBlueUser = ((BigBlue) getApplication()).getBigBlueUser();
        bigBlueLogger = ((BigBlue) getApplication()).getBigBlueLogger();
        bigBlueMaintenance = new BigBlueMaintenance(context, sdkVersion);

        bigBlueLogger.logMessage(1, "SCREEN: Home loaded");

        ObroLioFrameworkPrincipal.sharedInstance().initialize(this);
        // OCI_LIVE_MODE selects the framework's server: true means the live server, false the test
        // server. The test-server flag is read again later when the TMWIN base address is chosen.
        if (bigBlueUser.getDataBoolean(BigBlueDatum.OCI_LIVE_MODE)) {
            ObroLioFrameworkPrincipal.sharedInstance().setUseTestServer(false);
        } else {
            ObroLioFrameworkPrincipal.sharedInstance().setUseTestServer(true);
        }
        ObroLioFrameworkPrincipal.sharedInstance().setSalonInfoClickListener(salonCallback);
        ObroLioFrameworkPrincipal.sharedInstance().setMyObroLioClickListener(myObroLioCallback);
        ObroLioFrameworkPrincipal.sharedInstance().setLoggingCallback(loggingCallback);
        ObroLioFrameworkPrincipal.sharedInstance().setOciViewWillAppearCallback(ociViewWillAppearCallback);
        ObroLioFrameworkPrincipal.sharedInstance().setAddOrRemoveMyObroLioCallback(addOrRemoveMyObroLioCallback);

        // The argument-less BigBlueService is built only to derive a base path from the user; the
        // instance that is kept is built from that path.
        bigBlueCmpService = new BigBlueService(new BigBlueService().getCmpPath(bigBlueUser));
        bigBlueDataService = new BigBlueService(new BigBlueService().getDataPath(bigBlueUser));

        mUpdateWaitTimeHandler = new Handler();
        // The poll body runs on the main thread because the Handler is created here on the main
        // thread. The status answer arrives through checkInStatusCallback.
        mUpdateWaitTimeRunnable = new Runnable() {
            @Override
            public void run() {
                ObroLioFrameworkPrincipal.sharedInstance().fetchCheckInStatus(checkInStatusCallback);
                // Clearing any queued copy before posting keeps a single pending run. Without it,
                // the 1 ms post from onStart and a post made by a running poll could stack up and
                // double the polling rate.
                mUpdateWaitTimeHandler.removeCallbacks(mUpdateWaitTimeRunnable);
                // Poll the check-in status every 30 seconds
                mUpdateWaitTimeHandler.postDelayed(mUpdateWaitTimeRunnable, 30000);
            }
        };

        mTipsDialog = new TipsDialog();

        // All three prompt dialogs get no title and a transparent window background, so only their
        // layout's own shape shows. Their buttons are bound later, in the show methods.
        mFavoritePromptDialog = new Dialog(context);
        mFavoritePromptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mFavoritePromptDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mFavoritePromptDialog.setContentView(R.layout.dialogue_save_mgc);

        mReminderPromptDialog = new Dialog(context);
        mReminderPromptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mReminderPromptDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mReminderPromptDialog.setContentView(R.layout.dialogue_reminder_setup);

        mReminderThankDialog = new Dialog(context);
        mReminderThankDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mReminderThankDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mReminderThankDialog.setContentView(R.layout.dialogue_reminder_thank);
        // Dialog.cancel() invokes this listener, so closing the thank-you dialog in any way
        // continues the prompt chain. It does so only while the wait time is showing, meaning
        // still checked in.
        mReminderThankDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mWaitTimeText.getVisibility() == View.VISIBLE) {
                    promptLogic(mLastCheckInSalonId);
                }
            }
        });

        // A single edit intent is shared by the reset prompt's edit button and the intent-driven
        // reminder request below.
        final Intent reminderEditIntent = new Intent(context, ReminderEditActivity.class);
        addBackPressNameExtra(reminderEditIntent);
        // Both choices set REMINDER_RESET_POSTPONE, so the status callback skips the reset prompt
        // for the rest of this visit. Both then move on to the next prompt when still checked in.
        // The not-checked-in branch clears the postpone flag.
        mReminderResetPrompt = new ReminderResetPrompt(context, new ReminderResetPrompt.OnReminderPromptListener() {
            @Override
            public void onEditClick() {
                startActivityForResult(reminderEditIntent, REQUEST_CODE_REMINDER_SAVED);
                bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_RESET_POSTPONE, true);
                if (mWaitTimeText.getVisibility() == View.VISIBLE) {
                    promptLogic(mLastCheckInSalonId);
                }
            }

            @Override
            public void onNotNowClick() {
                bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_RESET_POSTPONE, true);
                if (mWaitTimeText.getVisibility() == View.VISIBLE) {
                    promptLogic(mLastCheckInSalonId);
                }
            }
        });

        // Runs when the reset prompt reports success: it shows the thank-you dialog and marks the
        // reset complete, which also keeps the status callback from offering the reset again this
        // visit.
        mReminderResetPrompt.setOnSuccess(new Utils.OnOkClickListener() {
            @Override
            public void onOkClick() {
                showReminderThankDialogue();
                bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_RESET_COMPLETE, true);
            }
        });


        createViews();

        bigBlueMaintenance.request();

        // Handle requests passed in the launching intent
        Intent incomingIntent = getIntent();
        // Both checks are needed because the extra may be present but false. When neither a
        // configured nor a pending reminder exists, the new-reminder screen opens; otherwise the
        // edit screen opens without fetching the reminder first.
        if (incomingIntent.hasExtra("reminderRequested") && incomingIntent.getBooleanExtra("reminderRequested", false)) {
            bigBlueLogger.logMessage(1, "Reminder requested");
            if (!bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED) && !bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_IS_PENDING)) {
                bigBlueLogger.logMessage(1, "No reminder found");
                Intent newIntent = new Intent(context, ReminderNewActivity.class);
                addBackPressNameExtra(newIntent);
                startActivityForResult(newIntent, REQUEST_CODE_REMINDER_SAVED);
            } else {
                bigBlueLogger.logMessage(1, "Reminder found");
                startActivityForResult(reminderEditIntent, REQUEST_CODE_REMINDER_SAVED);
            }
        }
        if (incomingIntent.hasExtra("snoozeRequested") && incomingIntent.getBooleanExtra("snoozeRequested", false)) {
            bigBlueLogger.logMessage(1, "Snooze requested");
            Intent newIntent = new Intent(context, ReminderSnoozeActivity.class);
            addBackPressNameExtra(newIntent);
            startActivityForResult(newIntent, REQUEST_CODE_REMINDER_SAVED);
        }
        // A non-empty salon id opens the save-favorite dialog directly. This skips promptLogic's
        // postpone, disable and one-prompt-per-visit flags.
        if (incomingIntent.hasExtra("favoriteRequested")) {
            String salonId = incomingIntent.getStringExtra("favoriteRequested");
            if (salonId != null && !salonId.isEmpty()) {
                bigBlueLogger.logMessage(1, "Favorite requested");
                showSaveMGCDialogue(salonId);
            }
        }

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle firebaseBundle = new Bundle();
        mFirebaseAnalytics.logEvent("Home_Screen", firebaseBundle);

        // Accessibility help links: the phone link opens the dialer with the number filled in, and
        // the email link opens a send chooser addressed to support.
        TextView accessibilityHelpPhone = (TextView) findViewById(R.id.check_in_accessibility_help_phone);
        TextView accessibilityHelpEmail = (TextView) findViewById(R.id.check_in_accessibility_help_email);

        accessibilityHelpPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:1-555-010-0199"));
                startActivity(intent);
            }
        });

        accessibilityHelpEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/html");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@example.com"});
                startActivity(intent);
            }
        });

        addNotificationListener();
    }

     /**
      * Replaces the push manager's notification listener with one tied to this screen and keeps a
      * reference for onDestroy. A posted notification refreshes the badges through the main
      * looper, so the views are touched on the UI thread whichever thread the callback arrives on.
      */
     public void addNotificationListener() {
        UAirship.shared().getPushManager().setNotificationListener(mNotificationListener = new NotificationListener() {

            @Override
            public void onNotificationPosted(NotificationInfo notificationInfo) {
                Handler h = new Handler(context.getMainLooper());
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        // Passing true adds one to the inbox's unread count to account for the
                        // notification just posted.
                        resetMessagesBadge(true);
                    }
                });

                Log.e("DEBUG", "onNotificationPosted");
            }

            @Override
            public boolean onNotificationOpened(NotificationInfo notificationInfo) {
                Log.e("DEBUG", "onNotificationOpened");
                return false;
            }

            @Override
            public boolean onNotificationForegroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo notificationActionButtonInfo) {
                Log.e("DEBUG", "onNotificationForegroundAction");
                return false;
            }

            @Override
            public void onNotificationBackgroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo notificationActionButtonInfo) {
                Log.e("DEBUG", "onNotificationBackgroundAction");
            }

            @Override
            public void onNotificationDismissed(NotificationInfo notificationInfo) {
                Log.e("DEBUG", "onNotificationDismissed");
            }
        });
    }
    /**
     * The tips dialog appears on the first resume only. The flag is stored before show, so a
     * second resume right after cannot show it twice.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        if (bigBlueUser.getDataBoolean(BigBlueDatum.TIPS_SHOWN) == false)
        {
            bigBlueUser.setDataBoolean(BigBlueDatum.TIPS_SHOWN, true);
            mTipsDialog.show(getSupportFragmentManager(), "tips_dialog");
        }
    }

    /**
     * Saved on every pause, before super, so the application holds the latest TMWIN flag and salon
     * whenever onCreate later restores them.
     */
    @Override
    protected void onPause()
    {
        saveStateToApplication();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // The listener registered in onCreate refers to this screen, so it is removed here unless
        // a screen started since has put its own in place.
        if (UAirship.shared().getPushManager().getNotificationListener() == mNotificationListener) {
            UAirship.shared().getPushManager().setNotificationListener(null);
        }
        super.onDestroy();
    }

    /**
     * A one-time feature dialog controlled by a default-preferences flag. The flag is written
     * right after show, not on a button tap, so the dialog does not return even if it is left with
     * back or the screen is recreated.
     */
    private void showTextMeTipsDialog() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Boolean hasShownTextMeDialog = prefs.getBoolean("HAS_SHOWN_TEXTME_FEATURE_DIALOG", false);

        if(!hasShownTextMeDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final View layout = this.getLayoutInflater().inflate(R.layout.ready_next_layout_dialog, null);
            builder.setView(layout);
            final AlertDialog alertDialog = builder.create();

            ImageView closeIcon = layout.findViewById(R.id.close_icon);
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            
            Button gotItTextMeButton = layout.findViewById(R.id.got_it_text_me_button);
            gotItTextMeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            alertDialog.show();
            prefs.edit().putBoolean("HAS_SHOWN_TEXTME_FEATURE_DIALOG", true).apply();
        }
    }


    /**
     * onStart reloads the drawables that onStop released and shows the blue check-in button until
     * the first status callback says otherwise. It resets the per-start retry and acquired flags
     * and refreshes the badge. With no stored profile id it goes to the signed-out screen and
     * finishes before any polling starts.
     */
    @Override
    protected void onStart()
    {
        super.onStart();

        initializeViews(true);

        bigBlueLogger.logMessage(1, "Home screen visible");
        mUpdateRetryAttempted = false;
        mCheckedInStateAcquired = false;
        resetMessagesBadge(false);

        // Go to the signed-out screen when no profile is stored
        if (!bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID))
        {
            bigBlueLogger.logMessage(1, "Landed on Home screen without being signed in.");
            Intent i = new Intent(context, SignedOutActivity.class);
            addBackPressNameExtra(i);
            startActivity(i);
            finish();
            return;
        }
        mUpdateWaitTimeHandler.removeCallbacks(mUpdateWaitTimeRunnable);
        // A 1 ms delay runs the first status fetch right after the start callbacks return, instead
        // of waiting 30 seconds. Later runs reschedule themselves.
        mUpdateWaitTimeHandler.postDelayed(mUpdateWaitTimeRunnable, 1);
    }

    /**
     * Reads the unread count from the message center inbox. Example: 2 unread plus a just-posted
     * push gives "3" on both badges, and 3 goes into the messages content description. At 0 or
     * below, both badges hide and the description uses 0.
     */
    public void resetMessagesBadge(boolean newMessagePushed) {
         int unreadMessages = MessageCenter.shared().getInbox().getUnreadCount();
         if (newMessagePushed) {
             unreadMessages++;
         }
        // Locale.US keeps the badge digits in ASCII form whatever the device locale is.
        String unreadMessagenString = String.format(Locale.US, "%d", unreadMessages);

        if (unreadMessages > 0) {
            mMessageBadge.setText(unreadMessagenString);
            mMessageBadge.show();

            mNavMessageBadge.setText(unreadMessagenString);
            mNavMessageBadge.show();

            mMessagesIcon.setContentDescription(getString(R.string.messages_button_content_description, unreadMessages));
        }
        else {
            mMessageBadge.hide();
            mNavMessageBadge.hide();

            mMessagesIcon.setContentDescription(getString(R.string.messages_button_content_description, 0));
        }
    }

    /**
     * Stops the poll, closes the drawer and hides the spinner so it is not still up on return.
     * initializeViews(false) releases the icon drawables and also leaves the green checked-in
     * button visible until onStart flips it back.
     */
    @Override
    public void onStop()
    {
        super.onStop();

        initializeViews(false);

        Utils.safeSetVisible(mProgressSpinner, false);


        mUpdateWaitTimeHandler.removeCallbacks(mUpdateWaitTimeRunnable);
        mDrawerLayout.closeDrawer(mDrawerMenuLayout);

        bigBlueLogger.logMessage(1, "Home screen not visible");
    }

    /**
     * With true, loads the toolbar icons and logo; with false, sets them to null so the drawables
     * are released while stopped. The same flag goes to toggleCheckInButtonVisibility: true shows
     * the blue button, false the green one.
     */
    private void initializeViews(boolean setImages)
    {
        if (setImages)
            mMessagesImage.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.messages_icon));
        else
            mMessagesImage.setImageDrawable(null);

        if (setImages)
            mFavoriteImage.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.mgc_icon));
        else
            mFavoriteImage.setImageDrawable(null);

        if (setImages)
            mMenuImage.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.menu_icon));
        else
            mMenuImage.setImageDrawable(null);

        toggleCheckInButtonVisibility(setImages);

        ImageView imageView = (ImageView) findViewById(R.id.logo_image);
        if (setImages)
            imageView.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.brand_logo_cropped));
        else
            imageView.setImageDrawable(null);
    }

    private void toggleCheckInButtonVisibility(boolean shouldCheckIn)
    {
        if (shouldCheckIn) {
            mCheckInButton.setVisibility(View.VISIBLE);
            mCheckedInGreenButton.setVisibility(View.INVISIBLE);
        }
        else
        {
            mCheckInButton.setVisibility(View.INVISIBLE);
            mCheckedInGreenButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds and binds every view the rest of the class uses, so it must run before any method that
     * touches those fields. The dev-mode banner appears only when ENVIRONMENT_MODE is above 0. Its
     * tap opens the salon-number dialog.
     */
    private void createViews()
    {
        mDevModeTextView = findViewById(R.id.dev_mode_text_view);
        int environmentMode = bigBlueUser.getDataInt(BigBlueDatum.ENVIRONMENT_MODE);
        if (environmentMode > 0) {
            mDevModeTextView.setVisibility(View.VISIBLE);
        }
        mCheckInButton = findViewById(R.id.check_in_button_blue);
        mCheckedInGreenButton = findViewById(R.id.checked_in_button_green);

        mFavoriteIcon = (LinearLayout) findViewById(R.id.home_mgc_icon_layout);
        mFavoriteImage = (ImageView) findViewById(R.id.home_mgc_image);
        mMessagesIcon = (LinearLayout) findViewById(R.id.home_messages_icon_layout);
        mMessagesImage = (ImageView) findViewById(R.id.home_messages_image);
        mMenuIcon = (LinearLayout) findViewById(R.id.home_menu_icon_layout);
        mMenuImage = (ImageView) findViewById(R.id.home_menu_image);

        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerMenuLayout = findViewById(R.id.drawer_menu_layout);
        mNavCheckInLayout = findViewById(R.id.nav_menu_map_layout);
        mNavFavoritesLayout = findViewById(R.id.nav_menu_favorites_layout);
        mNavMessagesLayout = findViewById(R.id.nav_menu_messages_layout);
        mNavReminderLayout = findViewById(R.id.nav_menu_reminder_layout);
        mNavSettingsLayout = findViewById(R.id.nav_menu_settings_layout);
        mNavTipsLayout = findViewById(R.id.nav_menu_tips_layout);
        mNavFeedbackLayout = findViewById(R.id.nav_menu_feedback_layout);
        findViewById(R.id.nav_close_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDrawerLayout.closeDrawer(Gravity.START);
                    }
                });
        mNavMessagesImage = findViewById(R.id.menu_messages_image);

        mProgressSpinner = (RelativeLayout) findViewById(R.id.progressSpinnerLayout);

        TextView nameText = (TextView) findViewById(R.id.name_text);
        String name = bigBlueUser.getDataString(BigBlueDatum.FIRST_NAME);
        nameText.setText(name);

        // The check-in controls share one listener, as do favorites and messages. The drawer
        // settings row and the profile header both open settings through mProfileClickListener.
        mCheckInButton.setOnClickListener(mCheckInClickListener);
        mCheckedInGreenButton.setOnClickListener(mCheckInClickListener);
        mFavoriteIcon.setOnClickListener(mFavoriteClickListener);
        mMessagesIcon.setOnClickListener(mMessagesClickListener);
        mMenuIcon.setOnClickListener(mMenuClickListener);
        mNavCheckInLayout.setOnClickListener(mCheckInClickListener);
        mNavFavoritesLayout.setOnClickListener(mFavoriteClickListener);
        mNavMessagesLayout.setOnClickListener(mMessagesClickListener);
        mNavReminderLayout.setOnClickListener(mReminderClickListener);
        mNavSettingsLayout.setOnClickListener(mProfileClickListener);
        mNavTipsLayout.setOnClickListener(mTipsClickListener);
        mNavFeedbackLayout.setOnClickListener(mFeedbackClickListener);

        mDevModeTextView.setOnClickListener(mDevModeBannerOnClickListener);
        mProfileLayout = findViewById(R.id.profile_layout);
        mProfileLayout.setOnClickListener(mProfileClickListener);
        // The account button is announced with the stored first name inserted into the string
        // resource.
        mProfileLayout.setContentDescription(getString(R.string.account_btn_content_description, name));

        // The toolbar badge anchors to the messages_ref view, and the drawer badge to the drawer
        // messages image. Both are orange, 11sp and top-right, so they look the same in both
        // places.
        View target = findViewById(R.id.messages_ref);
        mMessageBadge = new BadgeView(this, target);
        mMessageBadge.setBadgeBackgroundColor(Utils.getColorGeneric(context, sdkVersion, R.color.button_orange));
        mMessageBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mMessageBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        mNavMessageBadge = new BadgeView(this, mNavMessagesImage);
        mNavMessageBadge.setBadgeBackgroundColor(Utils.getColorGeneric(context, sdkVersion, R.color.button_orange));
        mNavMessageBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mNavMessageBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);

        mWaitTimeText = (TextView) findViewById(R.id.wait_timer);
    }

    /**
     * Leaves home for sign-up. The spinner is shown because this screen finishes right after
     * starting the next one.
     */
    @Override
    public void onSignUpClick()
    {
        Utils.safeSetVisible(mProgressSpinner, true);
        Intent intent = new Intent(context, SignUpActivity.class);
        addBackPressNameExtra(intent);
        startActivity(intent);
        finish();
    }

    /**
     * Tags the intent with this screen's accessibility name under PREVIOUS_SCREEN_NAME_KEY.
     * Callers that later put "Home" under the same key replace this value, because an intent keeps
     * only the last extra put for a key.
     */
    private void addBackPressNameExtra(Intent i) {
        i.putExtra("PREVIOUS_SCREEN_NAME_KEY", getString(R.string.home_activity_accessibility_name));
    }

    @Override
    public void onGotItClick()
    {
        mTipsDialog.closeDialog();
    }

    /**
     * Tries the bitmap cached on the user object first. Otherwise it loads the image for
     * PROFILE_ID through Utils and caches it on the user for later calls. When neither exists, it
     * logs and shows the placeholder.
     */
    private void updateProfileImage()
    {
        if (bigBlueUser.getProfileBitmap() != null)
        {
            bigBlueLogger.logMessage(1, "Cached Profile image loaded");
            mProfileImage.setImageBitmap(bigBlueUser.getProfileBitmap());
            mProfileImage.setVisibility(View.VISIBLE);
            mEmptyProfileImage.setVisibility(View.INVISIBLE);
            mProfileImage.invalidate();
        }
        else
        {
            Bitmap profileImage = Utils.getProfileImage(context, bigBlueUser.getDataString(BigBlueDatum.PROFILE_ID));
            if (profileImage != null)
            {
                bigBlueLogger.logMessage(1, "Profile image loaded");
                bigBlueUser.setProfileBitmap(profileImage);
                mProfileImage.setImageBitmap(profileImage);
                mProfileImage.setVisibility(View.VISIBLE);
                mEmptyProfileImage.setVisibility(View.INVISIBLE);
                mProfileImage.invalidate();
            }
            else
            {
                bigBlueLogger.logMessage(1, "Profile image not found");
                Utils.logError("Great Clips", "Profile file not found");
                mEmptyProfileImage.setVisibility(View.VISIBLE);
                mProfileImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    private TextView mDevModeTextView;

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_generic, menu);
        return true;
    }

    /**
     * Every item goes to the default handling; nothing here acts on the item id.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Dev-mode shortcut. A number-only prompt whose OK opens salon info for the typed number,
     * which can be empty if nothing was typed. The keyboard is requested in the show listener so
     * the input field is on screen when it is asked for.
     */
    private View.OnClickListener mDevModeBannerOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {

            Log.e("DEBUG", "mDevModeBannerOnClickListener");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Enter Salon Number");

            final EditText input = new EditText(context);
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            builder.setView(input);

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(context, SalonInfoActivity.class);
                    addBackPressNameExtra(intent);
                    intent.putExtra("salonNumber", input.getText().toString());
                    intent.putExtra("PREVIOUS_SCREEN_NAME_KEY", "Home");
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
            });
            dialog.show();
        }
    };

    /**
     * Settings opens with the spinner shown and this screen finished, so returning means starting
     * home again, which restarts the poll through onStart.
     */
    private View.OnClickListener mProfileClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            bigBlueLogger.logMessage(1, "Settings clicked");

            Utils.safeSetVisible(mProgressSpinner, true);
            Intent intent = new Intent(context, SettingsActivity.class);
            addBackPressNameExtra(intent);
            startActivity(intent);
            finish();
        }
    };

    private View.OnClickListener mMenuClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            bigBlueLogger.logMessage(1, "Menu clicked");

            mDrawerLayout.openDrawer(mDrawerMenuLayout);
        }
    };

    /**
     * Like settings, messages finishes home after starting, while the favorites and feedback
     * listeners keep home on the back stack.
     */
    private View.OnClickListener mMessagesClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            bigBlueLogger.logMessage(1, "Messages tile clicked");

            Utils.safeSetVisible(mProgressSpinner, true);
            Intent intent = new Intent(context, MessagesActivity.class);
            addBackPressNameExtra(intent);
            startActivity(intent);
            finish();
        }
    };

    private View.OnClickListener mFavoriteClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            bigBlueLogger.logMessage(1, "My Great Clips clicked");

            Intent intent = new Intent(context, MyObroLioActivity.class);
            addBackPressNameExtra(intent);
            startActivity(intent);
        }
    };

    private View.OnClickListener mFeedbackClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            bigBlueLogger.logMessage(1, "Feedback clicked");

            Intent intent = new Intent(context, FeedbackActivity.class);
            addBackPressNameExtra(intent);
            startActivity(intent);
        }
    };

    /**
     * Arms the TMWIN check before opening the map. The next checked-in status for a salon other
     * than mCheckedInSalonNumber will then open the TMWIN page once.
     */
    private View.OnClickListener mCheckInClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            bigBlueLogger.logMessage(1, "Check In button clicked");
            mShouldCheckTMWIN = true;
            Utils.launchMap(HomeActivity.this, getApplicationContext(), sdkVersion, bigBlueUser, null, false);
        }
    };

    /**
     * Called by the framework when salon info is tapped in its check-in view. It opens salon info
     * for that number, and the "Home" extra replaces the back-press name put by
     * addBackPressNameExtra.
     */
    ObroLioFrameworkPrincipal.SalonCallback salonCallback = new ObroLioFrameworkPrincipal.SalonCallback()
    {
        @Override
        public void apply(String salonNumber)
        {
            bigBlueLogger.logMessage(1, "Salon Info clicked from OCI w/ ID " + salonNumber);

            Intent intent = new Intent(context, SalonInfoActivity.class);
            addBackPressNameExtra(intent);
            intent.putExtra("salonNumber", salonNumber);
            intent.putExtra("PREVIOUS_SCREEN_NAME_KEY", "Home");
            startActivity(intent);
        }
    };

    /**
     * With a salon number, the favorites screen gets that number plus queueFavorite set to true.
     * With null, it opens plainly and the log text says no number was given.
     */
    ObroLioFrameworkPrincipal.SalonCallback myObroLioCallback = new ObroLioFrameworkPrincipal.SalonCallback()
    {
        @Override
        public void apply(String salonNumber)
        {
            bigBlueLogger.logMessage(1, String.format(Locale.US, "My Great Clips clicked from OCI %s",
                    ((salonNumber == null) ? "with no Salon Number" : "with Salon Number " + salonNumber)));

            Intent intent = new Intent(context, MyObroLioActivity.class);
            if (salonNumber != null) {
                intent.putExtra("salonNumber", salonNumber);
                intent.putExtra("queueFavorite", true);
            }
            addBackPressNameExtra(intent);
            startActivity(intent);
        }
    };

    /**
     * Sends the framework's log lines, with their level, into this app's logger.
     */
    ObroLioFrameworkPrincipal.LoggingCallback loggingCallback = new ObroLioFrameworkPrincipal.LoggingCallback()
    {
        @Override
        public void log(int logLevel, String logMessage)
        {
            bigBlueLogger.logMessage(logLevel, logMessage);
        }
    };

    ObroLioFrameworkPrincipal.OCIViewWillAppearCallback ociViewWillAppearCallback = new ObroLioFrameworkPrincipal.OCIViewWillAppearCallback()
    {
        @Override
        public void apply(final String screenName)
        {
            bigBlueLogger.logMessage(1, "OCI ociViewWillAppear screenName - " + screenName);
        }
    };

    /**
     * Answers each status poll. It compares the new status with the current wait text and
     * visibility and does the work only on a change or on the first callback after a start. A
     * checked-in result updates the buttons and may open the TMWIN page or one prompt. A
     * not-checked-in result clears the per-visit prompt flags. Either way the acquired flag is set
     * at the end.
     */
    ObroLioFrameworkPrincipal.CheckInStatusCallback checkInStatusCallback = new ObroLioFrameworkPrincipal.CheckInStatusCallback()
    {
        @Override
        public void apply(final boolean isCheckedIn, String salonNumber, int estimatedWaitMinutes)
        {
            int viz = mWaitTimeText.getVisibility();
            String oldValue = mWaitTimeText.getText().toString();
            Log.e("DEBUG", "isCheckedIn: " + isCheckedIn);
            if (isCheckedIn)
            {
                String newValue = Integer.toString(estimatedWaitMinutes);
                // Example: with "12" already showing and the state acquired, a new 12 does
                // nothing, while 10, hidden text, or the first callback since onStart all go on to
                // update.
                if (!mCheckedInStateAcquired || viz != View.VISIBLE || !oldValue.equals(newValue)) {
                    // Asynchronous salon lookup. Its success replaces the generic content
                    // description set below with one that names the salon.
                    getSalon(salonNumber, estimatedWaitMinutes);
                    bigBlueLogger.logMessage(1, String.format(Locale.US, "OCI reports Checked In with wait time: %d", estimatedWaitMinutes));

                    // A wait of -1 hides the wait text and forgets the TMWIN salon but leaves the
                    // buttons as they were, and no prompt runs.
                    if (estimatedWaitMinutes == -1) {
                        mWaitTimeText.setVisibility(View.INVISIBLE);
                        mCheckedInSalonNumber = null;
                    } else {
                        Log.d("HomeActivity", String.format("Current Salon Number: %1$s, New Salon number %2$s", mCheckedInSalonNumber, salonNumber));
                        // Opens only after a check-in tap and only for a salon different from the
                        // last one opened. Example: after a tap, salon "205" with
                        // mCheckedInSalonNumber null opens the page, stores "205" and disarms, so
                        // later polls for "205" do nothing.
                        if (mShouldCheckTMWIN && !TextUtils.equals(mCheckedInSalonNumber, salonNumber)) {
                            String obroLioBaseUrl = "https://www.salon.example/";

                            // Query values come from the framework's last check-in: customer key,
                            // store country, the wait minutes and the salon. The base address
                            // switches with the framework's test-server flag.
                            Long lastCustomerPk = ObroLioFrameworkPrincipal.sharedInstance().getLastCustomerPk();
                            String lastCountry = ObroLioFrameworkPrincipal.sharedInstance().getLastStoreCountry();
                            if (ObroLioFrameworkPrincipal.sharedInstance().useTestServer())
                            {
                                obroLioBaseUrl = "https://dev.salon.example/";
                            }
                            String textMeUrl = String.format("%1$stmwin?checkin_id=%2$s&country=%3$s&wait_time=%4$s&os=android&salonnumber=%5$s", obroLioBaseUrl, lastCustomerPk, lastCountry, estimatedWaitMinutes, salonNumber);
                            Log.e("url is!!!", textMeUrl);
                            WebViewActivity.launchWebView(Uri.parse(textMeUrl), HomeActivity.this);
                            mCheckedInSalonNumber = salonNumber;
                            mShouldCheckTMWIN = false;
                        }
                        toggleCheckInButtonVisibility(false);
                        mWaitTimeText.setText(newValue);
                        // A generic content description holds until getSalon's reply, which
                        // Retrofit delivers after this callback returns, swaps in the salon name.
                        mCheckedInGreenButton.setContentDescription(getString(R.string.big_checked_in_btn_content_description, "Salon", estimatedWaitMinutes));
                        mWaitTimeText.setVisibility(View.VISIBLE);
                        mLastCheckInSalonId = salonNumber;

                        // The reminder reset takes priority over the other prompts. It applies
                        // when a reminder is configured and the reset is neither postponed nor
                        // completed this visit. If the map was opened from a notification, the
                        // reset is submitted without asking; otherwise the dialog shows and
                        // ANY_PROMPT_DISPLAYED blocks promptLogic. In every other case,
                        // promptLogic chooses.
                        if (bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED) && !bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_RESET_POSTPONE) && !bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_RESET_COMPLETE)) {
                            BigBlue application = ((BigBlue) getApplication());
                            if (application.getInitState().isMapFromNotification()) {
                                mReminderResetPrompt.submitReset();
                            } else {
                                mReminderResetPrompt.showDialog();
                                bigBlueUser.setDataBoolean(BigBlueDatum.ANY_PROMPT_DISPLAYED, true);
                            }
                        } else {
                            promptLogic(mLastCheckInSalonId);
                        }
                    }
                }
            }
            else
            {
                // Acts on the first callback after a start or when the wait text was showing,
                // meaning a change from checked in to out. It hides the wait text and clears every
                // per-visit postpone and displayed flag, so the next visit can prompt again. A
                // pending reminder is promoted to configured.
                if (!mCheckedInStateAcquired || viz == View.VISIBLE) {
                    bigBlueLogger.logMessage(1, "OCI reports not checked in");

                    mWaitTimeText.setVisibility(View.INVISIBLE);
                    bigBlueUser.setDataBoolean(BigBlueDatum.RATING_PROMPT_POSTPONE, false);
                    bigBlueUser.setDataBoolean(BigBlueDatum.FAVORITE_PROMPT_POSTPONE, false);
                    bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_RESET_POSTPONE, false);
                    bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_RESET_COMPLETE, false);
                    bigBlueUser.setDataBoolean(BigBlueDatum.ANY_PROMPT_DISPLAYED, false);

                    if (bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_IS_PENDING)) {
                        bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, true);
                        bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, false);
                    }
                }
                // Cleared on every not-checked-in result, even when nothing else changed, so the
                // next check-in at any salon can open the TMWIN page.
                mCheckedInSalonNumber = null;
            }
            mCheckedInStateAcquired = true;
        }
    };

    /**
     * Handles the framework's favorite button. It rebuilds the list from stored slots 0 to 99,
     * stopping at the first empty slot. Adding to a full list, a repeat add, or a remove of a
     * non-favorite answers at once through the completion callback. Otherwise the changed list
     * goes to updateFavoritesOCI. Example: slots "101","205" with an add of "300" send
     * ["101","205","300"].
     */
    ObroLioFrameworkPrincipal.AddOrRemoveMyObroLioCallback addOrRemoveMyObroLioCallback = new ObroLioFrameworkPrincipal.AddOrRemoveMyObroLioCallback()
    {
        @Override
        public void onAddOrRemoveMyObroLioPressed(boolean shouldAddToMyObroLio, String salonNumber, ObroLioFrameworkPrincipal.AddOrRemoveMyObroLioCompletedCallback addOrRemoveMyObroLioCompletedCallback)
        {
            int maxFavorites = 100;
            // Both the list and the completion callback go in fields because the response callback
            // and the token-refresh retry need them later.
            mFavoriteList = new ArrayList<>();
            mFavoriteCompleted = addOrRemoveMyObroLioCompletedCallback;

            bigBlueLogger.logMessage(1, String.format(Locale.US, "OCI MGC request - shouldAdd: %s, SalonNumber: %s",
                    (shouldAddToMyObroLio ? "true" : "false"), salonNumber));

            for (int i = 0; i < maxFavorites; i++)
            {
                if (!bigBlueUser.isDataFavoriteSet(BigBlueDatum.FAVORITE_ID, i))
                    break;
                mFavoriteList.add(bigBlueUser.getDataFavorite(BigBlueDatum.FAVORITE_ID, i));
            }

            if (shouldAddToMyObroLio)
            {
                if (mFavoriteList.size() >= maxFavorites)
                {
                    bigBlueLogger.logMessage(1, "User already has maximum MGC Salons");
                    mFavoriteList = Collections.emptyList();
                    // At 100 favorites, the answer is an empty list plus an error asking for a
                    // removal; nothing is sent.
                    mFavoriteCompleted.run(mFavoriteList, new Exception("Please remove a favorite to add another one."));
                    return;
                }
                else if (mFavoriteList.contains(salonNumber))
                {
                    bigBlueLogger.logMessage(1, "Salon is already a favorite");
                    // A repeat add, or below a remove of a salon that is not a favorite, returns
                    // the current list with no error and sends no request.
                    mFavoriteCompleted.run(mFavoriteList, null);
                    return;
                }
                else
                {
                    mFavoriteList.add(salonNumber);
                    bigBlueLogger.logMessage(1, "Attempting to add salon");
                }
            }
            else
            {
                if (!mFavoriteList.contains(salonNumber))
                {
                    bigBlueLogger.logMessage(1, "Salon is not a favorite");
                    mFavoriteCompleted.run(mFavoriteList, null);
                    return;
                }
                else
                {
                    // Because salonNumber is a String, this calls remove(Object), which drops the
                    // first equal entry instead of removing by index.
                    mFavoriteList.remove(salonNumber);
                    bigBlueLogger.logMessage(1, "Attempting to remove salon");
                }
            }

            updateFavoritesOCI(mFavoriteList);
        }
    };

    ObroLioFrameworkPrincipal.AddOrRemoveMyObroLioCompletedCallback mFavoriteCompleted;
    private List<String> mFavoriteList;
    /**
     * Closes the drawer first so the tips dialog is not shown over the open menu.
     */
    private View.OnClickListener mTipsClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            bigBlueLogger.logMessage(1, "Tips clicked");
            mDrawerLayout.closeDrawer(mDrawerMenuLayout);
            mTipsDialog.show(getSupportFragmentManager(), "tips_dialog");
        }
    };

    // Getting the reminder opens the new or edit activity
    private View.OnClickListener mReminderClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            mDrawerLayout.closeDrawer(mDrawerMenuLayout);
            // With a configured or pending reminder, getHaircutReminder fetches it from the
            // server, and its callback opens the edit screen. Otherwise the new-reminder screen
            // opens directly.
            if (bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED) || bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_IS_PENDING))
            {
                bigBlueLogger.logMessage(1, "Reminder clicked with one saved");
                getHaircutReminder();
            }
            else
            {
                bigBlueLogger.logMessage(1, "Reminder clicked without one saved");
                Intent intent = new Intent(context, ReminderNewActivity.class);
                addBackPressNameExtra(intent);
                startActivityForResult(intent, REQUEST_CODE_REMINDER_SAVED);
            }
        }
    };

    // Opens the new or snooze reminder activity
    private View.OnClickListener mSnoozeReminderClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            mDrawerLayout.closeDrawer(mDrawerMenuLayout);
            // Same choice as mReminderClickListener, but an active snooze also counts, and the
            // snooze screen opens instead of fetching the reminder.
            if (bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED) || bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_IS_PENDING) || bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_SNOOZE_ACTIVE))
            {
                bigBlueLogger.logMessage(1, "Reminder clicked with one saved");
                Intent intent = new Intent(context, ReminderSnoozeActivity.class);
                addBackPressNameExtra(intent);
                startActivityForResult(intent, REQUEST_CODE_REMINDER_SAVED);
            }
            else
            {
                bigBlueLogger.logMessage(1, "Reminder clicked without one saved");
                Intent intent = new Intent(context, ReminderNewActivity.class);
                addBackPressNameExtra(intent);
                startActivityForResult(intent, REQUEST_CODE_REMINDER_SAVED);
            }
        }
    };

    /**
     * Stores the TMWIN flag and salon in the application object under HOME_SAVE_STATE_KEY, where
     * onCreate reads them back after recreation.
     */
    private void saveStateToApplication() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(TMWIN_CHECK_KEY, mShouldCheckTMWIN);
        bundle.putString(TMWIN_SALON_KEY, mCheckedInSalonNumber);
        ((BigBlue) getApplication()).addApplicationSaveState(HOME_SAVE_STATE_KEY, bundle);
    }



    /**
     * Looks up the salon with the device token. Only a success that contains salon data changes
     * anything: the green button's description is rebuilt with the first entry's marketing name
     * and the wait minutes. An asynchronous failure is ignored, and an error thrown while making
     * the call is only logged.
     */
    private void getSalon(final String salonNumber, final int estimatedWaitMinutes)
    {
        BigBlueService.GetSalonService getSalon = bigBlueDataService.restAdapter.create(BigBlueService.GetSalonService.class);
        BigBlueService.GetSalonRequest getSalonRequest = bigBlueDataService.new GetSalonRequest(salonNumber);

        bigBlueLogger.logMessage(1, "Get Salon request");
        try
        {
            getSalon.getSalon("Bearer " + bigBlueUser.getDataString(BigBlueDatum.DEVICE_TOKEN), getSalonRequest, new Callback<BigBlueService.GetSalonResponse>()
            {
                @Override
                public void success(BigBlueService.GetSalonResponse getSalonResponse, Response response)
                {
                    List<SalonResponseData> salonData = getSalonResponse.SalonData;
                    if (salonData != null && !salonData.isEmpty())
                    {
                        mCheckedInGreenButton.setContentDescription(getString(R.string.check_in_estimate_content_description, salonData.get(0).getMarketingSalonName(), String.valueOf(estimatedWaitMinutes)));
                    }
                }

                @Override
                public void failure(RetrofitError error)
                {
                }
            });
        }
        catch (RetrofitError retrofitError)
        {
            bigBlueLogger.logMessage(2, "Get Salon failure due to utility");
        }
    }


    /**
     * Picks at most one prompt, in this order: save as favorite, then reminder setup, then rating.
     * Each branch needs ANY_PROMPT_DISPLAYED false and sets it true, so nothing more is offered
     * until the not-checked-in branch clears it. Example: with the salon already a favorite and no
     * reminder pending, configured or disabled, the reminder setup dialog shows.
     */
    void promptLogic(String salonNumber) {
        boolean notInFavs = !isFavorite(salonNumber);
        if (notInFavs && !bigBlueUser.getDataBoolean(BigBlueDatum.FAVORITE_PROMPT_POSTPONE) && !bigBlueUser.getDataBoolean(BigBlueDatum.FAVORITE_PROMPT_DISABLE) && !bigBlueUser.getDataBoolean(BigBlueDatum.ANY_PROMPT_DISPLAYED)) {
            showSaveMGCDialogue(salonNumber);
            bigBlueUser.setDataBoolean(BigBlueDatum.ANY_PROMPT_DISPLAYED, true);
        } else if (!bigBlueUser.getDataBoolean(BigBlueDatum.ANY_PROMPT_DISPLAYED) && !bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_IS_PENDING) && !bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED) && !bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_PROMPT_DISABLE)) {
            showReminderSetupDialogue();
            bigBlueUser.setDataBoolean(BigBlueDatum.ANY_PROMPT_DISPLAYED, true);
        } else if (!bigBlueUser.getDataBoolean(BigBlueDatum.RATING_PROMPT_COMPLETE) && !bigBlueUser.getDataBoolean(BigBlueDatum.RATING_PROMPT_DISABLE) && !bigBlueUser.getDataBoolean(BigBlueDatum.RATING_PROMPT_POSTPONE) && !bigBlueUser.getDataBoolean(BigBlueDatum.ANY_PROMPT_DISPLAYED)) {
            mRatingPrompt = new RatingPrompt(context, salonNumber);
            mRatingPrompt.showDialog();
            bigBlueUser.setDataBoolean(BigBlueDatum.ANY_PROMPT_DISPLAYED, true);
        }
    }

    /**
     * Fetches the saved reminder with the profile token and shows the spinner while waiting.
     * getReminderCallback handles the reply. If making the call throws, the spinner is hidden and
     * the edit screen opens anyway, without refreshed data.
     */
    public void getHaircutReminder()
    {
        BigBlueService.GetReminderService getReminderService = bigBlueCmpService.restAdapter.create(BigBlueService.GetReminderService.class);
        Utils.safeSetVisible(mProgressSpinner, true);
        Log.e("DEBUG", "will getHaircutReminder");
        bigBlueLogger.logMessage(1, "Attempting to get reminder home");
        try
        {
            getReminderService.get("Bearer " + bigBlueUser.getDataString(BigBlueDatum.PROFILE_TOKEN), getReminderCallback);
        } catch (RetrofitError retrofitError)
        {
            bigBlueLogger.logMessage(2, "Get reminder failed due to utility error");
            Utils.safeSetVisible(mProgressSpinner, false);

            Intent intent = new Intent(context, ReminderEditActivity.class);
            addBackPressNameExtra(intent);
            startActivityForResult(intent, REQUEST_CODE_REMINDER_SAVED);
        }
    }

    /**
     * Every path opens the edit screen except a valid response whose date will not parse. That
     * case clears the pending and configured flags and returns, so the user stays on home with no
     * reminder recorded.
     */
    private Callback<BigBlueService.ReminderResponse> getReminderCallback = new Callback<BigBlueService.ReminderResponse>()
    {
        @Override
        public void success(BigBlueService.ReminderResponse reminderResponse, Response response)
        {
            Utils.safeSetVisible(mProgressSpinner, false);

            Intent intent = new Intent(context, ReminderEditActivity.class);
            addBackPressNameExtra(intent);
            if (reminderResponse.IsValid)
            {
                Date nextActivityDate;
                Calendar date = Calendar.getInstance();

                bigBlueLogger.logMessage(1, "Reminder acquired");
                Utils.showToast(context, "Acquired reminder");
                Log.e("DEBUG", "Next Activity Date: " + reminderResponse.Result.NextActivityDate);
                try {
                    String nextActivityDateString = reminderResponse.Result.NextActivityDate;
                    // The pattern has no zone, so the text is read as the device's default zone
                    // before the offset step below.
                    SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                    nextActivityDate = dateParser.parse(nextActivityDateString);
                    date.setTime(nextActivityDate);

                } catch (ParseException e) {
                    bigBlueLogger.logMessage(1, "Unparsable date " + reminderResponse.Result.NextActivityDate);
                    Utils.showToast(context, "Unparsable date " + reminderResponse.Result.NextActivityDate);

                    bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, false);
                    bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, false);
                    return;
                }
                // Adds the default zone's offset in effect at the parsed time (including daylight
                // saving) to the parsed time. For example, with an offset of -6 hours, a parsed
                // 15:00 is stored as 09:00.
                date.add(Calendar.MILLISECOND, Calendar.getInstance().getTimeZone().getOffset(date.getTimeInMillis()));

                // Copies the fetched reminder into the user store for the edit screen. Frequency
                // is whole weeks from days, truncated, so 30 days becomes 4 weeks. Year, day of
                // year, hour and minute come from the offset-adjusted calendar. Marking the
                // reminder pending is what lets showReminderThankDialogue run.
                bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_SNOOZE_ACTIVE, reminderResponse.Result.IsSnoozing);
                bigBlueUser.setDataString(BigBlueDatum.REMINDER_SNOOZE_HOURS, reminderResponse.Result.SnoozeHours);

                bigBlueUser.setDataInt(BigBlueDatum.REMINDER_FREQUENCY_WEEKS, reminderResponse.Result.FrequencyDays / 7);
                bigBlueUser.setDataInt(BigBlueDatum.REMINDER_YEAR, date.get(Calendar.YEAR));
                bigBlueUser.setDataInt(BigBlueDatum.REMINDER_DAY_OF_YEAR, date.get(Calendar.DAY_OF_YEAR));

                bigBlueUser.setDataInt(BigBlueDatum.REMINDER_HOUR_OF_DAY, date.get(Calendar.HOUR_OF_DAY));
                bigBlueUser.setDataInt(BigBlueDatum.REMINDER_MINUTE, date.get(Calendar.MINUTE));

                bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, true);

                startActivityForResult(intent, REQUEST_CODE_REMINDER_SAVED);
            }
            else if (reminderResponse.Errors != null)
            {
                startActivityForResult(intent, REQUEST_CODE_REMINDER_SAVED);
            }
            else
            {
                // Neither valid nor carrying errors: the status and raw body are logged at level 3
                // before the edit screen opens.
                bigBlueLogger.logMessage(3, String.format(Locale.US, "Get reminder failed due to bad response: (%d) %s", response.getStatus(), new String(((TypedByteArray)response.getBody()).getBytes())));
                startActivityForResult(intent, REQUEST_CODE_REMINDER_SAVED);
            }
        }

        @Override
        public void failure(RetrofitError retrofitError)
        {
            Utils.safeSetVisible(mProgressSpinner, false);

            Intent intent = new Intent(context, ReminderEditActivity.class);
            addBackPressNameExtra(intent);
            if (retrofitError.getKind() == RetrofitError.Kind.NETWORK)
            {
                bigBlueLogger.logMessage(2, "Get reminder failure due to bad network");
                startActivityForResult(intent, REQUEST_CODE_REMINDER_SAVED);
            }
            else
            {
                bigBlueLogger.logMessage(3, String.format(Locale.US, "Get reminder failed for an unknown reason%s",
                        ((retrofitError.getResponse() == null) ? "" : ": " + retrofitError.getResponse().getStatus())));
                startActivityForResult(intent, REQUEST_CODE_REMINDER_SAVED);
            }
        }
    };

    /**
     * Turns the salon list into SalonFavorite entries ranked by position, 0 to n-1, and sends them
     * as a profile update. The boolean after the list is true only when the list is empty. An
     * error thrown while making the call answers the framework with an empty list and an error.
     */
    private void updateFavoritesOCI(List<String> favoriteArray)
    {
        List<SalonFavorite> sortedFavorites = new ArrayList<>();
        int count = 0;
        for (String salon: favoriteArray)
        {
            sortedFavorites.add(new SalonFavorite(salon, count++));
        }
        BigBlueService.UpdateProfileRequest updateProfileRequest = bigBlueCmpService.new UpdateProfileRequest(null, null, null, null, null, null, null, null, null, null, sortedFavorites, sortedFavorites.isEmpty(), null);
        BigBlueService.UpdateProfileService updateProfileService = bigBlueCmpService.restAdapter.create(BigBlueService.UpdateProfileService.class);

        bigBlueLogger.logMessage(1, "Profile Update request");
        try
        {
            updateProfileService.update("Bearer " + bigBlueUser.getDataString(BigBlueDatum.PROFILE_TOKEN), updateProfileRequest, updateProfileOCICallback);
        }
        catch (RetrofitError retrofitError)
        {
            bigBlueLogger.logMessage(1, "Profile Update failure due to utility");
            mFavoriteCompleted.run(Collections.<String>emptyList(), new Exception("Request failed due to utility error"));
        }
    }

    /**
     * On a valid reply, stores the server's favorites on the user and returns their salon numbers
     * in the server's order. An error list reports its first key and value. A network failure says
     * whether the device is offline. A 401 or 403 refreshes the token once per start and then
     * sends mFavoriteList again.
     */
    Callback<BigBlueService.UpdateProfileResponse> updateProfileOCICallback = new Callback<BigBlueService.UpdateProfileResponse>()
    {
        @Override
        public void success(BigBlueService.UpdateProfileResponse updateProfileResponse, Response response)
        {
            if (updateProfileResponse.IsValid)
            {
                List<String> favoritesToReturn = new ArrayList<>();
                Utils.showToast(context, "Profile Updated");
                bigBlueLogger.logMessage(1, "Profile updated");
                bigBlueUser.setSalonFavorites(updateProfileResponse.Result.FavoriteSalons);
                for (SalonFavorite i : updateProfileResponse.Result.FavoriteSalons)
                    favoritesToReturn.add(i.SalonNumber);
                mFavoriteCompleted.run(favoritesToReturn, null);
            }
            else if (updateProfileResponse.Errors != null)
            {
                if (!updateProfileResponse.Errors.isEmpty())
                {
                    bigBlueLogger.logMessage(2, String.format(Locale.US, "Profile update returned error %s: %s",
                            updateProfileResponse.Errors.get(0).Key,
                            updateProfileResponse.Errors.get(0).Value));

                    mFavoriteCompleted.run(Collections.<String>emptyList(), new Exception(String.format(Locale.US, "%s: %s",
                            updateProfileResponse.Errors.get(0).Key,
                            updateProfileResponse.Errors.get(0).Value)));
                }
                else
                {
                    bigBlueLogger.logMessage(2, "Profile update failure with no error");
                    mFavoriteCompleted.run(Collections.<String>emptyList(), new Exception("Request failed with no error"));
                }
            }
            else
            {
                bigBlueLogger.logMessage(2, String.format(Locale.US, "Profile update failed with bad response: (%d) %s",
                        response.getStatus(), new String(((TypedByteArray)response.getBody()).getBytes())));
                mFavoriteCompleted.run(Collections.<String>emptyList(), new Exception("Request failed with unknown response"));
            }
        }

        @Override
        public void failure(RetrofitError retrofitError)
        {
            if (retrofitError.getKind() == RetrofitError.Kind.NETWORK)
            {
                bigBlueLogger.logMessage(2, "Profile update failure due to bad network");
                if (Utils.isNetworkConnected(context))
                    mFavoriteCompleted.run(Collections.<String>emptyList(), new Exception("There was a network error. Please try again."));
                else
                    mFavoriteCompleted.run(Collections.<String>emptyList(), new Exception("There is no network. Please check your settings and try again."));
            }
            else
            {
                // The retry flag is shared with the favorite path, so a refresh already used there
                // means this path reports failure instead of refreshing.
                if (retrofitError.getResponse() != null && (retrofitError.getResponse().getStatus() == 401 || retrofitError.getResponse().getStatus() == 403))
                {
                    if (!mUpdateRetryAttempted)
                    {
                        bigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");
                        mUpdateRetryAttempted = true;
                        new BigBlueInitializer(context, sdkVersion, onInitResultUpdateOCIListener).initialize();
                    }
                    else
                    {
                        bigBlueLogger.logMessage(2, "Profile update failure due to expired token");
                        bigBlueLogger.logMessage(3, String.format(Locale.US, "Profile update failure%s",
                                ((retrofitError.getResponse() == null) ? "" : ": " + retrofitError.getResponse().getStatus())));
                        mFavoriteCompleted.run(Collections.<String>emptyList(), new Exception("Request failed due to unknown error."));
                    }
                }
                else
                {
                    bigBlueLogger.logMessage(3, String.format(Locale.US, "Profile update failure%s",
                            ((retrofitError.getResponse() == null) ? "" : ": " + retrofitError.getResponse().getStatus())));
                    mFavoriteCompleted.run(Collections.<String>emptyList(), new Exception("Request failed due to unknown error."));
                }
            }
        }
    };

    /********************
     * Favorite section *
     ********************/

    private Callback<BigBlueService.UpdateProfileResponse> updateFavoriteCallback = new Callback<BigBlueService.UpdateProfileResponse>()
    {
        @Override
        public void success(BigBlueService.UpdateProfileResponse updateProfileResponse, Response response)
        {
            if (updateProfileResponse.IsValid)
            {
                bigBlueLogger.logMessage(1, "Favorite updated");
                bigBlueUser.setSalonFavorites(updateProfileResponse.Result.FavoriteSalons);
                showAddedFavoriteDialogue();
            }
            else if (updateProfileResponse.Errors != null)
            {
                if (!updateProfileResponse.Errors.isEmpty())
                {
                    Utils.showErrorDialog(context, sdkVersion, updateProfileResponse.Errors.get(0).Key, updateProfileResponse.Errors.get(0).Value);
                    bigBlueLogger.logMessage(2, String.format(Locale.US, "Favorite update returned error %s: %s",
                            updateProfileResponse.Errors.get(0).Key,
                            updateProfileResponse.Errors.get(0).Value));
                }
                else
                {
                    mFavoritePromptDialog.show();
                    Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
                    bigBlueLogger.logMessage(2, "Favorite update failure with no error");
                }
            }
            else
            {
                mFavoritePromptDialog.show();
                Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
                bigBlueLogger.logMessage(2, String.format(Locale.US, "Favorite update failed with bad response: (%d) %s",
                        response.getStatus(), new String(((TypedByteArray)response.getBody()).getBytes())));
            }

            Utils.safeSetVisible(mProgressSpinner, false);
        }

        @Override
        public void failure(RetrofitError retrofitError)
        {
            Utils.safeSetVisible(mProgressSpinner, false);
            if (retrofitError.getKind() == RetrofitError.Kind.NETWORK)
            {
                mFavoritePromptDialog.show();
                if (Utils.isNetworkConnected(context))
                    Utils.showErrorDialog(context, sdkVersion, "Oops!", "There was a network error. Please try again.");
                else
                    Utils.showErrorDialog(context, sdkVersion, "Oops!", "There is no network. Please check your settings and try again.");

                bigBlueLogger.logMessage(2, "Favorite update failure due to bad network");
            }
            else
            {
                if (retrofitError.getResponse() != null && (retrofitError.getResponse().getStatus() == 401 || retrofitError.getResponse().getStatus() == 403))
                {
                    if (!mUpdateRetryAttempted)
                    {
                        bigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");
                        mUpdateRetryAttempted = true;
                        new BigBlueInitializer(context, sdkVersion, onInitResultUpdateFavoriteListener).initialize();
                    }
                    else
                    {
                        bigBlueLogger.logMessage(2, "Favorite update failure due to expired token");
                        mFavoritePromptDialog.show();
                        Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
                        bigBlueLogger.logMessage(3, String.format(Locale.US, "Favorite update failed for an unknown reason%s",
                                ((retrofitError.getResponse() == null) ? "" : ": " + retrofitError.getResponse().getStatus())));
                    }
                }
                else
                {
                    mFavoritePromptDialog.show();
                    Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
                    bigBlueLogger.logMessage(3, String.format(Locale.US, "Favorite update failed for an unknown reason%s",
                            ((retrofitError.getResponse() == null) ? "" : ": " + retrofitError.getResponse().getStatus())));
                }
            }
        }

    };

    /**
     * After a refresh, sends mFavoriteList again through updateFavoritesOCI, whose callback
     * answers the framework; a failed refresh answers it with an empty list and an error.
     */
    BigBlueInitializer.OnInitResultListener onInitResultUpdateOCIListener = new BigBlueInitializer.OnInitResultListener()
    {
        @Override
        public void onInitSuccess()
        {
            bigBlueLogger.logMessage(1, "Token refresh successful");
            updateFavoritesOCI(mFavoriteList);
        }

        @Override
        public void onInitFailure()
        {
            bigBlueLogger.logMessage(2, "Token refresh failure");
            mFavoriteCompleted.run(Collections.<String>emptyList(), new Exception("Request failed with expired token"));
        }
    };

    /**
     * After a refresh, sends mFavoriteUpdateList again; a failed refresh shows the save prompt
     * again with a generic error.
     */
    BigBlueInitializer.OnInitResultListener onInitResultUpdateFavoriteListener = new BigBlueInitializer.OnInitResultListener()
    {
        @Override
        public void onInitSuccess()
        {
            bigBlueLogger.logMessage(1, "Token refresh successful");
            publishFavoriteUpdateList();
        }

        @Override
        public void onInitFailure()
        {
            bigBlueLogger.logMessage(2, "Token refresh failure");

            mFavoritePromptDialog.show();
            Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
        }
    };

    /**
     * Sends mFavoriteUpdateList with the profile token and shows the spinner. A null list returns
     * before any request. If making the call throws, the save prompt shows again with an error and
     * the spinner is hidden.
     */
    private void publishFavoriteUpdateList()
    {
        BigBlueService.UpdateProfileService updateProfileService = bigBlueCmpService.restAdapter.create(BigBlueService.UpdateProfileService.class);
        if (mFavoriteUpdateList == null)
            return;

        bigBlueLogger.logMessage(1, "Add favorite request");
        Utils.safeSetVisible(mProgressSpinner, true);
        try
        {
            updateProfileService.update("Bearer " + bigBlueUser.getDataString(BigBlueDatum.PROFILE_TOKEN), bigBlueCmpService.new UpdateProfileRequest(null, null, null, null, null, null, null, null, null, null, mFavoriteUpdateList, mFavoriteUpdateList.isEmpty(), null), updateFavoriteCallback);
        } catch (RetrofitError retrofitError)
        {
            mFavoritePromptDialog.show();
            Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
            Utils.safeSetVisible(mProgressSpinner, false);

            bigBlueLogger.logMessage(1, "Favorite Update failure due to utility");
        }
    }

    /**
     * Built new on every call. The favorites button opens the favorites screen and finishes home,
     * the same as the added dialog's button.
     */
    private void showMaxedOutDialogue()
    {
        final Dialog mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialogue_maxed_out);

        Button mMyObroLioButton = (Button) mDialog.findViewById(R.id.my_brand_button);
        mMyObroLioButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                bigBlueLogger.logMessage(1, "My Great Clips clicked");

                Utils.safeSetVisible(mProgressSpinner, true);
                Intent intent = new Intent(context, MyObroLioActivity.class);
                addBackPressNameExtra(intent);
                startActivity(intent);
                finish();
            }
        });

        Button closeButton = (Button) mDialog.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mDialog.cancel();
            }
        });

        mDialog.show();
    }

    /**
     * Shown after a successful save from the prompt. "No thanks" only cancels this dialog, and it
     * has no cancel listener, so the prompt chain does not continue.
     */
    private void showAddedFavoriteDialogue()
    {
        final Dialog mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialogue_added_favorite);

        Button mMyObroLioButton = (Button) mDialog.findViewById(R.id.my_brand_button);
        mMyObroLioButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                bigBlueLogger.logMessage(1, "My Great Clips clicked");

                Utils.safeSetVisible(mProgressSpinner, true);
                Intent intent = new Intent(context, MyObroLioActivity.class);
                addBackPressNameExtra(intent);
                startActivity(intent);
                finish();
            }
        });

        TextView mNoThanksText = (TextView) mDialog.findViewById(R.id.no_thanks_text);
        mNoThanksText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mDialog.cancel();
            }
        });

        mDialog.show();
    }

    /**
     * Scans the stored slots in order until the first empty one. Example: slots "101","205" then
     * empty: "205" matches at i=1, while "300" stops at i=2 and gives false. The stored value's
     * equals is used, so a null argument gives false.
     */
    private boolean isFavorite(String stringValue)
    {
        int maxFavorites = 100;
        for (int i = 0; i < maxFavorites; i++)
        {
            if (!bigBlueUser.isDataFavoriteSet(BigBlueDatum.FAVORITE_ID, i))
                break;
            if (bigBlueUser.getDataFavorite(BigBlueDatum.FAVORITE_ID, i).equals(stringValue))
                return true;
        }
        return false;
    }

    /**
     * Copies each filled slot with its index as rank and appends the new salon at the first empty
     * index, then publishes. Example: two filled slots give ranks 0 and 1 plus the new salon at 2.
     * When all 100 slots are filled, the maxed-out dialog shows and nothing is sent.
     */
    private void addFavorite(String stringValue)
    {
        int maxFavorites = 100;
        mFavoriteUpdateList = new ArrayList<>();
        for (int i = 0; i < maxFavorites; i++)
        {
            if (!bigBlueUser.isDataFavoriteSet(BigBlueDatum.FAVORITE_ID, i))
            {
                mFavoriteUpdateList.add(new SalonFavorite(stringValue, i));
                publishFavoriteUpdateList();
                return;
            }
            else
                mFavoriteUpdateList.add(new SalonFavorite(bigBlueUser.getDataFavorite(BigBlueDatum.FAVORITE_ID, i), i));
        }
        showMaxedOutDialogue();
    }

    /**
     * Rebinds the reused dialog's buttons on each call so they act on this salonNumber. "Not now"
     * sets a postpone that the not-checked-in branch clears. "Don't ask again" sets
     * FAVORITE_PROMPT_DISABLE, which nothing in this class clears.
     */
    private void showSaveMGCDialogue(final String salonNumber)
    {
        Button mYesButton = (Button) mFavoritePromptDialog.findViewById(R.id.yes_button);
        mYesButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                addFavorite(salonNumber);
                mFavoritePromptDialog.cancel();
            }
        });

        TextView mNotNowText = (TextView) mFavoritePromptDialog.findViewById(R.id.not_now_text);
        mNotNowText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                bigBlueUser.setDataBoolean(BigBlueDatum.FAVORITE_PROMPT_POSTPONE, true);
                mFavoritePromptDialog.cancel();
            }
        });

        TextView mDontAsk = (TextView) mFavoritePromptDialog.findViewById(R.id.dont_ask_again_text);
        mDontAsk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                bigBlueUser.setDataBoolean(BigBlueDatum.FAVORITE_PROMPT_DISABLE, true);
                mFavoritePromptDialog.cancel();
            }
        });

        mFavoritePromptDialog.show();
    }

    /**
     * Yes opens the new-reminder screen, whose RESULT_OK leads to the thank-you dialog. "Not now"
     * stores no flag; only ANY_PROMPT_DISPLAYED, set by promptLogic, keeps the prompt away until
     * the next visit. "Don't ask again" disables it for good.
     */
    private void showReminderSetupDialogue()
    {
        Button yesButton = (Button) mReminderPromptDialog.findViewById(R.id.yes_button);
        yesButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                bigBlueLogger.logMessage(1, "New reminder clicked");

                Intent intent = new Intent(context, ReminderNewActivity.class);
                addBackPressNameExtra(intent);
                startActivityForResult(intent, REQUEST_CODE_REMINDER_SAVED);
                mReminderPromptDialog.cancel();
            }
        });

        TextView notNowText = (TextView) mReminderPromptDialog.findViewById(R.id.not_now_text);
        notNowText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                bigBlueLogger.logMessage(1, "Not Now tapped");
                mReminderPromptDialog.cancel();
            }
        });

        TextView dontAskAgainText = (TextView) mReminderPromptDialog.findViewById(R.id.dont_ask_again_text);
        dontAskAgainText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                bigBlueLogger.logMessage(1, "Don't Ask Again tapped");
                bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_PROMPT_DISABLE, true);
                mReminderPromptDialog.cancel();
            }
        });

        mReminderPromptDialog.show();
    }

    /**
     * Needs a pending reminder; otherwise it logs and returns. The calendar is rebuilt from the
     * stored year, day of year, hour and minute, and moved forward by the snooze option's hours
     * when snoozing. A stored REMINDER_DATE text is shown once and then cleared. When that text is
     * empty or contains "ERROR", the date is formatted from the calendar instead.
     */
    private void showReminderThankDialogue()
    {
        Calendar date = Calendar.getInstance();
        if (!bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_IS_PENDING))
        {
            bigBlueLogger.logMessage(2, "No reminder found in persistent data");
            return;
        }

        date.set(Calendar.YEAR, bigBlueUser.getDataInt(BigBlueDatum.REMINDER_YEAR));
        date.set(Calendar.DAY_OF_YEAR, bigBlueUser.getDataInt(BigBlueDatum.REMINDER_DAY_OF_YEAR));
        date.set(Calendar.HOUR_OF_DAY, bigBlueUser.getDataInt(BigBlueDatum.REMINDER_HOUR_OF_DAY));
        date.set(Calendar.HOUR_OF_DAY, bigBlueUser.getDataInt(BigBlueDatum.REMINDER_HOUR_OF_DAY));
        date.set(Calendar.MINUTE, bigBlueUser.getDataInt(BigBlueDatum.REMINDER_MINUTE));

        if (bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_SNOOZE_ACTIVE))
        {
            int snoozeOptionIndex = bigBlueUser.getDataInt(BigBlueDatum.REMINDER_SNOOZE_OPTION_INDEX);
            int hoursToSnooze = new ReminderSnoozeDialogue().getSnoozeOptionHours(snoozeOptionIndex);
            date.add(Calendar.HOUR_OF_DAY, hoursToSnooze);
        }

        Button closeButton = (Button) mReminderThankDialog.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                bigBlueLogger.logMessage(1, "Close clicked");
                mReminderThankDialog.cancel();
            }
        });

        TextView dateText = (TextView) mReminderThankDialog.findViewById(R.id.reminder_date_text);

        String notificationDate = bigBlueUser.getDataString(BigBlueDatum.REMINDER_DATE);
        if (notificationDate.isEmpty() || notificationDate.contains("ERROR")) {
            // DAY_OF_WEEK starts at 1 for Sunday, so subtracting one gives a zero-based weekday
            // index, while MONTH is already zero-based. The year is padded to at least four
            // digits.
            String weekdayString = Utils.getAbbreviatedDayString(date.get(Calendar.DAY_OF_WEEK) - 1);
            String monthString = Utils.getAbbreviatedMonthString(date.get(Calendar.MONTH));
            String reminderDateString = String.format(Locale.US, "%s %s %d, %04d", weekdayString, monthString, date.get(Calendar.DAY_OF_MONTH), date.get(Calendar.YEAR));
            dateText.setText(reminderDateString);
        }
        else {
            dateText.setText(notificationDate);
            bigBlueUser.setDataString(BigBlueDatum.REMINDER_DATE, "");
        }

        TextView editReminderText = (TextView) mReminderThankDialog.findViewById(R.id.edit_reminder_text);
        editReminderText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                bigBlueLogger.logMessage(1, "Edit Reminder tapped");

                Intent intent = new Intent(context, ReminderEditActivity.class);
                addBackPressNameExtra(intent);
                startActivityForResult(intent, REQUEST_CODE_REMINDER_SAVED);
                mReminderThankDialog.cancel();
            }
        });

        mReminderThankDialog.show();
    }

    /**
     * Every reminder screen started from here uses REQUEST_CODE_REMINDER_SAVED. RESULT_OK shows
     * the thank-you dialog, and closing that dialog continues the prompt chain through its cancel
     * listener when still checked in.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_REMINDER_SAVED)
        {
            if (resultCode == RESULT_OK)
                showReminderThankDialogue();
        }
    }
}
