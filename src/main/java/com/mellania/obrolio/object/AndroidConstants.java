/*
 * Shared constants for the app: the toast duration, the no-network error text, default values for
 * the guest form, the key names under which settings and guest data are stored, and the map view
 * modes with a default zoom and centre. Classes reach them by implementing or referencing the
 * interface.
 */
package com.mellania.obrolio.object;

import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

public interface AndroidConstants {

    public static final int TOAST_LENGTH = Toast.LENGTH_LONG;
    public static final String NO_CONNECTION_TITLE = "Error";
    public static final String NO_CONNECTION_MESSAGE = "The request could not be completed; the network is not available.";

    public static final int CHECKED_IN = 1;
    public static final int GUESTS_DEFAULT = 1;
    public static final String PHONE_DEFAULT = "";
    public static final String NAME_DEFAULT = "";
    /**
     * The default query is null rather than an empty string, so code reading it must allow for a
     * missing value.
     */
    public static final String QUERY_DEFAULT = null;

    public static final String PREFERENCES_KEY = "NetCheckInSettings";
    public static final String SALON_KEY = "SalonKey";
    public static final String CUSTOMER_PK_KEY = "CustomerPkKey";
    public static final String QUERY_KEY = "GuestQueryKey";
    public static final String NAME_KEY = "GuestNameKey";
    public static final String PHONE_KEY = "GuestPhoneKey";
    public static final String GUESTS_KEY = "GuestGuestsKey";
    public static final String ADDRESSPOINT_KEY = "AddressPoint2";
    public static final String SALONPOINT_KEY = "SalonPoint";
    public static final String CENTERPOINT_KEY = "CenterPoint2";
    public static final String ZOOM_KEY = "ZoomKey";
    public static final String COOKIE_KEY = "CookieKey";

    public static final String VIEWMODE_KEY = "ViewMode";
    public static final int VIEWMODE_CURRENT_LOCATION = 0;
    public static final int VIEWMODE_ADDRESS = 1;
    /**
     * The map starts in current-location mode unless another mode has been stored.
     */
    public static final int VIEWMODE_DEFAULT = VIEWMODE_CURRENT_LOCATION;
    public static final int ZOOM_DEFAULT = 3;
    public static final LatLng CENTER_DEFAULT = new LatLng( 39.828127, -98.579404);

}
