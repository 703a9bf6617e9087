/*
 * Lets the user pick how long to put off a reminder, sends that choice to a web service and stores
 * the rescheduled reminder that comes back. onCreate builds the picker dialog before createViews,
 * because setFieldsAsSaved reads and sets the dialog's index. Picking OK in the dialog only copies
 * the index into mSnoozeOptionIndex; the save button turns that index into hours in submitSnooze.
 * The asynchronous reply reaches snoozeCallback. On success it converts the returned date and time
 * into the device zone, writes the reminder fields to the shared user store and finishes with
 * RESULT_OK. Failures show a retry dialog, and a 401 or 403 triggers one token refresh whose
 * success resubmits.
 */
package com.obrolio.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrolio.android.utils.AccessibilityUtils;

import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class ReminderSnoozeActivity extends AppCompatActivity
{

	// Layout elements
	private RelativeLayout mProgressSpinner;
	private RelativeLayout mSnoozeLayout;
	private TextView mSnoozeText;
	private Button mSaveButton;
	private ImageButton mLittleBlueButton;

	// Dialogs
	private ReminderSnoozeDialogue mSnoozeDialog;

	private BigBlueLogger bigBlueLogger;
	private BigBlueService bigBlueCmpService;
	private BigBlueUser bigBlueUser;
	private Activity context;
	private int sdkVersion;

	// Scheduling variable
	private int mSnoozeOptionIndex;
	/**
	 * Limits the token refresh in snoozeCallback.failure to one attempt per activity instance,
	 * since nothing here sets it back to false.
	 */
	private Boolean mRetryAttempted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reminder_snooze);

		// Get tracker
		((BigBlue) getApplication()).getTracker();

		// Toolbar
		View back_btn = findViewById(R.id.back_btn);
		back_btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				handleBackPress();
			}
		});
		AccessibilityUtils.setUpAccessibleUpButtonView(getIntent(), back_btn);

		context = this;
		sdkVersion = Build.VERSION.SDK_INT;

		bigBlueUser = ((BigBlue) getApplication()).getBigBlueUser();
		bigBlueLogger = ((BigBlue) getApplication()).getBigBlueLogger();
		bigBlueCmpService = new BigBlueService(new BigBlueService().getCmpPath(bigBlueUser));

		// Create the dialogues
		mSnoozeDialog = new ReminderSnoozeDialogue(context, onSnoozeOkListener);

		bigBlueLogger.logMessage(1, "SCREEN: Snooze reminder screen loaded");

		// Must run after mSnoozeDialog exists, because setFieldsAsSaved calls setDefaultIndex and
		// getSnoozeOptionText on it.
		createViews();
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// Reloads the two images cleared in onStop, so they are only held while the screen is
		// visible.
		initializeViews(true);

		bigBlueLogger.logMessage(1, "Snooze reminder screen visible");
	}

	@Override
	public void onStop()
	{
		super.onStop();

		initializeViews(false);

		// Hides a spinner left showing, for example by the little blue button handler, which shows
		// it and then finishes.
		Utils.safeSetVisible(mProgressSpinner, false);

		bigBlueLogger.logMessage(1, "Snooze reminder screen not visible");
	}

	/**
	 * Relies on createViews having run in onCreate, since mLittleBlueButton is only assigned
	 * there; passing false releases the drawables.
	 */
	private void initializeViews(boolean initialize)
	{
		ImageView reminderImage = (ImageView) findViewById(R.id.reminders_image);
		if (initialize)
			reminderImage.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.reminder_icon));
		else
			reminderImage.setImageDrawable(null);

		if (initialize)
			mLittleBlueButton.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(), sdkVersion, R.drawable.bottom_little_blue));
		else
			mLittleBlueButton.setImageDrawable(null);
	}

	public void createViews()
	{
		mProgressSpinner = (RelativeLayout) findViewById(R.id.progressSpinnerLayout);

		mSnoozeLayout = (RelativeLayout) findViewById(R.id.snooze_layout);
		mSnoozeText = (TextView) findViewById(R.id.snooze_text);
		mSaveButton = (Button) findViewById(R.id.save_reminder_button);
		mLittleBlueButton = (ImageButton) findViewById(R.id.little_blue_button);

		// Set the view components to stored data
		setFieldsAsSaved();

		// Set up clicklisteners
		mSnoozeLayout.setOnClickListener(onSnoozeClickListener);
		mSaveButton.setOnClickListener(onAddClickListener);
		mLittleBlueButton.setOnClickListener(mLittleBlueClickListener);

		// Pairs each view with the next in the listed order, from the reminder layout through to
		// the back button.
		setAccessibilityRules();
	}

	private void setAccessibilityRules()
	{
		// Set the accessibility traversal order
		View view1 = findViewById(R.id.reminder_layout);
		View view2 = findViewById(R.id.snooze_layout);
		View view3 = findViewById(R.id.snooze_text);
		View view4 = findViewById(R.id.save_reminder_button);
		View view5 = findViewById(R.id.back_btn);
		AccessibilityUtils.setTraversalBefore(view1, view2);
		AccessibilityUtils.setTraversalBefore(view2, view3);
		AccessibilityUtils.setTraversalBefore(view3, view4);
		AccessibilityUtils.setTraversalBefore(view4, view5);
	}

	//set the fields with saved value
	private boolean setFieldsAsSaved()
	{
		// Get the snooze option from the user object
		if (bigBlueUser.isDataIntSet(BigBlueDatum.REMINDER_SNOOZE_OPTION_INDEX))
			mSnoozeOptionIndex = bigBlueUser.getDataInt(BigBlueDatum.REMINDER_SNOOZE_OPTION_INDEX);
		else
			mSnoozeOptionIndex = ReminderSnoozeDialogue.DEFAULT_SNOOZE_INDEX;

		// Assign the fields the value
		mSnoozeDialog.setDefaultIndex(mSnoozeOptionIndex);
		mSnoozeText.setText(mSnoozeDialog.getSnoozeOptionText(mSnoozeOptionIndex));
		return true;
	}

	private void submitSnooze()
	{
		BigBlueService.SnoozeReminderData data = bigBlueCmpService.new SnoozeReminderData();
		// Converts the picker position to hours here, at submit time, so the value sent always
		// matches the most recent OK in the dialog.
		data.SnoozeDurationHours = mSnoozeDialog.getSnoozeOptionHours(mSnoozeOptionIndex);
		BigBlueService.SnoozeReminderService cmpService = bigBlueCmpService.restAdapter.create(BigBlueService.SnoozeReminderService.class);
		BigBlueService.SnoozeReminderRequest cmpRequest = bigBlueCmpService.new SnoozeReminderRequest(data);

		// The catch only covers an error thrown synchronously by update; errors delivered later go
		// to snoozeCallback.failure instead.
		try
		{
			// Shown before the request so that each callback path can hide it again.
			Utils.safeSetVisible(mProgressSpinner, true);
			// The token is read from the user store on every call, so a resubmit after a token
			// refresh sends the new token.
			cmpService.update("Bearer " + bigBlueUser.getDataString(BigBlueDatum.PROFILE_TOKEN), cmpRequest, snoozeCallback);
		}
		catch (RetrofitError e)
		{
			// Hide the progress spinner
			Utils.safeSetVisible(mProgressSpinner, false);

			// Display an error box
			Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);

			bigBlueLogger.logMessage(2, "Snooze reminder failure due to utility");
		}
	}

	private void handleBackPress()
	{
		this.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
			handleBackPress();

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == android.R.id.home) {
			handleBackPress();
		}
		return super.onOptionsItemSelected(item);
	}

	/*
			~~~~~~~~ HANDLERS ~~~~~~~~
	 */

	private View.OnClickListener onSnoozeClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			mSnoozeDialog.showDialog();
		}
	};

	private Utils.OnOkClickListener onSnoozeOkListener = new Utils.OnOkClickListener()
	{
		@Override
		public void onOkClick()
		{
			// Only OK reaches this listener, so Cancel leaves the index that would be submitted
			// unchanged.
			mSnoozeOptionIndex = mSnoozeDialog.getSnoozeOptionIndex();
			mSnoozeText.setText(mSnoozeDialog.getSnoozeOptionText(mSnoozeOptionIndex));
		}
	};

	private View.OnClickListener onAddClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			submitSnooze();
		}
	};

	/*
			~~~~~~~~ WEB SERVICE HANDLERS ~~~~~~~~
	 */


	private Callback<BigBlueService.ReminderResponse> snoozeCallback = new Callback<BigBlueService.ReminderResponse>()
	{
		@Override
		public void failure(RetrofitError cmpError)
		{
			// Hide the progress spinner
			Utils.safeSetVisible(mProgressSpinner, false);

			// For network failures the message depends on whether the device currently reports
			// connectivity.
			if (cmpError.getKind() == RetrofitError.Kind.NETWORK)
			{
				if (Utils.isNetworkConnected(context))
				{
					// Customer has network but the request failed
					Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!", "There was a network error. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
				}
				else
				{
					// Customer has no network connectivity
					Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!", "There is no network. Please check your settings and try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
				}
				bigBlueLogger.logMessage(2, "Snooze reminder failure due to bad network");
			}
			else
			{
				if (cmpError.getResponse() != null)
				{
					if (cmpError.getResponse().getStatus() == HttpURLConnection.HTTP_UNAUTHORIZED || cmpError.getResponse().getStatus() == HttpURLConnection.HTTP_FORBIDDEN)
					{
						// Token error. Attempt refresh.
						if (!mRetryAttempted)
						{
							bigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");

							// Set before refreshing, so a second 401 or 403 after the refresh
							// falls through to the generic error dialog.
							mRetryAttempted = true;
							new BigBlueInitializer(context, sdkVersion, onInitResultListener).initialize();
							// Returns without the generic dialog; onInitResultListener resubmits
							// if the refresh succeeds or shows its own error if it fails.
							return;
						}
						else
							bigBlueLogger.logMessage(2, "Snooze reminder failure due to expired token");
					}
				}

				// Generic error about something going wrong
				Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
				// Adds the HTTP status to the log only when the error carries a response.
				bigBlueLogger.logMessage(3, String.format(Locale.US, "Snooze failed for an unknown reason%s", cmpError.getResponse() == null ? "" : (": " + cmpError.getResponse().getStatus())));
			}

		}

		@Override
		public void success(BigBlueService.ReminderResponse result, Response response)
		{
			// Parse the results and determine success or failure
			if (result.IsValid)
			{
				bigBlueLogger.logMessage(1, "Snooze complete");

				// Success. Parse the results.
				Calendar tempCal = Calendar.getInstance();
				Calendar preTimeCal = Calendar.getInstance();
				TimeZone timeZone = TimeZone.getDefault();

				//Get the timezone
				for (String id : TimeZone.getAvailableIDs())
				{
					// Matches the server's zone text against each zone's display name in the
					// default locale, and the first match wins. If nothing matches, timeZone stays
					// the device default and the two offset adjustments below cancel out.
					if (TimeZone.getTimeZone(id).getDisplayName().equals(result.Result.Timezone))
					{
						timeZone = TimeZone.getTimeZone(id);
						break;
					}
				}

				// Get scheduled date/time from the response
				parseResult:
				{
					// Get the date
					try
					{
						// Parsing yields midnight of that date in the device zone; the time of day
						// is copied in below.
						tempCal.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(result.Result.ScheduledReminderDate));
					}
					catch (ParseException e)
					{
						bigBlueLogger.logMessage(1, "Unparsable date " + result.Result.ScheduledReminderDate);

						Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);

						bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, false);
						bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, false);
						// Leaves the labelled block, so nothing is stored and the activity stays
						// open; the spinner is still hidden at the end of success.
						break parseResult;
					}

					// Get the time
					try
					{
						preTimeCal.setTime(new SimpleDateFormat("HH:mm:ss", Locale.US).parse(result.Result.ReminderTime));
					}
					catch (ParseException e)
					{
						bigBlueLogger.logMessage(1, "Unparsable time " + result.Result.ReminderTime);

						Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);

						bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, false);
						bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, false);
						break parseResult;
					}

					// Combines the date from tempCal with the hour, minute and second parsed
					// separately into preTimeCal.
					tempCal.set(Calendar.HOUR_OF_DAY, preTimeCal.get(Calendar.HOUR_OF_DAY));
					tempCal.set(Calendar.MINUTE, preTimeCal.get(Calendar.MINUTE));
					tempCal.set(Calendar.SECOND, preTimeCal.get(Calendar.SECOND));

					// Set time to local time
					long reminderMillis = tempCal.getTimeInMillis();
					// Moves the time from the server zone into the device zone. Example: 09:00
					// with a server offset of -5 h and a device offset of +1 h gives 09:00 + 5 h +
					// 1 h = 15:00.
					tempCal.add(Calendar.MILLISECOND, -1 * timeZone.getOffset(reminderMillis));
					tempCal.add(Calendar.MILLISECOND, Calendar.getInstance().getTimeZone().getOffset(reminderMillis));

					// Integer division: 20 days stores 2 weeks, and anything under 7 stores 0.
					bigBlueUser.setDataInt(BigBlueDatum.REMINDER_FREQUENCY_WEEKS, (result.Result.FrequencyDays / 7));
					bigBlueUser.setDataInt(BigBlueDatum.REMINDER_YEAR, tempCal.get(Calendar.YEAR));
					bigBlueUser.setDataInt(BigBlueDatum.REMINDER_DAY_OF_YEAR, tempCal.get(Calendar.DAY_OF_YEAR));
					bigBlueUser.setDataInt(BigBlueDatum.REMINDER_HOUR_OF_DAY, tempCal.get(Calendar.HOUR_OF_DAY));
					bigBlueUser.setDataInt(BigBlueDatum.REMINDER_MINUTE, tempCal.get(Calendar.MINUTE));

					// Saved so the next visit preselects this option through setFieldsAsSaved.
					bigBlueUser.setDataInt(BigBlueDatum.REMINDER_SNOOZE_OPTION_INDEX, mSnoozeOptionIndex);
					bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_SNOOZE_ACTIVE, true);

					bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, false);
					bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, true);

					// The result and finish happen only on this fully parsed path.
					setResult(RESULT_OK);
					finish();
				}
			}
			else
			{
				// Only the first error entry is shown and logged.
				if (result.Errors != null)
				{
					if (!result.Errors.isEmpty())
					{
						// Show dialog with key value pair error
						Utils.showErrorDialog(context, sdkVersion, result.Errors.get(0).Key, result.Errors.get(0).Value);
						bigBlueLogger.logMessage(2, String.format(Locale.US, "Snooze returned error %s: %s", result.Errors.get(0).Key, result.Errors.get(0).Value));
					}
					else
					{
						// Generic error about something going wrong
						Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
						bigBlueLogger.logMessage(2, "Snooze failure with no error");
					}
				}
				else
				{
					// Generic error about something going wrong
					Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
					// Logs the raw body bytes, which assumes the body is a TypedByteArray.
					bigBlueLogger.logMessage(2, String.format(Locale.US, "Snooze failed with bad response: (%d) %s", response.getStatus(), new String(((TypedByteArray) response.getBody()).getBytes())));
				}
			}

			// Hide the progress spinner
			Utils.safeSetVisible(mProgressSpinner, false);
		}
	};

	/*
			~~~~~~~~ CALLBACK HANDLERS ~~~~~~~~
	 */

	private BigBlueInitializer.OnInitResultListener onInitResultListener = new BigBlueInitializer.OnInitResultListener()
	{
		@Override
		public void onInitSuccess()
		{
			bigBlueLogger.logMessage(1, "Token refresh successful");

			// Resubmits with the same mSnoozeOptionIndex; mRetryAttempted is already true, so a
			// second auth failure will not refresh again.
			submitSnooze();
		}

		@Override
		public void onInitFailure()
		{
			bigBlueLogger.logMessage(2, "Token refresh failure");

			// Display an error box
			Utils.showCustomDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
		}
	};

	/*
			~~~~~~~~ ERROR CALLBACK HANDLERS ~~~~~~~~
	 */

	private Utils.OnOkClickListener onErrorRetryClickListener = new Utils.OnOkClickListener()
	{
		@Override
		public void onOkClick()
		{
			// Retries with whatever index is currently selected, without resetting
			// mRetryAttempted.
			submitSnooze();
		}
	};

	private Utils.OnOkClickListener onErrorCancelClickListener = new Utils.OnOkClickListener()
	{
		@Override
		public void onOkClick()
		{
			//do nothing
		}
	};

	private View.OnClickListener mLittleBlueClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			Utils.safeSetVisible(mProgressSpinner, true);

			// A set profile id is taken to mean signed in, which picks the home screen over the
			// signed-out screen.
			if (bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID))
			{
				bigBlueLogger.logMessage(1, "Little blue clicked while signed in");
				startActivity(new Intent(context, HomeActivity.class));
			}
			else
			{
				bigBlueLogger.logMessage(1, "Little blue clicked while signed out");
				startActivity(new Intent(context, SignedOutActivity.class));
			}

			// Finishing stops this screen, and onStop hides the spinner shown above.
			finish();
		}
	};
}
