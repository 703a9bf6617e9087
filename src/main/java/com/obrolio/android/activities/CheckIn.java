/*
 * Collects a guest's name, phone and party size for the salon held by the app, then sends a
 * check-in request through ApiClient tagged checkin. The button is enabled only while a name is
 * entered and the phone field reports itself valid. It is disabled while a request or the
 * closing-soon question is pending. When the response arrives, the request's cookie is saved; a
 * reply beginning with onSuccess records the check-in and the reminder, then replaces this screen
 * with CheckInConfirmation.
 */
package com.obrolio.android.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obrolio.android.R;
import com.obrolio.android.api.ApiClient;
import com.obrolio.android.object.AppUtil;
import com.obrolio.android.object.CheckInState;
import com.obrolio.android.object.Salon;
import com.obrolio.android.view.EditPhone;

public class CheckIn extends BaseActivity {
    
    protected Salon salon;
    protected CheckInState guestInfo;
    
    private EditText nameField;
    EditPhone phoneField;
    private TextView guestCountView;
    protected Button checkInButton;
    private int guestCount;
    
    /**
     * Both flags feed updateCheckInButton; phoneValid is seeded from the phone field in onCreate
     * and then kept current by its validity listener.
     */
    protected boolean nameEntered = false;
    protected boolean phoneValid = true;
    
    protected ApiClient requestSender = new ApiClient();

    @Override
    public void onRequestError(Exception error, StackTraceElement[] trace, String tag) {
        dismissProgress();
        
        enableButton(checkInButton);
        super.onRequestError(error, trace, tag);
    }

    /**
     * The cookie is saved for every checkin reply before the body is inspected, so a failed
     * check-in still stores whatever cookie requestSender now holds.
     */
    @Override
    public void onRequestComplete(String response, String tag) {
        dismissProgress();
        
        enableButton(checkInButton);
        if("checkin".equals(tag)) {
            getApp().setCookie(requestSender.getCookie());
            getApp().saveCookie();
            handleResponse(response);
        }
    }

    ProgressDialog progressDialog;
    
    /**
     * The party size is capped at 5: from 5, the increment gives 6 and is set back to 5.
     */
    public void addGuest(View v){
    	if(++guestCount > 5){
    		guestCount = 5;
    	}
    	guestCountView.setText(Integer.toString(guestCount)); 
    }
    
    /**
     * The entered values are stored on the shared guest and saved before the request, so the form
     * is refilled with them next time even if the request fails. Cancelling the progress dialog
     * runs cancelListener, which re-enables the button and cancels the request.
     */
    protected void checkMeIn() {
        // Display progress dialog
        progressDialog = ProgressDialog.show(this, "Checking In",
                "Please wait for confirmation");
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(cancelListener);

        String name = nameField.getText().toString();
        String phone = phoneField.getText().toString();

        // Update the salon info for other forms to use if needed
        guestInfo.setName(name);
        guestInfo.setPhone(phone);
        guestInfo.setGuests(guestCount);
        getApp().saveGuestInfo();
        // Call the server to check you in
        requestSender.checkIn(salon.getStoreNumber(), name, phone, guestCount,
                AppUtil.getDeviceInfo(), this, "checkin", 2000L);
    }
    
    /**
     * The button is disabled first, and each way out of the closing-soon dialog either sends the
     * request or re-enables the button. isClosingSoon writes the closing time into the buffer used
     * in the message.
     */
    public void checkMeIn(View v) {
        dismissKeyboard(v);
        
        checkInButton.setEnabled(false);
        
        Salon salon = getApp().getSalon();
        StringBuffer time = new StringBuffer();
        if (salon.isClosingSoon(time)) {
            AlertDialog.Builder alertBox = new AlertDialog.Builder(this);

            DialogInterface.OnClickListener mCancelListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    enableCheckInButton();
                    dialog.dismiss();
                }
            };

            DialogInterface.OnClickListener mContinueListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    checkMeIn();
                }
            };

            alertBox.setTitle("Salon Closing Soon");
            alertBox.setMessage("This salon closes at " + time
                    + ". Do you want to continue checking in to this salon?");
            alertBox.setNegativeButton("Cancel", mCancelListener);
            alertBox.setPositiveButton("Continue", mContinueListener);
            alertBox.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    enableCheckInButton();
                }
            });
            alertBox.show();
        } else {
            // If the salon is not closing soon, just checkin.
            checkMeIn();
        }
    }
    
    /**
     * A null response does nothing beyond the button already re-enabled. A reply beginning with
     * onSuccess records the store and its count on the guest, keeps the salon's point and persists
     * both before opening the confirmation. Any other reply is shown as an error.
     */
    protected void handleResponse(String response) {
        if (response != null) {
            if (response.startsWith("onSuccess")) {
                getApp().setReminder(parseReminder(response));
                guestInfo.setCheckIn(salon.getStoreNumber(), salon.getCount());
                getApp().setSalonPoint(salon.getGeoPoint());
                getApp().saveGuestInfo();
                Intent intent = new Intent(this, CheckInConfirmation.class);
                startActivity(intent);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showMessage(getErrorMessage(response));
            }
        }
    }
    
    protected void updateCheckInButton(String name) {
        if (name != null && name.length() > 0) {
            nameEntered = true;
        } else {
            nameEntered = false;
        }
        checkInButton.setEnabled(nameEntered && phoneValid);
    }

    /**
     * Allows only letters, digits, periods, apostrophes and spaces, so an empty name passes.
     */
    protected boolean containsInvalidChars(String name) {
        return !name.matches("[A-Za-z0-9.' ]*");
    }
    
    /**
     * Removes every character outside the allowed set, turning O'Neil-Smith into O'NeilSmith.
     */
    protected String stripInvalidChars(String name) {
        return name.replaceAll("[^A-Za-z0-9.' ]", "");
    }
    
    @Override
    public void goNext(View v) {
        salonInfo(v);
    }
    
    private TextWatcher nameWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        }

        // Runs on every edit, so the button follows the name as it is typed.
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
            updateCheckInButton(s.toString());
        }

    };
    
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        public void onCancel(DialogInterface dialog) {
            enableCheckInButton();
            requestSender.cancel();
        }
    };

    protected void enableCheckInButton() {
        checkInButton.setEnabled(true);
    }
    
    /**
     * A showing dialog is dismissed and the field cleared; one not showing is cancelled instead,
     * which runs its cancel listener.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            } else {
                progressDialog.cancel();
            }
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkin);
        
        if (hasTitleBar()) {
            getNextButton().setVisibility(View.VISIBLE);
            getNextButton().setText("Salon Info");
        }
        
        // A salon must already be chosen in the app, since its name and count are read at once
        // below.
        salon = getApp().getSalon();
        guestInfo = getApp().getGuestInfo();
        // A saved cookie, if any, is handed to the request sender so the check-in goes out with
        // it.
        if (getApp().getCookie() != null) {
            requestSender.setCookie(getApp().getCookie());
        }

        ((TextView) findViewById(R.id.checkinTitle)).setText(salon.getName());
        ((TextView) findViewById(R.id.checkinWaitLabel)).setText("Est. Wait Time: " + salon.formatCount("Minute", "s"));
        nameField = (EditText) findViewById(R.id.checkinentryname);
        phoneField = (EditPhone) findViewById(R.id.checkinentryphone);
        guestCountView = (TextView) findViewById(R.id.checkinentryguests);
        
        checkInButton = (Button) findViewById(R.id.checkincheckin);
        nameField.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        
        nameField.setText(guestInfo.getName());
        nameField.addTextChangedListener(nameWatcher);
        
        phoneField.setText(guestInfo.getPhone());
        phoneField.setValidityChangeListener(new EditPhone.ValidityChangeListener() {
            public void onValidityChange(boolean isValid) {
                phoneValid = isValid;
                updateCheckInButton(nameField.getText().toString());
            }
        });
        // Read after the stored phone is put in the field, then combined with the stored name to
        // set the button's first state.
        phoneValid = phoneField.isValid();
        
        updateCheckInButton(guestInfo.getName());
        
        guestCount = guestInfo.getGuests();
        guestCountView.setText(Integer.toString(guestCount));

        setupLogo(R.id.checkinlogo);
        
        findViewById(R.id.checkinscroller).getBackground().setDither(true);
    }
    
    public void salonInfo(View v) {
        Intent i = new Intent(this, SalonInfo.class);
        i.putExtra("BackButtonTextKey","Check In");
        startActivity(i);
    }
    
    /**
     * Mirrors addGuest with a floor of 1: from 1, the decrement gives 0 and is set back to 1.
     */
    public void subtractGuest(View v){
    	if(--guestCount < 1){
    		guestCount = 1;
    	}
    	guestCountView.setText(Integer.toString(guestCount));
    }
}
