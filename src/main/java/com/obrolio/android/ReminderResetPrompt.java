/*
 * Shows a dialog offering to reset a recurring reminder and, on confirmation, asks the server to
 * reset it and saves the returned schedule in user data. showDialog computes the next reminder
 * date from the stored frequency in weeks, displays it and saves the formatted text; the Yes
 * button calls submitReset. submitReset checks that notifications are on, shows a spinner and
 * sends an asynchronous Retrofit call with a bearer token. resetReminderCallback converts the
 * returned date and time to the device timezone and stores them, or shows a dialog offering retry
 * or cancel. On a 401 or 403 it runs BigBlueInitializer once and resubmits through
 * onInitResultListener.
 */
package com.obrolio.android;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationManagerCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * All views and listeners are built in the constructor through createViews, so showDialog and
 * submitReset can be called at any time after construction.
 */
class ReminderResetPrompt {

    private Activity mContext;
    private BigBlueService mBigBlueCmpService;
    private BigBlueUser mBigBlueUser;
    private BigBlueLogger mBigBlueLogger;

    private OnReminderPromptListener mOnReminderPromptListener;

    /**
     * One dialog is created once in createViews and reused for every show. Success, Not Now, Edit
     * and the cancel choice of an error dialog each cancel it.
     */
    private Dialog mResetDialog;

    private BigBlueTextView mEditReminderText;
    private BigBlueTextView mReminderDateText;
    private BigBlueTextView mNotNowText;
    private BigBlueButton mYesButton;

    /**
     * Shown while a reset request is in flight. Every path through resetReminderCallback hides it
     * again, including the token-refresh path before it resubmits.
     */
    private RelativeLayout mProgressSpinner;

    /**
     * Optional hook that runs only after a successful reset, just before the dialog is cancelled;
     * null means nothing is called.
     */
    private Utils.OnOkClickListener mOnSuccessClickListener = null;

    /**
     * A single callback instance serves every submitReset call, including retries and the resubmit
     * after a token refresh, so all of them share its error handling.
     */
    private Callback<BigBlueService.ReminderResponse> resetReminderCallback = new Callback<BigBlueService.ReminderResponse>() {

        @Override
        public void success(BigBlueService.ReminderResponse ReminderResponse, Response response) {
            // IsValid alone selects the branch: true stores the schedule, false inspects Errors.
            if (ReminderResponse.IsValid) {
                mBigBlueLogger.logMessage(1, "Reminder reset successfully");

                Calendar dateCalendar = Calendar.getInstance();
                Calendar timeCalendar = Calendar.getInstance();
                // falls back to the device timezone when no display name matches
                TimeZone reminderTimeZone = TimeZone.getDefault();
                // Each available zone ID is compared by its long display name in the default
                // locale against Result.Timezone, and the first match wins.
                for (String tz : TimeZone.getAvailableIDs()) {
                    if (TimeZone.getTimeZone(tz).getDisplayName().equals(ReminderResponse.Result.Timezone)) {
                        reminderTimeZone = TimeZone.getTimeZone(tz);
                        break;
                    }
                }
                try {
                    // Parsing with the device default zone gives local midnight of the scheduled
                    // day. On failure the spinner is hidden, a retry dialog is offered and the
                    // configured flag is cleared, and nothing from the response is stored.
                    dateCalendar.setTime((new SimpleDateFormat("yyyy-MM-dd", Locale.US)).parse(ReminderResponse.Result.ScheduledReminderDate));
                } catch (ParseException pe) {
                    mBigBlueLogger.logMessage(1, "Unparsable date " + ReminderResponse.Result.ScheduledReminderDate);
                    Utils.safeSetVisible(mProgressSpinner, false);
                    Utils.showCustomDialogAndListen(mContext, sdkVersion,
                            "Oops!",
                            "Something went wrong while resetting your reminder. Please try again.",
                            "Retry",
                            onErrorRetryClickListener,
                            onErrorCancelClickListener);
                    mBigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, false);
                    return;
                }
                try {
                    // Only the hour, minute and second of this parse are used; its date part, the
                    // epoch day, is discarded below.
                    timeCalendar.setTime((new SimpleDateFormat("HH:mm:ss", Locale.US)).parse(ReminderResponse.Result.ReminderTime));
                } catch (ParseException pe) {
                    mBigBlueLogger.logMessage(1, "Unparsable time " + ReminderResponse.Result.ReminderTime);
                    Utils.safeSetVisible(mProgressSpinner, false);
                    Utils.showCustomDialogAndListen(mContext, sdkVersion,
                            "Oops!",
                            "Something went wrong while resetting your reminder. Please try again.",
                            "Retry",
                            onErrorRetryClickListener,
                            onErrorCancelClickListener);
                    mBigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, false);
                    return;
                }

                //Convert reminder time from remote timezone to the device timezone
                dateCalendar.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY));
                dateCalendar.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE));
                dateCalendar.set(Calendar.SECOND, timeCalendar.get(Calendar.SECOND));
                // The offsets are those in effect at the reminder time, daylight saving included.
                // Example: a remote offset of -6h and a device offset of -8h turn 10:00
                // into 10:00 + 6h - 8h = 08:00 device time. When no zone matched, both offsets are
                // the device's and the shift is zero.
                long reminderMillis = dateCalendar.getTimeInMillis();
                // Both offsets are read at the same instant. Subtracting the remote offset and
                // then adding the device offset shifts the wall-clock reading from the remote zone
                // to the device zone.
                dateCalendar.add(Calendar.MILLISECOND, -reminderTimeZone.getOffset(reminderMillis));
                dateCalendar.add(Calendar.MILLISECOND, Calendar.getInstance().getTimeZone().getOffset(reminderMillis));

                //store the reminder locally
                mBigBlueUser.setDataInt(BigBlueDatum.REMINDER_FREQUENCY_WEEKS, ReminderResponse.Result.FrequencyDays / 7);
                // The schedule is stored as year, day of year, hour and minute rather than as
                // milliseconds. The week count saved just above uses integer division, so 20 days
                // are stored as 2 weeks.
                mBigBlueUser.setDataInt(BigBlueDatum.REMINDER_YEAR, dateCalendar.get(Calendar.YEAR));
                mBigBlueUser.setDataInt(BigBlueDatum.REMINDER_DAY_OF_YEAR, dateCalendar.get(Calendar.DAY_OF_YEAR));
                mBigBlueUser.setDataInt(BigBlueDatum.REMINDER_HOUR_OF_DAY, dateCalendar.get(Calendar.HOUR_OF_DAY));
                mBigBlueUser.setDataInt(BigBlueDatum.REMINDER_MINUTE, dateCalendar.get(Calendar.MINUTE));
                mBigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_SNOOZE_ACTIVE, false);
                mBigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, false);
                // After a successful reset, snooze is cleared, the configured flag is cleared and
                // pending is set.
                mBigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, true);

                // The success hook runs before the dialog is cancelled, so it still sees the
                // dialog as open.
                if (mOnSuccessClickListener != null) mOnSuccessClickListener.onOkClick();
                mResetDialog.cancel();
            } else {
                // Only the first error is examined. A null list is treated as a bad response and
                // its body is logged. An empty list gets the generic retry dialog. The key
                // "Haircut Reminder not found" also gets the retry dialog, and any other key is
                // shown as its own key and value.
                if (null != ReminderResponse.Errors) {
                    if (!ReminderResponse.Errors.isEmpty()) {
                        if (ReminderResponse.Errors.get(0).Key.equals("Haircut Reminder not found")) {
                            mBigBlueLogger.logMessage(1, "Uninitialized Reminder acquired");
                            Utils.showCustomDialogAndListen(mContext, sdkVersion,
                                    "Oops!",
                                    "Something went wrong while resetting your reminder. Please try again.",
                                    "Retry",
                                    onErrorRetryClickListener,
                                    onErrorCancelClickListener);
                        } else {
                            Utils.showErrorDialog(mContext, sdkVersion, ReminderResponse.Errors.get(0).Key, ReminderResponse.Errors.get(0).Value);
                            mBigBlueLogger.logMessage(2, String.format(Locale.US, "Reminder reset returned error %s: %s", ReminderResponse.Errors.get(0).Key, ReminderResponse.Errors.get(0).Value));
                        }
                    } else {
                        Utils.showCustomDialogAndListen(mContext, sdkVersion,
                                "Oops!",
                                "Something went wrong while resetting your reminder. Please try again.",
                                "Retry",
                                onErrorRetryClickListener,
                                onErrorCancelClickListener);
                        mBigBlueLogger.logMessage(2, "Reminder reset failure with no error");
                    }
                } else {
                    Utils.showCustomDialogAndListen(mContext, sdkVersion,
                            "Oops!",
                            "Something went wrong while resetting your reminder. Please try again.",
                            "Retry",
                            onErrorRetryClickListener,
                            onErrorCancelClickListener);

                    // The response body bytes are decoded with the platform default charset for
                    // the log line.
                    mBigBlueLogger.logMessage(2, String.format(Locale.US, "Reminder reset failed with bad response: (%d) %s", response.getStatus(), new String(((TypedByteArray) response.getBody()).getBytes())));
                }
            }
            // Reached by every success branch that does not return early; the two parse-failure
            // branches hide the spinner themselves.
            Utils.safeSetVisible(mProgressSpinner, false);
        }

        @Override
        public void failure(RetrofitError retrofitError) {
            Utils.safeSetVisible(mProgressSpinner, false);
            // Errors other than network errors are checked for 401 or 403, which trigger a single
            // token refresh; anything else falls through to the generic retry dialog.
            if (retrofitError.getKind() != RetrofitError.Kind.NETWORK) {
                if (null != retrofitError.getResponse() && (retrofitError.getResponse().getStatus() == 401 || retrofitError.getResponse().getStatus() == 403)) { //401 is unauthorized, 403 is forbidden
                    if (!mRetryAttempted) { // only retry authorization once, else you get infinite loops
                        mBigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");
                        mRetryAttempted = true;
                        // The initializer reports back through onInitResultListener, which
                        // resubmits on success. The return skips the error dialog while the
                        // refresh runs.
                        BigBlueInitializer mBigBlueInitializer = new BigBlueInitializer(mContext, sdkVersion, onInitResultListener);
                        mBigBlueInitializer.initialize();
                        return;
                    } else {
                        mBigBlueLogger.logMessage(2, "Reminder reset failure due to expired token");
                    }
                }
                Utils.showCustomDialogAndListen(mContext, sdkVersion,
                        "Oops!",
                        "Something went wrong while resetting your reminder. Please try again.",
                        "Retry",
                        onErrorRetryClickListener,
                        onErrorCancelClickListener);
                // The status code is appended only when an HTTP response exists; otherwise nothing
                // is added.
                mBigBlueLogger.logMessage(3, String.format(Locale.US, "Reminder reset failed for an unknown reason%s", (null == retrofitError.getResponse() ? "" : ": " + retrofitError.getResponse().getStatus())));
            } else {
                // For network errors the message depends on whether the device reports a
                // connection, but both messages offer the same retry and cancel actions.
                if (Utils.isNetworkConnected(mContext)) {
                    Utils.showCustomDialogAndListen(mContext, sdkVersion,
                            "Oops!",
                            "There was a network error while resetting your reminder. Please try again.",
                            "Retry",
                            onErrorRetryClickListener,
                            onErrorCancelClickListener);
                } else {
                    Utils.showCustomDialogAndListen(mContext, sdkVersion,
                            "Oops!",
                            "Unable to reset your reminder because there is no network. Please check your settings and try again.",
                            "Retry",
                            onErrorRetryClickListener,
                            onErrorCancelClickListener);
                }
                mBigBlueLogger.logMessage(2, "Reminder reset failure due to bad network");
            }
        }
    };

    /**
     * Set on the first 401 or 403 and not reset by any code here, so for the life of this prompt a
     * later auth failure goes straight to the error dialog.
     */
    private Boolean mRetryAttempted = false;
    private BigBlueInitializer.OnInitResultListener onInitResultListener = new BigBlueInitializer.OnInitResultListener() {
        @Override
        public void onInitSuccess() {
            mBigBlueLogger.logMessage(1, "Token refresh successful");
            // Resubmitting goes through submitReset, so the notification check runs again before
            // the request is resent.
            submitReset();
        }

        @Override
        public void onInitFailure() {
            mBigBlueLogger.logMessage(2, "Token refresh failure");
            Utils.showCustomDialogAndListen(mContext, sdkVersion,
                    "Oops!",
                    "Something went wrong while resetting your reminder. Please try again.",
                    "Retry",
                    onErrorRetryClickListener,
                    onErrorCancelClickListener);
        }
    };

    /**
     * Passed as the positive action to every error dialog in this class; Retry repeats the whole
     * submitReset flow.
     */
    private Utils.OnOkClickListener onErrorRetryClickListener = new Utils.OnOkClickListener() {
        @Override
        public void onOkClick() {
            submitReset();
        }
    };
    /**
     * The cancel action of those error dialogs closes the reset prompt itself, not only the error
     * dialog.
     */
    private Utils.OnOkClickListener onErrorCancelClickListener = new Utils.OnOkClickListener() {
        @Override
        public void onOkClick() {
            mResetDialog.cancel();
        }
    };

    /**
     * Read once in the constructor and passed to each Utils dialog helper.
     */
    private int sdkVersion;


    /**
     * The activity's Application must be a BigBlue, because both the user store and the logger are
     * taken from it through a cast.
     */
    ReminderResetPrompt(Activity context, OnReminderPromptListener onReminderPromptListener) {
        mContext = context;
        mOnReminderPromptListener = onReminderPromptListener;
        mBigBlueUser = ((BigBlue) mContext.getApplication()).getBigBlueUser();
        mBigBlueLogger = ((BigBlue) mContext.getApplication()).getBigBlueLogger();
        BigBlueService mBigBlueService = new BigBlueService();
        // The first service instance is used only to derive the path from user data, and the
        // second, built with that path, makes the reset calls.
        mBigBlueCmpService = new BigBlueService(mBigBlueService.getCmpPath(mBigBlueUser));
        sdkVersion = Build.VERSION.SDK_INT;
        createViews();
    }

    /**
     * Builds the title-less dialog with a transparent window background and wires its views. Not
     * Now and Edit notify the listener and then close the dialog. Yes leaves the dialog open, so
     * the spinner and any error dialog appear over it.
     */
    private void createViews() {
        mResetDialog = new Dialog(mContext);
        mResetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mResetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mResetDialog.setContentView(R.layout.dialogue_reminder_haircut);

        mProgressSpinner = (RelativeLayout) mResetDialog.findViewById(R.id.progressSpinnerLayout);

        mNotNowText = (BigBlueTextView) mResetDialog.findViewById(R.id.not_now_text);
        mNotNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBigBlueLogger.logMessage(1, "Not Now tapped");
                mOnReminderPromptListener.onNotNowClick();
                mResetDialog.cancel();
            }
        });

        mEditReminderText = (BigBlueTextView) mResetDialog.findViewById(R.id.edit_reminder_text);
        mEditReminderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBigBlueLogger.logMessage(1, "Edit Reminder tapped");
                mOnReminderPromptListener.onEditClick();
                mResetDialog.cancel();
            }
        });
        mYesButton = (BigBlueButton) mResetDialog.findViewById(R.id.yes_button);
        mYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReset();
            }
        });

        mReminderDateText = (BigBlueTextView) mResetDialog.findViewById(R.id.reminder_date_text);
    }

    void showDialog() {
        int targetDayOfYear;
        Calendar reminderDate = Calendar.getInstance();

        // Returning when the dialog is already visible avoids recomputing the date, overwriting
        // the stored text and logging the prompt twice.
        if (mResetDialog.isShowing()) return;

        // Without a configured reminder the prompt is not shown at all.
        if (!mBigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED)) {
            mBigBlueLogger.logMessage(2, "No reminder found in persistent data");
            return;
        }


        Calendar yearCalendar = Calendar.getInstance();
        // Day of year of December 31 gives the length of the current year, 365 or 366.
        int lastDayOfYear = new GregorianCalendar(yearCalendar.get(Calendar.YEAR), Calendar.DECEMBER, 31).get(Calendar.DAY_OF_YEAR);

        // The target is today's day of year plus the frequency in days. Example: day 360 of a
        // 365-day year with a 2-week frequency gives 374, which exceeds 365, so the date becomes
        // day 9 of the next year. reminderDate keeps the current time of day.
        targetDayOfYear = yearCalendar.get(Calendar.DAY_OF_YEAR) + (mBigBlueUser.getDataInt(BigBlueDatum.REMINDER_FREQUENCY_WEEKS) * 7);
        if (targetDayOfYear <= lastDayOfYear) {
            reminderDate.set(Calendar.DAY_OF_YEAR, targetDayOfYear);
        } else {
            reminderDate.set(Calendar.YEAR, yearCalendar.get(Calendar.YEAR) + 1);
            reminderDate.set(Calendar.DAY_OF_YEAR, targetDayOfYear - lastDayOfYear);
        }

        // DAY_OF_WEEK runs from 1 for Sunday, so subtracting 1 gives a zero-based index. MONTH is
        // already zero-based, and the year is padded to four digits.
        mReminderDateText.setText(String.format(Locale.US, "%s %s %d, %04d",
                Utils.getAbbreviatedDayString(reminderDate.get(Calendar.DAY_OF_WEEK) - 1),
                Utils.getAbbreviatedMonthString(reminderDate.get(Calendar.MONTH)),
                reminderDate.get(Calendar.DAY_OF_MONTH),
                reminderDate.get(Calendar.YEAR)
        ));

        // The displayed text is saved so that other code can read the same date without
        // recomputing it.
        mBigBlueUser.setDataString(BigBlueDatum.REMINDER_DATE, mReminderDateText.getText().toString());
        mBigBlueLogger.logMessage(1, "Reset prompt shown");
        mResetDialog.show();
    }

    /**
     * Replaces any earlier hook; passing null turns the success hook off.
     */
    void setOnSuccess(Utils.OnOkClickListener onOkClickListener) {
        mOnSuccessClickListener = onOkClickListener;
    }

    /**
     * When notifications are disabled, a dialog offers to open the settings, with no cancel
     * listener, and no request is sent. Otherwise a service proxy is created on each call and the
     * reset is sent asynchronously with the stored profile token.
     */
    public void submitReset() {
        if (!NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
            Utils.showCustomDialogAndListen(
                    mContext,
                    sdkVersion,
                    "Notifications Disabled",
                    "To enable push notifications, you need to turn Notifications on in your device settings.",
                    "Settings",
                    new Utils.OnOkClickListener() {
                        @Override
                        public void onOkClick() {
                            Utils.launchNotificationSettings(mContext);
                        }
                    },
                    null);
            return;
        }
        BigBlueService.ResetReminderService resetReminderService = mBigBlueCmpService.restAdapter.create(BigBlueService.ResetReminderService.class);

        try {
            Utils.safeSetVisible(mProgressSpinner, true);
            resetReminderService.reset("Bearer " + mBigBlueUser.getDataString(BigBlueDatum.PROFILE_TOKEN), resetReminderCallback);
        } catch (RetrofitError e) {
            Utils.safeSetVisible(mProgressSpinner, false);
            Utils.showCustomDialogAndListen(mContext, sdkVersion,
                    "Oops!",
                    "Something went wrong while resetting your reminder. Please try again.",
                    "Retry",
                    onErrorRetryClickListener,
                    onErrorCancelClickListener);
            mBigBlueLogger.logMessage(2, "Reset rating failure due to utility");
        }
    }

    /**
     * Implemented by the owner of the prompt; each method is called just before the dialog is
     * cancelled.
     */
    public interface OnReminderPromptListener {
        void onNotNowClick();

        void onEditClick();
    }
}
