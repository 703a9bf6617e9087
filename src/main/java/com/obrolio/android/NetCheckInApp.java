/*
 * Keeps the app-wide state of a salon check-in client in one Application object: the saved guest,
 * the login cookie, the map search settings and a salon cache. getInstance returns the object once
 * onCreate has run. init must be called from an activity before other members are used, since it
 * opens the preferences file, loads the saved values and builds the location tracker. Setters
 * change memory only; the save methods write guest info, cookie and settings back to the same
 * preferences, and the load methods read them with defaults. getDirections and getOriginString
 * combine the stored points, view mode and last known location into a request for a maps app.
 */
package com.obrolio.android;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.google.android.maps.GeoPoint;
import com.obrolio.android.object.AppUtil;
import com.obrolio.android.object.CheckInState;
import com.obrolio.android.object.Defaults;
import com.obrolio.android.object.LocationTracker;
import com.obrolio.android.object.Salon;
import com.obrolio.android.object.SalonCache;
import com.obrolio.android.object.SalonOverlayHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.impl.cookie.BasicClientCookie;

public class NetCheckInApp extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the platform has created the application.
     */
    private static NetCheckInApp instance = null;

    private SharedPreferences prefs;

    private BasicClientCookie cookie;
    private CheckInState guestInfo;
    private Salon salon;
    private String reminder;

    private String query;
    private GeoPoint center;
    private GeoPoint addressPoint;
    private GeoPoint salonPoint;
    private GeoPoint directionsPoint;
    private int viewMode;
    private int zoom;

    private LocationTracker locationTracker;

    private SalonCache cache;

    private boolean initialized = false;

    /**
     * Mirrors the text layout of BasicClientCookie.toString(), which saveCookie stores, so a saved
     * cookie can be rebuilt on the next start.
     */
    private final Pattern cookiePattern = Pattern.compile(
            "\\[version: (\\d*)\\]\\[name: ([^\\]]*)\\]\\[value: ([^\\]]*)\\]\\[domain: ([^\\]]*)\\]\\[path: ([^\\]]*)\\]\\[expiry: ([^\\]]*)\\]");

    public static NetCheckInApp getInstance() {
        return instance;
    }

    private BasicClientCookie parseCookie(String inString) {
        if ( inString == null || inString.equals("null") ) {
            return null;
        }

        // A cookie formatted string looks like this:
        // [version: 0][name: authtoken][value: <token>]
        // [domain: localhost][path: /][expiry: null]

        // As a first inspection, it is parsed by a regular expression.
        final Matcher m = cookiePattern.matcher(inString);
        if (m.matches()) {
            // Cookie data can be found in matcher groups #1 - #6:
            // 1 - version
            // 2 - name
            // 3 - value
            // 4 - domain
            // 5 - path
            // 6 - expiry date

            BasicClientCookie cookie = new BasicClientCookie(m.group(2), m.group(3));
            cookie.setVersion(Integer.parseInt(m.group(1)));
            cookie.setDomain(m.group(4));
            cookie.setPath(m.group(5));

            try {
                // Reads the Date.toString() layout. Day and month names are parsed in English, as
                // Date.toString() writes them.
                SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM dd kk:mm:ss zzz yyyy", Locale.US);

                // The expiry text is what Date.toString() gave when the cookie was saved; a text
                // such as null throws ParseException here, so a string like the example above
                // comes back as null.
                cookie.setExpiryDate(formatter.parse(m.group(6)));

                return cookie;
            }
            catch (ParseException e) {
                // A cookie whose expiry date can't be parsed is dropped.
            }
        }
        return null;
    }

    /**
     * Rebuilds the guest from preferences with defaults of empty name and phone, one guest and
     * zero wait; prefs must already be open.
     */
    private void loadGuestInfo() {
        guestInfo = new CheckInState();
        guestInfo.setName(getPrefString("GuestNameKey", ""));
        guestInfo.setPhone(getPrefString("GuestPhoneKey", ""));
        guestInfo.setGuests(getPrefInt("GuestGuestsKey", 1));
        guestInfo.setSalonNumber(getPrefString("GuestSalon", null));
        guestInfo.setWaitTime(getPrefInt("GuestWaitTime", 0));
        salonPoint = loadGeoPoint("SalonPoint", null);

        reminder = getPrefString("Reminder", null);
    }

    /**
     * Leaves cookie unchanged when nothing is stored, and drops a parsed cookie whose expiry has
     * already passed, so getCookie returns null for it.
     */
    private void loadCookie() {
        String cookieString = getPrefString("CookieKey", null);
        if (cookieString != null ) {
            cookie = parseCookie(cookieString);
            if( cookie != null && cookie.isExpired(new Date()) ) {
                cookie = null;
            }
        }
    }

    /**
     * The address point defaults to the loaded center, and setViewMode runs after setAddressPoint
     * so a stored view mode of 0 clears the directions point that setAddressPoint just set.
     */
    private void loadSettings() {
        query = getPrefString("GuestQueryKey", Defaults.DEFAULT_QUERY);
        center = loadGeoPoint("CenterPoint", Defaults.DEFAULT_CENTER);
        setAddressPoint(loadGeoPoint("AddressPoint", center));
        setViewMode(getPrefInt("ViewMode", 0));
        zoom = getPrefInt("ZoomKey", 12);
    }

    public int getPrefInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public String getPrefString(String key, String def) {
        return prefs.getString(key, def);
    }

    /**
     * Mode 0 drops directionsPoint, and getOriginString uses the device location in that mode.
     */
    public void setViewMode(int mode) {
        viewMode = mode;
        if (viewMode == 0) {
            directionsPoint = null;
        }
    }

    /**
     * Synchronized and guarded by initialized, so only the first call does the work. The order
     * matters: prefs must exist before the load methods read it, and the caller's window supplies
     * the display metrics that SalonOverlayHolder needs.
     */
    public synchronized void init(Activity caller) {
        if (!initialized) {
            prefs = getSharedPreferences("NetCheckInSettings", 0);

            // Create an empty salon cache on startup.
            cache = new SalonCache(200);

            loadGuestInfo();

            loadCookie();

            loadSettings();

            DisplayMetrics dm = new DisplayMetrics();
            caller.getWindowManager().getDefaultDisplay().getMetrics(dm);

            SalonOverlayHolder.loadResources(getResources(), dm);

            locationTracker = new LocationTracker((LocationManager) getSystemService(LOCATION_SERVICE));

            initialized = true;
        }
    }

    public void setCenter(GeoPoint center) {
        this.center = center;
    }

    public void setSalon(Salon salon) {
        this.salon = salon;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * A null point removes the key, so loadGeoPoint later returns its default; otherwise AppUtil
     * packs latitude and longitude in microdegrees into one long.
     */
    public void saveGeoPoint(String key, GeoPoint p) {
        if (p == null) {
            getEditor().remove(key).commit();
        }
        else {
            getEditor().putLong(key, AppUtil.packE6(p.getLatitudeE6(),
                    p.getLongitudeE6())).commit();
        }
    }

    public void setCookie(BasicClientCookie c) {
        cookie = c;
    }

    public void setGotGreatStuff(boolean val) {
        getEditor().putBoolean("gotGreatStuff", val).commit();
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * When the key exists, the stored long is unpacked into latitude and longitude microdegrees;
     * otherwise def itself is returned, which may be null.
     */
    public GeoPoint loadGeoPoint(String key, GeoPoint def) {
        GeoPoint p = null;
        if (prefs.contains(key)) {
            long defValue = 0;
            if (def != null) {
                defValue = AppUtil.packE6(def.getLatitudeE6(), def.getLongitudeE6());
            }
            long packed = prefs.getLong(key, defValue);
            int[] coords = new int[2];
            AppUtil.unpackE6(packed, coords);
            p = new GeoPoint(coords[0], coords[1]);
        }
        else {
            p = def;
        }
        return p;
    }

    public void setZoom(int zoomLevel) {
        zoom = zoomLevel;
    }

    /**
     * The address also becomes the directions origin until setViewMode(0) clears it.
     */
    public void setAddressPoint(GeoPoint p) {
        addressPoint = p;
        directionsPoint = p;
    }

    public void setReminder(String string) {
        reminder = string;
    }

    public SharedPreferences.Editor getEditor() {
        return prefs.edit();
    }

    public void setSalonPoint(GeoPoint p) {
        salonPoint = p;
    }

    /**
     * The salon point is written first in both branches; a null guest removes the guest keys, and
     * otherwise each guest field and the reminder go out in one commit, where a null reminder
     * passed to putString removes that key.
     */
    public void saveGuestInfo() {
        saveGeoPoint("SalonPoint", salonPoint);
        if (guestInfo == null) {
            getEditor().remove("GuestNameKey").remove("GuestPhoneKey")
                    .remove("GuestGuestsKey").remove("GuestSalon").remove(
                            "GuestCheckIn").remove("GuestWaitTime").commit();
        }
        else {
            getEditor().putString("GuestNameKey", guestInfo.getName()).putString(
                    "GuestPhoneKey", guestInfo.getPhone()).putInt("GuestGuestsKey",
                    guestInfo.getGuests()).putString("GuestSalon", guestInfo.getSalonNumber())
                    .putInt("GuestWaitTime", guestInfo.getWaitTime()).putString(
                            "Reminder", reminder).commit();
        }
    }

    public void saveCookie() {
        if (cookie == null) {
            getEditor().remove("CookieKey").commit();
        }
        else {
            // Stored as toString() text, which parseCookie reads back through cookiePattern on the
            // next init.
            getEditor().putString("CookieKey", cookie.toString()).commit();
        }
    }

    /**
     * The query, view mode and zoom go through editor e and its single commit at the end, while
     * each saveGeoPoint call creates and commits its own editor.
     */
    public void saveSettings() {
        SharedPreferences.Editor e = getEditor();
        if (query == null) {
            e.remove("GuestQueryKey");
        }
        else {
            e.putString("GuestQueryKey", query);
        }
        saveGeoPoint("CenterPoint", center);
        saveGeoPoint("AddressPoint", addressPoint);
        e.putInt("ViewMode", viewMode).putInt("ZoomKey", zoom).commit();
    }

    public CheckInState getGuestInfo() {
        return guestInfo;
    }

    /**
     * With no origin, the maps app gets a geo: URI that searches for the salon address, labelled
     * and pinned at its coordinates; with an origin, it gets a maps URL with saddr and daddr for a
     * route. Multiplying E6 values by 1E-6 turns them into degrees, so 44980000 becomes about
     * 44.98.
     */
    public void getDirections(Activity caller, Salon salon) {
        Intent toGoogleMaps = new Intent(Intent.ACTION_VIEW);

        toGoogleMaps.setComponent(new ComponentName(
                "com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity"));

        String point = getOriginString();

        if (point == null) {
            toGoogleMaps.setData(Uri.parse("geo:0,0?q=" + Uri.encode(salon.getFullAddress())
                    + "(Great Clips)@" + salon.getLatitudeE6() * 1E-6 + ","
                    + salon.getLongitudeE6() * 1E-6));
        }
        else {
            // Uri.encode leaves @ and commas unescaped so the origin's name@lat,lon form stays
            // intact.
            toGoogleMaps
                    .setData(Uri.parse("http://maps.google.com/maps?saddr="
                            + Uri.encode(point, "@,") + "&daddr=" + Uri.encode(salon.getFullAddress())
                            + "(Great Clips)@" + salon.getLatitudeE6() * 1E-6
                            + "," + salon.getLongitudeE6() * 1E-6 + "&t=m&view=map"));
        }

        // If the named maps activity cannot be started, the component is cleared and the intent is
        // resent to any app that can view it; a failure there is not caught.
        try {
            caller.startActivity(toGoogleMaps);
        }
        catch (Exception e) {
            // Fall back to any app that can handle the intent.
            toGoogleMaps.setComponent(null);
            caller.startActivity(toGoogleMaps);
        }
    }

    public Salon getSalon() {
        return salon;
    }

    public BasicClientCookie getCookie() {
        return cookie;
    }

    public String getQuery() {
        return query;
    }

    public GeoPoint getCenter() {
        return center;
    }

    public GeoPoint getAddressPoint() {
        return addressPoint;
    }

    public GeoPoint getSalonPoint() {
        return salonPoint;
    }

    public int getViewMode() {
        return viewMode;
    }

    public int getZoom() {
        return zoom;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Before init the cache is null and there is nothing to trim; after init it is trimmed
     * relative to the current map center.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (cache != null) {
            cache.trim(center);
        }
    }

    public SalonCache getCache() {
        return cache;
    }

    public String getReminder() {
        return reminder;
    }

    /**
     * Returns query@lat,lon when both a query and a directions point exist, e.g. query Main St
     * with point 44980000, -93270000 gives Main St@ followed by about 44.98,-93.27. Otherwise it
     * uses the directions point, unless that is null or the view mode is 0 or 4, in which case it
     * takes the tracker's last known point. If neither exists it returns null, and getDirections
     * then builds a destination-only request.
     */
    public String getOriginString() {
        if (query != null && directionsPoint != null) {
            return query + "@" + directionsPoint.getLatitudeE6() * 1E-6 + ","
                    + directionsPoint.getLongitudeE6() * 1E-6;
        }

        GeoPoint point = directionsPoint;
        if (point == null || viewMode == 0 || viewMode == 4) {
            point = locationTracker.getLastKnownPoint();
        }
        if (point == null) {
            return null;
        }

        return point.getLatitudeE6() * 1E-6 + "," + point.getLongitudeE6() * 1E-6;
    }

    public LocationTracker getLocationTracker() {
        return locationTracker;
    }

    /**
     * Reads the flag that setGotGreatStuff writes; it is false until it has been set.
     */
    public boolean hasGotGreatStuff() {
        return getPrefs().getBoolean("gotGreatStuff", false);
    }

    public boolean isPromoHidden() {
        return false;
    }

}
