/*
 * Holds the process-wide check-in state in memory, backed by a private SharedPreferences file: the
 * guest, the selected salon, the salon list, map view settings and session identifiers. initialize
 * must run before the preference-backed calls, because it opens the preferences and loads the
 * guest and map state from them. saveGuest and saveMapData write the in-memory fields back with
 * commit. Stored points are JSON arrays of the raw bits of each double. log sends messages to the
 * logging callback held by ObroLioFrameworkPrincipal, or to the Android log when none is set.
 */
package com.mellania.obrolio;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.mellania.obrolio.object.AndroidConstants;
import com.mellania.obrolio.object.Guest;
import com.mellania.obrolio.object.Salon;
import com.mellania.obrolio.object.SalonContainer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class NetCheckInApp {

    public String getString(String key, String defaultValue){
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue){
        return preferences.getInt(key, defaultValue);
    }

    /**
     * Any exception from the read, such as the key holding a value of another type, yields
     * defaultValue instead of propagating.
     */
    public float getFloat(String key, float defaultValue){
        try {
            return preferences.getFloat(key, defaultValue);
        }catch(Exception e) { return defaultValue; }
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    private static volatile NetCheckInApp INSTANCE = null;
    /**
     * Lazy singleton with double-checked locking; the volatile field makes the fully built
     * instance visible to threads that skip the lock.
     */
    public static NetCheckInApp getInstance(){
        if(INSTANCE == null) {
            synchronized (ObroLioFrameworkPrincipal.class) {
                if(INSTANCE == null){
                    INSTANCE = new NetCheckInApp();
                }
            }
        }
        return INSTANCE;
    }

    //Transient
    //////////////////////////
    private boolean initialized = false;

    //Loaded on startup
    ///////////////////////////////////////////
    private Guest guest;
    private SharedPreferences preferences;
    private Salon salon;
    private SalonContainer salons;
    private String query;
    private LatLng userPoint;
    private int viewMode;
    private float zoomLevel;
    private String reminder;
    private String defaultCustomerName; //The default customer name
    private String defaultCustomerPhone; //The default customer phone
    private String appInstanceId; //The application instance id
    private String profileId; //Identifies the logged in user; empty when logged out
    private List<String> myObroLioSalonNumbers; //The my great clips numbers

    /**
     * Both ObroLioFrameworkPrincipal.initialize and showMapActivity call this, so the initialized
     * flag and the lock make every call after the first do nothing, and the first Activity's
     * preferences stay in use. preferences must be assigned before loadGuest and loadMapData,
     * which read from it.
     */
    public synchronized void initialize(Activity activity) {
        if (initialized) return;

        preferences = activity.getSharedPreferences("NetCheckInSettings", Activity.MODE_PRIVATE);
        salons = new SalonContainer(200);

        //Initially set the My Great Clips list to an empty list
        this.myObroLioSalonNumbers = new ArrayList<String>();

        // loadGuest replaces guest with a new object on each call, so after initialize the guest
        // is never null unless something else clears it.
        loadGuest();
        loadMapData();
        this.initialized = true;
    }

    /**
     * Missing keys fall back to an empty name and phone, 1 guest, null salon number and country,
     * check-in time 0, wait 0 and an original estimate of -1.
     */
    void loadGuest() {
        this.guest = new Guest();
        this.guest.setName(getString("GuestNameKey", ""));
        this.guest.setPhone(getString("GuestPhoneKey", ""));
        this.guest.setGuests(getInt("GuestGuestsKey", 1));
        this.guest.setSalonNumber(getString("GuestSalon", null));
        this.guest.setSalonCountry(getString("GuestSalonCountry", null));
        this.guest.setCheckInTime(preferences.getLong("GuestCheckIn", 0));
        this.guest.setWaittime(getInt("GuestWaitTime", 0));
        this.guest.setOriginalEstimatedWaitMinutes(getInt("GuestOriginalEstimatedWaitMinutes", -1));

        this.reminder = getString("Reminder", null);
    }

    /**
     * With no guest, only the party size, check-in time and wait time keys are removed; the name,
     * phone, salon, estimate and reminder stay stored and come back on the next loadGuest.
     * Otherwise every key that loadGuest reads is written. commit writes synchronously.
     */
    public void saveGuest() {
        if (guest == null) {
            preferences.edit().
                    remove("GuestGuestsKey").
                    remove("GuestCheckIn").
                    remove("GuestWaitTime").commit();
            return;
        }
        preferences.edit().
                putString("GuestNameKey", guest.getName()).
                putString("GuestPhoneKey", guest.getPhone()).
                putInt("GuestGuestsKey", guest.getGuests()).
                putString("GuestSalon", guest.getSalonNumber()).
                putString("GuestSalonCountry", guest.getSalonCountry()).
                putLong("GuestCheckIn", guest.getCheckInTime()).
                putInt("GuestWaitTime", guest.getWaitTimeInt()).
                putInt("GuestOriginalEstimatedWaitMinutes", guest.getOriginalEstimatedWaitMinutes()).
                putString("Reminder", reminder).commit();
    }

    /**
     * With nothing stored, the query defaults to AndroidConstants.QUERY_DEFAULT, userPoint is
     * null, the view mode is 0 and the zoom is 3.
     */
    private void loadMapData() {
        query = getString("GuestQueryKey", AndroidConstants.QUERY_DEFAULT);
        userPoint = loadLatLng("CenterPoint2", null);
        setViewMode(getInt("ViewMode", 0));
        zoomLevel = getFloat("ZoomKey", 3);
    }

    public void saveMapData() {
        SharedPreferences.Editor edit = preferences.edit();
        // Removing the key for a null query makes the next loadMapData fall back to the default
        // query.
        if (query == null) {
            edit.remove("GuestQueryKey");
        } else {
            edit.putString("GuestQueryKey", query);
        }
        setLatLng(edit, "CenterPoint2", userPoint);
        edit.putInt("ViewMode", viewMode);
        edit.putFloat("ZoomKey", zoomLevel);
        edit.commit();
    }

    public Guest getGuest() {return guest;}
    public Salon getSalon() {return salon;}
    public void setSalon(Salon salon) { this.salon = salon; }

    /**
     * Returns the stored value only if it parses as a long. A missing key gives null,
     * Long.parseLong(null) throws, and the catch returns null. "abc" also gives null, while
     * "12345" is returned unchanged. getLastCustomerPk relies on this check.
     */
    public String getCustomerPk() {
        String result = getString("CustomerPkKey", null);
        try {
            Long.parseLong(result); // verify it is a number
        }
        catch (Exception e) {
            return null;
        }
        return result;
    }
    public void setCustomerPk(String value) {
        // The value is stored unchecked, so a non-numeric value reads back as null through
        // getCustomerPk.
        preferences.edit().putString("CustomerPkKey", value).commit();
    }

    public String getCookie() {
        // Same check as getCustomerPk: a missing or non-numeric cookie reads as null, and
        // getComputerId depends on that.
        String result = getString("CookieKey", null);
        try {
            Long.parseLong(result); // verify it is a number
        }
        catch (Exception e) {
            return null;
        }
        return result;
    }
    public void setCookie(String value) {
        preferences.edit().putString("CookieKey", value).commit();
    }

    public String getQuery() {
        return query;
    }
    public void setQuery(String query) { this.query = query;}

    public LatLng getUserPoint() {
        return this.userPoint;
    }
    public void setUserPoint(LatLng userPoint) {
        this.userPoint = userPoint;
    }

    public int getViewMode() {
        return viewMode;
    }
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public float getZoomLevel() {
        return this.zoomLevel;
    }
    public void setZoomLevel(float z) { this.zoomLevel = z; }

    public SalonContainer getSalons() {
        return salons;
    }

    ///////////////////////////////////////////////////////
    private String getDirectionsStartPoint() {
        if (userPoint == null) return null;
        if (query != null && viewMode == 1) {
            return query + "@" + userPoint.latitude + "," + userPoint.longitude;
        }
        return userPoint.latitude + "," + userPoint.longitude;
    }

    public void getDirections(Activity activity, Salon salon) {

        // The intent targets the maps activity named in the component. Without a start point it
        // uses a geo: URI holding the encoded address and the salon's coordinates.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        intent.setComponent(new ComponentName("com.google.android.apps.maps","com.google.android.maps.MapsActivity"));

        String startPoint = getDirectionsStartPoint();
        if (startPoint == null) {
            intent.setData(Uri.parse("geo:0,0?q=" + Uri.encode(salon.makeAddress()) + "(Great Clips)@" + salon.getLatitude() + "," + salon.getLongitude()));
        } else {
            // saddr is added only when the view mode is nonzero, and its '@' and ',' stay
            // unencoded. In mode 0 the start point is computed but left out, so the maps app picks
            // the origin itself.
            intent.setData(Uri.parse("http://maps.google.com/maps?" + (getViewMode() != 0 ? "saddr=" + Uri.encode(startPoint, "@,") + "&" : "") + "daddr=" + Uri.encode(salon.makeAddress()) + "(Great Clips)@" + salon.getLatitude() + "," + salon.getLongitude()));
        }

        // If the explicit component can't be started, startActivity throws; the component is then
        // cleared and the intent is retried as an implicit one. A second failure propagates to the
        // caller.
        try {
            activity.startActivity(intent);
        }
        catch (Exception e) {
            // fall back to any app that handles the intent
            intent.setComponent(null);
            activity.startActivity(intent);
        }
    }

    public void checkAll() {
        Object arr[] = { this.guest, this.salon, this.salons,
                this.query, this.userPoint, this.viewMode,
                this.zoomLevel, this.reminder};
        for (Object a : arr) {
            if (a == null) {
            }
        }
    }

    public List<String> getMyObroLioSalonNumbers() { return myObroLioSalonNumbers; }
    public void setMyObroLioSalonNumbers(List<String> myObroLioSalonNumbers) { this.myObroLioSalonNumbers = myObroLioSalonNumbers; }

    /**
     * Returns the editor so the caller can chain commit. A null point removes the key rather than
     * storing a value.
     */
    private SharedPreferences.Editor setLatLng(SharedPreferences.Editor editor, String key, LatLng point) {
        if (point == null) {
            editor.remove(key);
        }
        else {
            editor.putString(key, latLngToJSONArray(point).toString());
        } return editor;
    }

    /**
     * Returns fallback when nothing is stored. When the string is not a JSON array, or lacks two
     * numeric entries, the failure is logged and the stored key is removed so the bad value is not
     * read again.
     */
    private LatLng loadLatLng(String key, LatLng fallback) {
        String centerPointStr = getPreferences().getString(key, null);
        if (centerPointStr == null) return fallback;
        try {
            LatLng result = jsonArrayToLatLng(new JSONArray(centerPointStr));
            if (result != null) return result;
        }
        catch (JSONException ex) {
            NetCheckInApp.getInstance().log(LogLevel.INFO, "Invalid format for stored lat/lng: " + centerPointStr);
        }
        setLatLng(getPreferences().edit(), key, null).commit();
        return fallback;
    }

    /**
     * Each coordinate is stored as the long bits of its double, so jsonArrayToLatLng restores
     * exactly the same value through longBitsToDouble.
     */
    private JSONArray latLngToJSONArray(LatLng point) {
        JSONArray json = new JSONArray();
        json.put(Double.doubleToRawLongBits(point.latitude));
        json.put(Double.doubleToRawLongBits(point.longitude));
        return json;
    }

    private LatLng jsonArrayToLatLng(JSONArray json) {
        try {
            // Index 0 is the latitude and index 1 the longitude, matching latLngToJSONArray; a
            // missing or non-numeric entry makes this return null.
            return new LatLng(
                    Double.longBitsToDouble(json.getLong(0)),
                    Double.longBitsToDouble(json.getLong(1)));
        }
        catch (JSONException ex) {
            NetCheckInApp.getInstance().log(LogLevel.INFO, "Invalid format for stored lat/lng: " + json.toString());
        }
        return null;
    }

    public String getAppInstanceId() {
        // Returns an empty string rather than null when no id was set.
        return appInstanceId != null ? appInstanceId : "";
    }
    public void setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    //The profileId of the logged in user; never null
    public String getProfileId() {
        return profileId != null ? profileId : "";
    }
    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    //Logged in when a profile id is set
    public boolean isLoggedIn() {
        // getProfileId never returns null, so setting the profile id to null or "" both count as
        // logged out.
        return getProfileId() != null && getProfileId().length() != 0;
    }

    public String getDefaultCustomerName() {
        return this.defaultCustomerName;
    }
    public void setDefaultCustomerName(String defaultCustomerName) {
        this.defaultCustomerName = defaultCustomerName;
    }

    public String getDefaultCustomerPhone() {
        return this.defaultCustomerPhone;
    }
    public void setDefaultCustomerPhone(String defaultCustomerPhone) {
        this.defaultCustomerPhone = defaultCustomerPhone;
    }

    //The actual logger
    public void log(LogLevel level, String message) {
        // When a callback is set, it gets the level as its int value and nothing goes to the
        // Android log.
        ObroLioFrameworkPrincipal.LoggingCallback callback = ObroLioFrameworkPrincipal.sharedInstance().getLoggingCallback();
        if (callback != null) {
            callback.log(level.getValue(), message);
        }
        else {
            // Because the cases fall through, an INFO message is written at info, warning and
            // error priority. A WARNING message is written at warning and error priority, and an
            // ERROR message at error only.
            switch (level) {
                case INFO: // fall through
                    Log.i("OCI", message);
                case WARNING: //fall through
                    Log.w("OCI", message);
                case ERROR:
                    Log.e("OCI", message);
                default:
                    return;
            }
        }
    }
}
