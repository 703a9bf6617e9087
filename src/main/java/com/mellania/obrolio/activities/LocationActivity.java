/*
 * Base activity that finds the device location through a Google Play services GoogleApiClient. The
 * client connects in onStart and disconnects in onStop, and fused updates pause in onPause and
 * resume in onResume while mRequestingLocationUpdates is set. A search begins at
 * startLocationUpdates, which checks the fine location permission and then the location settings
 * (possibly via a system dialog) before requesting updates and arming a timeout timer. Device
 * fixes, geocoded search addresses and the application's stored user point all go through
 * onLocationChanged, which stores mCurrentLocation and ends the search. Failures go through
 * onLocationFailed, which only logs.
 */
package com.mellania.obrolio.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.mellania.obrolio.LogLevel;
import com.mellania.obrolio.NetCheckInApp;
import com.mellania.obrolio.object.AsyncTaskResult;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity itself is the connection callback, the failure listener and the fused location
 * listener, so `this` is passed both when building the client and when requesting or removing
 * updates.
 */
public class LocationActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    public static final String TAG = "OCI";
    /**
     * Delay after which LocationTimeoutTask stops the search and reports a timeout if no location
     * is held by then.
     */
    public static final long LOCATION_TIMEOUT = 10000; // 10 seconds
    /**
     * Interval and fastest interval are both 60000 ms, so at most one fix per minute is requested,
     * but the first fix already ends the search because onLocationChanged calls
     * stopLocationUpdates.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 60000; // 60 seconds
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 60000; // 60 seconds

    /**
     * Bundle keys written by onSaveInstanceState and read back by updateValuesFromBundle.
     */
    protected static final String REQUESTING_LOCATION_UPDATES_KEY = "requesting-location-updates-key";
    protected static final String LOCATION_KEY = "location-key";
    protected static final String LAST_UPDATED_TIME_STRING_KEY = "last-updated-time-string-key";
    /**
     * Request code for the location-settings resolution dialog, handled in onActivityResult.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 123;
    /**
     * Request code for the runtime permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION = 2;

    /**
     * Set on the first onConnected so the last-known-location and user-point seeding runs once per
     * activity instance; later reconnects only resume a search in progress.
     */
    private boolean didConnectOnce;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private Timer mTimer;
    private Location mCurrentLocation;
    // boolean flag to toggle periodic location updates
    private Boolean mRequestingLocationUpdates;
    private String mLastUpdateTime;
    /**
     * True while a resolution activity or error dialog is showing, so further onConnectionFailed
     * calls return early; cleared in onActivityResult for REQUEST_RESOLVE_ERROR or when the error
     * dialog is dismissed.
     */
    private boolean mResolvingError;
    /**
     * Held so stopGeocodingAddress can cancel a running lookup when a new search starts.
     */
    private AsyncTask<String, Void, AsyncTaskResult<List<Address>>> geocodeAddressTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTimer = null;
        mResolvingError = false;
        didConnectOnce = false;

        // Locations portion
        // Set the default values for the location variables
        mRequestingLocationUpdates = false;
        mLastUpdateTime = "";
        // Runs after the defaults so saved values override them; a null bundle leaves the defaults
        // in place.
        updateValuesFromBundle(savedInstanceState);
        // Must run here because onStart connects the client and nearly every other method
        // dereferences mGoogleApiClient.
        buildGoogleApiClient();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, final int[] grantResults) {
        // Only the prompt raised by startLocationUpdates is handled; a grant re-enters
        // startLocationUpdates, which now passes the permission check and goes on to the settings
        // check.
        if (requestCode == REQUEST_LOCATION) {
            // Exactly one permission is requested, so exactly one result is expected; an empty
            // array, as on a cancelled prompt, counts as a denial.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();

            } else {
                onLocationFailed("No access to Location Services.\n\nPlease make sure Location Services are on.\nOR\nUse the Search bar to search by postal code or city & state/province.");
            }
        }
    }

    public void startLocationUpdates() {

        // Without fine location permission this only requests it and returns; the flow continues
        // in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions( this,
                    new String[]{ android.Manifest.permission.ACCESS_FINE_LOCATION },
                    REQUEST_LOCATION);

        } else if (!mRequestingLocationUpdates) {

            // Set before the asynchronous settings check so a second call while the check is
            // pending does nothing.
            mRequestingLocationUpdates = true;

            checkIfLocationEnabled(new LocationStatusCallback() {
                @Override
                public void onLocationStatus(boolean enabled, Status status) {
                    // Settings are satisfied: any running geocode is cancelled and the old
                    // location cleared, so the timeout check and callers see only the new fix.
                    if (enabled) {
                        NetCheckInApp.getInstance().log(LogLevel.INFO, "Finding current location");
                        stopGeocodingAddress();
                        clearLastLocation();
                        _startLocationUpdates();

                    } else if (status != null) {
                        try {
                            // Shows the system dialog for turning location on; the answer arrives
                            // in onActivityResult under REQUEST_CHECK_SETTINGS, and the flag stays
                            // true meanwhile.
                            status.startResolutionForResult(LocationActivity.this, REQUEST_CHECK_SETTINGS);

                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                    } else {
                        // The settings cannot be changed, so the flag is reset here, letting a
                        // later call start over.
                        stopLocationUpdates();
                        onLocationFailed("No access to Location Services.\n\nPlease make sure Location Services are on.\nOR\nUse the Search bar to search by postal code or city & state/province.");
                    }
                }
            });
        }
    }

    public void stopLocationUpdates() {
        // The flag guard makes repeated calls, for example from onLocationChanged and the timeout,
        // remove updates only once.
        if (mRequestingLocationUpdates) {
            mRequestingLocationUpdates = false;
            _stopLocationUpdates();
        }
    }

    /**
     * Low-level start used by the resume and reconnect paths: it skips the permission and settings
     * checks and leaves the flag alone.
     */
    protected void _startLocationUpdates() {
        // If the client is not connected yet, nothing is requested; onConnected calls this again
        // later when the flag is set.
        if (mGoogleApiClient.isConnected()) {
            // Any earlier timer is cancelled so only one timeout is pending, and a new Timer is
            // made because a cancelled Timer cannot schedule again.
            cancelTimer();
            mTimer = new Timer();
            // The Handler binds to the calling thread's looper, so the timeout body runs on that
            // thread rather than on the Timer's background thread.
            mTimer.schedule(new LocationTimeoutTask(new Handler()), LOCATION_TIMEOUT);

            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    /**
     * Counterpart used by onPause: it keeps mRequestingLocationUpdates set so onResume can restart
     * the search.
     */
    protected void _stopLocationUpdates() {
        // Cancelled even when disconnected, so a pending timeout cannot fire after the activity
        // pauses.
        cancelTimer();
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    /**
     * Updates fields based on data stored in the bundle.
     *
     * @param savedInstanceState The activity state saved in the Bundle.
     */
    private void updateValuesFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Update the value of mRequestingLocationUpdates from the Bundle.
            if (savedInstanceState.keySet().contains(REQUESTING_LOCATION_UPDATES_KEY)) {
                mRequestingLocationUpdates = savedInstanceState.getBoolean(
                        REQUESTING_LOCATION_UPDATES_KEY);
            }

            // Update the value of mCurrentLocation from the Bundle.
            if (savedInstanceState.keySet().contains(LOCATION_KEY)) {
                // Restoring the location lets getLastLocation keep returning the previous fix
                // after the activity is recreated.
                mCurrentLocation = savedInstanceState.getParcelable(LOCATION_KEY);
            }

            // Update the value of mLastUpdateTime from the Bundle.
            if (savedInstanceState.keySet().contains(LAST_UPDATED_TIME_STRING_KEY)) {
                mLastUpdateTime = savedInstanceState.getString(LAST_UPDATED_TIME_STRING_KEY);
            }
        }
    }

    /**
     * Builds a GoogleApiClient. Uses the {@code #addApi} method to request the
     * LocationServices API.
     */
    protected synchronized void buildGoogleApiClient() {
        // connect() is not called here; onStart does it.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        // The request must exist before onConnected and checkIfLocationEnabled read it.
        createLocationRequest();
    }

    /**
     * Sets up the location request with the update intervals and a balanced
     * power/accuracy priority.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();

        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause stopped updates without clearing the flag, so a set flag here means a search was
        // still in progress.
        if (mRequestingLocationUpdates) {
            // Within {@code onPause()}, we pause location updates, but leave the
            // connection to GoogleApiClient intact.  Here, we resume receiving
            // location updates if the user has requested them.
            _startLocationUpdates();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stop location updates to save battery, but don't disconnect the GoogleApiClient object.
        _stopLocationUpdates();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnecting drops the fused updates; after the next onStart, onConnected restarts them
        // when the flag is set.
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {

        // Later connections, after onStop and onStart or after a suspension, only resume a search
        // in progress and skip the seeding below.
        if (didConnectOnce) { // only handle the first connection
            if (mRequestingLocationUpdates) {
                _startLocationUpdates();
            }
            return;
        }
        else {
            didConnectOnce = true;
        }

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);


        boolean updateRequestedOnce = mRequestingLocationUpdates;

        // With no stored user point, the last known fused location seeds mCurrentLocation; if it
        // is null, mCurrentLocation is left as it was.
        if (NetCheckInApp.getInstance().getUserPoint() == null ) {
            Location lastLocation = null;
            boolean hasFine = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            // hasCoarse is only true when hasFine is, so both permissions must be granted before
            // getLastLocation is called.
            boolean hasCoarse = hasFine && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (hasFine && hasCoarse) {
                lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            }
            if (lastLocation != null) {
                // Marked as an initial location; onLocationChanged also stops any running updates.
                onLocationChanged(lastLocation, true);
            }

        } else if (!updateRequestedOnce && !mRequestingLocationUpdates){
            //Build Current Location object from user point
            Location userPointFakedLocation = new Location("Current Location");
            // When a user point exists and no search is running, it becomes the current location
            // under the provider name "Current Location".
            userPointFakedLocation.setLatitude(NetCheckInApp.getInstance().getUserPoint().latitude);
            userPointFakedLocation.setLongitude(NetCheckInApp.getInstance().getUserPoint().longitude);
            onLocationChanged(userPointFakedLocation, true);
        }

        if (updateRequestedOnce || mRequestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    /**
     * Result of the settings check: true with a null status on success, false with the status when
     * a dialog can fix the settings, and false with null when nothing can.
     */
    interface LocationStatusCallback {
        void onLocationStatus(boolean enabled, Status status);
    }

    /**
     * Checks against the same mLocationRequest that will later be requested, so the result matches
     * the real request.
     */
    void checkIfLocationEnabled(final LocationStatusCallback callback) {

        NetCheckInApp.getInstance().log(LogLevel.INFO, "Checking if location access is enabled");

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);

        // The check is asynchronous, so the callback runs after this method returns.
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {

                final Status status = result.getStatus();
                LocationSettingsStates locationSettingsStates = result.getLocationSettingsStates();

                // Any status code other than these three cases invokes no callback.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        NetCheckInApp.getInstance().log(LogLevel.INFO, "Location services are enabled.");
                        callback.onLocationStatus(true, null);
                        // All location settings are satisfied. The client can initialize location requests here.
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        callback.onLocationStatus(false, status);
                        // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        NetCheckInApp.getInstance().log(LogLevel.INFO, "Location services are disabled.");
                        callback.onLocationStatus(false, null);
                        // Location settings are not satisfied. However, we have no way to fix the settings so we won't show the dialog.
                        break;
                }
            }
        });
    }

    @Override
    public final void onLocationChanged(Location location) {
        onLocationChanged(location, false);
    }

    /**
     * Every path that yields a location ends here: it cancels the timeout and stops updates, so
     * one fix ends the search. The initialLocation flag is not read in this body.
     */
    public void onLocationChanged(Location location, boolean initialLocation) {
        cancelTimer();
        stopLocationUpdates();
        mCurrentLocation = location;
        // Uses the default locale's time-only format; this string is what gets saved under
        // LAST_UPDATED_TIME_STRING_KEY.
        mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());

        NetCheckInApp.getInstance().log(LogLevel.INFO, "Current location changed to: " + location.getLatitude() + ", " + location.getLongitude());
    }

    /**
     * Only cancels the timeout and logs a warning; callers that must also clear the flag or remove
     * updates call stopLocationUpdates themselves.
     */
    public void onLocationFailed(String errorString) {
        cancelTimer();
        NetCheckInApp.getInstance().log(LogLevel.WARNING, errorString);
    }

    public Location getLastLocation(){
        return mCurrentLocation;
    }

    /**
     * Both are nulled, so onSaveInstanceState stores nulls and a restore reads them back as null.
     */
    public void clearLastLocation(){
        mCurrentLocation = null;
        mLastUpdateTime = null;
    }


    @Override
    public void onConnectionSuspended(int cause) {
        // The timeout is dropped because updates stop during a suspension; onConnected restarts
        // them after the reconnect if the flag is still set.
        cancelTimer();
        NetCheckInApp.getInstance().log(LogLevel.INFO, "Connection to Google Play Services suspended");

        // We call connect() to attempt to re-establish the connection.
        mGoogleApiClient.connect();
        // A failure is reported only when no fix is held; an existing location stays usable.
        if (mCurrentLocation == null) {
            onLocationFailed("Unable to find your current location - interrupted. Please try again.");
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Ends any search first so the flag does not stay set after a failed connection.
        stopLocationUpdates();

        NetCheckInApp.getInstance().log(LogLevel.INFO, "Connection to Google Play Services failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());

        if (mResolvingError) {
            // Already attempting to resolve an error.
            return;
        }
        else if (result.hasResolution()) {
            try {
                mResolvingError = true;
                // The outcome arrives in onActivityResult under REQUEST_RESOLVE_ERROR, which
                // clears mResolvingError and reconnects on success.
                result.startResolutionForResult(this, REQUEST_RESOLVE_ERROR);
            }
            catch (IntentSender.SendIntentException e) {
                // There was an error with the resolution intent. Try again.
                mGoogleApiClient.connect();
            }
        }
        else {
            if (mCurrentLocation == null) {
                onLocationFailed("Unable to find your current location. Error " + result.getErrorCode());
            }
            // Show dialog using GooglePlayServicesUtil.getErrorDialog()
            showErrorDialog(result.getErrorCode());
            // Stays true until the dialog fragment's onDismiss calls onDialogDismissed.
            mResolvingError = true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBoolean(REQUESTING_LOCATION_UPDATES_KEY, mRequestingLocationUpdates);
        savedInstanceState.putParcelable(LOCATION_KEY, mCurrentLocation);
        savedInstanceState.putString(LAST_UPDATED_TIME_STRING_KEY, mLastUpdateTime);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        NetCheckInApp.getInstance().log(LogLevel.INFO, "Location services are enabled.");
                        startLocationUpdates();
                        break;
                    case Activity.RESULT_CANCELED:
                        NetCheckInApp.getInstance().log(LogLevel.INFO, "Location services are disabled.");
                        // Declining the settings dialog resets the flag so a later call can start
                        // a new search.
                        stopLocationUpdates();
                        onLocationFailed("No access to Location Services.\n\nPlease make sure Location Services are on.\nOR\nUse the Search bar to search by postal code or city & state/province.");
                        break;
                }
                break;

            case REQUEST_RESOLVE_ERROR:
                mResolvingError = false;
                // Reconnects only after a successful resolution and when no connection is already
                // under way or established.
                if (resultCode == Activity.RESULT_OK && !mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected()) {
                    mGoogleApiClient.connect();
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            // purge removes the cancelled task from the queue, and the null field marks that no
            // timeout is pending.
            mTimer.purge();
            mTimer = null;
        }
    }

    /**
     * Null in gives null out; otherwise the latitude and longitude are copied into a maps LatLng.
     */
    public LatLng makeGeoPoint(Location location) {
        if (location == null) {
            return null;
        }
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Scheduled once, LOCATION_TIMEOUT after _startLocationUpdates; any location or failure
     * cancels it first, so it only runs when nothing arrived in time.
     */
    private class LocationTimeoutTask extends TimerTask {

        private final Handler handler;

        LocationTimeoutTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // TimerTask.run executes on the Timer's own thread, so the work is posted through the
            // handler to change activity state on the thread that created it.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    stopLocationUpdates();
                    // Reported as a timeout only when no location is held at that moment.
                    if (mCurrentLocation == null) {
                        onLocationFailed("Unable to find your current location (timed out). Please try again");
                    }
                }
            });
        }
    }

    /**
     * Returns the array filled by Location.distanceBetween: index 0 is the distance in metres, and
     * indexes 1 and 2 are the initial and final bearings.
     */
    public static float[] distanceBetween(LatLng c1, LatLng c2) {
        float[] results = new float[3];

        Location.distanceBetween(c1.latitude, c1.longitude, c2.latitude, c2.longitude, results);

        return results;
    }

    /**
     * Free-text search: it stops any device search and any earlier geocode and clears the current
     * location, so the geocoded result replaces it.
     */
    public void startGeocodingAddress(final String address) {
        stopLocationUpdates();
        stopGeocodingAddress();
        clearLastLocation();

        NetCheckInApp.getInstance().log(LogLevel.INFO, "Geocoding address: " + address);

        geocodeAddressTask = new AsyncTask<String, Void, AsyncTaskResult<List<Address>>>() {
            @Override
            protected AsyncTaskResult<List<Address>> doInBackground(String... params) {
                // The locale is fixed to Locale.US whatever the device locale is, and at most one
                // match is requested.
                Geocoder geocoder = new Geocoder(LocationActivity.this, Locale.US);
                List<Address> addresses = null;
                try {
                    addresses = geocoder.getFromLocationName(address, 1);
                }
                catch (IOException e) {
                    // The IOException is wrapped in the result so onPostExecute can report it on
                    // the UI thread.
                    return new AsyncTaskResult<List<Address>>(e);
                }

                return new AsyncTaskResult<List<Address>>(addresses);
            }

            @Override
            public void onPostExecute(AsyncTaskResult<List<Address>> result) {
                // A cancelled task's result is dropped so a superseded search cannot overwrite
                // newer state.
                if (isCancelled()) {
                    return;
                }

                if (result.getError() != null) {
                    onLocationFailed("Unable to find '" + address + "'. " + result.getError().getLocalizedMessage());
                }
                else {
                    List<Address> addresses = result.getResult();
                    if (addresses.isEmpty()) {
                        onLocationFailed("Unable to find '" + address + "'. Make sure your search is spelled correctly. Try adding a city, state, or zip code.");
                    }
                    else {
                        // The single match becomes a Location with provider "Search" and goes
                        // through the same onLocationChanged path as device fixes.
                        Address addr = addresses.get(0);
                        Location location = new Location("Search");
                        location.setLatitude(addr.getLatitude());
                        location.setLongitude(addr.getLongitude());
                        onLocationChanged(location);
                    }
                }
            }
        };
        geocodeAddressTask.execute();
    }

    public void stopGeocodingAddress() {
        // cancel(true) may interrupt the background lookup; nulling the field makes a repeat call
        // do nothing.
        if (geocodeAddressTask != null && !geocodeAddressTask.isCancelled()) {
            geocodeAddressTask.cancel(true);
            geocodeAddressTask = null;
        }
    }

    /* Error handling for Google Api resolution */
    @SuppressWarnings("deprecation")
    private void showErrorDialog(int errorCode) {
        // Create a fragment for the error dialog
        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        // Pass the error that should be displayed
        Bundle args = new Bundle();
        // The code is read back under the same key in ErrorDialogFragment.onCreateDialog.
        args.putInt(DIALOG_ERROR, errorCode);
        dialogFragment.setArguments(args);
        dialogFragment.show(getSupportFragmentManager(), "errordialog");
    }

    /* Called from ErrorDialogFragment when the dialog is dismissed. */
    public void onDialogDismissed() {
        // Clearing the flag lets the next connection failure start a new resolution.
        mResolvingError = false;
    }

    /* A fragment to display an error dialog */
    public static class ErrorDialogFragment extends DialogFragment {
        /**
         * The framework needs a public no-argument constructor to recreate the fragment; the error
         * code travels in the arguments bundle.
         */
        public ErrorDialogFragment() {
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Get the error code and retrieve the appropriate dialog
            int errorCode = this.getArguments().getInt(DIALOG_ERROR);
            // Any resolution the dialog starts reports back to the activity's onActivityResult
            // under REQUEST_RESOLVE_ERROR.
            return GooglePlayServicesUtil.getErrorDialog(errorCode, this.getActivity(), REQUEST_RESOLVE_ERROR);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            ((LocationActivity)this.getActivity()).onDialogDismissed();
        }
    }

    /**
     * Argument key shared by showErrorDialog and ErrorDialogFragment.
     */
    private static final String DIALOG_ERROR = "dialog_error";
    private static final int REQUEST_RESOLVE_ERROR = 1001;
}
