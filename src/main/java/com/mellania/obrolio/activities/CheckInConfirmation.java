/*
 * Shows a guest's check-in confirmation for the app's current salon and guest, in one of two modes
 * set by the intent's "showCancel" extra: a plain confirmation whose button returns to the main
 * screen, or a status screen whose red button asks to remove the guest from the list. setupScreen
 * runs on both creation and new intents, so one instance can switch between modes. While resumed,
 * the wait time is refreshed through the framework's status fetch and fetched again every 30
 * seconds while the callback reports an update. Cancelling sends a request through a
 * CancelCheckInTask and, on success, checks the guest out and opens the Cancelled screen, while a
 * separate button adds or removes the salon from the logged-in user's favorites.
 */
package com.mellania.obrolio.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mellania.obrolio.ObroLioFrameworkPrincipal;
import com.mellania.obrolio.LogLevel;
import com.mellania.obrolio.NetCheckInApp;
import com.mellania.obrolio.R;
import com.mellania.obrolio.object.AsyncTaskResult;
import com.mellania.obrolio.object.Guest;
import com.mellania.obrolio.object.Salon;
import com.mellania.obrolio.services.AbstractServerTask;
import com.mellania.obrolio.services.CancelCheckInTask;

import java.util.List;

import org.apache.http.client.methods.HttpGet;

public class CheckInConfirmation extends BaseActivity {
	/**
	 * Mode flag taken from the intent; it also chooses the analytics screen name and what onDone
	 * does.
	 */
	private boolean showCancel = false;
	private Salon salon;
	private Guest guest;
	protected TextView estimatedWaitMinutes;
	/**
	 * Holds the latest cancel request so performCancel can stop an earlier one that is still
	 * running.
	 */
	private CancelCheckInTask cancelCheckInTask;
	private Button doneButton;
	/**
	 * These three are captured once, in the first setupScreen call, and stay null until then,
	 * which is how that first call is detected.
	 */
	private CharSequence doneButtonText;
	private Drawable doneButtonBackground;
	private CharSequence confirmationTitle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ics_checkin_confirmation);
		setupScreen(getIntent());
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setupScreen(intent);
	}
	
	private void setupScreen(Intent intent) {
		// A missing extra defaults to false, which means plain confirmation mode.
		showCancel = intent.getBooleanExtra("showCancel", false);
		salon = getApp().getSalon();
		guest = getApp().getGuest();
		((TextView)findViewById(R.id.storeName)).setText(salon.getSalonName());
		((TextView)findViewById(R.id.storeAddress)).setText(salon.getAddressMultiline());
		estimatedWaitMinutes = (TextView) findViewById(R.id.estimatedWaitMinutes);
		displayEstimatedWaitMinutes();
		doneButton = (Button) findViewById(R.id.doneButton);
		// Keep the layout's original button look and title so confirmation mode can restore them
		if (doneButtonText == null) {
			doneButtonText = doneButton.getText();
			doneButtonBackground = doneButton.getBackground();
			confirmationTitle = getTitle();
		}
		
		if (showCancel) {
			setTitle("Checked In");
			doneButton.setText(getResources().getString(R.string.cancelbtn_text));
			// Changing the background resets the padding, so keep it and restore it afterwards
			int[] padding = {
					doneButton.getPaddingLeft(), 
					doneButton.getPaddingTop(), 
					doneButton.getPaddingRight(), 
					doneButton.getPaddingBottom()
			};
			doneButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));
			doneButton.setPadding(padding[0], padding[1], padding[2], padding[3]);
		} else {
			// Confirmation mode hides the action bar's Up arrow.
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			setTitle(confirmationTitle);
			doneButton.setText(doneButtonText);
			// Restoring the original background also resets padding, so the same save-and-restore
			// as in the cancel branch is needed here.
			int[] padding = {
					doneButton.getPaddingLeft(), 
					doneButton.getPaddingTop(), 
					doneButton.getPaddingRight(), 
					doneButton.getPaddingBottom()
			};
			doneButton.setBackgroundDrawable(doneButtonBackground);
			doneButton.setPadding(padding[0], padding[1], padding[2], padding[3]);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		updateWaitTime();
        displayMyObroLioButton();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.ics_menu_checkin, menu);
		// Clears the first menu item's icon; the menu resource must hold at least one item or
		// getItem(0) throws.
		menu.getItem(0).setIcon(null);
		return true;
	}
	
	@Override
	protected String getScreenName() {
		if (showCancel)
			return "OCI Status/Cancel Screen";
		else
			return "OCI Checked In Confirmation Screen";
	}

	public void onDone(View button) {
        if (showCancel) {
			// The button stays disabled while the dialog is open so repeated taps cannot stack
			// dialogs; "No" and a back-cancel re-enable it, while "Yes" leaves it disabled until
			// checkInCancelled runs.
			doneButton.setEnabled(false);
        	AlertDialog.Builder alert = new AlertDialog.Builder(this);
        	alert.setTitle("Remove Name?");
        	alert.setMessage("Are you sure you want to remove your name from the list at " + salon.getSalonName() + "?");
        	alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface d, int id) {
					doneButton.setEnabled(true);
        		}
        	});
        	alert.setPositiveButton("Yes, Remove", new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface d, int id) {
        			performCancel();
        		}
        	});
			alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					doneButton.setEnabled(true);
				}
			});
        	alert.show();
        } else {
        	returnToMainScreen();
        }
	}
	
	protected void performCancel() {
		// An earlier cancel request still in flight is cancelled, with interruption allowed, so
		// only the newest request's result is handled.
		if (cancelCheckInTask != null && !cancelCheckInTask.isCancelled())
			cancelCheckInTask.cancel(true);
		cancelCheckInTask = new CancelCheckInTask() {
			@Override
			protected void onPostExecute(AsyncTaskResult<Boolean> result) {
				super.onPostExecute(result);
				// A task cancelled in the meantime drops its result, so a superseded request never
				// reaches checkInCancelled.
				if (isCancelled())
					return;
				boolean resultValue;
				// A null result counts as failure: a task that ends with only an error yields
				// checkInCancelled(false, error).
				if (result.getResult() != null)
					resultValue = result.getResult().booleanValue();
				else
					resultValue = false;
				checkInCancelled(resultValue, result.getError());
			}
		};
		// The request names the check-in by salon number plus the guest's name, phone and
		// getGuests value.
		HttpGet get = AbstractServerTask.cancelCheckin(salon.getSalonNumber(), 
				guest.getName(), guest.getPhone(), guest.getGuests());
		cancelCheckInTask.execute(get);
	}
	public void checkInCancelled(boolean success, Exception error) {
		// Re-enabled in both outcomes, undoing the disable done in onDone.
		doneButton.setEnabled(true);
		if (success) {
			NetCheckInApp.getInstance().log(LogLevel.INFO, "Cancelled check in");
			// The guest is checked out locally only after the server reports success; finish
			// removes this screen so Back does not return to it.
			guest.checkout();
			startActivity(new Intent(this, Cancelled.class));
			finish();
		} else {
			// Failures are logged as a warning and their message is shown to the user as a toast.
			NetCheckInApp.getInstance().log(LogLevel.WARNING, "Error cancelling check in: " + error.getLocalizedMessage());
			postToast(error.getLocalizedMessage());
		}
	}
	
	protected void updateWaitTime() {
		ObroLioFrameworkPrincipal.sharedInstance().fetchCheckInStatus(new ObroLioFrameworkPrincipal.CheckInStatusCallback() {
			// The label and time passed in are not used; the display is redrawn from the guest's
			// stored values.
			public void apply(boolean update, String newWaitTimeLabel, int newWaitTime) {
				displayEstimatedWaitMinutes();
				if (update) {
					// Each reported update schedules another fetch 30000 ms (30 s) later, so
					// polling continues until a callback reports false.
					postDelayed(new Runnable() { public void run() { updateWaitTime(); } }, 30000);
				}
			}
		});
	}
	
	protected void displayEstimatedWaitMinutes() {
		estimatedWaitMinutes.setText(guest.getWaittime());
		((View)estimatedWaitMinutes.getParent()).setContentDescription(guest.getWaittimeLabel());
	}
	public void onDirections(View view) {
		if (salon == null)
			return;
		NetCheckInApp.getInstance().log(LogLevel.INFO, "Getting directions to salon " + salon.getSalonNumber());
		getApp().getDirections(this, salon);
	}

    @Override
    public void myObroLioPressed(View view) {
        if (!NetCheckInApp.getInstance().isLoggedIn()) {
            // Users who are not logged in get the base class behaviour.
            super.myObroLioPressed(view);
        } else {
            // With no callback registered, the tap does nothing.
            if (ObroLioFrameworkPrincipal.sharedInstance().getAddOrRemoveMyObroLioCallback() != null) {
                final View myObroLioButton = findViewById(R.id.myObroLioButton);
                final ImageView myObroLioButtonImage = (ImageView) findViewById(R.id.myObroLioButtonImage);
                final ProgressBar myObroLioButtonSpinner = (ProgressBar) findViewById(R.id.myObroLioButtonSpinner);

                // The button is disabled and its icon swapped for a spinner while the request
                // runs; the completion callback restores both whether or not it failed.
                myObroLioButton.setEnabled(false);
                myObroLioButtonImage.setVisibility(View.GONE);
                myObroLioButtonSpinner.setVisibility(View.VISIBLE);

                // Passing !isFavoriteSalon() means a favorite salon requests removal and any other
                // salon requests adding.
                ObroLioFrameworkPrincipal.sharedInstance().getAddOrRemoveMyObroLioCallback().onAddOrRemoveMyObroLioPressed(
                        !isFavoriteSalon(),
                        salon.getSalonNumber(),
                        new ObroLioFrameworkPrincipal.AddOrRemoveMyObroLioCompletedCallback() {
                            @Override
                            public void run(List<String> favoriteSalonNumbers, Exception e) {
                                myObroLioButton.setEnabled(true);
                                myObroLioButtonImage.setVisibility(View.VISIBLE);
                                myObroLioButtonSpinner.setVisibility(View.GONE);
                                if (e != null) {
                                    Toast.makeText(CheckInConfirmation.this,
                                            getString(R.string.add_remove_my_brand_failed) + " " + e.getLocalizedMessage(),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    // Storing the returned list before redrawing lets
                                    // isFavoriteSalon read the new state.
                                    NetCheckInApp.getInstance().setMyObroLioSalonNumbers(favoriteSalonNumbers);
                                    displayMyObroLioButton();
                                }
                            }
                        }
                );
            }
        }
    }

    private void displayMyObroLioButton() {
        View myObroLioButton = findViewById(R.id.myObroLioButton);
        ImageView myObroLioButtonImage = (ImageView) findViewById(R.id.myObroLioButtonImage);
        TextView myObroLioButtonText = (TextView) findViewById(R.id.myObroLioButtonText);
        // Selected state, text and icon colour all follow favorite membership.
        if (isFavoriteSalon()) {
            myObroLioButton.setSelected(true);
            myObroLioButtonText.setText("My Great Clips");
            myObroLioButtonImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_favorite_orange));
        } else {
            myObroLioButton.setSelected(false);
            myObroLioButtonText.setText("Add to My Great Clips");
            myObroLioButtonImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_favorite_blue));
        }
    }

    public boolean isFavoriteSalon() {
        // Membership is checked by salon number against the app's stored favorites list.
        return NetCheckInApp.getInstance().getMyObroLioSalonNumbers().contains(salon.getSalonNumber());
    }
}
