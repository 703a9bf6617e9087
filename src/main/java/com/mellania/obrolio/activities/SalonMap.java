/*
 * Shows a map of salons around a location: the device position, a geocoded search query, or a
 * salon number passed in the launching intent. A location arrives through onLocationChanged, which
 * saves state and calls fetchSalons. The fetch result comes back through onNewSalons, which sorts
 * salons by distance, moves the camera, replaces or merges the app's salon container and redraws
 * the markers. salonsForMarkers lets a tapped marker be traced back to its Salon. After the first
 * usable result, a single-thread timer calls refresh every 30 seconds, which posts a salon fetch
 * and a checked-in guest wait-time fetch to the main thread; onPause cancels the tasks and the
 * timer.
 */
package com.mellania.obrolio.activities;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.mellania.obrolio.ObroLioFrameworkPrincipal;
import com.mellania.obrolio.LogLevel;
import com.mellania.obrolio.NetCheckInApp;
import com.mellania.obrolio.R;
import com.mellania.obrolio.object.AndroidConstants;
import com.mellania.obrolio.object.Guest;
import com.mellania.obrolio.object.Salon;
import com.mellania.obrolio.object.SalonContainer;
import com.mellania.obrolio.object.Util;
import com.mellania.obrolio.services.AbstractServerTask;
import com.mellania.obrolio.services.CustomerWaitTimeTask;
import com.mellania.obrolio.services.FetchSalonsTask;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SalonMap extends LocationActivity {

    private final static int CONNECTION_RETRIES = 2;
    protected SearchView searchView;
    private MenuItem currentLocationButton;
    private SalonContainer salons;
    /**
     * Maps a marker id to the salon that marker draws. updateSalonMapMarker fills it and
     * onSalonSelected reads it, so a tapped marker with no entry here is ignored.
     */
    private Map<String, Salon> salonsForMarkers = new HashMap<String, Salon>();
    private FetchSalonsTask fetchSalonsTask;
    private CustomerWaitTimeTask customerWaitTimeTask;
    /**
     * Created lazily in onNewSalons, and shut down and set back to null by cancelRefreshTimer. The
     * null check in onNewSalons keeps a second timer from being created while one is held here.
     */
    private ScheduledThreadPoolExecutor refreshTimer;
    private SalonMapFragment mapFragment;
    /**
     * When true, the next onResume fetches salons for the last location as a foreground task
     * instead of calling refresh; onResume sets it back to false after using it.
     */
    private boolean skipResumeRefresh = false;
    /**
     * Salon to center on after the next foreground fetch. While it is set, startLocationUpdates
     * does nothing, and onNewSalons clears it once it has looked the salon up.
     */
    private String salonNumberToCenterOnMap;

    /**
     * With SINGLE_TOP and REORDER_TO_FRONT, an existing instance is brought forward and gets the
     * extra through onNewIntent rather than a second instance being started.
     */
    public static void show(Context ctx, String prioritySalon) {
        Intent intent = new Intent(ctx, SalonMap.class);
        intent.putExtra("salonNumberToCenterOnMap", prioritySalon);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        ctx.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setupScreen(intent);
    }

    /**
     * Chooses the salon to center on in this order: the intent extra, then the checked-in guest's
     * salon, then the first saved salon number; if none applies, the field stays null. If a salon
     * was chosen while skipResumeRefresh is false, the flag is set so the next onResume fetches
     * directly. Both paths return false.
     */
    private boolean setupScreen(Intent intent) {

        // Set the salonNumber ivar to get map centering when the new
        // onLocationChanged handler is called.
        salonNumberToCenterOnMap = intent.getStringExtra("salonNumberToCenterOnMap");
        // Salon number to center on wasn't passed in default to checked in salon
        if (null == salonNumberToCenterOnMap
                && null != NetCheckInApp.getInstance().getGuest()
                && NetCheckInApp.getInstance().getGuest().isCheckedIn()) {
            salonNumberToCenterOnMap = NetCheckInApp.getInstance().getGuest().getSalonNumber();
        }
        // If salon number isn't passed in and we have a My Great Clips bookmark, center on the first My Great Clips salon in the list
        if (null == salonNumberToCenterOnMap
                && (!NetCheckInApp.getInstance().getMyObroLioSalonNumbers().isEmpty())) {
            salonNumberToCenterOnMap = NetCheckInApp.getInstance().getMyObroLioSalonNumbers().get(0);
        }
        if (null != salonNumberToCenterOnMap && !skipResumeRefresh) {
            skipResumeRefresh = true;
            return false;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle icicle) {

        super.onCreate(icicle);

        // Initialize NetCheckInApp
        getApp().initialize(this);

        setContentView(R.layout.ics_salon_map);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setIcon(R.drawable.ics_zero);

        // Built from the action bar's themed context so the field is styled like the bar it sits
        // in.
        searchView = new SearchView(getSupportActionBar().getThemedContext());
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setPadding(0, 0, 0, 0);
        // A large maximum width lets the MATCH_PARENT layout params below stretch the field across
        // the action bar.
        searchView.setMaxWidth(10000);

        // The inner text field is not exposed directly, so the view tree is searched for it; if it
        // is not found, the default text size stays.
        SearchView.SearchAutoComplete txtSearch = findSubviewWithClass(searchView, SearchView.SearchAutoComplete.class);

        if (txtSearch != null)
            txtSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        getSupportActionBar().setCustomView(searchView, params);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // Submitting hides the keyboard and starts a geocoded search. Text changes are consumed
        // without doing anything, and both callbacks return true to mark the event handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                dismissKeyboard(searchView);
                searchForAddressPressed(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return true;
            }
        });

        mapFragment = (SalonMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        // The container comes from the app object; onNewSalons edits it and onDestroy clears it.
        salons = getApp().getSalons();
        // Listeners are attached only once the map has loaded. A marker tap returns true, so the
        // map's default response to the tap is skipped and onSalonSelected handles it; map taps
        // and camera moves only hide the keyboard.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        onSalonSelected(marker);
                        return true;
                    }
                });
                map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        dismissKeyboard(searchView);
                    }
                });
                map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                        dismissKeyboard(searchView);
                    }
                });
            }
        });

        // The first onResume fetches salons for the last location instead of refreshing
        skipResumeRefresh = true;
        // skipResumeRefresh is already true at this point, so setupScreen only picks the salon
        // number here.
        setupScreen(getIntent());

        // Restores the query text and view mode before the branch below reads the saved query.
        loadSavedData();

        String query = getApp().getQuery();
        // There are three ways to start. With a salon to center on, a default location is fed in,
        // because the salon's own coordinates are used once the fetch finds it. With no saved
        // query, the device location is requested. Otherwise, the saved query is geocoded again.
        if (salonNumberToCenterOnMap != null) {
            Location currentLocation = new Location("Default");
            currentLocation.setLatitude(AndroidConstants.CENTER_DEFAULT.latitude);
            currentLocation.setLongitude(AndroidConstants.CENTER_DEFAULT.longitude);
            onLocationChanged(currentLocation);
        } else if (query == null || query.length() == 0) {
            onCurrentLocationClick(null);
        } else {
            searchForAddressPressed(query);
        }
    }

    private void loadSavedData() {
        String query = getApp().getQuery();
        searchView.setQuery(query, false);

        int viewMode = getApp().getViewMode();
        mapFragment.setViewMode(viewMode);
    }

    /**
     * The query, view mode and last user point are written at once. The zoom can only be read when
     * the map is ready, so saveMapData runs inside that callback, after every field has been set.
     */
    private void saveData() {

        final NetCheckInApp app = getApp();
        app.setQuery(searchView.getQuery().toString());
        app.setViewMode(mapFragment.getViewMode());
        if (getLastLocation() != null) {
            app.setUserPoint(makeGeoPoint(getLastLocation()));
        }

        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                app.setZoomLevel(map.getCameraPosition().zoom);
                app.saveMapData();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();

        // The appear callback runs only when it is registered and the screen name is non-empty.
        if (ObroLioFrameworkPrincipal.sharedInstance().getOciViewWillAppearCallback() != null && getScreenName() != null && !getScreenName().isEmpty()) {
            ObroLioFrameworkPrincipal.sharedInstance().getOciViewWillAppearCallback().apply(getScreenName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The work waits for the map. A normal resume calls refresh, and it runs as a foreground
        // task only when the container is empty, so toasts and camera moves happen only when
        // nothing is shown yet. After onCreate, or after a new salon target is set, it fetches for
        // the last location instead, and it shows the spinner only if fetchSalons actually started
        // a task.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                if (!skipResumeRefresh) {
                    boolean isForgroundTask = (salons.getSalons().length == 0);
                    refresh(isForgroundTask);
                } else {
                    if (fetchSalons(getLastLocation(), true)) {
                        setSpinnerVisibile(true);
                    }
                }
                skipResumeRefresh = false;
            }
        });
    }

    @Override
    protected void onPause() {

        super.onPause();

        // Stops background fetches and the periodic refresh while the screen is hidden; onResume
        // starts fetching again.
        cancelFetchSalonsTask();
        cancelCustomerWaitTimeTask();
        cancelRefreshTimer();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != salons) {
            salons.clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any OK result finishes this screen as well, unless its request code is 123.
        if (requestCode != 123 && resultCode == RESULT_OK) {
            //Activity completed (closed)
            finish();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.ics_menu_salon_map, menu);
        // Relies on the order of items in the menu resource: index 0 is kept as
        // currentLocationButton, and index 1 has a custom action view. Taps on a custom action
        // view do not reach onOptionsItemSelected, so the first child Button gets its own click
        // handler.
        currentLocationButton = menu.getItem(0);
        MenuItem myObroLioMenuItem = menu.getItem(1);
        myObroLioMenuItem.setIcon(null);
        LinearLayout myObroLioActionView = (LinearLayout) MenuItemCompat.getActionView(myObroLioMenuItem);
        if(myObroLioActionView != null) {
            ((Button)myObroLioActionView.getChildAt(0)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myObroLioPressed(view);
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // Home closes the screen. The current-location item restarts the location lookup. The
        // brand item forwards to the framework listener.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId == R.id.menu_current_location) {
            NetCheckInApp.getInstance().log(LogLevel.INFO, "Requesting user's current location");
            onCurrentLocationClick(null);
            return true;
        } else if (itemId == R.id.menu_my_brand) {
            myObroLioPressed(null);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    <T extends View> T findSubviewWithClass(ViewGroup parent, Class<T> clazz) {

        // Depth-first search in which each child is tested before its own subtree is searched, so
        // the first match in pre-order is returned; null is returned if nothing matches.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);

            if (clazz.isAssignableFrom(v.getClass()))
                return (T) v;

            if (ViewGroup.class.isAssignableFrom(v.getClass())) {
                v = findSubviewWithClass((ViewGroup) v, clazz);
                if (v != null)
                    return (T) v;
            }
        }

        return null;
    }

    /**
     * If no listener is registered, this only hides the keyboard; a registered listener is called
     * with null.
     */
    public void myObroLioPressed(View v) {
        dismissKeyboard(searchView);
        if (null != ObroLioFrameworkPrincipal.sharedInstance().getMyObroLioClickListener()) {
            ObroLioFrameworkPrincipal.sharedInstance().getMyObroLioClickListener().apply(null);
        }
    }

    /**
     * Empty queries are ignored. Otherwise the pending fetch and the timer stop, so results for an
     * earlier location cannot replace the search. The query is saved, view mode 1 is set
     * (onNewSalons reads it to choose its message), and geocoding starts.
     */
    protected void searchForAddressPressed(String query) {

        if (query == null || query.length() == 0) {
            return;
        }
        cancelFetchSalonsTask();
        cancelRefreshTimer();
        getApp().setQuery(query);
        mapFragment.setViewMode(1);
        setSpinnerVisibile(true);
        startGeocodingAddress(query);
    }

    /**
     * Clearing the query means saveData stores it as empty, so a later onCreate takes the
     * current-location branch; view mode 0 marks location mode.
     */
    public void onCurrentLocationClick(View v) {
        dismissKeyboard(searchView);
        cancelFetchSalonsTask();
        cancelRefreshTimer();
        searchView.setQuery("", false);
        mapFragment.setViewMode(0);
        startLocationUpdates();
    }

    /**
     * While a salon target is pending, neither the spinner nor the updates start, because the
     * salon's coordinates come from the fetch.
     */
    @Override
    public void startLocationUpdates() {
        // If we are centering on a salon do not respond to location updates
        if (null == salonNumberToCenterOnMap) {
            setSpinnerVisibile(true);
            super.startLocationUpdates();
        }
    }

    /**
     * The spinner is the transparent overlay view: it is shown, or hidden with GONE.
     */
    void setSpinnerVisibile(boolean isSpinnerVisible) {
        View transparentOverlay = findViewById(R.id.transparentOverlay);
        transparentOverlay.setVisibility((isSpinnerVisible ? View.VISIBLE : View.GONE));
    }

    /**
     * isSalonSearch is true when onNewSalons moves the user point onto a found salon. In that case
     * no new fetch is made, which keeps that call from starting another fetch, and the spinner is
     * hidden. Otherwise a foreground fetch starts for the new point. saveData stores the point in
     * both cases.
     */
    @Override
    public void onLocationChanged(Location location, boolean isSalonSearch) {
        super.onLocationChanged(location, isSalonSearch);

        LatLng newPoint = makeGeoPoint(location);
        mapFragment.setUserPoint(newPoint);
        saveData();
        if (!isSalonSearch) {
            fetchSalons(location, true);
        } else {
            setSpinnerVisibile(false);
        }

    }

    @Override
    public void onLocationFailed(String reason) {
        super.onLocationFailed(reason);

        // With no salon target, the spinner is hidden and the reason is shown. With a target, the
        // default coordinates are used as in onCreate, since the salon's position replaces them
        // after the fetch.
        if (salonNumberToCenterOnMap == null || salonNumberToCenterOnMap.length() == 0) {
            setSpinnerVisibile(false);
            makeToast(reason);
        } else {
            // If we are trying to center on a Salon lets spoof the location to default coordinates.
            // Salon is used to determine location without geocoding.
            Location currentLocation = new Location("Default");
            currentLocation.setLatitude(AndroidConstants.CENTER_DEFAULT.latitude);
            currentLocation.setLongitude(AndroidConstants.CENTER_DEFAULT.longitude);
            onLocationChanged(currentLocation);
        }
    }

    /**
     * Returns false and does nothing when the location is null. Otherwise it cancels any earlier
     * task, so only the newest request updates the map, and returns true once the new task has
     * been started.
     */
    protected boolean fetchSalons(final Location location, final boolean isForegroundTask) {

        if (location == null)
            return false;

        cancelFetchSalonsTask();

        fetchSalonsTask = new FetchSalonsTask() {
            @Override
            protected void onPostExecute(final com.mellania.obrolio.object.AsyncTaskResult<Salon[]> result) {
                super.onPostExecute(result);
                // A cancelled task or a detached fragment skips the update but still hides the
                // spinner.
                if (!isCancelled() && mapFragment.isAdded()) {
                    mapFragment.getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap map) {
                            onNewSalons(map, result.getResult(), result.getError(), isForegroundTask);
                        }
                    });
                } else {
                    setSpinnerVisibile(false);
                }
            }
        };

        // The pending salon number is sent with the request as a one-item priority list; with no
        // target, an empty list is sent.
        List<String> priortySalons = Collections.emptyList();
        if (salonNumberToCenterOnMap != null && salonNumberToCenterOnMap.length() != 0) {
            priortySalons = Collections.singletonList(salonNumberToCenterOnMap);
        }
        fetchSalonsTask.execute(AbstractServerTask.fetchSalons(location.getLatitude(), location.getLongitude(), Util.getTZOffset(), priortySalons));

        return true;
    }

    /**
     * In the foreground an error shows a toast; in the background it is only logged. The finally
     * block hides the spinner on every return path, early returns included.
     */
    private void onNewSalons(final GoogleMap map, Salon[] salons, Exception error, boolean isForegroundTask) {

        try {
            if (isForegroundTask && null != error) {
                makeToast(error.getLocalizedMessage());
                return;
            }

            if (null != error) {
                NetCheckInApp.getInstance().log(LogLevel.INFO, "HTTP/JSON error = " + error.getLocalizedMessage());
                return;
            }

            // An empty foreground result shows one of two messages depending on the view mode:
            // mode 1 follows an address search, and any other mode is location mode. Background
            // results skip this check.
            if (isForegroundTask && (salons == null || salons.length == 0)) {
                NetCheckInApp.getInstance().log(LogLevel.INFO, "No salons nearby address: " + searchView.getQuery() + " or current location");

                if (mapFragment.getViewMode() == 1) {
                    makeToast("No Great Clips salons could be found nearby this location.");
                } else {
                    makeToast("Use the Search bar to search by postal code or city & state/province.");
                }

                return;
            }

            // The timer starts only after a result has passed the checks above. It calls
            // refresh(false) on its own thread, first after 30 seconds and then 30 seconds after
            // each run ends; refresh moves the work onto the main thread.
            if (refreshTimer == null) {
                refreshTimer = new ScheduledThreadPoolExecutor(1);
                refreshTimer.scheduleWithFixedDelay(new Runnable() {

                    @Override
                    public void run() {
                        refresh(false);
                    }

                }, 30, 30, TimeUnit.SECONDS);
            }

            LatLng userPoint = makeGeoPoint(getLastLocation());

            // Sorts nearest first, in place, so the first three entries are the nearest; the sort
            // is skipped if there is no last location.
            sortByDistance(salons, makeGeoPoint(getLastLocation()));

            if (isForegroundTask) {

                CameraUpdate update = null;

                // Center on the salon whose number was passed in with the intent
                if (null != salonNumberToCenterOnMap) {
                    // The target is looked up once and cleared right away, so later results do not
                    // center on it again. If it is found, view mode becomes 1, the user point is
                    // moved to the salon with isSalonSearch true (which saves it without another
                    // fetch), and the zoom fits only that salon.
                    Salon prioritySalon = Salon.findSalon(salonNumberToCenterOnMap, salons);
                    salonNumberToCenterOnMap = null;

                    if (null != prioritySalon) {

                        mapFragment.setViewMode(1);

                        // Set the user's current location to the salon's location
                        Location currentLocation = new Location("Current Location");
                        currentLocation.setLatitude(prioritySalon.geoPoint().latitude);
                        currentLocation.setLongitude(prioritySalon.geoPoint().longitude);
                        onLocationChanged(currentLocation, true);

                        final Salon[] priority = new Salon[]{prioritySalon};
                        update = mapFragment.calculateZoom(priority, prioritySalon.geoPoint());
                    }
                }

                // If there is no salon target, or it was not found, the zoom fits the three
                // nearest salons around the user's point.
                if (null == update) {
                    update = mapFragment.calculateZoom(Arrays.copyOfRange(salons, 0, 3), userPoint);
                }

                if (null != update) {
                    animateCamera(update);
                }
            }

            // A background result is merged into the container through addAll with 0. A foreground
            // result replaces the container, and each old marker is removed first so salons no
            // longer listed disappear from the map.
            if (!isForegroundTask) {
                this.salons.addAll(salons, 0);
            } else {
                for (Salon salon : this.salons.getSalons()) {
                    mapFragment.removeMarker(salon.getSalonNumber());
                }
                this.salons.clear();
                for (Salon salon : salons) {
                    this.salons.addSalon(salon);
                }
            }

            // Update all the markers (including the checked in guest marker) on the map
            for (Salon current : this.salons.getSalons()) {
                updateSalonMapMarker(map, current);
            }
        } finally {
            setSpinnerVisibile(false);
        }
    }

    /**
     * Returns null for a null salon. If the new marker's id differs from the old one's, the old id
     * is removed from salonsForMarkers so only current marker ids map to the salon; then the new
     * id is mapped.
     */
    private Marker updateSalonMapMarker(GoogleMap map, Salon salon) {

        if (salon == null)
            return null;

        Marker oldMarker = mapFragment.oldMarkerForSalonNumber(salon.getSalonNumber());

        Marker newMarker = mapFragment.addMarker(map, salon, getApp().getGuest());

        if (oldMarker != null && !newMarker.getId().equals(oldMarker.getId()))
            salonsForMarkers.remove(oldMarker.getId());

        salonsForMarkers.put(newMarker.getId(), salon);

        return newMarker;
    }

    private void onSalonSelected(Marker marker) {
        dismissKeyboard(searchView);

        // Taps on markers with no salonsForMarkers entry are ignored.
        Salon salon = salonsForMarkers.get(marker.getId());
        if (salon == null)
            return;

        // A z-index of 1001 raises the tapped marker above the others; the wait-time marker uses
        // 1002 and stays on top.
        marker.setZIndex(1001.0F);

        // The selected salon is stored on the app object before routing, so any screen opened
        // below can read it from there.
        getApp().setSalon(salon);

        Guest guest = getApp().getGuest();
        NetCheckInApp.getInstance().log(LogLevel.INFO, String.format("Selected salon %s on map", salon.getSalonNumber()));
        // Routing is checked in order: the salon the guest is checked in to opens the confirmation
        // with cancel. A guest checked in elsewhere goes to salon info when a listener exists. A
        // salon with a wait time of 0 or more and a state flag of 0 opens check-in. Anything else,
        // for example a wait time of -1, shows the state alert and then salon info if a listener
        // exists.
        if (salon.isCheckedIn()) {
            Intent intent = new Intent(this, CheckInConfirmation.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("showCancel", true);
            startActivity(intent);
        } else if (null != guest && guest.isCheckedIn() && null != ObroLioFrameworkPrincipal.sharedInstance().getSalonInfoClickListener()) {
            ObroLioFrameworkPrincipal.sharedInstance().getSalonInfoClickListener().apply(salon.getSalonNumber());
        } else if (salon.getWaittime() >= 0 && salon.getStateFlag() == 0) {
            Intent intent = new Intent(this, CheckIn.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } else {
            BaseActivity.alertStateFlags(this, salon);
            if (null != ObroLioFrameworkPrincipal.sharedInstance().getSalonInfoClickListener()) {
                ObroLioFrameworkPrincipal.sharedInstance().getSalonInfoClickListener().apply(salon.getSalonNumber());
            }
        }
    }

    protected void fetchCustomerWaitTime(final GoogleMap map, final boolean isForegroundTask) {
        final Guest guest;
        // Runs only for a guest who is checked in; otherwise, in the foreground, the skip is only
        // logged.
        if (null != (guest = getGuest()) && guest.isCheckedIn()) {
            cancelCustomerWaitTimeTask();
            customerWaitTimeTask = new CustomerWaitTimeTask() {
                @Override
                protected void onPostExecute(Integer result) {
                    super.onPostExecute(result);
                    if (isCancelled() || !mapFragment.isAdded()) {
                        if (isForegroundTask) {
                            NetCheckInApp.getInstance().log(LogLevel.INFO, "Customer is not currently checked in");
                        }
                        return;
                    }

                    Guest guest = getApp().getGuest();
                    if (null != guest) {
                        // A null result is stored as a wait time of -1.
                        guest.setWaittime((result != null) ? result : -1);

                        if (isForegroundTask) {
                            NetCheckInApp.getInstance().log(LogLevel.INFO, String.format("Customer %s is checked in to salon %s with wait time %d", guest.getName(), guest.getSalonNumber(), guest.getWaitTimeInt()));
                        }

                        // The marker for the guest's salon is redrawn with the new wait time and
                        // lifted to z-index 1002, above a tapped marker at 1001. If the salon is
                        // not in the container, updateSalonMapMarker returns null and no z-index
                        // is set.
                        Salon salon = salons.getSalon(guest.getSalonNumber());
                        Marker waittimeMarker = updateSalonMapMarker(map, salon);
                        if (waittimeMarker != null) {
                            waittimeMarker.setZIndex(1002.0F);
                        }
                    }

                }

            };

            customerWaitTimeTask.execute(AbstractServerTask.customerWaitTime(guest.getSalonNumber(), guest.getName(), guest.getPhone(), guest.getGuests()));
        } else {
            if (isForegroundTask) {
                NetCheckInApp.getInstance().log(LogLevel.INFO, "Customer is not currently checked in");
            }
        }
    }

    private void refresh(final boolean isForegroundTask) {
        // The timer calls this off the main thread, so the fetch and map work are posted to the main looper.
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The salon fetch runs only when a last location exists; the wait-time fetch runs
                // once the map is ready in either case.
                if (getLastLocation() != null) {
                    fetchSalons(getLastLocation(), isForegroundTask);
                }
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap map) {
                        fetchCustomerWaitTime(map, isForegroundTask);
                    }
                });
            }
        });

    }

    private void cancelFetchSalonsTask() {
        // The isCancelled check stops a task from being cancelled twice. cancel(true) is allowed
        // to interrupt the running task.
        if (fetchSalonsTask != null && !fetchSalonsTask.isCancelled())
            fetchSalonsTask.cancel(true);
    }

    private void cancelCustomerWaitTimeTask() {
        if (customerWaitTimeTask != null && !customerWaitTimeTask.isCancelled())
            customerWaitTimeTask.cancel(true);
    }

    private void cancelRefreshTimer() {
        if (refreshTimer != null) {
            // shutdown stops further scheduled runs. Setting the field to null lets onNewSalons
            // create a new timer after the next result.
            refreshTimer.shutdown();
            refreshTimer = null;
        }
    }

    protected void dismissKeyboard(View view) {
        // Focus is cleared first, and then the keyboard is hidden using the view's window token.
        view.clearFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void makeToast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    protected Guest getGuest() {
        return getApp().getGuest();
    }

    protected NetCheckInApp getApp() {
        return NetCheckInApp.getInstance();
    }

    public void poweredByClick(View view) {
        dismissKeyboard(searchView);
        startActivity(new Intent(this, LicensePreview.class));
    }

    /**
     * Returns without sorting when there is no user point. Each comparison uses the first element
     * of distanceBetween's result for each salon, and the distances are recomputed on every
     * compare. The range passed runs from index 0 to the last index.
     */
    protected void sortByDistance(Salon[] salon, LatLng userPoint) {
        if (userPoint == null)
            return;

        final LatLng absUserPoint = userPoint;
        Salon.sortSalons(salon, new Comparator<Salon>() {

            @Override
            public int compare(Salon leftSide, Salon rightSide) {
                Float leftSideDistance = Float.valueOf(distanceBetween(absUserPoint, leftSide.geoPoint())[0]);
                Float rightSideDistance = Float.valueOf(distanceBetween(absUserPoint, rightSide.geoPoint())[0]);

                return leftSideDistance.compareTo(rightSideDistance);
            }
        }, 0, salon.length - 1);
    }

    /**
     * Uses moveCamera once the map is ready, so the view jumps to the update without animation.
     */
    protected void animateCamera(final CameraUpdate cameraUpdate) {
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                map.moveCamera(cameraUpdate);
            }
        });
    }

    /**
     * Passed to the appear callback in onStart; because it is non-empty, that callback runs
     * whenever it is registered.
     */
    protected String getScreenName() {
        return "OCI Map Screen";
    }

}
