/*
 * Shows one salon's details, weekly hours and favorite status, and lets the user call the salon,
 * get directions, or add or remove it as a favorite. onCreate reads the salon number from the
 * launching intent and calls getSalon. Its callback fills the address views, shows any reopening
 * banner and then requests the hours, whose callback builds the day rows through salonHoursListUI.
 * Favorite changes build a full replacement list in mFavoriteUpdateList and send it with
 * updateProfile, whose callback stores the returned favorites and redraws the favorite row. A 401
 * or 403 on any request triggers at most one token refresh per visible session, guarded by flags
 * that onStart resets.
 */
package com.obrolio.android;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obrolio.android.models.SalonResponseData;
import com.obrolio.android.utils.AccessibilityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * Keeps all state for one salon screen in fields shared by the listeners and callbacks below. The
 * views are looked up once in createViews, so any method that touches them must run after onCreate
 * has called it.
 */
public class SalonInfoActivity extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; the two
     * must stay equal, or a granted permission never leads to a dial.
     */
    final static int PERMISSION_REQUEST_PHONE = 2;

    private Context context;
    private int sdkVersion;
    private BigBlueUser bigBlueUser;
    private BigBlueLogger bigBlueLogger;

    private RelativeLayout mProgressSpinner;

    private LinearLayout mSalonInfoLayout;
    private TextView mSalonNameText;
    private TextView mSalonLocationText;

    private TextView mSalonAddressText;
    private TextView mSalonCityStateZipText;
    private TextView mSalonPhoneText;
    private TextView mHeaderSpecialTextView;
    private LinearLayout mSalonHoursLayout;
    private TextView mHoursTextView0, mHoursTextView1, mHoursTextView2, mHoursTextView3,
            mHoursTextView4, mHoursTextView5, mHoursTextView6;
    private TextView mDayTextView0, mDayTextView1, mDayTextView2, mDayTextView3,
            mDayTextView4, mDayTextView5, mDayTextView6;
    private TextView mHoursHeaderTextView;
    private RelativeLayout mFavoritesLayout;
    private RelativeLayout mDirectionsLayout;
    private RelativeLayout mPhoneLayout;
    private ImageButton mLittleBlueButton;
    private ImageButton toggleExpandHoursButton;
    private ImageView mFavoriteIconImage;
    private TextView mFavoriteText;

    /**
     * One-shot token-refresh flags. mUpdateRetryAttempted covers profile updates, and
     * mSalonRetryAttempted is shared by both the salon and the salon-hours requests. Each allows a
     * single refresh before a 401 or 403 is shown as an error, and onStart clears both.
     */
    private boolean mUpdateRetryAttempted = false;
    private boolean mSalonRetryAttempted = false;

    /**
     * Service built on the data path. It serves the salon and salon-hours requests and turns
     * server result codes into readable messages for the error dialogs.
     */
    private BigBlueService bigBlueDataService;

    /**
     * Stays null unless the intent carries "salonNumber". onCreate finishes the screen in that
     * case, so later methods compare against it without a null check.
     */
    private String mSalonNumber = null;
    /**
     * Mirrors the last result of updateFavoriteStatus and decides whether a tap on the favorite
     * row adds or removes the salon.
     */
    private boolean mSalonIsFavorite = false;
    /**
     * Set from the "queueFavorite" extra. When it is true and the user is signed in, the salon is
     * added as a favorite as soon as its data arrives, unless it is already one.
     */
    private boolean mQueuedAsFavorite = false;
    /**
     * Full replacement favorite list built by addFavorite or removeFavorite. It is kept in a field
     * so that, after a token refresh, onInitResultUpdateListener can resend exactly the same list.
     */
    private List<SalonFavorite> mFavoriteUpdateList;
    /**
     * Filled by populateSalonInfo. While still null, or after filtering leaves them empty, a tap
     * on the directions row does nothing.
     */
    private String mSalonLatitude;
    private String mSalonLongitude;

    /**
     * Service built on the cmp path; it is used only for the profile updates that carry favorite
     * changes.
     */
    private BigBlueService bigBlueCmpService;

    /**
     * Set only by the hours callback, and only with a non-empty list, which is why the expand
     * listener can read element 0 without a check.
     */
    private List<BigBlueService.GetSalonHoursResponse.Salon.SalonHours> salonHoursList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_salon_info);

        // enable home button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Accessibility setup for the up button is wrapped, so any exception it throws is only
            // logged and the screen still opens.
            try {
                AccessibilityUtils.setUpAccessibleUpButton(getIntent(), getSupportActionBar());
            } catch (Exception e){
                Log.e("JMG", "exception trying to setUpAccessibleUpButton:  " + e.getLocalizedMessage());
            }
        }

        context = SalonInfoActivity.this;
        sdkVersion = Build.VERSION.SDK_INT;
        // The application object must be a BigBlue instance; the user and the logger it hands out
        // are shared across the app.
        bigBlueUser = ((BigBlue) this.getApplication()).getBigBlueUser();
        bigBlueLogger = ((BigBlue) this.getApplication()).getBigBlueLogger();

        // Each service is built twice. A throwaway instance computes the base path for the current
        // user, and the kept instance is constructed on that path.
        bigBlueDataService = new BigBlueService(new BigBlueService().getDataPath(bigBlueUser));
        bigBlueCmpService = new BigBlueService(new BigBlueService().getCmpPath(bigBlueUser));

        // createViews needs bigBlueUser for the signed-in styling, so it must follow the lines
        // above. It also leaves the hours header at "Loading" until the hours callback replaces
        // it.
        createViews();

        // Get info from previous activity
        Intent intent = getIntent();
        if (intent.hasExtra("salonNumber")) {
            mSalonNumber = intent.getStringExtra("salonNumber");
            bigBlueLogger.logMessage(1, "Salon Info for salon " + mSalonNumber);
        }
        if (intent.hasExtra("queueFavorite")) {
            mQueuedAsFavorite = intent.getBooleanExtra("queueFavorite", false);
        }

        // Without a salon number there is nothing to request. The screen reports this and returns
        // before any analytics or network call is made.
        if (mSalonNumber == null) {
            bigBlueLogger.logMessage(2, "No Salon Number. Exit Salon Info.");
            Utils.showToast(context, "Invalid Salon Number");
            finish();
            return;
        }

        // Screen names embed the salon number, so each salon reports as its own screen in both
        // analytics libraries; for salon 123 the names are "Salon 123 Screen" and
        // "Salon_123_Screen".
        Tracker tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.non_auto_tracker);
        tracker.setScreenName(String.format(Locale.US, "Salon %s Screen", mSalonNumber));
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, mSalonNumber);
        firebaseAnalytics.logEvent(String.format(Locale.US, "Salon_%s_Screen", mSalonNumber), bundle);

        bigBlueLogger.logMessage(1, String.format(Locale.US, "SCREEN: Salon %s loaded", mSalonNumber));
        // Starts the request chain: salon details first, then hours once the details have passed
        // every check in getSalonCallback.
        getSalon(mSalonNumber);
    }

    /**
     * Set from the single salon in a successful salon reply. salonHoursListUI reads its status, so
     * the hours must not be drawn before it is set, and the chained requests ensure that order.
     */
    private SalonResponseData salonResponseData;

    /**
     * The banner stays hidden when there is no reopen date text or when the date is already past.
     * Otherwise it shows the date text followed by "!".
     */
    private void showBannerReopeningSalon(SalonResponseData salonResponseData) {
        if (salonResponseData.isReopeningDatePast() || salonResponseData.getReOpenDateString() == null) {
            return;
        } else {
            TextView reOpeningTextView = (TextView) findViewById(R.id.reopening_Date);
            reOpeningTextView.setText(String.format("%s!", salonResponseData.getReOpenDateString()));
            findViewById(R.id.reopening_banner).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads the drawables cleared in onStop, which also re-reads the favorite state from
     * bigBlueUser. It then gives this visible session one fresh token-refresh attempt for each
     * request type.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initializeViews(true);
        // Reset token refresh retries
        mUpdateRetryAttempted = false;
        mSalonRetryAttempted = false;
        bigBlueLogger.logMessage(1, String.format(Locale.US, "Salon %s screen visible", mSalonNumber));
    }

    /**
     * Drops the image drawables while the screen is hidden and hides any spinner that a navigating
     * tap left showing; onStart restores the images.
     */
    @Override
    public void onStop() {
        super.onStop();
        initializeViews(false);
        Utils.safeSetVisible(mProgressSpinner, false);
        bigBlueLogger.logMessage(1, String.format(Locale.US, "Salon %s screen not visible", mSalonNumber));
    }

    /**
     * Looks up every view once, wires the tap listeners and starts the hours box at its collapsed
     * height. The expand listener later tells collapsed from expanded by comparing against this
     * same pixel height.
     */
    public void createViews() {
        mProgressSpinner = (RelativeLayout) findViewById(R.id.progressSpinnerLayout);
        mSalonInfoLayout = (LinearLayout) findViewById(R.id.salon_info_layout);

        mSalonHoursLayout = (LinearLayout) findViewById(R.id.salon_hours_layout);

        // The collapsed height is hoursViewHeight dp converted to pixels; at density 2.0, 50 dp
        // becomes 100 px.
        ViewGroup.LayoutParams layoutParams = mSalonHoursLayout.getLayoutParams();
        layoutParams.height = numberToDP(hoursViewHeight);
        mSalonHoursLayout.setLayoutParams(layoutParams);

        mSalonNameText = (TextView) findViewById(R.id.salon_name_text);
        mSalonLocationText = (TextView) findViewById(R.id.salon_location_text);
        mSalonAddressText = (TextView) findViewById(R.id.salon_address_1_text);
        mSalonCityStateZipText = (TextView) findViewById(R.id.salon_city_state_zip_text);
        mSalonPhoneText = (TextView) findViewById(R.id.phone_text);

        mHoursTextView0 = (TextView) findViewById(R.id.hours_textview_0);
        mHoursTextView1 = (TextView) findViewById(R.id.hours_textview_1);
        mHoursTextView2 = (TextView) findViewById(R.id.hours_textview_2);
        mHoursTextView3 = (TextView) findViewById(R.id.hours_textview_3);
        mHoursTextView4 = (TextView) findViewById(R.id.hours_textview_4);
        mHoursTextView5 = (TextView) findViewById(R.id.hours_textview_5);
        mHoursTextView6 = (TextView) findViewById(R.id.hours_textview_6);

        mDayTextView0 = (TextView) findViewById(R.id.day_textview_0);
        mDayTextView1 = (TextView) findViewById(R.id.day_textview_1);
        mDayTextView2 = (TextView) findViewById(R.id.day_textview_2);
        mDayTextView3 = (TextView) findViewById(R.id.day_textview_3);
        mDayTextView4 = (TextView) findViewById(R.id.day_textview_4);
        mDayTextView5 = (TextView) findViewById(R.id.day_textview_5);
        mDayTextView6 = (TextView) findViewById(R.id.day_textview_6);

        mHoursHeaderTextView = (TextView) findViewById(R.id.hoursHeaderTextView);
        mHeaderSpecialTextView = (TextView) findViewById(R.id.headerSpecialTextView);
        toggleExpandHoursButton = (ImageButton) findViewById(R.id.toggle_expand_hours_button);

        mHoursHeaderTextView.setText("Loading");

        mFavoriteIconImage = (ImageView) findViewById(R.id.favorite_icon);
        mFavoriteText = (TextView) findViewById(R.id.add_to_brand_text);
        mFavoritesLayout = (RelativeLayout) findViewById(R.id.my_brand_layout);
        mFavoritesLayout.setOnClickListener(mFavoriteClickListener);
        mDirectionsLayout = (RelativeLayout) findViewById(R.id.get_directions_layout);
        mDirectionsLayout.setOnClickListener(mDirectionsClickListener);
        mPhoneLayout = (RelativeLayout) findViewById(R.id.phone_number_layout);
        mPhoneLayout.setOnClickListener(mPhoneClickListener);
        mLittleBlueButton = (ImageButton) findViewById(R.id.little_blue_button);
        mLittleBlueButton.setOnClickListener(mLittleBlueClickListener);

        // Adjust favorite views if signed in
        if (bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID)) {
            // Signed-in users see the blue favorite style at once. updateFavoriteStatus later
            // switches it to orange if the salon turns out to be a favorite already.
            mFavoriteIconImage.setImageDrawable(Utils.getDrawableGeneric(context, sdkVersion, R.drawable.icon_favorite_blue));
            mFavoriteText.setTextColor(getResources().getColor(R.color.background_dark_blue));
        }
    }

    /**
     * Sets (true) or clears (false) the images of the decorative and action icons. The favorite
     * icon is not loaded directly; it goes through updateFavoriteStatus, which picks the image
     * matching the current favorite state.
     */
    private void initializeViews(boolean initialize) {
        ImageView coloredTriangles = (ImageView) findViewById(R.id.colored_triangles);
        if (initialize) {
            coloredTriangles.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.triangles_top_salon_info));
        } else {
            coloredTriangles.setImageDrawable(null);
        }

        ImageView logoImage = (ImageView) findViewById(R.id.logo_image);
        if (initialize) {
            logoImage.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.brand_logo));
        } else {
            logoImage.setImageDrawable(null);
        }

        ImageView favoriteIcon = (ImageView) findViewById(R.id.favorite_icon);
        if (initialize) {
            updateFavoriteStatus();
        } else {
            favoriteIcon.setImageDrawable(null);
        }

        ImageView directionsIcon = (ImageView) findViewById(R.id.directions_icon);
        if (initialize) {
            directionsIcon.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.icon_directions));
        } else {
            directionsIcon.setImageDrawable(null);
        }

        ImageView phoneImage = (ImageView) findViewById(R.id.phone_image);
        if (initialize) {
            phoneImage.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.icon_phone_blue));
        } else {
            phoneImage.setImageDrawable(null);
        }

        if (initialize) {
            mLittleBlueButton.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.bottom_little_blue));
        } else {
            mLittleBlueButton.setImageDrawable(null);
        }
    }

    /**
     * Converts a dp value to pixels with the display density and truncates the result. For
     * example, 12 dp at density 1.5 gives 18, and 50 dp at density 1.33 gives 66 (66.5 truncated).
     */
    public int numberToDP( float number) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, number,
                getResources().getDisplayMetrics());
    }

    /**
     * Collapsed height of the hours box in dp. The same value both sets and detects the collapsed
     * state, so changing it keeps the two in step.
     */
    private int hoursViewHeight = 50;
    /**
     * Toggles the hours box between the collapsed pixel height and wrap-content, rotates the arrow
     * to match, announces the change, and rewrites the header from today's entry.
     */
    public View.OnClickListener expandHoursOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            BigBlueService.GetSalonHoursResponse.Salon.SalonHours salonHour = salonHoursList.get(0);
            boolean openNow = false;

            // The current laid-out height decides the direction: if it equals the collapsed pixel
            // height, the box expands now. openNow ends up true exactly when the box has just been
            // expanded.
            if(mSalonHoursLayout.getHeight() == numberToDP(hoursViewHeight)){
                ViewGroup.LayoutParams layoutParams = mSalonHoursLayout.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mSalonHoursLayout.setLayoutParams(layoutParams);
                toggleExpandHoursButton.animate().rotation(180).start();
                openNow = true;
            } else {
                ViewGroup.LayoutParams layoutParams = mSalonHoursLayout.getLayoutParams();
                layoutParams.height = numberToDP(hoursViewHeight);
                mSalonHoursLayout.setLayoutParams(layoutParams);
                toggleExpandHoursButton.animate().rotation(0).start();
                openNow = false;
            }

            v.announceForAccessibility(getString(openNow ? R.string.salon_hours_expanding_accessibility_announcement : R.string.salon_hours_closing_accessibility_announcement));

            // Only status code 1 is treated as open. While collapsed, the header carries today's
            // full hours because the rows are hidden; open "09:00" and close "17:00" give "Open
            // Today: 9 - 17". While expanded, the header shows a short label because the rows list
            // the times.
            int open_salonStatusCode = salonHour.SalonOpenStatusCode;
            if (open_salonStatusCode == 1) {
                Log.e("JMG", "salonHour.SalonOpenStatusCode == 1");
                if (!openNow) {
                    // OPEN
                    Log.e("JMG", "if");
                    mHoursHeaderTextView.setText("Open Today: " + hoursStringFormattedForUI(salonHour.SalonOpenTime) + " - " + hoursStringFormattedForUI(salonHour.SalonCloseTime));
                    mHoursHeaderTextView.setContentDescription(getString(R.string.todays_salon_hours_accessibility_description, hoursStringFormattedForUI(salonHour.SalonOpenTime), hoursStringFormattedForUI(salonHour.SalonCloseTime)));
                } else {
                    Log.e("JMG", "else");
                    mHoursHeaderTextView.setText(getString(R.string.salon_open_today));
                    mHoursHeaderTextView.setContentDescription(getString(R.string.salon_open_today_expanded_content_description));
                }
            } else {
                // CLOSED today

                mHoursHeaderTextView.setText(getString(R.string.salon_closed_today));
                if (!openNow) {
                    mHoursHeaderTextView.setContentDescription(getString(R.string.salon_closed_today_collapsed_content_description));
                } else {
                    mHoursHeaderTextView.setContentDescription(getString(R.string.salon_closed_today_expanded_content_description));
                }
            }
        }
    };

    /**
     * Runs after a token refresh started by either salon callback. It restarts from getSalon
     * rather than from the failed request, so a failed hours request refetches the salon details
     * and then the hours again.
     */
    BigBlueInitializer.OnInitResultListener onInitResultSalonGetListener = new BigBlueInitializer.OnInitResultListener() {
        @Override
        public void onInitSuccess() {
            bigBlueLogger.logMessage(1, "Token refresh successful");
            getSalon(mSalonNumber);
        }

        @Override
        public void onInitFailure() {
            bigBlueLogger.logMessage(2, "Token refresh failure");
            Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
        }
    };

    /**
     * Used for errors after which the screen has nothing useful to show; tapping OK closes the
     * activity.
     */
    Utils.OnOkClickListener onErrorOkListener = new Utils.OnOkClickListener() {
        @Override
        public void onOkClick() {
            finish();
        }
    };

    /**
     * Used when hours data is missing or empty. The salon details are already on screen, so OK
     * only dismisses the dialog.
     */
    Utils.OnOkClickListener onErrorOkListenerStayOnScreen = new Utils.OnOkClickListener() {
        @Override
        public void onOkClick() {
        }
    };

    /**
     * Handles the hours reply in a fixed order: server-reported errors first, then a missing
     * salon, then an empty list. Only a non-empty list is stored and drawn, and the spinner is
     * hidden after every success branch.
     */
    Callback<BigBlueService.GetSalonHoursResponse> getSalonHoursResponseCallback = new Callback<BigBlueService.GetSalonHoursResponse>() {
        @Override
        public void success(BigBlueService.GetSalonHoursResponse getSalonHoursResponse, Response response) {

            // Only the first message error is shown. Its code is also passed to the data service
            // to look up the matching result message for the dialog.
            if (getSalonHoursResponse.Message.MessageErrors.size() > 0) {
                BigBlueService.GetSalonHoursResponse.Message.MessageError messageError = getSalonHoursResponse.Message.MessageErrors.get(0);
                Utils.showErrorDialogAndListen(context, sdkVersion, "Get Salon Hours Failure", String.format(Locale.US, "%s\r\n(%s - %s)", messageError.ErrorMessage, messageError.ErrorCode, bigBlueDataService.getSalonResultMessage(messageError.ErrorCode)), onErrorOkListener);
                bigBlueLogger.logMessage(2, String.format(Locale.US, "Get Salon Failure: (%s) %s", messageError.ErrorCode, messageError.ErrorMessage));
            } else if (getSalonHoursResponse.Salon == null) {
                Utils.showErrorDialogAndListen(context, sdkVersion, "Get Salon Failure", "Null SalonHours Array", onErrorOkListenerStayOnScreen);
                bigBlueLogger.logMessage(2, "Get salon failure due to missing salon data");
            } else {
                Log.e("JMG", "getSalonHoursResponse: " + getSalonHoursResponse.toString());

                if (getSalonHoursResponse.Salon.SalonHours.isEmpty()) {
                    Utils.showErrorDialogAndListen(context, sdkVersion, "Get Salon Failure", "Empty SalonHours Array", onErrorOkListenerStayOnScreen);
                    bigBlueLogger.logMessage(2, "Get salon failure due to empty salon data");

                    // Without this line the header would keep showing "Loading", so it is replaced
                    // with a no-data message.
                    mHoursHeaderTextView.setText("No Hours Data for this salon.");
                } else {
                    bigBlueLogger.logMessage(1, "Salon hours received");
                    salonHoursList = getSalonHoursResponse.Salon.SalonHours;
                    salonHoursListUI();
                }
            }

            Utils.safeSetVisible(mProgressSpinner, false);
        }

        @Override
        public void failure(RetrofitError error) {
            Utils.safeSetVisible(mProgressSpinner, false);

            // Network-kind failures never reach the token check. The message depends on whether
            // the device has any connection at all, and OK closes the screen.
            if (error.getKind() == RetrofitError.Kind.NETWORK) {
                if (Utils.isNetworkConnected(context)) {
                    Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "There was a network error. Please try again.", onErrorOkListener);
                } else {
                    Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "There is no network. Please check your settings and try again.", onErrorOkListener);
                }
                bigBlueLogger.logMessage(2, "Create feedback failure due to bad network");
                return;
            }

            // A 401 or 403 gets one refresh per session through the shared salon flag. A second
            // one, or any other failure, falls through to the generic dialog below.
            if (error.getResponse() != null && (error.getResponse().getStatus() == 401 || error.getResponse().getStatus() == 403)) {
                // refresh token if bad
                if (!mSalonRetryAttempted) {
                    bigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");
                    mSalonRetryAttempted = true;

                    BigBlueInitializer initializer = new BigBlueInitializer(context, sdkVersion, onInitResultSalonGetListener);
                    initializer.initialize();
                    return;
                } else {
                    bigBlueLogger.logMessage(2, "Get Salon failure due to expired token");
                }
            }

            Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", onErrorOkListener);
            // The log appends the HTTP status only when a response exists, e.g. ": 500"; with no
            // response the suffix is empty.
            bigBlueLogger.logMessage(3, String.format(Locale.US, "Get Salon Hours failed for an unknown reason%s", error.getResponse() == null ? "" : ": " + error.getResponse().getStatus()));
        }
    };

    /**
     * Only ResultCode "20" leads to the salon-data checks. They reject, in order, a null list, an
     * empty list, more than one salon, and a first salon with an empty name. Any other code shows
     * the server message; every rejection hides the spinner and closes the screen on OK.
     */
    Callback<BigBlueService.GetSalonResponse> getSalonCallback = new Callback<BigBlueService.GetSalonResponse>() {
        @Override
        public void success(BigBlueService.GetSalonResponse getSalonResponse, Response response) {
            if (getSalonResponse.ResultCode.equals("20")) {
                if (getSalonResponse.SalonData == null) {
                    Utils.showErrorDialogAndListen(context, sdkVersion, "Get Salon Failure", "Null SalonData Array", onErrorOkListener);
                    bigBlueLogger.logMessage(2, "Get salon failure due to missing salon data");
                    Utils.safeSetVisible(mProgressSpinner, false);
                } else if (getSalonResponse.SalonData.isEmpty()) {
                    Utils.showErrorDialogAndListen(context, sdkVersion, "Get Salon Failure", "Empty SalonData Array", onErrorOkListener);
                    bigBlueLogger.logMessage(2, "Get salon failure due to empty salon data");
                    Utils.safeSetVisible(mProgressSpinner, false);
                } else if (getSalonResponse.SalonData.size() > 1) {
                    // Lists each returned salon as "number: name" on its own line, so the dialog
                    // shows which salons matched.
                    String salonNumbers = "";
                    for (SalonResponseData salon : getSalonResponse.SalonData) {
                        salonNumbers += String.format(Locale.US, "%s: %s\r\n", salon.getSalonNumber(), salon.getMarketingSalonName());
                    }
                    Utils.showErrorDialogAndListen(context, sdkVersion, "Received Multiple Salons", salonNumbers, onErrorOkListener);
                    Utils.safeSetVisible(mProgressSpinner, false);
                    bigBlueLogger.logMessage(2, "Get salon failure due to multiple salons received");
                } else if (getSalonResponse.SalonData.get(0).getSalonName().isEmpty()) {
                    Utils.showErrorDialogAndListen(context, sdkVersion, "Get Salon Error", "Null Salon Number", onErrorOkListener);
                    bigBlueLogger.logMessage(2, "Get salon failure due to missing salon number");
                    Utils.safeSetVisible(mProgressSpinner, false);
                } else {
                    // On success the spinner stays visible, because getSalonHours shows it again
                    // and its callback is what hides it.
                    Utils.showToast(context, "Received Salon Info");
                    bigBlueLogger.logMessage(1, "Salon info received");

                    // salonResponseData must be set before getSalonHours is called, since
                    // salonHoursListUI reads its status when today's row is drawn.
                    salonResponseData = getSalonResponse.SalonData.get(0);
                    populateSalonInfo(getSalonResponse.SalonData.get(0));

                    showBannerReopeningSalon(salonResponseData);
                    getSalonHours(getSalonResponse.SalonData.get(0).getSalonNumber());


                    // populateSalonInfo has already run updateFavoriteStatus, so mSalonIsFavorite
                    // is current here and a queued favorite is not added a second time.
                    if (bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID)) {
                        if (mQueuedAsFavorite && !mSalonIsFavorite) {
                            addFavorite();
                        }
                    }
                }
            } else {
                Utils.showErrorDialogAndListen(context, sdkVersion, "Get Salon Failure", String.format(Locale.US, "%s\r\n(%s - %s)", getSalonResponse.ResultMessage, getSalonResponse.ResultCode, bigBlueDataService.getSalonResultMessage(getSalonResponse.ResultCode)), onErrorOkListener);
                Utils.safeSetVisible(mProgressSpinner, false);
                bigBlueLogger.logMessage(2, String.format(Locale.US, "Get Salon Failure: (%s) %s", getSalonResponse.ResultCode, getSalonResponse.ResultMessage));
            }

        }

        @Override
        public void failure(RetrofitError error) {
            Utils.safeSetVisible(mProgressSpinner, false);

            // Same failure handling as the hours callback, with the same one-shot
            // mSalonRetryAttempted flag. After one refresh from either request, the next 401 or
            // 403 from either is final.
            if (error.getKind() == RetrofitError.Kind.NETWORK) {
                if (Utils.isNetworkConnected(context)) {
                    Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "There was a network error. Please try again.", onErrorOkListener);
                } else {
                    Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "There is no network. Please check your settings and try again.", onErrorOkListener);
                }
                bigBlueLogger.logMessage(2, "Create feedback failure due to bad network");
                return;
            }

            if (error.getResponse() != null && (error.getResponse().getStatus() == 401 || error.getResponse().getStatus() == 403)) {
                // refresh token if bad
                if (!mSalonRetryAttempted) {
                    bigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");
                    mSalonRetryAttempted = true;

                    BigBlueInitializer initializer = new BigBlueInitializer(context, sdkVersion, onInitResultSalonGetListener);
                    initializer.initialize();
                    return;
                } else {
                    bigBlueLogger.logMessage(2, "Get Salon failure due to expired token");
                }
            }

            Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", onErrorOkListener);
            bigBlueLogger.logMessage(3, String.format(Locale.US, "Get Salon failed for an unknown reason%s", error.getResponse() == null ? "" : ": " + error.getResponse().getStatus()));
        }
    };

    /**
     * Wires the expand toggle and fills one day row per hours entry. Entry 0 is styled bold and
     * also drives the header text, its padding, the special-hours label and the coming-soon
     * layout.
     */
    public void salonHoursListUI() {

        mSalonHoursLayout.setOnClickListener(expandHoursOnClickListener);

        // The box itself is hidden from accessibility, so screen readers move through the
        // individual rows and the toggle button instead of reading the box as one item.
        mSalonHoursLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        toggleExpandHoursButton.setOnClickListener(expandHoursOnClickListener);

        ArrayList<TextView> salonHoursTextViewList = buildDayTextViews();
        ArrayList<TextView> houltyHoursTextViewList = buildHourTextViews();


        // The loop covers the seven day views, limited to the entries in salonHoursList, with
        // index 0 as today.
        for (int i  =0; i< salonHoursTextViewList.size() && i < salonHoursList.size(); i++) {
            BigBlueService.GetSalonHoursResponse.Salon.SalonHours salonHour = salonHoursList.get(i);


            // A reason containing "Holiday" yields "Holiday Hours", any other non-null reason
            // yields "Special Hours", and a null reason leaves the title empty.
            String specialHoursTitle = "";
            if (salonHour.SpecialHoursReason != null) {
                if (salonHour.SpecialHoursReason.contains("Holiday")) {
                    specialHoursTitle = "Holiday Hours";
                } else {
                    specialHoursTitle = "Special Hours";
                }
            }

            // Open "09:00" and close "17:30" give "9 - 17:30". If either side is "Closed", the
            // whole text collapses to "Closed".
            String hoursString = hoursStringFormattedForUI(salonHour.SalonOpenTime) +
                    " - " +
                    hoursStringFormattedForUI(salonHour.SalonCloseTime);

            if (hoursString.contains("Closed")) {
                hoursString = "Closed";
            }

            TextView dayTextView = salonHoursTextViewList.get(i);
            TextView hoursTextView = houltyHoursTextViewList.get(i);

            // Only the day view is announced. Its content description carries the hours too, so
            // the hours view is skipped and the row is not read twice.
            dayTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            hoursTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);


            String timeStampString = salonHour.SalonHoursDate;
            String dayOfWeekString = dayOfWeekFromTimestamp(timeStampString);

            dayTextView.setText(dayOfWeekString);

            if (i == 0) {
                dayTextView.setTypeface(null, Typeface.BOLD);
            }

            // A holiday with a title replaces the plain day name with the two-line spannable. The
            // typeface is reset to normal because the spannable carries its own bold for row 0.
            if (salonHour.SpecialHoursTitle != null && !salonHour.SpecialHoursTitle.isEmpty()
                    && salonHour.SpecialHoursReason != null
                    && salonHour.SpecialHoursReason.contains("Holiday")) {
                dayTextView.setTypeface(null, Typeface.NORMAL);

                dayTextView.setText(daySpannableString(salonHour, i));
            }

            hoursTextView.setText(hoursString);

            // The content description may be set up to three times, and the last one wins: first
            // the default day-and-hours text, then the closed text, then for special hours the
            // plain hours plus the day text.
            dayTextView.setContentDescription(
                    getString(R.string.salon_hours_accessibility_description,
                            dayOfWeekString,
                            hoursStringFormattedForUI(salonHour.SalonOpenTime),
                            hoursStringFormattedForUI(salonHour.SalonCloseTime)
                    )
            );
            if (hoursString.contains("Closed")) {
                String closedAccessibilityDescription = getString(R.string.salon_closed_accessibility_description, dayOfWeekString);

                dayTextView.setContentDescription(closedAccessibilityDescription);
                hoursTextView.setContentDescription(closedAccessibilityDescription);
            }

            if (i == 0) {
                hoursTextView.setTypeface(null, Typeface.BOLD);
            }

            // Any non-empty reason puts the special title under the hours. Appending the spannable
            // converts it to plain text: "9 - 17, Monday" for a non-holiday reason, or "9 - 17,
            // Monday\n(Event)" for a titled holiday.
            if (salonHour.SpecialHoursReason != null && !salonHour.SpecialHoursReason.isEmpty()) {

                hoursTextView.setTypeface(null, Typeface.NORMAL);
                hoursTextView.setText(hourSpannableString(hoursString, specialHoursTitle, i));

                hoursString += ", " + daySpannableString(salonHour, i);
                dayTextView.setContentDescription(hoursString);
                hoursTextView.setContentDescription(hoursString);
            }


            // Today's header follows the same rule as the expand listener but reads the current
            // height, so a first draw while collapsed shows today's full hours.
            if ( i == 0) {
                Log.e("JMG", "i == 0");
                int open_salonStatusCode = salonHour.SalonOpenStatusCode;
                if (open_salonStatusCode == 1) {
                    // OPEN
                    Log.e("JMG", "salonHour.SalonOpenStatusCode == 1");

                    if (mSalonHoursLayout.getHeight() == numberToDP(hoursViewHeight)) {
                        Log.e("JMG", "if");
                        mHoursHeaderTextView.setText("Open Today: " + hoursStringFormattedForUI(salonHour.SalonOpenTime) +
                                " - " + hoursStringFormattedForUI(salonHour.SalonCloseTime));

                        mHoursHeaderTextView.setContentDescription(getString(R.string.todays_salon_hours_accessibility_description, hoursStringFormattedForUI(salonHour.SalonOpenTime), hoursStringFormattedForUI(salonHour.SalonCloseTime)));
                    }
                    else {
                        Log.e("JMG", "else");
                        mHoursHeaderTextView.setText("Open Today:");

                        mHoursHeaderTextView.setContentDescription(getString(R.string.salon_open_today));
                    }

                } else {
                    // CLOSED
                    mHoursHeaderTextView.setText("Closed Today");
                    mHoursHeaderTextView.setContentDescription(getString(R.string.salon_closed_today));
                }

                // Top padding is 12 dp normally and 8 dp when a special-hours label is also shown.
                mHoursHeaderTextView.setTypeface(null, Typeface.BOLD);
                mHoursHeaderTextView.setPadding(
                        mHoursHeaderTextView.getPaddingLeft(),
                        numberToDP(12),
                        mHoursHeaderTextView.getPaddingRight(),
                        mHoursHeaderTextView.getPaddingBottom()
                );

                if (salonHour.SpecialHoursReason != null && !salonHour.SpecialHoursReason.isEmpty()) {
                    mHoursHeaderTextView.setPadding(
                            mHoursHeaderTextView.getPaddingLeft(),
                            numberToDP(8),
                            mHoursHeaderTextView.getPaddingRight(),
                            mHoursHeaderTextView.getPaddingBottom()
                    );
                    mHeaderSpecialTextView.setText(specialHoursTitle);
                }

                Log.e("JMG", "salonResponseData.Status: " + salonResponseData.getStatus());
                // A status containing "Coming Soon" overrides the header, removes the expand
                // toggle, and collapses the phone row to zero height with no tap handler. This
                // sits in the row-0 branch, so it applies only once hours have arrived.
                if (salonResponseData.getStatus().contains("Coming Soon")) {
                    mSalonHoursLayout.setBackgroundColor(getResources().getColor(R.color.coming_soon_background_color));
                    mHoursHeaderTextView.setText("COMING SOON!");
                    // setTextAlignment exists only from API 17, hence the version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        mHoursHeaderTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    }

                    toggleExpandHoursButton.setVisibility(View.GONE);
                    mSalonHoursLayout.setOnClickListener(null);
                    toggleExpandHoursButton.setOnClickListener(null);

                    ViewGroup.LayoutParams phoneParams = mPhoneLayout.getLayoutParams();
                    phoneParams.height = 0;
                    mPhoneLayout.setLayoutParams(phoneParams);
                    mPhoneLayout.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * Puts the special title on a second line at 70% size, with the hours in bold for row 0. With
     * "9 - 17" (length 6) and "Holiday Hours", the text is "9 - 17\nHoliday Hours", and the small
     * span covers 6 to 20, the end of the text.
     */
    public SpannableString hourSpannableString(String mainTime, String thisSpecialHoursTitle, int i) {

        String stringSpecialTitle = "\n" + thisSpecialHoursTitle;
        Integer mainTimeEndIndex = mainTime.length();
        Integer stringSpecialTitleEndIndex = stringSpecialTitle.length();


        SpannableString spannableString;

        spannableString = SpannableString.valueOf(mainTime + stringSpecialTitle);
        ForegroundColorSpan whiteColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white));

        spannableString.setSpan(new RelativeSizeSpan(0.7f), mainTimeEndIndex, mainTimeEndIndex + stringSpecialTitleEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (i==0) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, mainTimeEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Builds the day name, adding a parenthesised holiday title on a second line only when the
     * title is non-empty and the reason contains "Holiday". For "Monday" and "Event" the text is
     * "Monday\n(Event)", with the 70% span at 6 to 14. Without a title the span is empty, at 6 to
     * 6.
     */
    public SpannableString daySpannableString(BigBlueService.GetSalonHoursResponse.Salon.SalonHours salonHour, int i) {

        String hoursString = dayOfWeekFromTimestamp(salonHour.SalonHoursDate);

        String stringSpecialTitle = "";

        if (salonHour.SpecialHoursTitle != null
                && !salonHour.SpecialHoursTitle.isEmpty()
                && salonHour.SpecialHoursReason != null
                && salonHour.SpecialHoursReason.contains("Holiday"))

            stringSpecialTitle = "\n(" + salonHour.SpecialHoursTitle + ")";

        Integer hoursStringEndIndex = hoursString.length();
        Integer stringSpecialTitleEndIndex = stringSpecialTitle.length();


        SpannableString spannableString;

        spannableString = SpannableString.valueOf(hoursString + stringSpecialTitle);
        ForegroundColorSpan whiteColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white));

        spannableString.setSpan(new RelativeSizeSpan(0.7f), hoursStringEndIndex, hoursStringEndIndex + stringSpecialTitleEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (i==0) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, hoursStringEndIndex, 33 );
        }

        return spannableString;
    }

    /**
     * Returns the seven day views in display order, so index i lines up with hours entry i.
     */
    public ArrayList<TextView> buildDayTextViews() {
        ArrayList<TextView> salonHoursList = new ArrayList<>();
        salonHoursList.add(mDayTextView0);
        salonHoursList.add(mDayTextView1);
        salonHoursList.add(mDayTextView2);
        salonHoursList.add(mDayTextView3);
        salonHoursList.add(mDayTextView4);
        salonHoursList.add(mDayTextView5);
        salonHoursList.add(mDayTextView6);
        return salonHoursList;
    }

    /**
     * Returns the seven hours views in the same order as buildDayTextViews, so both lists share
     * indices.
     */
    public ArrayList<TextView> buildHourTextViews() {
        ArrayList<TextView> salonHoursList = new ArrayList<>();
        salonHoursList.add(mHoursTextView0);
        salonHoursList.add(mHoursTextView1);
        salonHoursList.add(mHoursTextView2);
        salonHoursList.add(mHoursTextView3);
        salonHoursList.add(mHoursTextView4);
        salonHoursList.add(mHoursTextView5);
        salonHoursList.add(mHoursTextView6);

        return salonHoursList;
    }

    /**
     * Parses the timestamp pattern, which has no zone, in the English locale and returns the full
     * weekday name; any parse exception returns "Error". The name is formatted in the device's
     * default locale, so it is not necessarily English.
     */
    public String dayOfWeekFromTimestamp(String salonHoursDate) {

        String dateFormatString = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatString, Locale.ENGLISH);

        Date date = null;
        try {
            date = sdf.parse(salonHoursDate);
        } catch (Exception exc) {
            return "Error";
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String dayOfTheWeek = new SimpleDateFormat("EEEE").format(calendar.getTime());

        return dayOfTheWeek;
    }

    /**
     * Drops one leading "0" and then every ":00", so "09:00" becomes "9", "09:30" becomes "9:30"
     * and "10:00" becomes "10". The first character is read directly, so the input must be
     * non-empty.
     */
    public String hoursStringFormattedForUI(String time) {

        if (Character.toString(time.charAt(0)).equals("0")) {
            time = time.substring(1);
        }

        return time.replace(":00", "");
    }

    /**
     * Shows the spinner and starts an asynchronous request whose result arrives in
     * getSalonCallback. The device token is read at call time, so a retry after a refresh sends
     * whatever token is stored by then. The catch only covers a RetrofitError thrown while
     * starting the call.
     */
    private void getSalon(String salonNumber) {
        Utils.safeSetVisible(mProgressSpinner, true);

        BigBlueService.GetSalonService getSalonService = bigBlueDataService.restAdapter.create(BigBlueService.GetSalonService.class);
        BigBlueService.GetSalonRequest getSalonRequest = bigBlueDataService.new GetSalonRequest(salonNumber);
        bigBlueLogger.logMessage(1, "Get Salon request");

        try {
            getSalonService.getSalon(
                    "Bearer " + bigBlueUser.getDataString(BigBlueDatum.DEVICE_TOKEN),
                    getSalonRequest,
                    getSalonCallback);
        } catch (RetrofitError error) {
            Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", onErrorOkListener);
            Utils.safeSetVisible(mProgressSpinner, false);
            bigBlueLogger.logMessage(2, "Get Salon failure due to utility");
        }
    }

    /**
     * Follows the same pattern as getSalon for the hours request, which is answered by
     * getSalonHoursResponseCallback.
     */
    private void getSalonHours(String salonNumber) {
        Log.e("JMG", "Salon Number for Hours: " + salonNumber);
        Utils.safeSetVisible(mProgressSpinner, true);

        BigBlueService.GetSalonHours getSalonHoursService = bigBlueDataService.restAdapter.create(BigBlueService.GetSalonHours.class);
        BigBlueService.GetSalonHoursRequest getSalonHoursRequest = bigBlueDataService.new GetSalonHoursRequest(salonNumber);
        bigBlueLogger.logMessage(1, "Get Salon request: " + getSalonHoursRequest.toString());

        try {
            getSalonHoursService.getSalonHours(
                    "Bearer " + bigBlueUser.getDataString(BigBlueDatum.DEVICE_TOKEN),
                    getSalonHoursRequest,
                    getSalonHoursResponseCallback);
        } catch (RetrofitError error) {
            Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", onErrorOkListener);
            Utils.safeSetVisible(mProgressSpinner, false);
            bigBlueLogger.logMessage(2, "Get Salon failure due to utility");
        }
    }

    /**
     * Copies the salon's text fields into the views, passing each through Utils.nullStringFilter.
     * It then stores the coordinates, refreshes the favorite state and reveals the info layout.
     */
    public void populateSalonInfo(SalonResponseData salonData) {
        mSalonNameText.setText(Utils.nullStringFilter(salonData.getMarketingSalonName()));

        // The location line is hidden entirely, rather than left blank, when there is no proximity
        // text.
        String proximity = Utils.nullStringFilter(salonData.getProximity());
        if (!proximity.isEmpty()) {
            mSalonLocationText.setText(proximity);
        }else {
            mSalonLocationText.setVisibility(View.GONE);
        }

        // The two address lines are joined with a space and the result is trimmed, so an empty
        // second line leaves no trailing space.
        mSalonAddressText.setText(String.format(Locale.US, "%s %s", Utils.nullStringFilter(salonData.getPrimaryAddress().getLine1()), Utils.nullStringFilter(salonData.getPrimaryAddress().getLine2())).trim());
        // City, state and postal code are joined as "City, ST 12345".
        mSalonCityStateZipText.setText(String.format(Locale.US, "%s, %s %s",
                Utils.nullStringFilter(salonData.getPrimaryAddress().getCity()),
                Utils.nullStringFilter(salonData.getPrimaryAddress().getStateOrProvince()),
                Utils.nullStringFilter(salonData.getPrimaryAddress().getPostalCode())));
        mSalonPhoneText.setText(Utils.nullStringFilter(salonData.getPhoneNumber()));

        String salonMF_OpenTime = Utils.nullStringFilter(salonData.getHours_MF_Open());
        String salonMF_CloseTime = Utils.nullStringFilter(salonData.getHours_MF_Close());
        if (salonMF_OpenTime.startsWith("0") ) {
            salonMF_OpenTime.substring(1);
        }
        if (salonMF_CloseTime.startsWith("0") ) {
            salonMF_CloseTime.substring(1);
        }

        String salonSAT_OpenTime = Utils.nullStringFilter(salonData.getHours_Sat_Open());
        String salonSAT_CloseTime = Utils.nullStringFilter(salonData.getHours_Sat_Close());
        if (salonSAT_OpenTime.startsWith("0") ) {
            salonSAT_OpenTime.substring(1);
        }
        if (salonSAT_CloseTime.startsWith("0") ) {
            salonSAT_CloseTime.substring(1);
        }

        String salonSUN_OpenTime = Utils.nullStringFilter(salonData.getHours_Sun_Open());
        String salonSUN_CloseTime = Utils.nullStringFilter(salonData.getHours_Sun_Close());
        if (salonSUN_OpenTime.startsWith("0") ) {
            salonSUN_OpenTime.substring(1);
        }
        if (salonSUN_CloseTime.startsWith("0") ) {
            salonSUN_CloseTime.substring(1);
        }

        // These coordinates decide whether the directions row responds, and they go into the map
        // query.
        mSalonLatitude = Utils.nullStringFilter(salonData.getLatitude());
        mSalonLongitude = Utils.nullStringFilter(salonData.getLongitude());

        updateFavoriteStatus();

        // Show the salon info
        mSalonInfoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Signed-out users always get the gray style with mSalonIsFavorite false. Otherwise slots are
     * read from 0 up to the first unset one, so favorites must be stored packed from index 0, an
     * order that addFavorite and removeFavorite both keep.
     */
    private void updateFavoriteStatus() {
        // Check if signed in
        if (!bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID)) {
            mSalonIsFavorite = false;
            mFavoriteIconImage.setImageDrawable(Utils.getDrawableGeneric(context, sdkVersion, R.drawable.icon_favorite_gray));
            mFavoriteText.setText(getResources().getString(R.string.add_to_my_brand));
            mFavoriteIconImage.setContentDescription(getString(R.string.add_to_brand_btn_accessibility_description));
            mFavoriteText.setTextColor(getResources().getColor(R.color.banner_gray));
            return;
        }

        // Check if this salon is a favorite
        boolean isFavorite = false;
        // At most 100 slots are scanned; a match or an unset slot ends the scan early.
        for (int i = 0; i < 100; i++) {
            // Break if no more favorites
            if (!bigBlueUser.isDataFavoriteSet(BigBlueDatum.FAVORITE_ID, i)) {
                break;
            }

            if (mSalonNumber.equals(bigBlueUser.getDataFavorite(BigBlueDatum.FAVORITE_ID, i))) {
                isFavorite = true;
                break;
            }
        }

        // Update favorite buttons based on setting
        if (isFavorite) {
            mSalonIsFavorite = true;
            bigBlueLogger.logMessage(1, "Salon is a favorite");
            mFavoriteIconImage.setImageDrawable(Utils.getDrawableGeneric(context, sdkVersion, R.drawable.icon_favorite_orange));
            mFavoriteText.setText(getResources().getString(R.string.my_brand));
            mFavoriteIconImage.setContentDescription(getString(R.string.favorite_selected));
            mFavoriteText.setTextColor(getResources().getColor(R.color.text_orange));

        } else {
            mSalonIsFavorite = false;
            bigBlueLogger.logMessage(1, "Salon is not a favorite");
            mFavoriteIconImage.setImageDrawable(Utils.getDrawableGeneric(context, sdkVersion, R.drawable.icon_favorite_blue));
            mFavoriteText.setText(getResources().getString(R.string.add_to_my_brand));
            mFavoriteIconImage.setContentDescription(getString(R.string.add_to_brand_btn_accessibility_description));
            mFavoriteText.setTextColor(getResources().getColor(R.color.background_dark_blue));
        }
    }


    /**
     * Copies each existing favorite at its own index, appends this salon at the first unset slot,
     * and sends the whole list. With A at 0 and B at 1, the list becomes A@0, B@1, this@2. If all
     * 100 slots are set, nothing is sent and the limit dialog appears.
     */
    private void addFavorite() {
        // Store the favorites
        mFavoriteUpdateList = new ArrayList<>();
        // Loop through existing favorites
        for (int i = 0; i < 100; i++) {
            // Add the new favorite if end of list
            if (!bigBlueUser.isDataFavoriteSet(BigBlueDatum.FAVORITE_ID, i)) {
                // The list always holds the new entry by this point, so the isEmpty flag sent with
                // it is always false from this method.
                mFavoriteUpdateList.add(new SalonFavorite(mSalonNumber, i));
                // Update favorites
                updateProfile(bigBlueCmpService.new UpdateProfileRequest(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        mFavoriteUpdateList,
                        mFavoriteUpdateList.isEmpty(),
                        null)
                );
                return;
            } else {
                // Back fill favorites
                mFavoriteUpdateList.add(new SalonFavorite(bigBlueUser.getDataFavorite(BigBlueDatum.FAVORITE_ID, i), i));
            }
        }
        // Error if reach end
        showMaxedOutDialogue();
    }

    /**
     * Rebuilds the list without this salon and shifts later entries down one index, keeping the
     * slots packed. With A at 0, this salon at 1 and C at 2, the list becomes A@0, C@1. If this
     * salon was the only favorite, the list is empty and the flag sent with it is true.
     */
    private void removeFavorite() {
        // Store the favorites
        mFavoriteUpdateList = new ArrayList<>();
        // Loop through existing favorites
        boolean doUpdate = false;
        for (int i = 0; i < 100; i++) {
            // Break if no more favorites
            if (!bigBlueUser.isDataFavoriteSet(BigBlueDatum.FAVORITE_ID, i)) {
                break;
            }

            // Remove the salon from the list and flag that an update is required
            if (doUpdate) {
                // Shift the remaining favorites down one slot
                mFavoriteUpdateList.add(new SalonFavorite(bigBlueUser.getDataFavorite(BigBlueDatum.FAVORITE_ID, i), i - 1));
            } else if (mSalonNumber.equals(bigBlueUser.getDataFavorite(BigBlueDatum.FAVORITE_ID, i))) {
                doUpdate = true;
            } else {
                mFavoriteUpdateList.add(new SalonFavorite(bigBlueUser.getDataFavorite(BigBlueDatum.FAVORITE_ID, i), i));
            }
        }
        // Send the update only if the salon was found
        if (doUpdate) {
            updateProfile(bigBlueCmpService.new UpdateProfileRequest(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    mFavoriteUpdateList,
                    mFavoriteUpdateList.isEmpty(),
                    null)
            );
        } else {
            // When the salon is not found among the stored favorites, nothing is sent and the
            // icons are simply redrawn from the stored state.
            updateFavoriteStatus();
        }
    }

    /**
     * Signed-out taps open the sign-up prompt; otherwise mSalonIsFavorite chooses between removing
     * and adding. The log line runs when the request starts, not when it succeeds.
     */
    private View.OnClickListener mFavoriteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID)) {
                showNotSignedInDialogue();
            } else if (mSalonIsFavorite) {
                removeFavorite();
                bigBlueLogger.logMessage(1, "Removed salon as favorite.");
            } else {
                addFavorite();
                bigBlueLogger.logMessage(1, "Added salon as favorite.");
            }
        }
    };

    /**
     * Shows the spinner, opens the home screen or the signed-out screen depending on whether a
     * profile id is set, and closes this screen.
     */
    private View.OnClickListener mLittleBlueClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Utils.safeSetVisible(mProgressSpinner, true);
            if (bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID)) {
                bigBlueLogger.logMessage(1, "Little blue clicked while signed in");
                Intent homeIntent = new Intent(context, HomeActivity.class);
                startActivity(homeIntent);
            } else {
                bigBlueLogger.logMessage(1, "Little blue clicked while signed out");
                Intent signedOutIntent = new Intent(context, SignedOutActivity.class);
                startActivity(signedOutIntent);
            }

            finish();
        }
    };

    private View.OnClickListener mDirectionsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mSalonLatitude != null && !mSalonLatitude.isEmpty() && mSalonLongitude != null && !mSalonLongitude.isEmpty()) {
                showDirectionsDialogue(mSalonLatitude, mSalonLongitude);
            }
        }
    };

    private View.OnClickListener mPhoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            bigBlueLogger.logMessage(1, "Phone number clicked");
            requestPhoneCallPermission();
        }
    };

    /**
     * Asks for confirmation before leaving the app. The positive button opens a map query for the
     * coordinates with ACTION_VIEW, which leaves the choice of app to the system.
     */
    private void showDirectionsDialogue(final String latitude, final String longitude) {
        AlertDialog.Builder directionsBuilder = new AlertDialog.Builder(context);
        directionsBuilder.setTitle("Directions");
        directionsBuilder.setMessage("Load directions in your mapping app?");

        directionsBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        directionsBuilder.setPositiveButton("Directions", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent directionsIntent = new Intent(Intent.ACTION_VIEW);
                directionsIntent.setData(Uri.parse("http://maps.google.com/maps?q=" + latitude + "," + longitude));
                startActivity(directionsIntent);
                bigBlueLogger.logMessage(1, "Directions launched");
                dialog.cancel();
            }
        });

        directionsBuilder.create().show();
        bigBlueLogger.logMessage(1, "Directions clicked");
    }

    /**
     * Dials at once when CALL_PHONE is already granted. Otherwise it shows a toast if the system
     * suggests a rationale and requests the permission; the outcome arrives in
     * onRequestPermissionsResult.
     */
    public void requestPhoneCallPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            requestPhoneCall();
        } else {
            bigBlueLogger.logMessage(1, "Requesting phone permission");
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(context, "We can't make phone calls without your permission.", Toast.LENGTH_LONG).show();
            }

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_PHONE: {
                // An empty grantResults array, which the system can return when the request is
                // interrupted, is treated the same as a decline.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    bigBlueLogger.logMessage(1, "Phone permission granted");
                    requestPhoneCall();
                } else {
                    bigBlueLogger.logMessage(1, "Phone permission declined");
                    Toast.makeText(context, "We can't make phone calls without your permission.", Toast.LENGTH_LONG).show();
                }
                return;
            }
            default:
                break;
        }
    }

    /**
     * Does nothing on devices without telephony. Otherwise it keeps only the digits of the
     * displayed phone text, so "(12) 3-4" becomes "1234", and opens the dialer with ACTION_DIAL,
     * which fills in the number without placing the call.
     */
    public void requestPhoneCall() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            String phoneNumber = mSalonPhoneText.getText().toString().replaceAll("[^\\d]", "");
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(callIntent);
        }
    }

    /**
     * Shown when every favorite slot is full. The first button opens the favorites screen and
     * closes this one; the second only cancels the dialog.
     */
    private void showMaxedOutDialogue() {
        final Dialog mDialog = new Dialog(context);

        // Remove dialog title
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Load Dialog view layout
        mDialog.setContentView(R.layout.dialogue_maxed_out);

        Button myObroLioBtn = (Button) mDialog.findViewById(R.id.my_brand_button);
        myObroLioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigBlueLogger.logMessage(1, "My Great Clips clicked");
                Utils.safeSetVisible(mProgressSpinner, true);
                Intent myObroLioIntent = new Intent(context, MyObroLioActivity.class);
                addBackPressNameExtra(myObroLioIntent);
                startActivity(myObroLioIntent);

                finish();
            }
        });

        Button closeBtn = (Button) mDialog.findViewById(R.id.close_button);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        mDialog.show();
    }

    /**
     * Offers sign-up or sign-in to a signed-out user who tapped the favorite row. Both buttons
     * pass the salon number and queueFavorite true, the same extras onCreate reads to add the
     * favorite once the salon loads, and then close this screen.
     */
    private void showNotSignedInDialogue() {
        final Dialog mDialog = new Dialog(context);

        // Remove dialog title
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Load Dialog view layout
        mDialog.setContentView(R.layout.dialogue_no_account);

        Button signUpBtn = (Button) mDialog.findViewById(R.id.sign_me_up_button);
        signUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigBlueLogger.logMessage(1, "Sign Up clicked");
                Utils.safeSetVisible(mProgressSpinner, true);
                Intent signUpIntent = new Intent(context, SignUpActivity.class);
                addBackPressNameExtra(signUpIntent);

                signUpIntent.putExtra("salonNumber", mSalonNumber);
                signUpIntent.putExtra("queueFavorite", true);
                startActivityForResult(signUpIntent, 0);
                finish();
            }
        });

        Button signInBtn = (Button) mDialog.findViewById(R.id.already_have_account_button);
        signInBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigBlueLogger.logMessage(1, "Sign In clicked");
                Utils.safeSetVisible(mProgressSpinner, true);
                Intent signInIntent = new Intent(context, SignInActivity.class);

                addBackPressNameExtra(signInIntent);
                signInIntent.putExtra("salonNumber", mSalonNumber);
                signInIntent.putExtra("queueFavorite", true);

                startActivityForResult(signInIntent, 0);
                finish();
            }
        });

        View closeBtn = mDialog.findViewById(R.id.close_button);
        closeBtn.setContentDescription(getString(R.string.close_dialog_btn_accessibility_description));
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Tags the next screen with this screen's accessibility name under "PREVIOUS_SCREEN_NAME_KEY"
     * and returns the same intent.
     */
    private Intent addBackPressNameExtra(Intent intent) {
        return intent.putExtra("PREVIOUS_SCREEN_NAME_KEY", getString(R.string.salon_info_activity_accessibility_name));
    }

    /**
     * Sends a profile update authorized by the profile token, unlike the salon requests, which use
     * the device token. The reply arrives in updateProfileCallback.
     */
    private void updateProfile(final BigBlueService.UpdateProfileRequest updateProfileRequest) {
        Utils.safeSetVisible(mProgressSpinner, true);

        BigBlueService.UpdateProfileService updateService = bigBlueCmpService.restAdapter.create(BigBlueService.UpdateProfileService.class);
        bigBlueLogger.logMessage(1, "Profile Update request");

        try {
            updateService.update(
                    "Bearer " + bigBlueUser.getDataString(BigBlueDatum.PROFILE_TOKEN),
                    updateProfileRequest,
                    updateProfileCallback);
        } catch (RetrofitError error) {
            Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
            Utils.safeSetVisible(mProgressSpinner, false);
            bigBlueLogger.logMessage(1, "Profile Update failure due to utility");
        }
    }

    /**
     * On a valid reply, the returned favorites replace the stored ones and the row is redrawn from
     * them, so the screen shows what the server accepted. An invalid reply shows the first error's
     * key and value, or a generic message when there is none; when the error list is absent, the
     * raw body is logged.
     */
    Callback<BigBlueService.UpdateProfileResponse> updateProfileCallback = new Callback<BigBlueService.UpdateProfileResponse>() {
        @Override
        public void success(BigBlueService.UpdateProfileResponse updateProfileResponse, Response response) {
            if (updateProfileResponse.IsValid) {
                Utils.showToast(context, "Profile Updated");
                bigBlueLogger.logMessage(1, "Profile updated");
                // Save user favorites
                bigBlueUser.setSalonFavorites(updateProfileResponse.Result.FavoriteSalons);
                // Update favorite icons
                updateFavoriteStatus();
            } else if (updateProfileResponse.Errors != null) {
                if (!updateProfileResponse.Errors.isEmpty()) {
                    Utils.showErrorDialog(context, sdkVersion, updateProfileResponse.Errors.get(0).Key, updateProfileResponse.Errors.get(0).Value);
                    bigBlueLogger.logMessage(2, String.format(Locale.US, "Profile update returned error %s: %s", updateProfileResponse.Errors.get(0).Key, updateProfileResponse.Errors.get(0).Value));
                } else {
                    Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
                    bigBlueLogger.logMessage(2, "Profile update failure with no error");
                }
            } else {
                Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
                bigBlueLogger.logMessage(2, String.format(Locale.US, "Profile update failed with bad response: (%d) %s", response.getStatus(), new String (((TypedByteArray) response.getBody()).getBytes())));
            }

            Utils.safeSetVisible(mProgressSpinner, false);
        }

        @Override
        public void failure(RetrofitError error) {
            Utils.safeSetVisible(mProgressSpinner, false);

            if (error.getKind() == RetrofitError.Kind.NETWORK) {
                if (Utils.isNetworkConnected(context)) {
                    Utils.showErrorDialog(context, sdkVersion, "Oops!", "There was a network error. Please try again.");
                } else {
                    Utils.showErrorDialog(context, sdkVersion, "Oops!", "There is no network. Please check your settings and try again.");
                }
                bigBlueLogger.logMessage(2, "Profile update failure due to bad network");
                return;
            }

            // Uses its own one-shot flag, so a refresh already spent on the salon requests does
            // not block one for the update.
            if (error.getResponse() != null && (error.getResponse().getStatus() == 401 || error.getResponse().getStatus() == 403)) {
                // refresh token if bad
                if (!mUpdateRetryAttempted) {
                    bigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");
                    mUpdateRetryAttempted = true;

                    BigBlueInitializer initializer = new BigBlueInitializer(context, sdkVersion, onInitResultUpdateListener);
                    initializer.initialize();
                    return;
                } else {
                    bigBlueLogger.logMessage(2, "Profile update failure due to expired token");
                }
            }

            Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
            bigBlueLogger.logMessage(3, String.format(Locale.US, "Profile update failed for an unknown reason%s", error.getResponse() == null ? "" : ": " + error.getResponse().getStatus()));
        }
    };

    /**
     * After a refresh, it resends mFavoriteUpdateList exactly as the last addFavorite or
     * removeFavorite call built it, without recomputing it from the stored favorites.
     */
    BigBlueInitializer.OnInitResultListener onInitResultUpdateListener = new BigBlueInitializer.OnInitResultListener() {
        @Override
        public void onInitSuccess() {
            bigBlueLogger.logMessage(1, "Token refresh successful");
            updateProfile(bigBlueCmpService.new UpdateProfileRequest(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    mFavoriteUpdateList,
                    mFavoriteUpdateList.isEmpty(),
                    null));
        }

        @Override
        public void onInitFailure() {
            bigBlueLogger.logMessage(2, "Token refresh failure");
            Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
        }
    };

    /**
     * Back is logged and finishes the screen, and the key still goes on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back button pressed
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by the hardware back key and the action bar up button, so both log the same line and
     * close the screen.
     */
    private void handleBackPress() {
        bigBlueLogger.logMessage(1, "Back button pressed");
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to ActionBar items
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBackPress();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
