/*
 * Shows the screen that follows sent feedback, offering a phone call to support and a little blue
 * button that leaves for the home or signed-out screen. onCreate wires the click listeners once
 * through createViews. onStart and onStop load and clear the image drawables through
 * initializeViews, so the images are held only while the screen is visible. A tap on the phone
 * layout or call button goes through a CALL_PHONE permission check, and the dialer opens either at
 * once or after onRequestPermissionsResult reports a grant. The back key, the up arrow and the
 * little blue button all end in finish().
 */
package com.obrolio.android;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FeedbackSentActivity extends AppCompatActivity {
    private Context context;
    private BigBlueUser bigBlueUser;
    private BigBlueLogger bigBlueLogger;

    private RelativeLayout mProgressSpinner;
    private Button mCallButton;
    private RelativeLayout mPhoneLayout;
    private ImageButton mLittleBlueButton;

    /**
     * Read once in onCreate and passed to every Utils.getDrawableGeneric call in initializeViews.
     */
    private int sdkVersion;

    //permission request codes
    static final int PERMISSION_REQUEST_PHONE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_sent);

        // Obtain the shared Tracker instance.
        BigBlue application = (BigBlue) getApplication();
        application.getTracker();

        // The action bar can be absent, depending on the theme, so the up arrow is enabled only
        // when one exists.
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Kept so the anonymous listeners below can pass the activity as a Context.
        context = this;
        sdkVersion = Build.VERSION.SDK_INT;

        bigBlueUser = ((BigBlue) getApplication()).getBigBlueUser();
        bigBlueLogger = ((BigBlue) getApplication()).getBigBlueLogger();
        bigBlueLogger.logMessage(1, "SCREEN: Feedback Sent loaded");

        // Must run before onStart, because initializeViews uses mLittleBlueButton, which is
        // assigned here.
        createViews();

        // Log an event
        Bundle pageViewParams = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("Feedback_Sent_Screen", pageViewParams);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads the drawables that onStop cleared, so a screen brought back from the background
        // shows its images again.
        initializeViews(true);

        bigBlueLogger.logMessage(1, "Feedback Sent screen visible");
    }

    @Override
    public void onStop() {
        super.onStop();

        initializeViews(false);
        // Hides the spinner that the little blue click shows, so it is not still up if this screen
        // is seen again.
        Utils.safeSetVisible(mProgressSpinner, false);

        bigBlueLogger.logMessage(1, "Feedback Sent screen not visible");
    }

    private void createViews()
    {
        mProgressSpinner = (RelativeLayout) findViewById(R.id.progressSpinnerLayout);

        mPhoneLayout = (RelativeLayout) findViewById(R.id.support_phone_content);
        // The layout and the call button share one listener, so a tap on either starts the same
        // permission flow.
        mPhoneLayout.setOnClickListener(mPhoneClickListener);

        mCallButton = (Button) findViewById(R.id.give_us_a_call_text);
        mCallButton.setOnClickListener(mPhoneClickListener);

        mLittleBlueButton = (ImageButton) findViewById(R.id.little_blue_button);
        mLittleBlueButton.setOnClickListener(mLittleBlueClickListener);
    }

    /**
     * With true, each of the three images is set from its drawable resource; with false, each is
     * set to null so the activity drops those drawables while stopped. Both branches must name the
     * same views, or an image would be loaded and never cleared.
     */
    private void initializeViews(boolean initialize) {
        // buttons
        if (initialize)
            mLittleBlueButton.setImageDrawable(Utils.getDrawableGeneric(
                    getApplicationContext(), sdkVersion,
                    R.drawable.bottom_little_blue));
        else
            mLittleBlueButton.setImageDrawable(null);

        // images
        ImageView imageView = (ImageView) findViewById(R.id.phone_image);
        if (initialize)
            imageView.setImageDrawable(Utils.getDrawableGeneric(
                    getApplicationContext(), sdkVersion,
                    R.drawable.icon_phone_red));
        else
            imageView.setImageDrawable(null);

        imageView = (ImageView) findViewById(R.id.logo_image);
        if (initialize)
            imageView.setImageDrawable(Utils.getDrawableGeneric(
                    getApplicationContext(), sdkVersion,
                    R.drawable.brand_logo));
        else
            imageView.setImageDrawable(null);
    }

    private View.OnClickListener mPhoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            bigBlueLogger.logMessage(1, "Launch phone client");
            requestPhoneCallPermission();
        }
    };

    /**
     * Goes straight to requestPhoneCall when CALL_PHONE is already granted. Otherwise it asks for
     * the permission, and the answer arrives in onRequestPermissionsResult under
     * PERMISSION_REQUEST_PHONE.
     */
    public void requestPhoneCallPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            requestPhoneCall();
        } else {
            bigBlueLogger.logMessage(1, "Requesting phone permission");

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)){

                // shouldShowRequestPermissionRationale is true after an earlier denial, so this
                // toast explains the request just before the system prompt appears again.
                Toast.makeText(context, "We can't make phone calls without your permission.", Toast.LENGTH_LONG).show();
            }

            // request the permission
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    PERMISSION_REQUEST_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_PHONE:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked first. Only one permission was asked for, so index 0 is CALL_PHONE.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    bigBlueLogger.logMessage(1, "Phone permission granted");
                    requestPhoneCall();
                } else {

                    bigBlueLogger.logMessage(1, "Phone permission declined");
                    Toast.makeText(context, "We can't make phone calls without your permission.", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    public void requestPhoneCall()
    {
        // On a device without telephony nothing happens, and no message is shown.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            // ACTION_DIAL opens the dialer with the number filled in, and the user still has to
            // press call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:5555550100"));
            startActivity(intent);
        }
    }

    private View.OnClickListener mLittleBlueClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The spinner is shown while the next activity starts; onStop hides it again.
            Utils.safeSetVisible(mProgressSpinner, true);

            // A stored PROFILE_ID counts as signed in; without one, the user goes to the
            // signed-out screen.
            if (bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID)) {
                bigBlueLogger.logMessage(1, "Little blue clicked while signed in");
                Intent intent = new Intent(context, HomeActivity.class);
                startActivity(intent);
            } else {
                bigBlueLogger.logMessage(1, "Little blue clicked while signed out");
                Intent intent = new Intent(context, SignedOutActivity.class);
                startActivity(intent);
            }

            // Finishing removes this screen from the back stack, so pressing back on the next
            // screen does not return here.
            finish();
        }
    };

    private void handleBackPress() {
        bigBlueLogger.logMessage(1, "Back button pressed");

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is logged and finishes the screen, and every key, back included, still
        // goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // android.R.id.home is the up arrow enabled in onCreate, so it behaves like the back
            // key.
            handleBackPress();
        }
        return super.onOptionsItemSelected(item);
    }
}
