/*
 * Shows where and for how long the guest waits after checking in, and doubles as the cancel screen
 * when started with the showCancel extra set to true. In that mode the done button is restyled as
 * a cancel button. Tapping it asks for confirmation, and a yes sends a cancel request tagged
 * cancel; an onSuccess reply clears the guest and reminder and opens Cancelled. On creation a
 * stored reminder is shown as dialog 2, or else the promotion question as dialog 1, and each
 * resume refreshes the wait text through the guest's update call while the guest is checked in.
 */
package com.obrolio.android.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obrolio.android.R;
import com.obrolio.android.api.ApiClient;
import com.obrolio.android.object.CheckInState;
import com.obrolio.android.object.GuestInfoHandler;
import com.obrolio.android.object.RoundedButtonDrawable;
import com.obrolio.android.object.Salon;

public class CheckInConfirmation extends BaseActivity {
    
    protected TextView timeView;
    private AlertDialog.Builder removeDialog;

    private Salon salon;
    CheckInState guestInfo;
    
    private ProgressDialog progressDialog;
    
    private Button doneButton;

    private String dialogMessage;
    
    boolean showGreatStuffPrompt;

    /**
     * Read from the showCancel extra in onCreate; false makes the done button just close the
     * screen.
     */
    private boolean cancelRequested = false;

    private ApiClient requestSender = new ApiClient();
    
    /**
     * Re-enables the done button, then sends the cancel request under a cancellable progress
     * dialog.
     */
    private DialogInterface.OnClickListener removeConfirmListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            resetDoneButton();
            dialog.dismiss();
            showCancelProgress();
        }
    };
    
    /**
     * Cancelling the dialog here also runs cancelListener, which onDone sets on the builder, so
     * the button is re-enabled again and requestSender.cancel() is called.
     */
    private DialogInterface.OnClickListener keepListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            restoreDoneButton();
            dialog.cancel();
        }
    };
    
    /**
     * Shared by the progress dialog and the confirmation dialog: either way the done button is
     * re-enabled and any pending request is cancelled.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        public void onCancel(DialogInterface dialog) {
            restoreDoneButton();
            requestSender.cancel();
        }
    };
    
    @Override
    public void onRequestError(Exception error, StackTraceElement[] trace, String tag) {
        progressDialog.dismiss();
        
        restoreDoneButton();
        super.onRequestError(error, trace, tag);
    }

    /**
     * Only the cancel tag is handled: a reply beginning with onSuccess clears the guest and
     * reminder before moving to Cancelled, and anything else, null included, is passed to
     * getErrorMessage and shown.
     */
    @Override
    public void onRequestComplete(String response, String tag) {
        progressDialog.dismiss();
        
        restoreDoneButton();
        if("cancel".equals(tag)){     
            if (response != null && response.startsWith("onSuccess")) {
                guestInfo.clear();
                getApp().setReminder(null);
                startActivity(new Intent(this, Cancelled.class));
                finish();
            } else {
                showMessage(getErrorMessage(response));
            }
        }
    }
    
    @Override
    public void goNext(View v) {
        openSalonInfo();
    }
    
    protected void showCancelProgress() {
        progressDialog = ProgressDialog.show(this, "Cancelling Check In",
                "Please wait for confirmation");
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(cancelListener);
        requestSender.cancelCheckIn(salon.getStoreNumber(), guestInfo.getName(), guestInfo.getPhone(),
                guestInfo.getGuests(), this, "cancel", 2000L);
    }
    
    protected void resetDoneButton() {
        enableButton(doneButton);
    }
    
    protected void restoreDoneButton() {
        enableButton(doneButton);
    }

    protected void openSalonInfo() {
        Intent i = new Intent(this, SalonInfo.class);
        i.putExtra("BackButtonTextKey", getTitle());
        startActivity(i);
    }
    
    /**
     * Only when the guest is checked in, asks the shared guest to update itself through
     * requestSender, then shows its new time text; no promotion prompt is raised here.
     */
    protected void promptGreatStuffIfNeeded() {
        if (getApp().getGuestInfo().isCheckedIn()) {
            // This updates the members
            getApp().getGuestInfo().update(this.requestSender, 
                new GuestInfoHandler() {
                    public void onGuestInfo() {
                        timeView.setText(guestInfo.getTimeText());
                    }
                });
        }
    }
    
    void openGetGreatStuff() {
        startActivityForResult(new Intent(this, GetGreatStuff.class).putExtra(
                "BackButtonTextKey", "Cancel"), 1);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the promotion screen opened by openGetGreatStuff, and its OK result
        // closes this screen too.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Close once Get Great Stuff has completed.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkinconfirmation);
        
        cancelRequested = getIntent().getBooleanExtra("showCancel", false);

        if (hasTitleBar()) {
            if (!cancelRequested) {
                getBackButton().setVisibility(View.GONE);
            } else {
                getNextButton().setText("Salon Info");
                getNextButton().setVisibility(View.VISIBLE);
            }
        }
        
        setupLogo(R.id.confim_logo);
        findViewById(R.id.checkinconfirmationscroller).getBackground().setDither(true);

        salon = getApp().getSalon();
        guestInfo = getApp().getGuestInfo();
        requestSender.setCookie(getApp().getCookie());
        
        TextView whereView = (TextView) findViewById(R.id.confirmation_where);
        timeView = (TextView) findViewById(R.id.confirmation_time);
        
        whereView.setText("Your name has been added to the list at " + salon.getName() + ".");
        timeView.setText(guestInfo.getTimeText());
        
        // The promotion appears as bottom buttons when not hidden and as dialog 1 when hidden, and
        // neither in cancel mode. For example, a fresh check-in with the flag unset and
        // isPromoHidden returning false gives showBottom true and no dialog.
        boolean getGreatPromo = !cancelRequested && !getApp().hasGotGreatStuff();
        boolean promoHidden = getApp().isPromoHidden();
        
        boolean showBottom    = getGreatPromo && !promoHidden;
        showGreatStuffPrompt  = getGreatPromo &&  promoHidden;
        
        // Only one of the two button groups stays visible, and doneButton is taken from that
        // group.
        findViewById(showBottom ? R.id.confirmation_buttons : R.id.confirmation_buttons_stuff).setVisibility(View.GONE);
        
        doneButton = (Button) findViewById(showBottom ? R.id.confirmationdone_stuff : R.id.confirmationdone);
        
        if (cancelRequested) {
            setTitle("Checked In");
            doneButton.setText(getResources().getString(R.string.cancelbtn_text));
            
            // Padding is captured and reapplied because setting a background drawable replaces the
            // view's padding; the drawable sizes scale with density, e.g. 2 and 10 pixels at
            // density 2.
            final float scale = getResources().getDisplayMetrics().density;
            
            int padding[] = new int[] {
                doneButton.getPaddingLeft(),    doneButton.getPaddingTop(),
                doneButton.getPaddingRight(),   doneButton.getPaddingBottom()
            };
            
            doneButton.setBackgroundDrawable(new RoundedButtonDrawable(
                    doneButton, 1 * scale, 5 * scale));
            
            doneButton.setPadding(padding[0], padding[1], padding[2], padding[3]);
        }
        
        // The reminder takes precedence, so at most one dialog is shown on creation.
        dialogMessage = getApp().getReminder();
        if (dialogMessage != null) {
            showDialog(2);
        } else if (showGreatStuffPrompt) {
            showDialog(1);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        // The flag is set as soon as the prompt is built, so the prompt is offered once whatever
        // the answer.
        if (id == 1) {
            showGreatStuffPrompt = false;
            getApp().setGotGreatStuff(true);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.getgreatstuff_text));
            builder.setPositiveButton("Yes", new Dialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    openGetGreatStuff();
                }
            });
            builder.setNegativeButton("No Thanks", null);
            dialog = builder.create();
            // Removing the dialog on dismiss drops the cached instance, so the next showDialog
            // builds it again; this lets dialog 2 pick up the current reminder text.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialogInterface) {
                    removeDialog(1);
                }
            });
        } else if (id == 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(dialogMessage);
            builder.setNeutralButton("OK", null);
            dialog = builder.create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialogInterface) {
                    removeDialog(2);
                }
            });
        }

        return dialog;
    }
    
    /**
     * Guarded because salon comes from the app and may be null.
     */
    public void onDirections(View v) {
    	if( salon!=null ) getApp().getDirections(this, salon);
    }

    /**
     * Outside cancel mode the screen closes; in cancel mode the button stays disabled until one of
     * the dialog listeners re-enables it.
     */
    public void onDone(View v) {
        if (!cancelRequested) {
            finish();
        } else {
            doneButton.setEnabled(false);
            removeDialog = new AlertDialog.Builder(this);
            removeDialog.setTitle("Remove Name?");
            removeDialog.setMessage("Are you sure you want to remove your name from the list at "
                        + salon.getName() + "?");
            removeDialog.setNegativeButton("No", keepListener);
            removeDialog.setPositiveButton("Yes, Remove", removeConfirmListener);
            removeDialog.setOnCancelListener(cancelListener);
            removeDialog.show();
        }
    }
    
    public void onGetGreatStuff(View v) {
        openGetGreatStuff();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        promptGreatStuffIfNeeded();
    }

}
