/*
 * Check-in form for the selected salon: it gathers the guest's name, phone and party size,
 * refreshes the salon's wait time every 30 seconds while in the foreground, and sends the check-in
 * to the server. The salon and guest come from the app when the screen is created. A
 * FetchSalonsTask replaces the salon with a fresh copy, and a salon whose state flag is non-zero
 * ends the form with alert toasts and the salon-info listener. Submitting goes through phone
 * validation, the state-flag check and an optional closing-soon dialog before a CheckInTask runs,
 * and its result either returns to the main screen or shows the error.
 */
package com.mellania.obrolio.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mellania.obrolio.LogLevel;
import com.mellania.obrolio.NetCheckInApp;
import com.mellania.obrolio.R;
import com.mellania.obrolio.object.AsyncTaskResult;
import com.mellania.obrolio.object.Guest;
import com.mellania.obrolio.object.Salon;
import com.mellania.obrolio.object.Util;
import com.mellania.obrolio.services.AbstractServerTask;
import com.mellania.obrolio.services.CheckInTask;
import com.mellania.obrolio.services.FetchSalonsTask;
import com.mellania.obrolio.view.EditPhone;

import java.util.Collections;

import org.apache.http.client.methods.HttpGet;

/**
 * Define the activity for checking in.
 */
public class CheckIn extends BaseActivity
{
	/**
	 * Starts as the app-wide salon, but fetchWaitTime replaces it with the refreshed copy from the
	 * server; the app's own salon object is not updated.
	 */
	protected Salon salon;
	protected Guest guest;

	// The buttons we want to interact with:
	protected Button checkMeInButton;

	// The UI elements we want to interact with:
	private TextView guests;
    private EditText nameEntry;
    private EditPhone phoneEntry;
	private View guestsRow;

	// The various AsyncTasks we might raise, here as state machine:
	protected CheckInTask checkInTask;
	/**
	 * Set on every pause so that the next resume fetches at once instead of waiting 30 seconds.
	 */
	protected boolean needsFetchWaitTime = false;

	/**
	 * Initialize the dialog elements.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Load our display.
		setContentView(R.layout.ics_checkin);

		salon = getApp().getSalon();
		guest = getApp().getGuest();

        // Prefill the guest from the default customer info, if any.
        if (getApp().getDefaultCustomerName() != null &&
            getApp().getDefaultCustomerName().length() != 0)
        {
            // Only non-empty defaults overwrite the guest's name and phone; otherwise the guest
            // keeps its stored values.
            guest.setName(getApp().getDefaultCustomerName());
        }
        if (getApp().getDefaultCustomerPhone() != null &&
            getApp().getDefaultCustomerPhone().length() != 0)
        {
            guest.setPhone(getApp().getDefaultCustomerPhone());
        }

		//Show wait time.
		displayWaitTime(false);

		nameEntry = (EditText)findViewById(R.id.checkinentryname);
        phoneEntry = (EditPhone)findViewById(R.id.checkinentryphone);
		guestsRow = findViewById(R.id.checkin_guests_row);
		guests = (TextView)findViewById(R.id.checkinentryguests);
        checkMeInButton = (Button)findViewById(R.id.checkincheckin);

		// First fill in their name or re-enforce it.
		nameEntry.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS|InputType.TYPE_TEXT_FLAG_CAP_WORDS);
		nameEntry.setText(guest.getName());
		nameEntry.addTextChangedListener(nameEntryWatcher);
		nameEntry.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
			@Override
			public void onFocusChange(View v, boolean hasFocus)
            {
				// Hides the keyboard only when focus leaves the name field for something other
				// than the phone field, so moving between the two keeps it open.
				if (!hasFocus && !phoneEntry.hasFocus())
					dismissKeyboard(v);
			}
		});

		phoneEntry.setText(guest.getPhone());
		phoneEntry.allow7Digits(false);
		phoneEntry.setValidityChangeListener(new Runnable(){
			@Override
			public void run() {
				formDataChanged();
			}
		});

        // Enable our submit action as appropriate.
        formDataChanged();

		// The party size is reset to 1 each time the form is created, whatever was stored before.
		guest.setGuests(1);
		updateGuests(false);

		//display the address of this store.
		TextView tv = (TextView) findViewById(R.id.storeName);
		tv.setText(salon.getSalonName());
		tv = (TextView) findViewById(R.id.storeAddress);
		tv.setText(salon.getAddressMultiline());
	}

	private void displayWaitTime(boolean announcement) {
		//Show wait time. It may have changed between the map and here.
        TextView t = (TextView)findViewById(R.id.checkinWaitLabel);
        Spannable span = new SpannableString("Est. Wait Time: "+salon.makeWaitTime("Minute","s"));
        // 16 is the length of "Est. Wait Time: ", so colour and bold cover only the wait time
        // value.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ics_blue)),16,span.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 16, span.length(), 0);
        t.setText(span);
        String description = "estimated wait time is " +
                             (salon.getWaittime() < 0 ? "not available"
                                     : salon.makeWaitTime("minute","s"));
        t.setContentDescription(description);
        if (announcement)
        	announce(t, description);
	}

	/**
	 * Remember to refresh the wait time when we come back.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();

		needsFetchWaitTime = true;
	}

	/**
	 * Focus the name entry if empty and schedule the wait time refresh.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();

		// Requests focus only for an empty name, so a prefilled name does not pull focus.
		if (nameEntry.getText().length() == 0)
			nameEntry.requestFocus();

		// Prepare to refresh the app's data:
		if (needsFetchWaitTime)
		{
			// After a pause the fetch runs now; on the first resume after creation the value shown
			// in onCreate is used and the first fetch is scheduled 30 seconds later.
			needsFetchWaitTime = false;
			fetchWaitTime();
		}
		else
		{
			postDelayed(new Runnable()
            {
				@Override
				public void run()
                {
					fetchWaitTime();
				}
			}, 30000);
		}
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.ics_menu_checkin, menu);
        MenuItem item = menu.getItem(0);
        item.setIcon(null);

        return true;
    }

	/////////////////////////////////////// Make the wait time update:

	/**
	 * Launch the server to get the wait time.
	 */
	private void fetchWaitTime()
	{
		FetchSalonsTask task = new FetchSalonsTask()
		{
			@Override
			protected void onPostExecute(AsyncTaskResult<Salon[]> result)
			{
				// Results that arrive after cancellation are dropped without rescheduling, so the
				// polling loop ends there.
				if (isCancelled())
					return;
				try
				{
					super.onPostExecute(result);

					if (result.getError() != null)
					{
                        getApp().log(LogLevel.INFO, "HTTP/JSON error = " + result.getError().getLocalizedMessage());
					}
					else
					{
						// Matches the fresh data by salon number; if the salon is missing from the
						// response, the old data stays and nothing is shown.
						Salon s = Salon.findSalon(salon.getSalonNumber(), result.getResult());
						if (s != null)
						{
							int oldWaitTime = salon.getWaittime();
							salon = s;
							// Screen readers hear the wait time only when it changed.
							displayWaitTime(oldWaitTime != salon.getWaittime());
							if (salon.getStateFlag()!=0)
							{
								alertStateFlags(CheckIn.this,salon);
								salonInfoPressed(null);
								finish();
							}
						}
					}
				}
				finally
				{
					// In a finally block, so the next poll is scheduled after errors and
					// exceptions too; BaseActivity drops it when the activity is paused.
					postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							fetchWaitTime();
						}
					}, 30000);
				}
			}
		};
		task.execute(AbstractServerTask.fetchSalons(salon.getLatitude(), salon.getLongitude(),
                                 Util.getTZOffset(),
				                 Collections.singletonList(salon.getSalonNumber())));
	}

	/////////////////////////////////////// Handle the entry of information:


	/**
	 * Verify the user's input on the customer data (their name & phone number).
	 */
	protected void formDataChanged()
	{
        // Only the name decides whether the button is enabled; phone validity is checked again
        // when the button is pressed.
        boolean nameOK = nameEntry.getText() != null && nameEntry.getText().length() > 0;
        phoneEntry.isValid();
		checkMeInButton.setEnabled(nameOK);
	}

	public void addGuest(View v)
	{
		guest.setGuests(guest.getGuests()+1);
		updateGuests(true);
	}

	public void subtractGuest(View v)
	{
		guest.setGuests(guest.getGuests()-1);
		updateGuests(true);
	}

	private void updateGuests(boolean announcement) {
		int guestCount = guest.getGuests();
		String description = guestCount + (guestCount == 1 ? " person" : " people") + " checking in";
		guests.setText(Integer.toString(guestCount));
		guestsRow.setContentDescription(description);
		if (announcement && Build.VERSION.SDK_INT >= 16)
        {
			announce(guestsRow,description);
		}
	}

	@SuppressLint("NewApi")
	private void announce(View v,CharSequence text) {
		// announceForAccessibility exists only from API 16, so older devices get no announcement.
		if (Build.VERSION.SDK_INT >= 16)
        {
			v.announceForAccessibility(text);
		}
	}

	/**
	 * Handle the action of the check in button.
	 * @param v the button that was pressed
	 */
	public void checkMeInPressed(View v)
	{
		// Hide the keyboard:
		dismissKeyboard(v);
        // Checks run in order: an invalid phone shows a toast, then a non-zero state flag ends the
        // form, and only then does check-in proceed.
        if (!phoneEntry.isValid())
        {
                     Toast.makeText(CheckIn.this, getString(R.string.phone_invalid),
                                       Toast.LENGTH_SHORT).show();
        }
		else if (salon.getStateFlag()!=0)
		{
			alertStateFlags(this,salon);
			salonInfoPressed(null);
			finish();
		}
        else
        {
			// Disabled before the closing-soon dialog; the cancel path turns it back on, and OK
			// goes on to checkMeIn.
			checkMeInButton.setEnabled(false);
			// Are we checking in before or during business hours?
			Salon local = getApp().getSalon();
			StringBuilder storeClose = new StringBuilder();
			// Uses the app-wide salon, not the refreshed salon field, to decide closing time and
			// minutes left.
			final boolean closingSoon = local.isClosingSoon(storeClose);
			if (closingSoon)
            {
				final int minutesLeft = local.minutesUntilClose();

				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
				final android.content.DialogInterface.OnClickListener no = new android.content.DialogInterface.OnClickListener()
                {
					@Override
					public void onClick(android.content.DialogInterface dialog, int which)
                    {
						checkMeInButton.setEnabled(true);
					}
				};
				final android.content.DialogInterface.OnClickListener yes = new android.content.DialogInterface.OnClickListener()
                {
					@Override
					public void onClick(android.content.DialogInterface dialog, int which)
                    {
						checkMeIn();
					}
				};
				builder.setTitle("Salon Closing Soon");
				String message = String.format("This salon closes at " + storeClose + ". You MUST arrive at the salon within %d minutes.", minutesLeft);
                getApp().log(LogLevel.INFO,message);
				builder.setMessage(message);
				builder.setPositiveButton("OK", yes);
				builder.setOnCancelListener(new DialogInterface.OnCancelListener()
                {
					@Override
					public void onCancel(DialogInterface dialog)
                    {
						checkMeInButton.setEnabled(true);
					}
				});
				builder.show();
			}
            else
            {
				checkMeIn();
			}
		}
	}

    /**
     * Run the check in operation.
     */
    protected void checkMeIn()
    {
        checkMeInButton.setEnabled(false);

        final String fullName = nameEntry.getText().toString();
        final String phoneNumber = phoneEntry.getText().toString();

        // Save new name and phone if they changed
        guest.setName(fullName);
        guest.setPhone(phoneNumber);

        // The name and phone are saved before the request, so they persist even if the check-in
        // fails.
        getApp().saveGuest();

        // Cancels any earlier request still in flight; that task's onPostExecute then skips
        // receiveCheckIn.
        if (checkInTask != null && !checkInTask.isCancelled())
            checkInTask.cancel(true);

        checkInTask = new CheckInTask()
        {
            @Override
            protected void onPostExecute(AsyncTaskResult<Boolean> result)
            {
                super.onPostExecute(result);

                if (!isCancelled())
                    receiveCheckIn(result.getResult(), result.getError());
            }
        };
        checkInTask.execute(AbstractServerTask.checkIn(salon.getSalonNumber(), fullName,
                                    phoneNumber, guest.getGuests(),
                                    Util.getTZOffset(),
                                    NetCheckInApp.getInstance().getAppInstanceId(),
                                    NetCheckInApp.getInstance().getProfileId()));
    }

    /**
     * Receive results of our check in request.
     */
    protected void receiveCheckIn(Boolean result, Exception error)
    {
        // The button is re-enabled on both success and failure.
        checkMeInButton.setEnabled(true);

        if (result != null && result)
        {
            getApp().log(LogLevel.INFO, String.format("Checked in customer %s at salon %s", guest.getName(), salon.getSalonNumber()));

            // Records the check-in with the wait time as known at that moment, and saves the guest
            // again before leaving.
            guest.checkin(salon.getSalonNumber(), salon.getCountry(), salon.getWaittime());
            getApp().saveGuest();
            returnToMainScreen();
        }
        else
        {
            getApp().log(LogLevel.WARNING, "Unable to check in: " + error.getLocalizedMessage());
            postToast(error.getLocalizedMessage());
        }
    }

    private TextWatcher nameEntryWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			//Allow only the characters supported by the server side validation.
	    	if (containsInvalids(s.toString())) {
	    		String scrubbed = removeInvalids(s.toString());
	    		s.replace(0,s.length(), scrubbed, 0, scrubbed.length());
	    	} else
	    		formDataChanged();
	    }

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {}
    };

    @Override
    protected String getScreenName()
    {
        return "OCI Form Screen";
    }

    protected boolean containsInvalids(String input)
    {
    	// Letters, digits, period, apostrophe and space are allowed; the pattern uses *, so an
    	// empty string counts as valid.
    	return !input.matches("[A-Za-z0-9.' ]*");
    }

    protected String removeInvalids(String input)
    {
    	// Drops every disallowed character and keeps the rest in order.
    	return input.replaceAll("[^A-Za-z0-9.' ]", "");
    }

}
