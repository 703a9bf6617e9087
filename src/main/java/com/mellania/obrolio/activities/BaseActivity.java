/*
 * Base activity that sets up the action bar and the app-wide state shared by the check-in screens,
 * and carries the salon across instance-state saves. A main-thread Handler lives only between
 * onResume and onPause, so post, postDelayed, postToast, postEnableView and postNoConnection run
 * their work only while the activity is in the foreground and drop it otherwise. onStart reports
 * each subclass's getScreenName to the framework's view-appear callback, and the menu and button
 * handlers pass the current salon number to framework click listeners. It also offers helpers for
 * navigation, reading intent extras, hiding the keyboard, scaling a logo and showing salon state
 * toasts.
 */
package com.mellania.obrolio.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mellania.obrolio.ObroLioFrameworkPrincipal;
import com.mellania.obrolio.NetCheckInApp;
import com.mellania.obrolio.R;
import com.mellania.obrolio.object.Salon;

/**
 * Define some basic elements off of which every activity can build.
 */
public abstract class BaseActivity extends AppCompatActivity
{

    /**
     * Non-null only from onResume to onPause; the post helpers check it, so anything posted while
     * paused is dropped instead of queued.
     */
    private Handler serviceHandler;
    protected ProgressDialog dialog;

    public static final String APP_MAIN_ACTIVITY_CLASS =  "com.obrolio.android.HomeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setIcon(R.drawable.ics_zero);
        getApp().initialize(this);

        // Restores the salon from the saved bundle only when the app-wide salon is null; an
        // existing salon always takes precedence over the saved copy.
        if (getApp().getSalon()==null && savedInstanceState != null &&
                savedInstanceState.containsKey("SalonKey"))
        {
            Salon savedSalon = savedInstanceState.getParcelable("SalonKey");

            getApp().setSalon(savedSalon);
        }
    }

    @Override
    protected void onStart(){
        super.onStart();

        // Fires only when a callback is registered and the subclass gives a non-empty screen name,
        // so a subclass can return null or "" to skip reporting.
        if(ObroLioFrameworkPrincipal.sharedInstance().getOciViewWillAppearCallback() != null &&
           getScreenName() != null &&
          !getScreenName().isEmpty())
        {
            ObroLioFrameworkPrincipal.sharedInstance().getOciViewWillAppearCallback().apply(getScreenName());
        }
    }

    /**
     * Initialize our service handler.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        serviceHandler = new Handler();
    }

    /**
     * Clear the service handler if we created it.
     *
     * @see BaseActivity#onResume()
     */
    @Override
    protected void onPause()
    {
        super.onPause();

        if (serviceHandler != null)
        {
            // The handler itself is the token, which is what postDelayed attaches through
            // postAtTime, so the pending delayed runnables are removed before the reference is
            // cleared.
            serviceHandler.removeCallbacksAndMessages(serviceHandler);
            serviceHandler = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState)
    {
        // Saved only when a salon is selected; the same salon is also added to the app's salon
        // collection, and onCreate reads it back under the same "SalonKey".
        if (getApp().getSalon()!=null)
        {
            savedInstanceState.putParcelable("SalonKey",getApp().getSalon());
            getApp().getSalons().addSalon(getApp().getSalon());
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Find the main activity screen---which if running in the Great Clips app
     * will be HomeActivity, otherwise, the map view.
     */
    public void returnToMainScreen()
    {
        Class<?> mainActivityClass;
        // Loads the named class by reflection; if that class is not on the classpath, SalonMap is
        // used as the main screen.
        try
        {
            mainActivityClass = Class.forName(APP_MAIN_ACTIVITY_CLASS);
        }
        catch (ClassNotFoundException cnf)
        {
            mainActivityClass = SalonMap.class;
        }

        Intent i = new Intent(this, mainActivityClass);
        // CLEAR_TOP with SINGLE_TOP brings an existing instance of the main activity forward and
        // finishes every activity above it, instead of stacking a new copy.
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    public void goNext(View v)
    {

    }

    public void goBack(View v)
    {
        // Sends a full down-then-up back key pair, so the press takes the same path as the
        // hardware back button, including any onKeyDown or onBackPressed overrides.
        KeyEvent evt = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        dispatchKeyEvent(evt);
        evt = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        dispatchKeyEvent(evt);
    }

    public String getStringExtra(String key)
    {
        Intent i =getIntent();
        Bundle b = i.getExtras();
        // A launch intent with no extras gives null rather than an exception.
        if (b==null)
            return null;
        return b.getString(key);
    }

    public String getStringExtra(String key,String defaultValue)
    {
        try
        {
            // Returns defaultValue both when the extra is absent and when the lookup throws.
            String x = getStringExtra(key);
            if (x != null)
                return x;
        }
        catch (Exception exep)
        {
        }
        return defaultValue;
    }

    /**
     * Wrapper for {@link android.os.Handler#post(Runnable)}
     * @param action
     */
    protected void post(Runnable action)
    {
        if (serviceHandler != null)
            serviceHandler.post(action);
    }

    /**
     * Wrapper for {@link android.os.Handler#postDelayed(Runnable, long)}
     * @param action
     * @param delayMillis
     */
    @SuppressWarnings("SameParameterValue")
    protected void postDelayed(Runnable action, long delayMillis)
    {
        if (serviceHandler != null)
            serviceHandler.postAtTime(action, serviceHandler, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * Show a toast message on the UI thread.
     */
    protected void postToast(final CharSequence text)
    {
        post(new Runnable()
        {
            @Override
            public void run()
            {
                Toast.makeText(BaseActivity.this, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Post a change in the view's enabled state to the UI thread.
     * @param v the View whose state we want to modify
     */
    protected void postEnableView(final View v)
    {
        post(new Runnable()
        {
            @Override
            public void run()
            {
                v.setEnabled(true);
            }
        });
    }

    public final NetCheckInApp getApp()
    {
        return NetCheckInApp.getInstance();
    }

    // Notify the user when the network is not available.

    private android.app.AlertDialog.Builder noConnectionAlert;
    /**
     * Guards against stacking several copies of the alert; it is set when the alert is shown and
     * cleared by both the OK button and cancellation.
     */
    boolean noConnectionAlertShowing = false;

    private void makeNoConnectionAlert()
    {
        noConnectionAlert = new android.app.AlertDialog.Builder(this);
        noConnectionAlert.setTitle("Error");
        noConnectionAlert.setMessage("The request could not be completed; the network is not available.");
        noConnectionAlert.setNegativeButton("OK", new android.content.DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which)
            {
                noConnectionAlertShowing = false;
            }
        });
        noConnectionAlert.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                noConnectionAlertShowing = false;
            }
        });
    }

    protected void postNoConnection()
    {
        post(noConnectionTask);
    }

    private Runnable noConnectionTask = new Runnable()
    {
        @Override
        public void run()
        {
            showNoConnection();
        }
    };

    void showNoConnection()
    {
        // The first call builds the builder and always shows; later calls skip the show while the
        // previous alert is still open.
        if (noConnectionAlert==null)
            makeNoConnectionAlert();
        else if (noConnectionAlertShowing)
            return;
        noConnectionAlertShowing = true;
        noConnectionAlert.show();
    }

    public void dismissKeyboard(View field)
    {
        InputMethodManager mgr = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(field.getWindowToken(), 0);
    }

    protected void refitLogo(int logoId)
    {
        ImageView logoView = (ImageView) findViewById(logoId);
        // reformat image for phones with a different DPI:
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Matrix m = new Matrix();
        // Scales the logo so that a 320dp-wide screen gives 1.0; for example, 1080 px at density
        // 3.0 is 360dp, giving a scale of 1.125.
        float scale = ((float) metrics.widthPixels / metrics.density) / 320f;
        m.setScale(scale, scale);
        logoView.setImageMatrix(m);
        // somehow, the image height is not adjusted continuously with the scale---there
        // seem to be discrete jumps. So scale the view directly.
        ViewGroup.LayoutParams params = logoView.getLayoutParams();
        // Height comes from the pixel width at a 105/320 ratio with integer division; 1080 px
        // gives 113400 / 320 = 354.
        params.height = (metrics.widthPixels * 105 / 320);
        logoView.setLayoutParams(params);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();
        // The up arrow only finishes this activity and does not navigate to a parent.
        if (itemId == android.R.id.home)
        {
            finish();
            return true;
        }
        if (itemId == R.id.menu_salon_info)
        {
            salonInfoPressed(null);
            return true;
        }
        if (itemId == R.id.menu_my_brand)
        {
            myObroLioPressed(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void salonInfoPressed(View v)
    {
        // Listeners receive null when no salon is selected.
        String salonNumber = getApp().getSalon() != null ?
                             getApp().getSalon().getSalonNumber() : null;

        if(ObroLioFrameworkPrincipal.sharedInstance().getSalonInfoClickListener() != null)
        {
            ObroLioFrameworkPrincipal.sharedInstance().getSalonInfoClickListener().apply(salonNumber);
        }
    }

    public void myObroLioPressed(View v)
    {
        String salonNumber = getApp().getSalon() != null ?
                             getApp().getSalon().getSalonNumber() : null;

        if(ObroLioFrameworkPrincipal.sharedInstance().getMyObroLioClickListener() != null)
        {
            ObroLioFrameworkPrincipal.sharedInstance().getMyObroLioClickListener().apply(salonNumber);
        }
    }

    public void poweredByClick(View v)
    {
        Intent i = new Intent(this, LicensePreview.class);
        startActivity(i);
    }

    public static void alertStateFlags(Context context, Salon salon)
    {

        // Flags other than -6, -7, -8, -9 and -10 show nothing. Each matching case queues the same
        // long toast three times, so the message shows three times in a row.
        if(salon.getStateFlag() == -6)
        {
            StringBuilder closingTime = new StringBuilder();
            salon.getClosingTime(closingTime);
            String message = context.getString(R.string.closing_soon, closingTime);
            //Strip out any ":00" we might see.
            message = message.replace(":00","");
            for(int i=0; i < 3; i++)
            {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        } else if(salon.getStateFlag() == -7    ||
                  salon.getStateFlag() == -9    ||
                  salon.getStateFlag() == -10)
        {
            for(int i=0; i < 3; i++)
            {
                Toast.makeText(context, R.string.walk_in_only, Toast.LENGTH_LONG).show();
            }
        } else if(salon.getStateFlag() == -8)
        {
            for(int i=0; i < 3; i++)
            {
                Toast.makeText(context, R.string.available_soon, Toast.LENGTH_LONG).show();
            }
        }
    }

    protected abstract String getScreenName();

    public void dismissProgressDialog()
    {
        if (dialog != null)
        {
            // A dialog that is showing is dismissed and released. One that is not showing is
            // cancelled but kept in the field.
            if (dialog.isShowing())
            {
                dialog.dismiss();
                dialog = null;
            } else
            {
                dialog.cancel();
            }
        }
    }
}
