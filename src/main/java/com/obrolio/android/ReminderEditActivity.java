/*
 * Lets the user view and edit a recurring reminder and turn reminder notifications on or off. Each
 * time the screen starts it fetches the reminder from the service and stores the result on the
 * user object. It then loads those stored values into the shared Calendar, the week count and the
 * on-screen text. The switch sends a profile-preference update, the row pickers edit the Calendar
 * in place, and Save sends a reminder update built from the Calendar. Flags shared by the async
 * callbacks decide whether a successful profile update is followed by a reminder submission, allow
 * one token refresh per request type, and decide whether leaving asks for confirmation.
 */
package com.obrolio.android;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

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

/**
 * Screen activity whose view fields are assigned in createViews during onCreate; the listeners and
 * callbacks below rely on those fields being set first.
 */
public class ReminderEditActivity extends AppCompatActivity
{
	private BigBlueUser bigBlueUser;
	/**
	 * Built in onCreate from the path that getCmpPath derives from the user; each request creates
	 * its service interface from this object's restAdapter at call time.
	 */
	private BigBlueService bigBlueCmpService;
	private BigBlueLogger bigBlueLogger;
	/**
	 * Passed to the Utils drawable and dialog helpers along with the context.
	 */
	private int sdkVersion;
	/**
	 * The activity itself, used as the context for every dialog and intent built inside the
	 * anonymous listeners.
	 */
	private Activity context;

	//ongoing: tracked to determine whether to submit reminder after successful profile update
	private boolean mSubmitReminderAfterUpdateProfileSuccess = false;
	//ongoing: used to determine whether to attempt reminder update retry
	private Boolean mRetryAttempted = false;
	//ongoing: used to determine whether to attempt profile update retry
	private boolean mUpdateRetryAttempted = false;
	//ongoing: used to toggle prompt when back is pressed
	private boolean mModified = false;

	private RelativeLayout mRecurringLayout;
	private RelativeLayout mDateLayout;
	private RelativeLayout mTimeLayout;

	private BigBlueTextView mSnoozeActiveText;
	private TextView mRecurringText;
	private TextView mDateText;
	private TextView mTimeText;
	private Button mSaveButton;
	private Button mResetButton;
	private SwitchCompat mRemindersSwitch;
	private LinearLayout mSnoozedForLayout;
	private TextView mSnoozedLengthText;

	/**
	 * Working copy of the reminder date and time in the device zone. setFieldsAsSaved fills it
	 * from stored values, the pickers edit it, and submitReminder and the save dialog read it
	 * back.
	 */
	private Calendar mCalendar;
	/**
	 * Committed reminder frequency in weeks; submitReminder sends it as weeks times 7 days.
	 */
	private int mRecurringWeeks;
	/**
	 * Value the week picker holds before OK is pressed. For example, scrolling from 4 to 6 and
	 * pressing Cancel leaves mRecurringWeeks at 4, and the next dialog opens at 4 again.
	 */
	private int mRecurringWeeksCurrent;
	private ReminderSnoozeDialogue mSnoozeDialog;

	/**
	 * Its drawable is loaded in onStart and released in onStop, along with the reminder icon.
	 */
	private ImageButton mLittleBlueButton;
	private RelativeLayout allowNotificationsLayout;
	/**
	 * Progress overlay shown while a fetch, profile update or reminder update is in flight; most
	 * response paths hide it again.
	 */
	private RelativeLayout mProgressSpinner;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// setContentView must run before any findViewById call below and in createViews.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reminder_edit);

		((BigBlue) getApplication()).getTracker();

		// The in-layout back button goes through handleBackPress, so unsaved edits raise the same
		// prompt as the hardware back key.
		View backButton = findViewById(R.id.back_btn);
		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				handleBackPress();
			}
		});
		AccessibilityUtils.setUpAccessibleUpButtonView(getIntent(), backButton);

		context = this;
		sdkVersion = Build.VERSION.SDK_INT;
		// The user object holds the token and the stored reminder fields that every request and
		// screen refresh reads and writes.
		bigBlueUser = ((BigBlue) getApplication()).getBigBlueUser();
		bigBlueLogger = ((BigBlue) getApplication()).getBigBlueLogger();

		// The service is built from the path computed by a default instance for this user; every
		// request below goes through this object.
		bigBlueCmpService = new BigBlueService(
				new BigBlueService().getCmpPath(bigBlueUser));

		mSnoozeDialog = new ReminderSnoozeDialogue(context, onSnoozeOkListener);
		bigBlueLogger.logMessage(1, "SCREEN: Edit reminder screen loaded");
		// Views are looked up and wired here, once; the fetch that fills them runs later in
		// onStart.
		createViews();
	}


	/*
	If the user has turned their notifications off via their device settings,
	set the switch to off and update the profile.
	 */
	private void updateScreenFields()
	{
		// The switch is synced from the stored preference first, so the check below sees the
		// profile value and not a stale switch state.
		updateToggleStates();
		setFieldsAsSaved();

		// A profile that still has reminders on while the system blocks notifications for the app
		// is corrected here by turning the switch off and sending the preference.
		if (mRemindersSwitch.isChecked() && !NotificationManagerCompat.from(context).areNotificationsEnabled())
		{
			// The listener is detached so setting the switch off does not open the opt-out dialog;
			// it is reattached right after.
			mRemindersSwitch.setOnCheckedChangeListener(null);
			mRemindersSwitch.setChecked(false);
			mRemindersSwitch.setOnCheckedChangeListener(mToggleClickListener);

			// Cleared so the profile update that follows only hides the spinner and does not go on
			// to submit a reminder.
			mSubmitReminderAfterUpdateProfileSuccess = false;
			submitPreference();
		}
	}

	@Override
	public void onStart()
	{
		// Runs every time the screen becomes visible, so images are reloaded and the reminder is
		// fetched again; the fields are filled only when that fetch succeeds.
		super.onStart();
		initializeViews(true);//loads the images
		bigBlueLogger.logMessage(1, "Edit reminder screen visible");
		getHaircutReminder();
	}


	@Override
	public void onStop()
	{
		// The image drawables are dropped while the screen is hidden, and the spinner is hidden so
		// it does not stay up when the screen returns.
		super.onStop();
		initializeViews(false);//releases the images
		Utils.safeSetVisible(mProgressSpinner, false);
		bigBlueLogger.logMessage(1, "Edit reminder screen not visible");
	}

	/**
	 * Passing true loads the reminder icon and the bottom button image; passing false clears both.
	 * mLittleBlueButton must already be assigned, which createViews does in onCreate before
	 * onStart runs.
	 */
	private void initializeViews(final boolean recreate)
	{
		if (recreate)
		{
			ImageView reminderIcon = ((ImageView) findViewById(R.id.reminders_image));
			reminderIcon.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion,
					R.drawable.reminder_icon));
		}
		else
		{
			ImageView reminderIcon = ((ImageView) findViewById(R.id.reminders_image));
			reminderIcon.setImageDrawable(null);
		}
		if (recreate)
		{
			mLittleBlueButton.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion,
					R.drawable.bottom_little_blue));
		}
		else
		{
			mLittleBlueButton.setImageDrawable(null);
		}
	}

	/**
	 * Looks up every view the activity uses and attaches the listeners. mCalendar starts as the
	 * current time until setFieldsAsSaved overwrites it with the stored reminder.
	 */
	public void createViews()
	{
		mProgressSpinner = ((RelativeLayout) findViewById(R.id.progressSpinnerLayout));
		mRecurringLayout = (RelativeLayout) findViewById(R.id.remind_me_every_text_layout);
		mDateLayout = (RelativeLayout) findViewById(R.id.date_layout);
		mTimeLayout = (RelativeLayout) findViewById(R.id.time_layout);
		mSnoozeActiveText = (BigBlueTextView) findViewById(R.id.snooze_active_text);
		mRecurringText = (TextView) findViewById(R.id.number_of_weeks_text);
		mDateText = (TextView) findViewById(R.id.date_text);
		mTimeText = (TextView) findViewById(R.id.time_text);

		mSaveButton = (Button) findViewById(R.id.save_reminder_button);
		mResetButton = (Button) findViewById(R.id.reset_button);
		mRemindersSwitch = (SwitchCompat) findViewById(R.id.notifications_switch);
		// The switch listener is attached here and is detached around each programmatic setChecked
		// in this class, so it fires only for user-driven changes.
		mRemindersSwitch.setOnCheckedChangeListener(mToggleClickListener);
		mSnoozedForLayout = (LinearLayout) findViewById(R.id.snoozed_for_layout);
		mSnoozedLengthText = (TextView) findViewById(R.id.snoozed_length_text);
		mLittleBlueButton = (ImageButton) findViewById(R.id.little_blue_button);
		allowNotificationsLayout = (RelativeLayout) findViewById(R.id.allow_notifications_layout);
		mCalendar = Calendar.getInstance();
		Log.e("JMG", "mcalendar.something: " + mCalendar.getTimeZone());

		mRecurringLayout.setOnClickListener(onRecurringClickListener);
		mDateLayout.setOnClickListener(onDateClickListener);
		mTimeLayout.setOnClickListener(onTimeClickListener);

		mSaveButton.setOnClickListener(onAddClickListener);
		mResetButton.setOnClickListener(onResetClickListener);

		mLittleBlueButton.setOnClickListener(mLittleBlueClickListener);

		// Accessibility traversal is set up once the views exist.
		setAccessibilityRules();

		// With an accessibility service running, a tap anywhere on the notifications row acts as a
		// tap on the switch. performClick goes through the normal toggle listener.
		if(AccessibilityUtils.isAccessibilityServiceEnabled(this))
		{
			allowNotificationsLayout.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(final View v)
				{
					mRemindersSwitch.performClick();
				}
			});
		}
	}

	/**
	 * Set the traversal order used by accessibility services.
	 */
	private void setAccessibilityRules()
	{
		// Find by IDs
		final View reminderLayout = findViewById(R.id.reminder_layout);
		findViewById(R.id.allow_notifications_layout);
		final View allowNotificationsToggle = findViewById(R.id.notifications_switch);

		final View remindMeEveryLayout = findViewById(R.id.remind_me_every_text_layout);
		final View remindMeEveryTextView = findViewById(R.id.number_of_weeks_text);

		final View setReminderDateLayout = findViewById(R.id.date_layout);
		final View setReminderDateTextView = findViewById(R.id.date_text);

		final View setReminderTimeLayout = findViewById(R.id.time_layout);
		final View setReminderTimeTextView = findViewById(R.id.time_text);

		final View saveButton = findViewById(R.id.save_reminder_button);
		final View resetButton = findViewById(R.id.reset_button);
		final View exitButton = findViewById(R.id.back_btn);

		// The pairs form one chain: reminder layout, notifications switch, frequency row and its
		// text, date row and its text, time row and its text, then save, reset and back. A screen
		// reader moves through these views in that sequence.
		AccessibilityUtils.setTraversalBefore(reminderLayout, allowNotificationsToggle);

		AccessibilityUtils.setTraversalBefore(allowNotificationsToggle, remindMeEveryLayout);
		AccessibilityUtils.setTraversalBefore(remindMeEveryLayout, remindMeEveryTextView);
		AccessibilityUtils.setTraversalBefore(remindMeEveryTextView, setReminderDateLayout);
		AccessibilityUtils.setTraversalBefore(setReminderDateLayout, setReminderDateTextView);
		AccessibilityUtils.setTraversalBefore(setReminderDateTextView, setReminderTimeLayout);
		AccessibilityUtils.setTraversalBefore(setReminderTimeLayout, setReminderTimeTextView);

		AccessibilityUtils.setTraversalBefore(setReminderTimeTextView, saveButton);
		AccessibilityUtils.setTraversalBefore(saveButton, resetButton);
		AccessibilityUtils.setTraversalBefore(resetButton, exitButton);
	}

	/**
	 * Loads the stored reminder into mCalendar, the week count and the snooze text, then redraws
	 * the date and time. It always returns true and clears mModified, so Reset discards every
	 * unsaved edit.
	 */
	private boolean setFieldsAsSaved()
	{
		mCalendar.set(Calendar.YEAR, (bigBlueUser.getDataInt(BigBlueDatum.REMINDER_YEAR)));
		// DAY_OF_YEAR is set after YEAR so the date resolves from the year plus a day number; day
		// 32, for example, resolves to February 1.
		mCalendar.set(Calendar.DAY_OF_YEAR, (bigBlueUser.getDataInt(BigBlueDatum.REMINDER_DAY_OF_YEAR)));
		mCalendar.set(Calendar.HOUR_OF_DAY, (bigBlueUser.getDataInt(BigBlueDatum.REMINDER_HOUR_OF_DAY)));
		mCalendar.set(Calendar.MINUTE, (bigBlueUser.getDataInt(BigBlueDatum.REMINDER_MINUTE)));
		// The stored week count replaces any value the picker committed but did not save.
		mRecurringWeeks = bigBlueUser.getDataInt(BigBlueDatum.REMINDER_FREQUENCY_WEEKS);

		mRecurringText.setText(String.format(Locale.US,"%d Weeks", mRecurringWeeks));
		mRecurringText.setContentDescription(getString(R.string.week_picker_accessibility_description, mRecurringWeeks));

		if (bigBlueUser.getDataBoolean(BigBlueDatum.REMINDER_SNOOZE_ACTIVE))
		{
			final String displayValue =
					snoozeHoursToDisplayValue(bigBlueUser.getDataString(BigBlueDatum.REMINDER_SNOOZE_HOURS));
			// The message is rebuilt from the stored snooze hours each time the fields load.
			SpannableString lengthText = new SpannableString("Snoozed for "
					+ displayValue +
					".\nYou will be reminded at the time below.");
			// The span starts at 12, the length of "Snoozed for ", so only the duration is bold.
			// For "6 Hours" it runs from 12 to 19.
			lengthText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
					12,
					12 + displayValue.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mSnoozeActiveText.setText(lengthText);
		}
		else
		{
			// With no active snooze the text is cleared.
			mSnoozeActiveText.setText("");
		}
		setReminderDatetime();

		mModified = false;
		return true;
	}

	/**
	 * Maps a snooze length in hours, given as a string, to the label shown on screen. For example,
	 * "24" gives "1 Day". Any value not listed gives an empty string, which leaves "Snoozed for ."
	 * with nothing bold. A null argument throws at the first equals call.
	 */
	private String snoozeHoursToDisplayValue(String snoozeHours)
	{
		String displayValue = "";

		if (snoozeHours.equals("1"))
		{
			displayValue = "1 Hour";
		}
		else if (snoozeHours.equals("3"))
		{
			displayValue = "3 Hours";
		}
		else if (snoozeHours.equals("6"))
		{
			displayValue = "6 Hours";
		}
		else if (snoozeHours.equals("24"))
		{
			displayValue = "1 Day";
		}
		else if (snoozeHours.equals("48"))
		{
			displayValue = "2 Days";
		}
		else if (snoozeHours.equals("72"))
		{
			displayValue = "3 Days";
		}
		else if (snoozeHours.equals("96"))
		{
			displayValue = "4 Days";
		}
		else if (snoozeHours.equals("120"))
		{
			displayValue = "5 Days";
		}
		else if (snoozeHours.equals("144"))
		{
			displayValue = "6 Days";
		}
		else if (snoozeHours.equals("168"))
		{
			displayValue = "1 Week";
		}
		return displayValue;
	}

	/**
	 * Passed to the snooze dialog built in onCreate; pressing OK in that dialog does nothing
	 * further here.
	 */
	private Utils.OnOkClickListener onSnoozeOkListener = new Utils.OnOkClickListener()
	{
		@Override
		public void onOkClick()
		{
		}
	};

	/**
	 * While reminders are off, tapping the frequency row asks for consent with false, so enabling
	 * reminders only updates the profile. Otherwise the week picker opens.
	 */
	private View.OnClickListener onRecurringClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if(!mRemindersSwitch.isChecked())
			{
				showConsentDialog(false);
			}
			else
			{
				showRecurringDialogue();
			}
		}
	};

	/**
	 * Save while reminders are off asks for consent with true. Once the profile update succeeds,
	 * its callback then submits the reminder.
	 */
	private View.OnClickListener onAddClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if (!mRemindersSwitch.isChecked())
			{
				showConsentDialog(true);
			}
			else
			{
				submitReminder();
			}
		}
	};

	/**
	 * Reset restores the stored values and clears the modified flag.
	 */
	private View.OnClickListener onResetClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			setFieldsAsSaved();
		}
	};
	/**
	 * Tapping the date row opens a picker seeded from mCalendar when reminders are on; otherwise
	 * it asks for consent first.
	 */
	private View.OnClickListener onDateClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if(!mRemindersSwitch.isChecked())
			{
				showConsentDialog(false);
			}
			else
			{
				DatePickerFragment dateFragment = new DatePickerFragment();
				dateFragment.setInitialDate(mCalendar);
				dateFragment.setCallBack(new DatePickerDialog.OnDateSetListener()
				{
					@Override
					public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth)
					{
						// Only a real change to the date marks the screen as modified; choosing
						// the same date again leaves it clean.
						if (year != mCalendar.get(Calendar.YEAR) ||
								monthOfYear != mCalendar.get(Calendar.MONTH) ||
								dayOfMonth != mCalendar.get(Calendar.DAY_OF_MONTH))
						{
							mModified = true;
						}

						// Only the date fields change, so the time of day already in mCalendar is
						// kept.
						mCalendar.set(Calendar.YEAR, year);
						mCalendar.set(Calendar.MONTH, monthOfYear);
						mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

						final Calendar today = Calendar.getInstance();

						// A date earlier in the current year is replaced by today. For example,
						// with today on day 100, picking day 90 of this year moves the reminder to
						// day 100.
						if((mCalendar.get(Calendar.YEAR)) <= today.get(Calendar.YEAR))
						{
							if(mCalendar.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR))
							{
								mCalendar.set(Calendar.YEAR, today.get(Calendar.YEAR));
								mCalendar.set(Calendar.DAY_OF_YEAR, today.get(Calendar.DAY_OF_YEAR));
							}
						}

						setReminderDatetime();
					}
				});
				dateFragment.show(getSupportFragmentManager(),"end_date_dialogue");
			}
		}
	};

	/**
	 * Tapping the time row works the same way as the date row: consent first when reminders are
	 * off, otherwise a picker seeded from mCalendar.
	 */
	private View.OnClickListener onTimeClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if(!mRemindersSwitch.isChecked())
			{
				showConsentDialog(false);
			}
			else
			{
				TimePickerFragment timeFragment = new TimePickerFragment();
				timeFragment.setInitialTime(mCalendar);
				timeFragment.setCallBack(new TimePickerDialog.OnTimeSetListener()
				{
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute)
					{
						// Only a real change to the hour or minute marks the screen as modified.
						if (hourOfDay != mCalendar.get(Calendar.HOUR_OF_DAY) ||
								minute != mCalendar.get(Calendar.MINUTE))
						{
							mModified = true;
						}

						// Only the hour and minute change; the date is kept and the seconds are
						// not touched.
						mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
						mCalendar.set(Calendar.MINUTE, minute);
						setReminderDatetime();
					}
				});
				timeFragment.show(getSupportFragmentManager(),"end_date_dialogue");
			}
		}
	};

	/**
	 * Handles the reply to submitReminder. On success it stores the scheduled reminder on the user
	 * object and finishes with RESULT_OK. On errors or failures it shows a dialog whose Retry runs
	 * submitPreference.
	 */
	private Callback<BigBlueService.ReminderResponse> updateReminderCallback = new Callback<BigBlueService.ReminderResponse>()
	{
		@Override
		public void success(final BigBlueService.ReminderResponse reminderResponse, final Response response)
		{
			if (reminderResponse.IsValid)
			{
				bigBlueLogger.logMessage(1, "Reminder update complete");

				final Calendar reminderDate = Calendar.getInstance();
				final Calendar reminderTime = Calendar.getInstance();

				// With no Result in the reply, the values saved are the ones the screen sent. They
				// are written from mCalendar only when OK is pressed. The early return skips the
				// spinner hide at the end, so the spinner stays up until the activity finishes.
				if(reminderResponse.Result == null)
				{
					AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context);
					dlgAlert.setTitle("Success!");
					dlgAlert.setMessage("Reminder was saved!");
					dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(final DialogInterface dialog, final int which)
						{
							dialog.cancel();

							// HOUR_OF_DAY and MINUTE are stored on the 24-hour clock, matching how
							// setFieldsAsSaved reads them back.
							bigBlueUser.setDataInt(BigBlueDatum.REMINDER_FREQUENCY_WEEKS, mRecurringWeeks);
							bigBlueUser.setDataInt(BigBlueDatum.REMINDER_YEAR, (mCalendar.get(Calendar.YEAR)));
							bigBlueUser.setDataInt(BigBlueDatum.REMINDER_DAY_OF_YEAR, (mCalendar.get(Calendar.DAY_OF_YEAR)));
							bigBlueUser.setDataInt(BigBlueDatum.REMINDER_HOUR_OF_DAY, (mCalendar.get(Calendar.HOUR_OF_DAY)));
							Log.e("JMG", "mCalendar.get(Calendar.HOUR) after save: " + mCalendar.get(Calendar.HOUR));
							bigBlueUser.setDataInt(BigBlueDatum.REMINDER_MINUTE, (mCalendar.get(Calendar.MINUTE)));
							bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, true);
							bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_SNOOZE_ACTIVE, false);

							setResult(Activity.RESULT_OK);
							finish();
						}
					});
					AlertDialog finishAlert = dlgAlert.create();
					finishAlert.show();
					return;
				}

				//default to the device's time zone
				TimeZone deviceTimeZone = TimeZone.getDefault();
				//get all available time zone ids
				String[] availableTimeZoneIds = TimeZone.getAvailableIDs();

				//look for the time zone whose display name matches the returned time zone
				for (final String timeZoneId : availableTimeZoneIds)
				{
					// The Timezone string is compared with each zone's display name. Display names
					// repeat across IDs, so the first matching ID in getAvailableIDs order is
					// used. With no match the device default stays, and the two offset steps below
					// cancel.
					if (TimeZone.getTimeZone(timeZoneId).getDisplayName().equals(reminderResponse.Result.Timezone))
					{
						//and if found, get that time zone
						deviceTimeZone = TimeZone.getTimeZone(timeZoneId);
						break;
					}
				}

				try
				{
					// The date is parsed at midnight in the device default zone; its time of day
					// is replaced below.
					reminderDate.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(reminderResponse.Result.ScheduledReminderDate));
				}
				catch (ParseException e)
				{
					bigBlueLogger.logMessage(1, "Unparsable date " + reminderResponse.Result.ScheduledReminderDate);
					Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!",
							"Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
					// A failed date parse leaves the reminder stored as neither pending nor
					// configured, and the disabled flag mirrors the switch.
					bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_DISABLED, !mRemindersSwitch.isChecked());
					bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, false);
					bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, false);
					Utils.safeSetVisible(mProgressSpinner, false);
					return;
				}

				try
				{
					//parsing just the time out of the date/time set
					reminderTime.setTime(new SimpleDateFormat("HH:mm:ss", Locale.US).parse(reminderResponse.Result.ReminderTime));
				}
				catch (ParseException e)
				{
					// A failed time parse marks the reminder as neither pending nor configured, as
					// the date failure does, and offers the same retry.
					bigBlueLogger.logMessage(1, "Unparsable time " + reminderResponse.Result.ReminderTime);
					Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!",
							"Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
					bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, false);
					bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, false);
					Utils.safeSetVisible(mProgressSpinner, false);
					return;
				}

				// The date comes from ScheduledReminderDate and the time from ReminderTime, both
				// parsed in the device default zone. The returned zone's offset is then
				// subtracted and the device's offset added, each as in effect at that time. With a
				// returned zone of -6h and a device at -5h the net shift is +1h, so 09:00 becomes
				// 10:00. When both are the same zone the two steps cancel.
				reminderDate.set(Calendar.HOUR_OF_DAY, reminderTime.get(Calendar.HOUR_OF_DAY));
				reminderDate.set(Calendar.MINUTE, reminderTime.get(Calendar.MINUTE));
				reminderDate.set(Calendar.SECOND, reminderTime.get(Calendar.SECOND));

				// Both offsets are looked up at this one instant, taken before either adjustment,
				// so a daylight-saving boundary crossed by the first shift does not change the
				// second.
				long reminderMillis = reminderDate.getTimeInMillis();
				//removing the offset of the returned time zone
				reminderDate.add(Calendar.MILLISECOND, -deviceTimeZone.getOffset(reminderMillis));

				//adding back in offset from current device time zone
				reminderDate.add(Calendar.MILLISECOND, Calendar.getInstance().getTimeZone().getOffset(reminderMillis));

				// Integer division turns days into whole weeks, so 14 days gives 2 and 10 days
				// gives 1.
				bigBlueUser.setDataInt(BigBlueDatum.REMINDER_FREQUENCY_WEEKS, reminderResponse.Result.FrequencyDays / 7);
				bigBlueUser.setDataInt(BigBlueDatum.REMINDER_YEAR, reminderDate.get(Calendar.YEAR));
				bigBlueUser.setDataInt(BigBlueDatum.REMINDER_DAY_OF_YEAR, reminderDate.get(Calendar.DAY_OF_YEAR));
				bigBlueUser.setDataInt(BigBlueDatum.REMINDER_HOUR_OF_DAY, reminderDate.get(Calendar.HOUR_OF_DAY));
				bigBlueUser.setDataInt(BigBlueDatum.REMINDER_MINUTE, reminderDate.get(Calendar.MINUTE));
				// A saved reminder ends any snooze and is stored as pending and not configured.
				bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_SNOOZE_ACTIVE, false);
				bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, false);
				bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, true);

				setResult(Activity.RESULT_OK);
				finish();
			}
			else if (reminderResponse.Errors != null)
			{
				// Only the first error is shown and logged; any later entries are ignored.
				if (!reminderResponse.Errors.isEmpty())
				{
					Utils.showErrorDialog(context, sdkVersion, reminderResponse.Errors.get(0).Key, reminderResponse.Errors.get(0).Value);
					bigBlueLogger.logMessage(2, String.format(Locale.US, "Reminder update returned error %s: %s",
							reminderResponse.Errors.get(0).Key, reminderResponse.Errors.get(0).Value));
				}
				else
				{
					Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!",
							"Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
					bigBlueLogger.logMessage(2, "Reminder update failure with no error");
				}
			}
			else
			{
				// A reply that is neither valid nor carries an error list is logged with its HTTP
				// status and raw body.
				Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!",
						"Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);

				bigBlueLogger.logMessage(2, String.format(Locale.US, "Reminder update failed with bad response: (%d) %s",
						response.getStatus(), new String(((TypedByteArray) response.getBody()).getBytes())));
			}

			// Reached after every success branch except the two that return early, so the spinner
			// is hidden whatever the outcome.
			Utils.safeSetVisible(mProgressSpinner, false
			);
		}

		@Override
		public void failure(final RetrofitError error)
		{
			Utils.safeSetVisible(mProgressSpinner, false);

			// Network failures get a different message depending on whether the device currently
			// reports a connection.
			if (error.getKind() == RetrofitError.Kind.NETWORK)
			{
				if (Utils.isNetworkConnected(context))
				{
					Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!",
							"There was a network error. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
				}
				else
				{
					Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!",
							"There is no network. Please check your settings and try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
				}
				bigBlueLogger.logMessage(2, "Update reminder failure due to bad network");
			}
			else if (error.getResponse() != null && (error.getResponse().getStatus() == 401 ||
					error.getResponse().getStatus() == 403))
			{
				if(!mRetryAttempted)
				{
					bigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");
					mRetryAttempted = true;
					new BigBlueInitializer(context, sdkVersion, onInitResultListener).initialize();
					return;
				}
				bigBlueLogger.logMessage(2, "Update reminder failure due to expired token");
				Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!",
						"Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);

				bigBlueLogger.logMessage(3, String.format(Locale.US, "Reminder update failed for an unknown reason%s",
						": " + error.getResponse().getStatus()));
			}
			else
			{
				Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!",
						"Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);

				bigBlueLogger.logMessage(3, String.format(Locale.US, "Reminder update failed for an unknown reason%s",
						error.getResponse() == null ? "" : ": " + error.getResponse().getStatus()));
			}
		}
	};

	/**
	 * Follows the token refresh started by a failed reminder update. On success it re-sends the
	 * profile preferences; a reminder submission follows only if
	 * mSubmitReminderAfterUpdateProfileSuccess is still set when that update succeeds.
	 */
	private BigBlueInitializer.OnInitResultListener onInitResultListener =
			new BigBlueInitializer.OnInitResultListener()
			{
				@Override
				public void onInitSuccess()
				{
					bigBlueLogger.logMessage(1, "Token refresh successful");
					submitPreference();
				}

				@Override
				public void onInitFailure()
				{
					bigBlueLogger.logMessage(2, "Token refresh failure");
					Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!",
							"Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
				}
			};

	/**
	 * Retry for the reminder-update dialogs re-sends the profile preferences, not the reminder
	 * itself.
	 */
	private Utils.OnOkClickListener onErrorRetryClickListener = new Utils.OnOkClickListener()
	{
		@Override
		public void onOkClick()
		{
			submitPreference();
		}
	};

	/**
	 * Retry for the fetch dialogs runs the reminder fetch again.
	 */
	private Utils.OnOkClickListener onErrorRetryUpdateClickListener = new Utils.OnOkClickListener()
	{
		@Override
		public void onOkClick()
		{
			getHaircutReminder();
		}
	};

	/**
	 * Cancel closes the dialog and takes no further action.
	 */
	private Utils.OnOkClickListener onErrorCancelClickListener = new Utils.OnOkClickListener()
	{
		@Override
		public void onOkClick()
		{ }
	};

	/**
	 * Handles user changes to the switch: turning it off asks for confirmation, and turning it on
	 * sends the preference. Every programmatic setChecked in this class detaches the listener
	 * first, so this handler only sees user actions.
	 */
	private CompoundButton.OnCheckedChangeListener mToggleClickListener = new CompoundButton.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked)
		{
			// Triggers listener looking for ON=>OFF state in order to provide dialogue
			if (!isChecked)
			{
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
				builder.setTitle("");
				builder.setMessage(R.string.opt_out_reminder_message);
				builder.setPositiveButton("YES", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// The listener is detached so that setting the same state again does not
						// call this handler recursively.
						mRemindersSwitch.setOnCheckedChangeListener(null);
						mRemindersSwitch.setChecked(false);
						mRemindersSwitch.setOnCheckedChangeListener(mToggleClickListener);
						// Turning reminders off never goes on to submit a reminder after the
						// profile update.
						mSubmitReminderAfterUpdateProfileSuccess = false;
						submitPreference();
						dialog.cancel();
					}
				});
				builder.setNegativeButton("NO", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.cancel();
						mRemindersSwitch.setOnCheckedChangeListener(null);
						mRemindersSwitch.setChecked(true);
						mRemindersSwitch.setOnCheckedChangeListener(mToggleClickListener);
						return;
					}
				});
				builder.create().show();
			}

			// Triggers listener looking for OFF=>ON state in order to update profile
			if (isChecked)
			{
				// The system setting wins: the user is offered the settings screen, and the switch
				// is turned back off and sent as off.
				if (!NotificationManagerCompat.from(context).areNotificationsEnabled())
				{
					Utils.showCustomDialogAndListen(context, sdkVersion, "Notifications Disabled",
							"To enable push notifications, you need to turn Notifications on in your device settings.",
							"Settings", new Utils.OnOkClickListener()
							{
								@Override
								public void onOkClick()
								{
									Utils.launchNotificationSettings(getApplicationContext());
								}
							}, null);

					mRemindersSwitch.setOnCheckedChangeListener(null);
					mRemindersSwitch.setChecked(false);
					mRemindersSwitch.setOnCheckedChangeListener(mToggleClickListener);
					mSubmitReminderAfterUpdateProfileSuccess = false;
					submitPreference();
				}
				else
				{
					// Sends the profile with reminders on. The submit-after-update flag is left as
					// it was, so an earlier consent from Save can still trigger the reminder
					// submission.
					submitPreference();
				}
			}
		}
	};

	/**
	 * Handles the reply to a profile update. Each path, success or failure, ends by resyncing the
	 * switch from the stored preference. A rejected or failed update therefore shows the switch in
	 * its last stored state.
	 */
	Callback<BigBlueService.UpdateProfileResponse> updateProfileCallback =
			new Callback<BigBlueService.UpdateProfileResponse>()
			{
				@Override
				public void success(final BigBlueService.UpdateProfileResponse updateProfileResponse,
				                    final Response response)
				{
					if (updateProfileResponse.IsValid)
					{
						Utils.showToast(context, "Profile Update Success");

						bigBlueLogger.logMessage(1, "Profile updated");

						// Each returned preference is matched against every known key by its
						// string; a preference whose name matches no key is ignored.
						for (final ProfilePreference preference : updateProfileResponse.Result.ProfilePreferences)
						{
							for (ProfilePrefKey key : ProfilePrefKey.values())
							{
								if (preference.Preference.equals(key.key))
								{
									bigBlueUser.setProfilePreference(key, preference.Value);
								}
							}
						}

						// submitReminder shows the spinner again and keeps it up until the
						// reminder reply arrives. The flag is cleared so a later profile update
						// does not submit again.
						if (mSubmitReminderAfterUpdateProfileSuccess)
						{
							submitReminder();
							mSubmitReminderAfterUpdateProfileSuccess = false;
						}
						else
						{
							Utils.safeSetVisible(mProgressSpinner, false);
						}
					}
					else if (updateProfileResponse.Errors != null)
					{
						Utils.safeSetVisible(mProgressSpinner, false);
						if (!updateProfileResponse.Errors.isEmpty())
						{
							Utils.showErrorDialog(context, sdkVersion,
									updateProfileResponse.Errors.get(0).Key,
									updateProfileResponse.Errors.get(0).Value);
							bigBlueLogger.logMessage(2, String.format(Locale.US, "Profile update returned error %s: %s",
									updateProfileResponse.Errors.get(0).Key, updateProfileResponse.Errors.get(0).Value));
						}
						else
						{
							Utils.showErrorDialog(context, sdkVersion, "Oops!",
									"Something went wrong. Please try again.");
							bigBlueLogger.logMessage(2, "Profile update failure with no error");
						}
					}
					else
					{
						Utils.safeSetVisible(mProgressSpinner, false);
						Utils.showErrorDialog(context, sdkVersion, "Oops!",
								"Something went wrong. Please try again.");

						bigBlueLogger.logMessage(2, String.format(Locale.US, "Profile update failed with bad response: (%d) %s",
								response.getStatus(), new String(((TypedByteArray) response.getBody()).getBytes())));
					}

					updateToggleStates();
				}

				@Override
				public void failure(final RetrofitError error)
				{
					Utils.safeSetVisible(mProgressSpinner, false);
					updateToggleStates();
					if (error.getKind() == RetrofitError.Kind.NETWORK)
					{
						if (Utils.isNetworkConnected(context))
						{
							Utils.showErrorDialog(context, sdkVersion, "Oops!",
									"There was a network error. Please try again.");
						}
						else
						{
							Utils.showErrorDialog(context, sdkVersion, "Oops!",
									"There is no network. " +
											"Please check your settings and try again.");
						}

						bigBlueLogger.logMessage(2, "Profile update failure due to bad network");
					}
					else if (error.getResponse() != null && (error.getResponse().getStatus() == 401 ||
							error.getResponse().getStatus() == 403))
					{
						// One token refresh is allowed for profile updates. Its flag is separate
						// from the reminder flag and is also never reset in this class.
						if(!mUpdateRetryAttempted)
						{
							bigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");
							mUpdateRetryAttempted = true;
							new BigBlueInitializer(context, sdkVersion, onInitResultUpdateListener).initialize();
							return;
						}
						bigBlueLogger.logMessage(2, "Profile update failure due to expired token");
						Utils.showErrorDialog(context, sdkVersion, "Oops!",
								"Something went wrong. Please try again.");

						bigBlueLogger.logMessage(3, String.format(Locale.US, "Profile update failed for an unknown reason%s",
								": " + error.getResponse().getStatus()));
					}
					else
					{
						Utils.showErrorDialog(context, sdkVersion, "Oops!",
								"Something went wrong. Please try again.");

						bigBlueLogger.logMessage(3, String.format(Locale.US, "Profile update failed for an unknown reason%s",
								error.getResponse() == null ? "" : ": " + error.getResponse().getStatus()));
					}
				}
			};

	/**
	 * Retries the last profile update after a token refresh. It rebuilds the request from
	 * mProfilePreferenceUpdate, so the same preferences are sent even if the switch changed in the
	 * meantime.
	 */
	BigBlueInitializer.OnInitResultListener onInitResultUpdateListener =
			new BigBlueInitializer.OnInitResultListener()
			{
				@Override
				public void onInitSuccess()
				{
					bigBlueLogger.logMessage(1, "Token refresh successful");
					BigBlueService.UpdateProfileRequest updateProfileRequest =
							bigBlueCmpService.new UpdateProfileRequest(null, null, null, null,
									null, null, null, null, null,
									null, null, false, mProfilePreferenceUpdate);
					updateProfile(updateProfileRequest);
				}

				@Override
				public void onInitFailure()
				{
					bigBlueLogger.logMessage(2, "Token refresh failure");
					Utils.showErrorDialog(context, sdkVersion, "Oops!",
							"Something went wrong. Please try again.");
				}
			};

	/**
	 * Preference list built by the most recent submitPreference call, kept so the retry after a
	 * token refresh can send it again.
	 */
	private List<ProfilePreference> mProfilePreferenceUpdate;

	/**
	 * Builds the update from three preferences. Email and push are copied from their stored
	 * strings, read as on only when they equal ProfilePreference.TRUE. The reminder preference
	 * comes from the current switch state. The list is kept in a field before the request is sent.
	 */
	private void submitPreference()
	{
		mProfilePreferenceUpdate = new ArrayList<ProfilePreference>();
		mProfilePreferenceUpdate.add(new ProfilePreference(ProfilePrefKey.EMAIL_MESSAGES,
				bigBlueUser.getPreferenceString(ProfilePrefKey.EMAIL_MESSAGES).equals(ProfilePreference.TRUE)));
		mProfilePreferenceUpdate.add(new ProfilePreference(ProfilePrefKey.PUSH_NOTIFICATIONS,
				bigBlueUser.getPreferenceString(ProfilePrefKey.PUSH_NOTIFICATIONS).equals(ProfilePreference.TRUE)));
		mProfilePreferenceUpdate.add(new ProfilePreference(ProfilePrefKey.REMINDER_NOTIFICATIONS,
				mRemindersSwitch.isChecked()));

		Utils.safeSetVisible(mProgressSpinner, true);

		updateProfile(bigBlueCmpService.new UpdateProfileRequest(
				null, null, null, null,
				null, null, null, null, null,
				null, null, false, mProfilePreferenceUpdate));
	}

	/**
	 * Sends the reminder built from mCalendar and the week count. For 3 weeks at 9:05 on the 7th
	 * of March, it sends FrequencyDays 21, ReminderTime "09:05" and a date starting "03/07/".
	 * Calendar.MONTH is zero-based, which is why one is added.
	 */
	private void submitReminder()
	{
		BigBlueService.ReminderData reminderData = bigBlueCmpService.new ReminderData();
		reminderData.FrequencyDays = mRecurringWeeks * 7;
		reminderData.ReminderTime = String.format(Locale.US,"%02d:%02d",mCalendar.get(Calendar.HOUR_OF_DAY),mCalendar.get(Calendar.MINUTE));
		// The device zone is sent by display name; updateReminderCallback matches the returned
		// name against the same kind of display names.
		reminderData.Timezone = TimeZone.getDefault().getDisplayName();
		reminderData.ScheduledReminderDate = String.format(Locale.US,"%02d/%02d/%04d",
				(mCalendar.get(Calendar.MONTH)+1),
				(mCalendar.get(Calendar.DAY_OF_MONTH)),
				(mCalendar.get(Calendar.YEAR)));
		// The disabled flag is the inverse of the switch; Save reaches this method only when the
		// switch is on or consent was just given.
		reminderData.DisableReminder = !mRemindersSwitch.isChecked();

		final BigBlueService.UpdateReminderService updateReminderService =
				bigBlueCmpService.restAdapter.create(BigBlueService.UpdateReminderService.class);
		final BigBlueService.ReminderRequest reminderRequest =
				bigBlueCmpService.new ReminderRequest(reminderData);

		// Only errors thrown while issuing the call are caught here; a failed request arrives in
		// updateReminderCallback.failure.
		try
		{
			Utils.safeSetVisible(mProgressSpinner, true);
			updateReminderService.update("Bearer " + bigBlueUser.getDataString(BigBlueDatum.PROFILE_TOKEN),
					reminderRequest, updateReminderCallback);
		}
		catch (final RetrofitError e)
		{
			Utils.safeSetVisible(mProgressSpinner, false);
			Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!",
					"Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
			bigBlueLogger.logMessage(2, "Update reminder failure due to utility");
		}
	}
	/**
	 * Sets the switch to the stored reminder-notification preference, which is on only when the
	 * stored string equals ProfilePreference.TRUE. The listener is detached for the whole method,
	 * so syncing never opens a dialog or sends a request.
	 */
	public void updateToggleStates()
	{
		mRemindersSwitch.setOnCheckedChangeListener(null);
		if (bigBlueUser
				.getPreferenceString(ProfilePrefKey.REMINDER_NOTIFICATIONS)
				.equals(ProfilePreference.TRUE))
		{
			if (!mRemindersSwitch.isChecked())
			{
				mRemindersSwitch.setOnCheckedChangeListener(null);
				mRemindersSwitch.setChecked(true);
			}
		}
		else // if not true, be sure to update toggle to be consistent with profile value
		{
			if (mRemindersSwitch.isChecked())
			{
				mRemindersSwitch.setOnCheckedChangeListener(null);
				mRemindersSwitch.setChecked(false);
			}
		}
		mRemindersSwitch.setOnCheckedChangeListener(mToggleClickListener);
	}

	/**
	 * Sends a profile update with the stored bearer token. Used by submitPreference and by the
	 * retry after a token refresh. The token is read at each call rather than held in a field, so
	 * the retry sends whatever token is stored at that time.
	 */
	private void updateProfile(final BigBlueService.UpdateProfileRequest updateProfileRequest)
	{
		Utils.safeSetVisible(mProgressSpinner, true);

		final BigBlueService.UpdateProfileService updateProfileService =
				bigBlueCmpService.restAdapter.create(BigBlueService.UpdateProfileService.class);

		bigBlueLogger.logMessage(1, "Profile Update request");
		try
		{
			updateProfileService.update("Bearer " +
					bigBlueUser.getDataString(BigBlueDatum.PROFILE_TOKEN),
					updateProfileRequest, updateProfileCallback);
		}
		catch (final RetrofitError e)
		{
			Utils.showErrorDialog(context, sdkVersion, "Oops!",
					"Something went wrong. Please try again.");
			Utils.safeSetVisible(mProgressSpinner, false);
			bigBlueLogger.logMessage(1, "Profile Update failure due to utility");
		}
	}

	/**
	 * Fetches the reminder with the stored token. It runs from onStart and from the fetch Retry
	 * dialogs, and its reply is handled by getReminderCallback.
	 */
	public void getHaircutReminder()
	{
		final BigBlueService.GetReminderService getReminderService =
				bigBlueCmpService.restAdapter.create(BigBlueService.GetReminderService.class);

		Utils.safeSetVisible(mProgressSpinner, true);

		bigBlueLogger.logMessage(1, "Attempting to get reminder");

		try
		{
			getReminderService.get("Bearer " + bigBlueUser.getDataString(BigBlueDatum.PROFILE_TOKEN), getReminderCallback);
		}
		catch (final RetrofitError e)
		{
			bigBlueLogger.logMessage(2, "Get reminder failed due to utility error");

			Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!",
					"Something went wrong. Please try again.", "Retry", onErrorRetryUpdateClickListener, onErrorCancelClickListener);
			Utils.safeSetVisible(mProgressSpinner, false);
		}
	}

	/**
	 * Handles the fetched reminder. On success it stores the reminder on the user object, then
	 * refreshes the screen from those stored values. A "not found" error closes the screen, and
	 * other errors offer a fetch retry.
	 */
	private Callback<BigBlueService.ReminderResponse> getReminderCallback = new Callback<BigBlueService.ReminderResponse>()
	{
		@Override
		public void success(
				final BigBlueService.ReminderResponse reminderResponse, final Response response)
		{
			Utils.safeSetVisible(mProgressSpinner, false);
			if (reminderResponse.IsValid)
			{
				final Calendar nextActivityTime = Calendar.getInstance();

				bigBlueLogger.logMessage(1, "Reminder acquired");
				Utils.showToast(context, "Acquired reminder");

				Log.e("JMG", "Next Activity Date: " + reminderResponse.Result.NextActivityDate);
				try
				{
					// The timestamp carries no zone, so it is parsed as if it were device local
					// time.
					nextActivityTime.setTime(new SimpleDateFormat(
							"yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(reminderResponse.Result.NextActivityDate));
				}
				catch (ParseException e)
				{
					bigBlueLogger.logMessage(1, "Unparsable date " + reminderResponse.Result.NextActivityDate);
					Utils.showToast(context, "Unparsable date " + reminderResponse.Result.NextActivityDate);
					bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, false);
					bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, false);
					return;
				}

				//adding the device's offset from GMT in effect at that time
				nextActivityTime.add(Calendar.MILLISECOND,
						Calendar.getInstance().getTimeZone().getOffset(nextActivityTime.getTimeInMillis()));

				// Every value is stored before updateScreenFields runs, because that method reads
				// them back from the user object rather than from the reply.
				bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_SNOOZE_ACTIVE, reminderResponse.Result.IsSnoozing);
				bigBlueUser.setDataString(BigBlueDatum.REMINDER_SNOOZE_HOURS, reminderResponse.Result.SnoozeHours);
				bigBlueUser.setDataInt(BigBlueDatum.REMINDER_FREQUENCY_WEEKS, reminderResponse.Result.FrequencyDays/7);
				bigBlueUser.setDataInt(BigBlueDatum.REMINDER_YEAR, nextActivityTime.get(Calendar.YEAR));
				bigBlueUser.setDataInt(BigBlueDatum.REMINDER_DAY_OF_YEAR, nextActivityTime.get(Calendar.DAY_OF_YEAR));
				bigBlueUser.setDataInt(BigBlueDatum.REMINDER_HOUR_OF_DAY, nextActivityTime.get(Calendar.HOUR_OF_DAY));
				bigBlueUser.setDataInt(BigBlueDatum.REMINDER_MINUTE, nextActivityTime.get(Calendar.MINUTE));
				bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, true);

				updateScreenFields();
			}
			else if (reminderResponse.Errors != null)
			{
				if (!reminderResponse.Errors.isEmpty())
				{
					// This error key means the account has no reminder yet. The reminder is marked
					// as neither pending nor configured, and the screen closes instead of showing
					// an error.
					if(reminderResponse.Errors.get(0).Key.equals("Haircut Reminder not found"))
					{
						bigBlueLogger.logMessage(1, "Uninitialized Reminder acquired");
						Utils.showToast(context, "Acquired uninitialized reminder");
						bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, false);
						bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, false);
						bigBlueLogger.logMessage(2, "No reminder found while on Edit Reminder screen");
						finish();
					}
					else
					{
						bigBlueLogger.logMessage(2, String.format(Locale.US, "Get reminder returned error %s: %s",
								reminderResponse.Errors.get(0).Key, reminderResponse.Errors.get(0).Value));
						Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!",
								"Something went wrong. Please try again.", "Retry", onErrorRetryUpdateClickListener, onErrorCancelClickListener);
					}
				}
				else
				{
					bigBlueLogger.logMessage(2, "Get reminder failure with no error");
					Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!",
							"Something went wrong. Please try again.", "Retry", onErrorRetryUpdateClickListener, onErrorCancelClickListener);
				}
			}
			else
			{
				bigBlueLogger.logMessage(3, String.format(Locale.US, "Get reminder failed due to bad response: (%d) %s",
						response.getStatus(), new String(((TypedByteArray) response.getBody()).getBytes())));
				Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!",
						"Something went wrong. Please try again.", "Retry", onErrorRetryUpdateClickListener, onErrorCancelClickListener);
			}
		}

		@Override
		public void failure(final RetrofitError error)
		{
			Utils.safeSetVisible(mProgressSpinner, false);
			if (error.getKind() == RetrofitError.Kind.NETWORK)
			{
				bigBlueLogger.logMessage(2, "Get reminder failure due to bad network");

				if (Utils.isNetworkConnected(context))
				{
					Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!",
							"There was a network error. Please try again.", "Retry", onErrorRetryUpdateClickListener, onErrorCancelClickListener);
				}
				else
				{
					Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!",
							"There is no network. Please check your settings and try again.", "Retry", onErrorRetryUpdateClickListener, onErrorCancelClickListener);
				}
			}
			else
			{
				bigBlueLogger.logMessage(3, String.format(Locale.US, "Get reminder failed for an unknown reason%s",
						error.getResponse() == null ? "" : ": " + error.getResponse().getStatus()));
				Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!",
						"Something went wrong. Please try again.", "Retry", onErrorRetryUpdateClickListener, onErrorCancelClickListener);
			}
		}
	};

	/**
	 * Redraws the date and time text from mCalendar. DAY_OF_WEEK minus SUNDAY gives an index from
	 * 0 for Sunday to 6 for Saturday, and the month index runs from 0 to 11. The time uses a
	 * 12-hour clock.
	 */
	private void setReminderDatetime()
	{
		mDateText.setText(String.format(Locale.US,"%s, %s %d",
				Utils.getAbbreviatedDayString(mCalendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY),
				Utils.getAbbreviatedMonthString(mCalendar.get(Calendar.MONTH)),
				mCalendar.get(Calendar.DAY_OF_MONTH)));
		String timePeriod = "AM";
		if (mCalendar.get(Calendar.AM_PM) > 0)
		{
			timePeriod = "PM";
		}
		// Calendar.HOUR is 0 at noon and midnight and is shown as 12. So 00:30 reads "12:30 AM"
		// and 13:05 reads "1:05 PM".
		mTimeText.setText(String.format(Locale.US,"%d:%02d %s",(mCalendar.get(Calendar.HOUR) > 0) ? mCalendar.get(Calendar.HOUR) : 12, mCalendar.get(Calendar.MINUTE), timePeriod));
	}

	/**
	 * Sets the reminder date to today plus the chosen number of weeks and keeps the time of day.
	 * Any date the user picked earlier is replaced. The new week count also shows in the frequency
	 * text.
	 */
	private void setReminderFrequency(final int numberOfWeeks)
	{
		mRecurringText.setText(String.format(Locale.US,"%d Weeks", numberOfWeeks));
		mRecurringText.setContentDescription(getString(R.string.week_picker_accessibility_description,
				numberOfWeeks));

		//use numberOfWeeks to calculate new date
		final Calendar today = Calendar.getInstance();
		// The day-of-year of December 31 is the length of the current year, 365 or 366.
		final GregorianCalendar cal = new GregorianCalendar(today.get(Calendar.YEAR), Calendar.DECEMBER, 31);
		final int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);
		final int proposedDateOffset = today.get(Calendar.DAY_OF_YEAR) + numberOfWeeks * 7;

		if(proposedDateOffset <= dayOfYear)
		{
			mCalendar.set(Calendar.YEAR, today.get(Calendar.YEAR));
			mCalendar.set(Calendar.DAY_OF_YEAR, proposedDateOffset);
		}
		else
		{
			// Days past the year end carry into the next year. For example, in a 365-day year,
			// today on day 350 plus 4 weeks gives 378, which becomes day 13 of next year.
			final int remainder = proposedDateOffset - dayOfYear;
			mCalendar.set(Calendar.YEAR, today.get(Calendar.YEAR) + 1);
			mCalendar.set(Calendar.DAY_OF_YEAR, remainder);
		}

		mRecurringWeeksCurrent = numberOfWeeks;
		setReminderDatetime();
	}
	/**
	 * Opens a week picker limited to 1 to 12 weeks that does not wrap around. The picker starts at
	 * the committed value. OK marks the screen modified if the value changed, commits it and moves
	 * the date forward by that many weeks, while Cancel discards the choice.
	 */
	private void showRecurringDialogue()
	{
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
		final DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				if (mRecurringWeeksCurrent != mRecurringWeeks)
				{
					mModified = true;
				}
				mRecurringWeeks = mRecurringWeeksCurrent;
				setReminderFrequency(mRecurringWeeks);
				dialog.cancel();
			}
		};
		final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}
		};
		builder.setPositiveButton("OK", okListener);
		builder.setNegativeButton("Cancel", cancelListener);

		View recurringPromptLayout = getLayoutInflater().inflate(R.layout.dialogue_recurring_weeks, null);
		builder.setView(recurringPromptLayout);

		android.app.AlertDialog alertDialog = builder.create();

		NumberPicker weeksPicker = (NumberPicker) recurringPromptLayout.findViewById(R.id.number_picker);
		weeksPicker.setMinValue(1);
		weeksPicker.setMaxValue(12);

		// Resetting here discards any value left over from a dialog that was cancelled.
		mRecurringWeeksCurrent = mRecurringWeeks;
		weeksPicker.setValue(mRecurringWeeksCurrent);
		weeksPicker.setWrapSelectorWheel(false);
		weeksPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
		{
			@Override
			public void onValueChange(
					final NumberPicker picker, final int oldVal, final int newVal)
			{
				mRecurringWeeksCurrent = newVal;
			}
		});

		alertDialog.show();
	}

	/**
	 * Closes the screen, first asking for confirmation when there are unsaved edits. The in-layout
	 * back button, the hardware back key and the home menu item all route through here.
	 */
	private void handleBackPress()
	{
		bigBlueLogger.logMessage(1,"Back button pressed");
		if (mModified)
		{
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
			builder.setTitle("Confirm");
			builder.setMessage("Are you sure you want to leave Reminders without saving?");
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.cancel();
					finish();
				}
			});
			builder.setNegativeButton("No", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.cancel();
				}
			});
			builder.create().show();
		}
		else
		{
			finish();
		}
	}

	/**
	 * Consuming the back key with true stops the default finish, so the unsaved-changes prompt
	 * cannot be skipped.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			handleBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// No menu is inflated here; the superclass result is returned as is.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == android.R.id.home)
		{
			handleBackPress();
		}

		return super.onOptionsItemSelected(item);
	}


	/**
	 * Maps a snooze option index to hours. For example, index 3 gives 24. Any index outside the
	 * cases listed gives 0.
	 */
	public int getSnoozeOptionHours(int snoozeOption)
	{
		int hours = 0;
		switch (snoozeOption)
		{
			case 0:
			{
				hours = 1;
				break;
			}
			case 1:
			{
				hours = 3;
				break;
			}
			case 2:
			{
				hours = 6;
				break;
			}
			case 3:
			{
				hours = 24;
				break;
			}
			case 4:
			{
				hours = 48;
				break;
			}
			case 5:
			{
				hours = 72;
				break;
			}
			case 6:
			{
				hours = 96;
				break;
			}
			case 7:
			{
				hours = 144;
				break;
			}
			case 8:
			{
				hours = 168;
				break;
			}
		}
		return hours;
	}

	/**
	 * Asks the user to turn reminders on before editing. The positive button carries the "No"
	 * label and only closes the dialog. The negative button carries "YES", turns the switch on
	 * without its listener and sends the preference. The argument decides whether a reminder is
	 * submitted once the profile update succeeds.
	 */
	public void showConsentDialog(final boolean runSubmitReminderAfterUpdateProfileSuccess) {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
		builder.setTitle("");
		builder.setMessage(R.string.consent_reminder);
		builder.setPositiveButton("No", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}
		});
		builder.setNegativeButton("YES", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
				mRemindersSwitch.setOnCheckedChangeListener(null);
				mRemindersSwitch.setChecked(true);
				mRemindersSwitch.setOnCheckedChangeListener(mToggleClickListener);
				// True when consent came from Save, so the profile update callback then calls
				// submitReminder; false when it came from a row tap.
				mSubmitReminderAfterUpdateProfileSuccess = runSubmitReminderAfterUpdateProfileSuccess;
				submitPreference();
				return;
			}
		});
		builder.create().show();
	}


	/**
	 * Opens the home screen when a profile ID is stored and the signed-out screen otherwise, then
	 * finishes this screen. This path skips the unsaved-changes prompt, so pending edits are
	 * dropped.
	 */
	private android.view.View.OnClickListener mLittleBlueClickListener = new android.view.View.OnClickListener()
	{
		@Override
		public void onClick(android.view.View v)
		{
			Utils.safeSetVisible(mProgressSpinner, true);
			if (bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID))
			{
				bigBlueLogger.logMessage(1,"Little blue clicked while signed in");
				Intent intent = new Intent(context, HomeActivity.class);
				startActivity(intent);
			}
			else
			{
				bigBlueLogger.logMessage(1,"Little blue clicked while signed out");
				Intent intent = new Intent(context, SignedOutActivity.class);
				startActivity(intent);
			}
			finish();
		}
	};

}
