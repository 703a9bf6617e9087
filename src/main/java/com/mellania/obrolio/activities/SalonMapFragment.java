/*
 * Shows salons on a Google map as pin markers with a wait time or an opening time drawn onto each
 * pin, plus one marker for the user's location or a search point. addMarker works out a MarkerInfo
 * from the salon's state, compares it with the one cached under the salon number, and rebuilds the
 * pin bitmap only when the two differ. Most map work is queued through getMapAsync, so it runs
 * once the map is ready. onCreate must run first, because the density and paints it sets are used
 * for drawing and for padding. The user point and the view mode are also copied into the
 * NetCheckInApp singleton.
 */
package com.mellania.obrolio.activities;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mellania.obrolio.NetCheckInApp;
import com.mellania.obrolio.R;
import com.mellania.obrolio.object.AndroidConstants;
import com.mellania.obrolio.object.Guest;
import com.mellania.obrolio.object.MarkerInfo;
import com.mellania.obrolio.object.MarkerInfo.MarkerState;
import com.mellania.obrolio.object.MarkerWrapper;
import com.mellania.obrolio.object.Salon;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SalonMapFragment extends SupportMapFragment {

    /**
     * Last point passed to setUserPoint, which may be null.
     */
    private LatLng userPoint;
    /**
     * The single user or search marker; removeUserMarker clears it before any replacement is
     * added.
     */
    private Marker userMarker;
    /**
     * Selects the user marker style in setUserPoint: 0 gives the location dot, and any other value
     * gives the search marker.
     */
    private int viewMode;

    /**
     * Bold paints shared by all pins; their text sizes are scaled by density in onCreate, so
     * widths from measureText are in pixels.
     */
    private Paint black;
    private Paint white;
    private float density;

    /**
     * Parses and prints salon hours such as "9:00 AM". Parsed values fall on 1970-01-01, which is
     * why timeOf moves the current time onto that date before comparing.
     */
    private final DateFormat hoursFormat = new SimpleDateFormat("h:mm a", Locale.US);

    /**
     * Markers currently on the map, keyed by salon number, each with the MarkerInfo it was drawn
     * from; entries are replaced in addMarker and dropped in removeMarker.
     */
    private final Map<String, MarkerWrapper> markerMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Resources r = this.getResources();
        // The density is kept because pin text offsets, sizes and camera padding are given in dp
        // and turned into pixels with it.
        density = r.getDisplayMetrics().density;

        black = new Paint();
        black.setColor(Color.BLACK);
        black.setAntiAlias(true);
        black.setTypeface(Typeface.DEFAULT_BOLD);
        black.setTextSize(22 * density);

        white = new Paint();
        white.setColor(Color.rgb(230, 230, 230));
        white.setAntiAlias(true);
        white.setTypeface(Typeface.DEFAULT_BOLD);
        white.setTextSize(10 * density);

        getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {

                // With a known user point the camera opens at zoom 11; otherwise it opens at the
                // default centre at zoom 3.
                if (NetCheckInApp.getInstance().getUserPoint() != null) {
                    centerMapWithPoint(NetCheckInApp.getInstance().getUserPoint(), 11);
                } else {
                    centerMapWithPoint(AndroidConstants.CENTER_DEFAULT, 3);
                }

                // A one-pixel bitmap is stretched to the largest possible width and drawn at 0.4
                // transparency, so it lays a tint over the map.
                Bitmap bm = Bitmap.createBitmap(new int[]{-1}, 1, 1, Bitmap.Config.RGB_565);
                map.addGroundOverlay(new GroundOverlayOptions()
                        .image(BitmapDescriptorFactory.fromBitmap(bm))
                        .transparency(0.4f)
                        .position(new LatLng(44.860000, -93.330000), Float.MAX_VALUE));
            }
        });

    }

    /**
     * Returns the salon's marker, rebuilding it only when its MarkerInfo has changed, so calling
     * this again with unchanged data keeps the same Marker. The guest is read only when the salon
     * is checked in, so it may be null otherwise.
     */
    public Marker addMarker(GoogleMap map, Salon salon, Guest guest) {
        MarkerWrapper oldWrapper = markerMap.get(salon.getSalonNumber());
        MarkerInfo info = getMarkerInfo(salon, guest);
        if (shouldUpdate(oldWrapper, info)) {
            // Remove the old marker if it exists
            if (oldWrapper != null) {
                oldWrapper.marker.remove();
            }

            // Create a new marker
            MarkerWrapper newWrapper = addAndWrapMarkerWithInfo(map, info, salon);

            // Add it to the map so we don't have to add it again
            markerMap.put(salon.getSalonNumber(), newWrapper);
            return newWrapper.marker;
        } else {
            // shouldUpdate returned false, so oldWrapper is non-null here; the map argument is not
            // used for the reused marker.
            return oldWrapper.marker;
        }
    }

    /**
     * Takes the salon's marker off the map and out of the cache; returns it, or null when no
     * marker was cached.
     */
    public Marker removeMarker(String salonNumber) {
        Marker marker = null;
        MarkerWrapper wrapper = markerMap.remove(salonNumber);
        if (wrapper != null) {
            marker = wrapper.marker;
            marker.remove();
        }
        return marker;
    }

    public Marker oldMarkerForSalonNumber(String salonNumber) {
        MarkerWrapper wrapper = markerMap.get(salonNumber);
        return wrapper == null ? null : wrapper.marker;
    }

    /**
     * Decided by MarkerInfo.equals, so any field that equals compares forces a redraw when it
     * changes.
     */
    private boolean shouldUpdate(MarkerWrapper old, MarkerInfo info) {
        return old == null || !info.equals(old.info);
    }

    /**
     * Checks run in order and the first match wins: a checked-in salon is CHECKED_IN whatever its
     * wait value, and a state flag of -8 with a wait of 10 gives AVAILABLE_SOON, not WAIT_TIME.
     * The favourite star only replaces the plain wait-time pin. Wait values not matched, such as
     * -1 or -3, fall through to UNAVAILABLE.
     */
    private MarkerState getMarkerState(Salon salon) {
        int waitTime = salon.getWaittime();
        boolean isFavorite = NetCheckInApp.getInstance().getMyObroLioSalonNumbers().contains(salon.getSalonNumber());

        if (salon == null)
            return MarkerState.UNAVAILABLE;

        if (salon.isCheckedIn())
            return MarkerState.CHECKED_IN;

        if (waitTime == -4)
            return MarkerState.COMING_SOON;

        if (salon.getStateFlag() == -6)
            return MarkerState.CLOSING_SOON;

        if (salon.getStateFlag() == -7 || salon.getStateFlag() == -9 || salon.getStateFlag() == -10)
            return MarkerState.WALK_IN_ONLY;

        if (salon.getStateFlag() == -8)
            return MarkerState.AVAILABLE_SOON;

        if (waitTime >= 0) {
            if(isFavorite) {
                return MarkerState.FAVORITE;
            } else {
                return MarkerState.WAIT_TIME;
            }
        }

        if (waitTime == -2 && !salon.isClosedForTheRestOfTheDay()) {
            return MarkerState.OPENS_AT;
        } else if (waitTime == -2 || waitTime == -5) {
            return MarkerState.CLOSED;
        }

        return MarkerState.UNAVAILABLE;
    }

    /**
     * Picks today's and the next day's hours by weekday and compares them with the current time of
     * day. Any parse failure, or hours with no "-" part, leaves the result as "Closed".
     */
    private String getClosedText(Salon salon) {
        String opensAt = "Closed";
        String hours;
        String nextDayHours;

        if (salon != null) {
            try {
                GregorianCalendar cal = new GregorianCalendar(Locale.US);
                Date now = timeOf(cal, Locale.US);

                switch (cal.get(Calendar.DAY_OF_WEEK)) {
                    case 1: // Sunday
                        hours = salon.getHours(2);
                        nextDayHours = salon.getHours(0);
                        break;
                    case 6: // Friday
                        hours = salon.getHours(0);
                        nextDayHours = salon.getHours(1);
                        break;
                    case 7: // Saturday
                        hours = salon.getHours(1);
                        nextDayHours = salon.getHours(2);
                        break;
                    default:
                        hours = salon.getHours(0);
                        nextDayHours = salon.getHours(0);
                }

                // The limit of 2 keeps everything after the first "-" as the closing part;
                // ranges[1] is read only when the opening time has already passed.
                String[] ranges = hours.split("-", 2);
                Date openingTime = hoursFormat.parse(ranges[0].trim());
                // if it's before opening, this is what we want
                if (openingTime.after(now)) {
                    opensAt = formatTime(openingTime);
                } else {
                    Date closingTime = hoursFormat.parse(ranges[1].trim());
                    // if it's after closing, let's wait for tomorrow
                    if (closingTime.after(now)) {
                        opensAt = "Closed";
                    } else {
                        // Only the opening part of the next day's hours is used, for example "9:00
                        // AM" from "9:00 AM - 6:00 PM", which formatTime then shows as "9 AM".
                        String nextDayRanges = nextDayHours.split("-", 2)[0];

                        openingTime = hoursFormat.parse(nextDayRanges.trim());
                        opensAt = formatTime(openingTime);
                    }
                }
            } catch (ParseException | IndexOutOfBoundsException ignored) {
            }
        }
        return opensAt;
    }

    /**
     * Keeps only the hour, minute and second of the source and places them on 1970-01-01, the date
     * SimpleDateFormat gives to time-only values. For example, 2:30 PM today becomes 1970-01-01
     * 14:30, which lies after a parsed "9:00 AM".
     */
    private Date timeOf(GregorianCalendar source, Locale locale) {
        GregorianCalendar withEpochDate = new GregorianCalendar(locale);
        withEpochDate.set(1970, 0, 1,
                source.get(Calendar.HOUR_OF_DAY),
                source.get(Calendar.MINUTE),
                source.get(Calendar.SECOND));
        return withEpochDate.getTime();
    }

    private String formatTime(Date time) {
        // Drops whole-hour minutes: "10:00 AM" becomes "10 AM", while "10:30 AM" is unchanged.
        return hoursFormat.format(time).replace(":00", "");
    }

    private MarkerInfo getMarkerInfo(Salon salon, Guest guest) {
        MarkerInfo info;
        LatLng location = salon.geoPoint();
        MarkerState markerState = getMarkerState(salon);
        int waitTime;
        String closedText = null;

        // A checked-in pin shows the guest's own wait instead of the salon's general wait.
        if (markerState == MarkerState.CHECKED_IN) {
            waitTime = guest.getWaitTimeInt();
        } else {
            waitTime = salon.getWaittime();
        }

        // The closed text is worked out only for OPENS_AT, because that is the only state whose
        // pin draws it.
        if (markerState == MarkerState.OPENS_AT) {
            closedText = getClosedText(salon);
        }

        info = new MarkerInfo(location, markerState, waitTime, closedText);
        return info;
    }

    /**
     * States not listed here return 0, which decodeResource cannot resolve to a drawable.
     */
    private int resourceForMarkerInfo(MarkerInfo info) {
        switch (info.markerState) {
            case WAIT_TIME:
                return R.drawable.checkin_pin_default;
            case CHECKED_IN:
                return R.drawable.checkin_pin_green;
            case UNAVAILABLE:
                return R.drawable.checkin_pin_walk_in;
            case OPENS_AT:
                return R.drawable.checkin_pin_opens_at;
            case COMING_SOON:
                return R.drawable.checkin_pin_coming_soon;
            case CLOSING_SOON:
                return R.drawable.checkin_pin_closing_soon;
            case WALK_IN_ONLY:
                return R.drawable.checkin_pin_walk_in_only;
            case AVAILABLE_SOON:
                return R.drawable.checkin_pin_available_soon;
            case CLOSED:
                return R.drawable.checkin_pin_closed;
            case FAVORITE:
                return R.drawable.checkin_pin_starred;
            default:
                return 0;
        }
    }

    /**
     * Copies the pin drawable into a mutable ARGB bitmap so text can be drawn on it. The marker is
     * then added with a z-index derived from the wait time.
     */
    private MarkerWrapper addAndWrapMarkerWithInfo(GoogleMap map, MarkerInfo info, Salon salon) {
        Bitmap bm = BitmapFactory.decodeResource(this.getResources(), resourceForMarkerInfo(info));
        Bitmap dest = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);

        canvas.drawBitmap(bm, 0, 0, black);

        // Half the width in pixels divided by density gives the centre in dp; drawTextCenter turns
        // it back into pixels.
        float centerXInDps = canvas.getWidth() / 2 / density;
        String num;

        switch (info.markerState) {
            case WAIT_TIME:
            case CHECKED_IN:
            case CLOSING_SOON:
            case WALK_IN_ONLY:
            case AVAILABLE_SOON:
            case FAVORITE:
                num = String.valueOf(info.waitTime);
                // A wait of 200 is shown as "180+"; any negative wait is shown as "--".
                if (info.waitTime > 180) {
                    num = "180+";
                }
                if (info.waitTime < 0) {
                    drawTextCenter(canvas, "--", centerXInDps, -48, black);
                } else {
                    drawTextCenter(canvas, num, centerXInDps, -48, black);
                }
                break;
            case OPENS_AT:
                // Draws two lines above the bottom edge: the time 15 dp up and the "OPENS AT"
                // label 25 dp up, above the time.
                drawTextCenter(canvas, info.closedText, centerXInDps, -15, white);
                drawTextCenter(canvas, "OPENS AT", centerXInDps, -25, white);
                break;
            default:
                break;
        }

        Marker marker = map.addMarker(new MarkerOptions()
                .title(info.accessibilityLabel(salon.getSalonName()))
                .position(info.location).icon(BitmapDescriptorFactory.fromBitmap(dest)));

        // Shorter waits sit higher: a wait of 15 gives 985, a wait of 60 gives 940, and a negative
        // wait gives 1. A checked-in pin then moves to 1001, above all of these.
        marker.setZIndex(1000 - (info.waitTime >= 0 ? info.waitTime : 999));

        if (info.markerState.equals(MarkerState.CHECKED_IN)) {
            marker.setZIndex(1001f);
        }

        return new MarkerWrapper(marker, info);
    }

    /**
     * The horizontal centre is given in dp and the vertical offset in dp from the bottom edge, so
     * a negative offset moves text up. At density 2, an offset of -48 puts the baseline 96 px
     * above the bottom.
     */
    private void drawTextCenter(Canvas canvas, String text,
                               float center, float dpsOffset, Paint color) {

        float textLength = color.measureText(text);
        canvas.drawText(text, center * density - textLength / 2,
                canvas.getHeight() + dpsOffset * density, color);
    }

    private Paint paintToFitText(String text, float maxLength, float maxSize, float minSize, int color) {
        Paint paint = new Paint(black);
        paint.setColor(color);
        paint.setTextSize(maxSize * density);
        float size = maxSize;
        // Each pass lowers the size by the minSize step, not to minSize, until the text fits
        // within maxLength.
        while (paint.measureText(text) > maxLength) {
            size -= minSize;
            paint.setTextSize(size * density);
        }
        return paint;
    }

    public void removeUserMarker() {
        if (userMarker != null) {
            userMarker.remove();
            userMarker = null;
        }
    }

    public LatLng getUserPoint() {
        return userPoint;
    }

    /**
     * Saves the point here and in the app singleton, and removes the old marker at once. A new
     * marker is added only for a non-null point, once the map is ready.
     */
    public void setUserPoint(final LatLng point) {
        userPoint = point;
        NetCheckInApp.getInstance().setUserPoint(point);

        removeUserMarker();

        if (point != null) {
            getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap map) {
                    if (viewMode == 0) {
                        userMarker = map.addMarker(new MarkerOptions()
                                .title("current location")
                                .position(point)
                                .anchor(0.5f, 0.5f)
                                .flat(true)
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.orange_location_dot)));
                    } else {
                        userMarker = map.addMarker(new MarkerOptions()
                                .title("search marker")
                                .position(point)
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.searchmarker)));
                        // A z-index of 0 keeps the search marker below the salon pins, whose
                        // z-index is at least 1.
                        userMarker.setZIndex(0);
                    }
                }
            });
        }
    }

    public int getViewMode() {
        return viewMode;
    }

    /**
     * Changing the mode does not redraw the existing user marker; the new style appears on the
     * next setUserPoint call.
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        NetCheckInApp.getInstance().setViewMode(viewMode);
    }

    /**
     * A null point is ignored; otherwise the camera move waits for the map to be ready.
     */
    public void centerMapWithPoint(final LatLng point, final float zoomLevel) {
        if (point != null) {
            getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap map) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, zoomLevel));
                }
            });
        }
    }

    /**
     * A null current location gives a scroll of zero, which leaves the camera where it is. A
     * single non-null salon is shown alone at zoom 13. Otherwise the bounds cover the current
     * location and every non-null salon, with 80 dp of padding turned into pixels; an empty array
     * frames only the current location.
     */
    public CameraUpdate calculateZoom(Salon[] salons, LatLng currentLocation) {
        CameraUpdate zoom = CameraUpdateFactory.scrollBy(0, 0);
        if (currentLocation == null) {
            return zoom;
        }

        if (salons.length == 1 && salons[0] != null) {
            zoom = CameraUpdateFactory.newLatLngZoom(salons[0].geoPoint(), 13.0f);
        } else {
            LatLngBounds.Builder bc = LatLngBounds.builder();
            bc.include(currentLocation);
            for (int ii = 0; ii < salons.length; ++ii) {
                if (salons[ii] != null) {
                    bc.include(salons[ii].geoPoint());
                }
            }

            zoom = CameraUpdateFactory.newLatLngBounds(bc.build(), (int) (80 * density));
        }
        return zoom;
    }

}
