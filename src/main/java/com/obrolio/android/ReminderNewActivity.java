/*
 * Runs a screen where the user picks a reminder interval of 1 to 12 weeks, a date and a time, and
 * saves them to the server. A switch that mirrors the stored reminder-notification preference
 * gates every edit. Date, time and interval edits all write into the shared mCalendar and set
 * mModified. Save sends a ReminderData request through createReminderCallback, and on success the
 * chosen values go into bigBlueUser before the activity finishes with RESULT_OK. Switch changes go
 * through submitPreference, updateProfile and updateProfileCallback, which stores the returned
 * preferences and, when mSubmitReminderAfterUpdateProfileSuccess is set, goes on to
 * submitReminder. A 401 or 403 on either request triggers one token refresh through
 * BigBlueInitializer and then resends the request.
 */
package com.obrolio.android;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obrolio.android.BigBlueInitializer.OnInitResultListener;
import com.obrolio.android.Utils.OnOkClickListener;
import com.obrolio.android.utils.AccessibilityUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import static com.obrolio.android.Utils.getAbbreviatedDayString;
import static com.obrolio.android.Utils.getAbbreviatedMonthString;
import static com.obrolio.android.Utils.getDrawableGeneric;
import static com.obrolio.android.Utils.isNetworkConnected;
import static com.obrolio.android.Utils.launchNotificationSettings;
import static com.obrolio.android.Utils.safeSetVisible;
import static com.obrolio.android.Utils.showCustomDialogAndListen;
import static com.obrolio.android.Utils.showErrorDialog;
import static com.obrolio.android.Utils.showToast;

/**
 * Every listener and Retrofit callback is an instance field, so they share the activity state
 * below; none of it is saved across recreation, and createViews rebuilds it from scratch.
 */
public class ReminderNewActivity extends AppCompatActivity {
    /**
     * Assigned to this in onCreate; the dialogs, Utils helpers and NotificationManagerCompat calls
     * in the callbacks read it, so they only work once onCreate has run.
     */
    private Context context;
    /**
     * Read once from Build.VERSION.SDK_INT and handed to each Utils dialog and drawable helper.
     */
    private int sdkVersion;

    private BigBlueLogger bigBlueLogger;
    private BigBlueUser bigBlueUser;
    /**
     * Built in onCreate from the path that BigBlueService computes for the current user; its
     * restAdapter creates the service interfaces, and its inner classes build the request bodies.
     */
    private BigBlueService bigBlueCmpService;

    private RelativeLayout mDateLayout, mTimeLayout, mRecurringLayout, mProgressSpinner, allowNotificationsLayout;
    private TextView mDateText, mTimeText, mRecurringText;
    private Button mSaveButton;
    private ImageButton mLittleBlueButton;
    private SwitchCompat mRemindersSwitch;
    /**
     * The one reminder date-time that every picker edits and that submitReminder and the
     * bare-success dialog read; it is created in createViews before setReminderFrequency writes
     * into it.
     */
    private Calendar mCalendar;
    /**
     * The confirmed interval in weeks, 3 by default; submitReminder sends it times 7 as
     * FrequencyDays, so 3 becomes 21.
     */
    private int mRecurringWeeks = 3;
    /**
     * Holds the number picker's value while the interval dialog is open; OK copies it into
     * mRecurringWeeks and Cancel leaves it unused.
     */
    private int mRecurringWeeksCurrent;
    /**
     * Limits token refresh to one try for reminder creation; only the 401/403 branch sets it, and
     * this class never sets it back to false, so a later 401/403 goes straight to the generic
     * error dialog.
     */
    private Boolean mRetryAttempted = false;
    /**
     * Does the same for profile updates, kept apart so that a refresh used by one request does not
     * block the other.
     */
    private boolean mUpdateRetryAttempted = false;
    /**
     * The last preference list that submitPreference built; onInitResultUpdateListener resends
     * this same list after a token refresh.
     */
    private List<ProfilePreference> mProfilePreferenceUpdate;
    /**
     * When true, a valid profile-update response goes on to submitReminder; showConsentDialog sets
     * it from its argument, and every other path that calls submitPreference first sets it to
     * false.
     */
    private boolean mSubmitReminderAfterUpdateProfileSuccess = false;

    /**
     * Set only when a picker or the interval dialog changes a value; handleBackPress then asks for
     * confirmation before leaving.
     */
    private boolean mModified = false;


    /************
     * Listeners
     ***********/

    private OnClickListener onRecurringClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            showRecurringDialogue();
        }
    };

    /**
     * With the switch off, the consent dialog gets true, so accepting it turns the preference on
     * and, once the profile update succeeds, submits the reminder; with the switch on, the
     * reminder is sent at once.
     */
    private OnClickListener onAddClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!mRemindersSwitch.isChecked()) {
                showConsentDialog(true);
            } else {
                submitReminder();
            }
        }
    };

    private OnClickListener onDateClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Editing the date needs the switch to be on; otherwise the consent dialog opens with
            // false, so accepting it only turns the preference on.
            if(!mRemindersSwitch.isChecked()) {
                showConsentDialog(false);
            } else {
                DatePickerFragment datePicker = new DatePickerFragment();
                datePicker.setInitialDate(mCalendar);
                datePicker.setCallBack(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // Only a real change marks the screen modified; reselecting the shown date
                        // leaves mModified false.
                        if (year != mCalendar.get(Calendar.YEAR) ||
                                month != mCalendar.get(Calendar.MONTH) ||
                                day != mCalendar.get(Calendar.DAY_OF_MONTH)) {
                            mModified = true;
                        }

                        mCalendar.set(Calendar.YEAR, year);
                        mCalendar.set(Calendar.MONTH, month);
                        mCalendar.set(Calendar.DAY_OF_MONTH, day);
                        Calendar now = Calendar.getInstance();
                        // Moves past days forward to today: with the year no later than the
                        // current one and, say, day-of-year 40 against today's 45, the year and
                        // day-of-year are set to today's, and the time of day is kept.
                        if (mCalendar.get(Calendar.YEAR) <= now.get(Calendar.YEAR) && mCalendar.get(Calendar.DAY_OF_YEAR) < now.get(Calendar.DAY_OF_YEAR)) {
                            mCalendar.set(Calendar.YEAR, now.get(Calendar.YEAR));
                            mCalendar.set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR));
                        }
                        // Refreshes both labels from mCalendar, since the clamp above may have
                        // changed the picked date.
                        setReminderDatetime();
                    }
                });
                datePicker.show(getSupportFragmentManager(), "end_date_dialogue");
            }
        }
    };

    private OnClickListener onTimeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The time picker has the same consent gate as the date picker.
            if(!mRemindersSwitch.isChecked()) {
                showConsentDialog(false);
            } else {
                TimePickerFragment timePicker = new TimePickerFragment();
                timePicker.setInitialTime(mCalendar);
                timePicker.setCallBack(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // Only changes to the hour or minute count; seconds are left as they are.
                        if (hour != mCalendar.get(Calendar.HOUR_OF_DAY) ||
                                minute != mCalendar.get(Calendar.MINUTE)) {
                            mModified = true;
                        }

                        // Uses HOUR_OF_DAY, so the picker's 24-hour value goes straight into
                        // mCalendar, whatever 12-hour label setReminderDatetime later shows.
                        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        mCalendar.set(Calendar.MINUTE, minute);
                        setReminderDatetime();
                    }
                });
                timePicker.show(getSupportFragmentManager(), "end_date_dialogue");
            }
        }
    };

    private Callback<BigBlueService.ReminderResponse> createReminderCallback = new Callback<BigBlueService.ReminderResponse>() {
        @Override
        public void failure(RetrofitError error) {
            safeSetVisible(mProgressSpinner, false);

            // A network-kind error returns before the status checks; the message depends on
            // whether the device reports a connection, and Retry calls submitReminder again.
            if(error.getKind() == RetrofitError.Kind.NETWORK){
                if(isNetworkConnected(context)) {
                    showCustomDialogAndListen(context, sdkVersion, "Oops!", "There was a network error. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
                } else {
                    showCustomDialogAndListen(context, sdkVersion, "Oops!", "There is no network. Please check your settings and try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
                }
                bigBlueLogger.logMessage(2, "Create reminder failure due to bad network");
                return;
            }
            // Refreshes only on the first 401 or 403; onInitResultListener then resubmits. A
            // second one is logged and then falls through to the generic retry dialog below.
            if(error.getResponse() != null && (error.getResponse().getStatus() == 401 || error.getResponse().getStatus() == 403)) {
                if(!mRetryAttempted) {
                    bigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");
                    mRetryAttempted = true;
                    BigBlueInitializer bigBlueInitializer = new BigBlueInitializer(context, sdkVersion, onInitResultListener);
                    bigBlueInitializer.initialize();
                    return;
                } else {
                    bigBlueLogger.logMessage(2, "Create reminder failure due to expired token");
                }
            }
            showCustomDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
            // Logged at level 3 with the HTTP status appended when there is a response, for
            // example ": 500"; with no response the suffix is empty.
            bigBlueLogger.logMessage(3, String.format(Locale.US, "Reminder creation failed for an unknown reason%s", error.getResponse() == null ? "" : ": " + error.getResponse().getStatus()));
        }

        @Override
        public void success(BigBlueService.ReminderResponse reminderResponse, Response response) {
            // Only IsValid decides success; a valid response goes on to one of two storage paths,
            // depending on whether Result is present.
            if (reminderResponse.IsValid){
                bigBlueLogger.logMessage(1, "Reminder creation complete");
                Calendar cal = Calendar.getInstance();
                Calendar time = Calendar.getInstance();

                // With a valid response but no Result, nothing comes back from the server, so the
                // locally chosen mCalendar and mRecurringWeeks are stored, only after the user
                // taps OK.
                if(reminderResponse.Result == null) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setTitle("Success!");
                    alertDialogBuilder.setMessage("Reminder was saved!");
                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            bigBlueUser.setDataInt(BigBlueDatum.REMINDER_FREQUENCY_WEEKS, mRecurringWeeks);
                            bigBlueUser.setDataInt(BigBlueDatum.REMINDER_YEAR,mCalendar.get(Calendar.YEAR));
                            bigBlueUser.setDataInt(BigBlueDatum.REMINDER_DAY_OF_YEAR, mCalendar.get(Calendar.DAY_OF_YEAR));
                            bigBlueUser.setDataInt(BigBlueDatum.REMINDER_HOUR_OF_DAY, mCalendar.get(Calendar.HOUR_OF_DAY));
                            bigBlueUser.setDataInt(BigBlueDatum.REMINDER_MINUTE, mCalendar.get(Calendar.MINUTE));
                            // Marks a reminder as pending and clears any snooze, the same as the
                            // path below that uses the server's echoed values.
                            bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, true);
                            bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_SNOOZE_ACTIVE, false);
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    return;
                }
                // Looks for a zone whose default display name equals the returned Timezone, the
                // same kind of string submitReminder sends; if no ID matches, the device default
                // stays in use.
                TimeZone tz = TimeZone.getDefault();
                Log.e("JMG", "response.Result: " + reminderResponse.Result);
                String[] tzIds = TimeZone.getAvailableIDs();
                for(String id : tzIds) {
                    if(TimeZone.getTimeZone(id).getDisplayName().equals(reminderResponse.Result.Timezone)) {
                        tz = TimeZone.getTimeZone(id);
                        break;
                    }
                }
                try {
                    // The date is parsed in the device zone; a bad string clears the pending and
                    // configured flags, hides the spinner and offers Retry without finishing.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    cal.setTime(sdf.parse(reminderResponse.Result.ScheduledReminderDate));
                } catch (ParseException e) {
                    bigBlueLogger.logMessage(1, "Unparsable date " + reminderResponse.Result.ScheduledReminderDate);
                    showCustomDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
                    bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, false);
                    bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, false);
                    safeSetVisible(mProgressSpinner, false);
                    return;
                }
                try {
                    // The pattern needs hours, minutes and seconds; a parse failure is handled the
                    // same way as a bad date above.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
                    time.setTime(sdf.parse((reminderResponse.Result.ReminderTime)));
                } catch (ParseException e) {
                    bigBlueLogger.logMessage(1, "Unparsable time " + reminderResponse.Result.ReminderTime);
                    showCustomDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
                    bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, false);
                    bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, false);
                    safeSetVisible(mProgressSpinner, false);
                    return;
                }

                // Copies the parsed time of day onto the parsed date, since each Calendar holds
                // only half of the value.
                cal.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
                cal.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
                cal.set(Calendar.SECOND, time.get(Calendar.SECOND));

                // Make sure we adjust to both current timezone and the CMP supplied timezone, in case they don't match
                long reminderMillis = cal.getTimeInMillis();
                // Example: server zone UTC and device zone UTC-5 with a parsed 09:00 gives 09:00
                // minus 0 plus -5h, which is 04:00 device time; when both zones match, the two
                // adjustments cancel out.
                cal.add(Calendar.MILLISECOND, -tz.getOffset(reminderMillis));
                cal.add(Calendar.MILLISECOND, Calendar.getInstance().getTimeZone().getOffset(reminderMillis));

                // Integer division turns days back into weeks: 21 gives 3, while 10 gives 1 and
                // loses the spare days.
                bigBlueUser.setDataInt(BigBlueDatum.REMINDER_FREQUENCY_WEEKS, reminderResponse.Result.FrequencyDays / 7);
                bigBlueUser.setDataInt(BigBlueDatum.REMINDER_YEAR,cal.get(Calendar.YEAR));
                bigBlueUser.setDataInt(BigBlueDatum.REMINDER_DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR));
                bigBlueUser.setDataInt(BigBlueDatum.REMINDER_HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
                bigBlueUser.setDataInt(BigBlueDatum.REMINDER_MINUTE, cal.get(Calendar.MINUTE));
                bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, true);
                bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_SNOOZE_ACTIVE, false);
                // The caller gets RESULT_OK only on one of the two successful storage paths.
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                // Shows the first server error when there is one; an empty list gets the generic
                // retry dialog, and a null list also logs the status and the raw body read as
                // TypedByteArray.
                if(reminderResponse.Errors != null) {
                    if(!reminderResponse.Errors.isEmpty()) {
                        showErrorDialog(context, sdkVersion, reminderResponse.Errors.get(0).Key, reminderResponse.Errors.get(0).Value);
                        bigBlueLogger.logMessage(2, String.format(Locale.US, "Reminder creation returned error %s: %s", reminderResponse.Errors.get(0).Key, reminderResponse.Errors.get(0).Value));
                    } else {
                        showCustomDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
                        bigBlueLogger.logMessage(2, "Reminder creation failure with no error");
                    }
                } else {
                    showCustomDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
                    bigBlueLogger.logMessage(2, String.format(Locale.US, "Reminder creation failed with bad response: (%d) %s", response.getStatus(), new String(((TypedByteArray) response.getBody()).getBytes())));
                }
            }
            // Reached by the invalid-response branches and by the parsed-Result path after finish;
            // the bare-success and parse-failure paths return before this line.
            safeSetVisible(mProgressSpinner, false);
        }
    };

    /**
     * Success resends the reminder built from the current mCalendar; failure shows a dialog whose
     * Retry also calls submitReminder.
     */
    private BigBlueInitializer.OnInitResultListener onInitResultListener = new OnInitResultListener() {
        @Override
        public void onInitSuccess() {
            bigBlueLogger.logMessage(1, "Token refresh successful");
            submitReminder();
        }

        @Override
        public void onInitFailure() {
            bigBlueLogger.logMessage(2, "Token refresh failure");
            showCustomDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
        }
    };

    private OnOkClickListener onErrorRetryClickListener = new OnOkClickListener() {
        @Override
        public void onOkClick() {
            submitReminder();
        }
    };

    /**
     * Cancel takes no action here, so the screen stays as it was and the user can edit and save
     * again.
     */
    private OnOkClickListener onErrorCancelClickListener = new OnOkClickListener() {
        @Override
        public void onOkClick() {
        }
    };

    private CompoundButton.OnCheckedChangeListener mToggleClickListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked){
                // If the system blocks notifications, the switch cannot stay on: after offering
                // the settings screen, it is turned back off and the off state is sent to the
                // server.
                if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    showCustomDialogAndListen(context, sdkVersion, "Notifications Disabled", "To enable push notifications, you need to turn Notifications on in your device settings.", "Settings", new OnOkClickListener() {
                        @Override
                        public void onOkClick() {
                            launchNotificationSettings(context);
                        }
                    }, null);
                    // setChecked would call this listener again, so the listener is detached first
                    // to stop the opt-out dialog from opening; the same detach, set and reattach
                    // pattern is used wherever the code changes the switch.
                    mRemindersSwitch.setOnCheckedChangeListener(null);
                    mRemindersSwitch.setChecked(false);
                    mRemindersSwitch.setOnCheckedChangeListener(mToggleClickListener);
                    // Cleared so that this preference update does not go on to submitReminder from
                    // an earlier consent.
                    mSubmitReminderAfterUpdateProfileSuccess = false;
                    submitPreference();
                } else {
                    // Notifications are allowed, so the switch's on state is sent as the reminder
                    // preference.
                    submitPreference();
                }
            } else {
                Log.e("JMG", "Im herereeee");
                // Turning the switch off asks for confirmation; the switch already shows off while
                // the dialog is open.
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(context);
                alertDialogBuilder.setTitle("");
                alertDialogBuilder.setMessage(R.string.opt_out_reminder_message);
                alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // YES keeps the switch off and sends the off preference without going on
                        // to a reminder submission.
                        mRemindersSwitch.setOnCheckedChangeListener(null);
                        mRemindersSwitch.setChecked(false);
                        mRemindersSwitch.setOnCheckedChangeListener(mToggleClickListener);
                        mSubmitReminderAfterUpdateProfileSuccess = false;
                        submitPreference();
                        dialog.cancel();
                    }
                });
                alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // NO sets the switch back to on without firing the listener, so no request
                        // is sent.
                        dialog.cancel();
                        mRemindersSwitch.setOnCheckedChangeListener(null);
                        mRemindersSwitch.setChecked(true);
                        mRemindersSwitch.setOnCheckedChangeListener(mToggleClickListener);
                    }
                });
                android.app.AlertDialog optOutDialog = alertDialogBuilder.create();
                optOutDialog.show();
            }
        }
    };

    /**
     * Handles every profile update, whether it comes from the switch, the consent dialog or
     * onStart's notification check.
     */
    Callback<BigBlueService.UpdateProfileResponse> updateProfileCallback = new Callback<BigBlueService.UpdateProfileResponse>() {
        @Override
        public void failure(RetrofitError error) {
            safeSetVisible(mProgressSpinner, false);
            // On failure the switch goes back to the stored preference; this runs before the early
            // returns, so every failure path resyncs it.
            updateToggleStates();
            if(error.getKind() == RetrofitError.Kind.NETWORK){
                if(isNetworkConnected(context)) {
                    showErrorDialog(context, sdkVersion, "Oops!", "There was a network error. Please try again.");
                } else {
                    showErrorDialog(context, sdkVersion, "Oops!", "There is no network. Please check your settings and try again.");
                }
                bigBlueLogger.logMessage(2, "Profile update failure due to bad network");
                return;
            }
            // Follows the same single-refresh rule as reminder creation, using
            // mUpdateRetryAttempted and onInitResultUpdateListener, which resends
            // mProfilePreferenceUpdate.
            if(error.getResponse() != null && (error.getResponse().getStatus() == 401 || error.getResponse().getStatus() == 403)) {
                if(!mUpdateRetryAttempted) {
                    bigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");
                    mUpdateRetryAttempted = true;
                    BigBlueInitializer bigBlueInitializer = new BigBlueInitializer(context, sdkVersion, onInitResultUpdateListener);
                    bigBlueInitializer.initialize();
                    return;
                } else {
                    bigBlueLogger.logMessage(2, "Profile update failure due to expired token");
                }
            }
            showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
            bigBlueLogger.logMessage(3, String.format(Locale.US, "Profile update failed for an unknown reason%s", error.getResponse() == null ? "" : ": " + error.getResponse().getStatus()));
        }

        @Override
        public void success(BigBlueService.UpdateProfileResponse updateProfileResponse, Response response) {
            safeSetVisible(mProgressSpinner, false);
            if(updateProfileResponse.IsValid == true) {
                showToast(context, "Profile Update Success");

                bigBlueLogger.logMessage(1, "Profile updated");
                // Each returned preference is matched by key string against ProfilePrefKey values
                // and stored; returned keys that match none of them are ignored.
                List<ProfilePreference> prefs= updateProfileResponse.Result.ProfilePreferences;
                for (ProfilePreference pref : prefs){
                    for (ProfilePrefKey key : ProfilePrefKey.values()){
                        if (pref.Preference.equals(key.key)){
                            bigBlueUser.setProfilePreference(key, pref.Value);
                        }
                    }
                }
                // The consent dialog's chain runs only after a valid update, so a reminder is
                // never submitted while the server still has reminders turned off.
                if (mSubmitReminderAfterUpdateProfileSuccess){
                    submitReminder();
                    mSubmitReminderAfterUpdateProfileSuccess = false;
                }

            } else {
                if(updateProfileResponse.Errors != null) {
                    if(!updateProfileResponse.Errors.isEmpty()) {
                        showErrorDialog(context, sdkVersion, updateProfileResponse.Errors.get(0).Key, updateProfileResponse.Errors.get(0).Value);
                        bigBlueLogger.logMessage(2, String.format(Locale.US, "Profile update returned error %s: %s", updateProfileResponse.Errors.get(0).Key, updateProfileResponse.Errors.get(0).Value));
                    } else {
                        showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
                        bigBlueLogger.logMessage(2, "Profile update failure with no error");
                    }
                } else {
                    showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
                    bigBlueLogger.logMessage(2, String.format(Locale.US, "Profile update failed with bad response: (%d) %s", response.getStatus(), new String(((TypedByteArray)response.getBody()).getBytes())));
                }
            }

            // Resyncs the switch with whatever bigBlueUser now holds, which on success includes
            // the values just stored.
            updateToggleStates();
        }
    };

    BigBlueInitializer.OnInitResultListener onInitResultUpdateListener = new BigBlueInitializer.OnInitResultListener() {
        @Override
        public void onInitSuccess() {
            bigBlueLogger.logMessage(1, "Token refresh successful");
            // Rebuilds the request from the saved list rather than from the switch, so the retry
            // sends exactly the preferences that failed.
            BigBlueService.UpdateProfileRequest profileRequest = bigBlueCmpService.new UpdateProfileRequest(null, null, null, null, null, null, null, null, null, null, null, false, mProfilePreferenceUpdate);
            updateProfile(profileRequest);
        }

        @Override
        public void onInitFailure() {
            bigBlueLogger.logMessage(2, "Token refresh failure");
            showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
        }
    };

    private OnClickListener mLittleBlueClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shows the spinner while the next screen starts: HomeActivity if a profile ID is
            // stored, otherwise SignedOutActivity; this one finishes either way.
            safeSetVisible(mProgressSpinner, true);
            if (bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID)) {
                bigBlueLogger.logMessage(1, "Little blue clicked while signed in");
                startActivity(new Intent(context, HomeActivity.class));
            } else {
                bigBlueLogger.logMessage(1, "Little blue clicked while signed out");
                startActivity(new Intent(context, SignedOutActivity.class));
            }
            finish();
        }
    };


    /**************************/
    /*** Standard Methods ****/
    /************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_new);
        ((BigBlue) getApplication()).getTracker();
        View backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackPress();
            }
        });
        // Sets up the back button's accessibility from the launching intent before any of the
        // fields below are filled in.
        AccessibilityUtils.setUpAccessibleUpButtonView(getIntent(), backButton);

        // context must be set before createViews, because updateToggleStates and the notification
        // check there may open dialogs or send requests.
        context = this;
        sdkVersion = Build.VERSION.SDK_INT;

        bigBlueUser = ((BigBlue) getApplication()).getBigBlueUser();
        bigBlueLogger = ((BigBlue) getApplication()).getBigBlueLogger();
        // The service has to exist before createViews, since the switch check there can call
        // submitPreference and so updateProfile.
        bigBlueCmpService = new BigBlueService(new BigBlueService().getCmpPath(bigBlueUser));
        bigBlueLogger.logMessage(1, "SCREEN: New reminder screen loaded");

        // Runs after bigBlueUser is read, because updateToggleStates uses the stored reminder
        // preference to set the switch.
        createViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Drawables are loaded each time the screen becomes visible and released in onStop.
        initializeViews(true);
        bigBlueLogger.logMessage(1, "New reminder screen visible");
        // Checks the system notification setting again on every start, so turning notifications
        // off in settings while away turns the switch off and sends that to the server.
        if (mRemindersSwitch.isChecked() && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            mRemindersSwitch.setOnCheckedChangeListener(null);
            mRemindersSwitch.setChecked(false);
            mRemindersSwitch.setOnCheckedChangeListener(mToggleClickListener);
            mSubmitReminderAfterUpdateProfileSuccess = false;
            submitPreference();
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        initializeViews(false);
        safeSetVisible(mProgressSpinner, false);
        bigBlueLogger.logMessage(1, "New reminder screen not visible");
    }

    /**
     * true loads the reminder icon and the little-blue button image; false sets both to null. The
     * button must already be assigned by createViews.
     */
    private void initializeViews(boolean init) {
        ImageView imageView = (ImageView) findViewById(R.id.reminders_image);
        if (init) {
            imageView.setImageDrawable(getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.reminder_icon));

        } else {
            imageView.setImageDrawable(null);
        }
        if (init) mLittleBlueButton.setImageDrawable(getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.bottom_little_blue));
        else mLittleBlueButton.setImageDrawable(null);

    }

    /**************************/
    /*** Creation Methods *****/
    /************************/

    public void createViews() {
        mProgressSpinner = (RelativeLayout) findViewById(R.id.progressSpinnerLayout);
        mRecurringLayout = (RelativeLayout) findViewById(R.id.remind_me_every_text_layout);
        mDateLayout = (RelativeLayout) findViewById(R.id.date_layout);
        mTimeLayout = (RelativeLayout) findViewById(R.id.time_layout);
        mRecurringText = (TextView) findViewById(R.id.number_of_weeks_text);
        mDateText = (TextView) findViewById(R.id.date_text);
        mTimeText = (TextView) findViewById(R.id.time_text);
        mSaveButton = (Button) findViewById(R.id.save_reminder_button);
        allowNotificationsLayout = (RelativeLayout) findViewById(R.id.allow_notifications_layout);
        mRemindersSwitch = (SwitchCompat) findViewById(R.id.notifications_switch);
        // Attached before updateToggleStates, which detaches and reattaches it so that the initial
        // sync fires no listener.
        mRemindersSwitch.setOnCheckedChangeListener(mToggleClickListener);
        updateToggleStates();

        // Same check as in onStart: a switch restored to on while the system blocks notifications
        // is turned off and sent to the server.
        if (mRemindersSwitch.isChecked() && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            mRemindersSwitch.setOnCheckedChangeListener(null);
            mRemindersSwitch.setChecked(false);
            mRemindersSwitch.setOnCheckedChangeListener(mToggleClickListener);
            mSubmitReminderAfterUpdateProfileSuccess = false;
            submitPreference();
        }
        mLittleBlueButton = (ImageButton) findViewById(R.id.little_blue_button);
        // mCalendar must exist before setReminderFrequency, which writes the default date into it:
        // today plus three weeks at the current time of day.
        mCalendar = Calendar.getInstance();
        setReminderFrequency(mRecurringWeeks);
        mRecurringLayout.setOnClickListener(onRecurringClickListener);
        mDateLayout.setOnClickListener(onDateClickListener);
        mTimeLayout.setOnClickListener(onTimeClickListener);
        mSaveButton.setOnClickListener(onAddClickListener);
        mLittleBlueButton.setOnClickListener(mLittleBlueClickListener);
        setAccessibilityRules();
        // Tapping anywhere on the row calls performClick, which toggles the switch and so runs
        // mToggleClickListener as if the switch itself were tapped.
        allowNotificationsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRemindersSwitch.performClick();
            }
        });
    }

    /**
     * Links each view to the next in the screen's accessibility traversal order, from the reminder
     * layout down to the back button.
     */
    private void setAccessibilityRules() {
        View view1 = findViewById(R.id.reminder_layout);
        View view2 = findViewById(R.id.allow_notifications_layout);
        findViewById(R.id.notifications_switch);
        View view4 = findViewById(R.id.remind_me_every_text_layout);
        View view5 = findViewById(R.id.number_of_weeks_text);
        View view6 = findViewById(R.id.date_layout);
        View view7 = findViewById(R.id.date_text);
        View view8 = findViewById(R.id.save_reminder_button);
        View view9 = findViewById(R.id.back_btn);
        AccessibilityUtils.setTraversalBefore(view1, view2);
        AccessibilityUtils.setTraversalBefore(view2, view4);
        AccessibilityUtils.setTraversalBefore(view4, view5);
        AccessibilityUtils.setTraversalBefore(view5, view6);
        AccessibilityUtils.setTraversalBefore(view6, view7);
        AccessibilityUtils.setTraversalBefore(view7, view8);
        AccessibilityUtils.setTraversalBefore(view8, view9);
    }

    /**
     * The button labelled No only closes the dialog; the one labelled YES turns the switch on
     * silently, stores the argument as the chain flag and sends the on preference.
     */
    public void showConsentDialog (final boolean submitReminderAfterPositiveClick){
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage(R.string.consent_reminder);
        alertDialogBuilder.setPositiveButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.setNegativeButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                mRemindersSwitch.setOnCheckedChangeListener(null);
                mRemindersSwitch.setChecked(true);
                mRemindersSwitch.setOnCheckedChangeListener(mToggleClickListener);
                mSubmitReminderAfterUpdateProfileSuccess = submitReminderAfterPositiveClick;
                submitPreference();
            }
        });
        android.app.AlertDialog optOutDialog = alertDialogBuilder.create();
        optOutDialog.show();
    }

    /**
     * DAY_OF_WEEK runs 1 to 7, so subtracting 1 gives a 0-based index; MONTH is already 0-based.
     */
    private void setReminderDatetime() {
        mDateText.setText(String.format(
                Locale.US, "%s, %s %d",
                getAbbreviatedDayString(mCalendar.get(Calendar.DAY_OF_WEEK) - 1),
                getAbbreviatedMonthString(mCalendar.get(Calendar.MONTH)),
                mCalendar.get(Calendar.DAY_OF_MONTH)
        ));
        // Shows a 12-hour clock: 13:05 gives HOUR 1 and AM_PM 1, so "1:05 PM"; 00:30 gives HOUR 0,
        // shown as 12, so "12:30 AM".
        mTimeText.setText(String.format(
                Locale.US, "%d:%02d %s",
                mCalendar.get(Calendar.HOUR) > 0 ? mCalendar.get(Calendar.HOUR) : 12,
                mCalendar.get(Calendar.MINUTE),
                mCalendar.get(Calendar.AM_PM) > 0 ? "PM" : "AM"
        ));
    }

    /**
     * Sets mCalendar to today plus weeks times 7 days and keeps its time of day, so confirming an
     * interval replaces any date picked earlier.
     */
    private void setReminderFrequency(int weeks){
        mRecurringText.setText(String.format(Locale.US, "%d Weeks",weeks));
        mRecurringText.setContentDescription(getString(R.string.week_picker_accessibility_description, weeks));
        Calendar now = Calendar.getInstance();
        Calendar end = new GregorianCalendar(now.get(Calendar.YEAR), Calendar.DECEMBER, 31);
        // The day-of-year of December 31 is the length of the current year, 365 or 366.
        int daysUntilEndOfYear = end.get(Calendar.DAY_OF_YEAR);
        int daysUntilDate = now.get(Calendar.DAY_OF_YEAR) + (weeks * 7);
        // Example: day 350 of a 365-day year with 3 weeks gives 371, which is more than 365, so
        // the date becomes day 6 of the next year.
        if (daysUntilDate <= daysUntilEndOfYear) {
            mCalendar.set(Calendar.YEAR, now.get(Calendar.YEAR));
            mCalendar.set(Calendar.DAY_OF_YEAR, daysUntilDate);
        } else {
            mCalendar.set(Calendar.YEAR, now.get(Calendar.YEAR) + 1);
            mCalendar.set(Calendar.DAY_OF_YEAR, daysUntilDate - daysUntilEndOfYear);
        }
        mRecurringWeeksCurrent = weeks;
        setReminderDatetime();
    }

    private void showRecurringDialogue() {
        if(!mRemindersSwitch.isChecked()){
            showConsentDialog(false);
        } else {
            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(context);
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // The screen counts as modified only if the confirmed value differs from the
                    // committed one.
                    if (mRecurringWeeksCurrent != mRecurringWeeks) {
                        mModified = true;
                    }
                    mRecurringWeeks = mRecurringWeeksCurrent;
                    setReminderFrequency(mRecurringWeeks);
                    dialog.cancel();
                }
            });

            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            View recurringDialogueView = getLayoutInflater().inflate(R.layout.dialogue_recurring_weeks, null);
            alertDialogBuilder.setView(recurringDialogueView);
            android.app.AlertDialog recurringDialogue = alertDialogBuilder.create();
            NumberPicker numberPicker = (NumberPicker) recurringDialogueView.findViewById(R.id.number_picker);
            // The picker allows 1 to 12 weeks without wrapping, so the sent FrequencyDays stays
            // between 7 and 84.
            numberPicker.setMinValue(1);
            numberPicker.setMaxValue(12);
            // The pending value starts from the committed one each time the dialog opens, so a
            // value scrolled to and then cancelled is dropped.
            mRecurringWeeksCurrent = mRecurringWeeks;
            numberPicker.setValue(mRecurringWeeksCurrent);
            numberPicker.setWrapSelectorWheel(false);
            numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mRecurringWeeksCurrent = newVal;
                }
            });
            recurringDialogue.show();
        }
    }

    /**
     * The email and push values come from the stored preference strings and only the reminder
     * value comes from the switch, so callers set the switch first; the list is kept in a field so
     * a token refresh can resend it.
     */
    private void submitPreference() {
        mProfilePreferenceUpdate = new ArrayList<>();
        mProfilePreferenceUpdate.add(new ProfilePreference(ProfilePrefKey.EMAIL_MESSAGES,(bigBlueUser.getPreferenceString(ProfilePrefKey.EMAIL_MESSAGES).equals(ProfilePreference.TRUE))));
        mProfilePreferenceUpdate.add(new ProfilePreference(ProfilePrefKey.PUSH_NOTIFICATIONS, bigBlueUser.getPreferenceString(ProfilePrefKey.PUSH_NOTIFICATIONS).equals(ProfilePreference.TRUE)));
        mProfilePreferenceUpdate.add(new ProfilePreference(ProfilePrefKey.REMINDER_NOTIFICATIONS, mRemindersSwitch.isChecked()));
        safeSetVisible(mProgressSpinner, true);
        BigBlueService.UpdateProfileRequest profileRequest = bigBlueCmpService.new UpdateProfileRequest(null, null, null, null, null, null, null, null, null, null, null, false, mProfilePreferenceUpdate);
        updateProfile(profileRequest);
    }

    /**
     * Builds the request from the current mCalendar and mRecurringWeeks; for example, 3 weeks at
     * 14:05 sends FrequencyDays 21 and ReminderTime "14:05".
     */
    private void submitReminder() {
        BigBlueService.ReminderData data = bigBlueCmpService.new ReminderData();
        data.FrequencyDays = mRecurringWeeks * 7;
        data.ReminderTime = String.format(Locale.US, "%02d:%02d", mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE));
        // Sends the default zone's display name, the same kind of string the success handler
        // matches against available zone IDs.
        data.Timezone = TimeZone.getDefault().getDisplayName();
        // Calendar months are 0-based, so 1 is added: January, month 0, goes out as "01".
        data.ScheduledReminderDate = String.format(Locale.US, "%04d-%02d-%02d", mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH));

        BigBlueService.CreateReminderService createReminderService = bigBlueCmpService.restAdapter.create(BigBlueService.CreateReminderService.class);
        BigBlueService.ReminderRequest reminderRequest = bigBlueCmpService.new ReminderRequest(data);

        try {
            safeSetVisible(mProgressSpinner, true);
            // The call is asynchronous, and createReminderCallback hides the spinner; the catch
            // only covers a RetrofitError thrown while the call is being set up.
            createReminderService.create("Bearer " + bigBlueUser.getDataString(BigBlueDatum.PROFILE_TOKEN), reminderRequest, createReminderCallback);
        } catch (RetrofitError error) {
            safeSetVisible(mProgressSpinner, false);
            showCustomDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
            bigBlueLogger.logMessage(2, "Create reminder failure due to utility");
        }
    }

    /**
     * The switch is on only when the stored reminder preference equals ProfilePreference.TRUE; the
     * listener is detached so this sync sends no request and opens no dialog.
     */
    public void updateToggleStates(){
        mRemindersSwitch.setOnCheckedChangeListener(null);
        if (bigBlueUser.getPreferenceString(ProfilePrefKey.REMINDER_NOTIFICATIONS).equals(ProfilePreference.TRUE)){
            if (!mRemindersSwitch.isChecked()){
                mRemindersSwitch.setChecked(true);
            }
        } else if (mRemindersSwitch.isChecked()){
            mRemindersSwitch.setChecked(false);
        }
        mRemindersSwitch.setOnCheckedChangeListener(mToggleClickListener);
    }

    /**
     * Shows the spinner and sends the update with the stored bearer token; updateProfileCallback
     * hides it again, and this catch hides it if the call throws while being set up.
     */
    private void updateProfile(BigBlueService.UpdateProfileRequest profileRequest) {
        safeSetVisible(mProgressSpinner, true);
        BigBlueService.UpdateProfileService updateProfileService = bigBlueCmpService.restAdapter.create(BigBlueService.UpdateProfileService.class);
        bigBlueLogger.logMessage(1, "Profile Update request");
        try {
            updateProfileService.update("Bearer " + bigBlueUser.getDataString(BigBlueDatum.PROFILE_TOKEN), profileRequest, updateProfileCallback);
        } catch(RetrofitError error) {
            showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
            safeSetVisible(mProgressSpinner, false);
            bigBlueLogger.logMessage(1, "Profile Update failure due to utility");
        }

    }

    /**
     * Leaves at once when nothing was changed; otherwise a Yes/No dialog decides, and no result is
     * set, so the caller does not get RESULT_OK.
     */
    private void handleBackPress() {
        bigBlueLogger.logMessage(1, "Back button pressed");

        if (mModified) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
            builder.setTitle("Confirm");
            builder.setMessage("Are you sure you want to leave Reminders without saving?");

            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    finish();
                }
            });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            android.app.AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            finish();
        }
    }
    
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // The hardware back key is consumed here, so the default back action never closes the
        // screen without the unsaved-changes check.
        if (keycode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }

        return super.onKeyDown(keycode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up item goes through the same unsaved-changes check, and the result from super is
        // still returned.
        if (id == android.R.id.home) {
            handleBackPress();
        }

        return super.onOptionsItemSelected(item);
    }
}
