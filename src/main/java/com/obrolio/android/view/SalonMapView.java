/*
 * A MapView that tracks which point a salon search should use: the user's fix, a searched address,
 * or the dragged map center, chosen by viewMode. Touch moves switch to drag mode and post
 * clearTouchTask through the parent SalonMap. zoomToSalons fits the map around a range of salons.
 * setParent must be called before setViewMode, or before setUserPoint while waiting for a fix,
 * because both dereference parent. Mode and center are mirrored into NetCheckInApp.
 */
package com.obrolio.android.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.obrolio.android.NetCheckInApp;
import com.obrolio.android.R;
import com.obrolio.android.activities.SalonMap;
import com.obrolio.android.object.Salon;

public class SalonMapView extends MapView {

	/**
	 * Read only by the constructor, so it must be assigned before the view is created. Splash sets
	 * it from an intent extra.
	 */
	public static String apiKey = "YOUR_MAPS_API_KEY";

	public static final GeoPoint DEFAULT_CENTER =
		new GeoPoint(37422006, -122084095);

	// 0: centred on the user's location, 1: on a searched address,
	// 2: being dragged, 4: waiting for a location fix
	protected int viewMode;
	protected int userZoom;
	protected GeoPoint mapCenter;
	protected GeoPoint addressPoint;
	protected GeoPoint userPoint;

	protected long lastTouchTime;
	protected long touchStartTime;
	Runnable clearTouchTask = new ClearTouchTask(this);

	protected MapController mapController;
	SalonMap parent;

	public SalonMapView(Context context, AttributeSet attrs) {
		super(context, apiKey);
		setId(R.id.mapView);
		setLayoutParams(new LayoutParams(context, attrs));
		setClickable(true);
		setReticleDrawMode(MapView.ReticleDrawMode.DRAW_RETICLE_NEVER);
		mapController = getController();
	}

	protected void resetTouchTimer() {
		if (parent != null) {
			parent.scheduleTimeout(0);
		}
	}

	protected void animateToPoint(GeoPoint pointOfInterest) {
		mapController.animateTo(pointOfInterest);
	}

	/**
	 * Builds a bounding box that always includes center and then widens it over salons from start
	 * up to start + count, stopping at the array end. Nothing happens without a parent or while
	 * the map is being dragged (mode 2).
	 */
	public void zoomToSalons(Salon[] salons, int start, int count, GeoPoint center) {
		if (parent == null)
			return;
		if (viewMode == 2)
			return;

		int minLat = center.getLatitudeE6();
		int maxLat = center.getLatitudeE6();
		int minLon = center.getLongitudeE6();
		int maxLon = center.getLongitudeE6();

		for (int i = start; i < start + count && i < salons.length; ++i) {
			int lat = salons[i].getLatitudeE6();
			minLat = lat < minLat ? lat : minLat;
			maxLat = maxLat < lat ? lat : maxLat;
			int lon = salons[i].getLongitudeE6();
			minLon = lon < minLon ? lon : minLon;
			maxLon = maxLon < lon ? lon : maxLon;
		}

		int latSpan = maxLat - minLat;
		int lonSpan = maxLon - minLon;
		int span = Math.max(latSpan, lonSpan);
		int adjustedSpan = span;
		// Example with a 20000 span: for even orientations span is halved to 10000 and
		// adjustedSpan stays 20000. For odd orientations adjustedSpan is 10000, unless center lies
		// within 5000 of minLat, in which case it is doubled back to 20000.
		switch (parent.getDisplayOrientation() % 2) {
			case 0:
				span /= 2;
				break;
			case 1:
				int adjustedLatSpan = adjustedSpan / 2;
				if ((center.getLatitudeE6() - minLat) * 2 < adjustedLatSpan) {
					adjustedLatSpan *= 2;
				}
				adjustedSpan = adjustedLatSpan;
				break;
		}

		// For the first page (start 0) the zoom stays on center. For later pages it uses the
		// bounding box midpoint.
		int lat = (start > 0)
			? (maxLat - minLat) / 2 + minLat
			: center.getLatitudeE6();
		int lon = (start > 0)
			? (maxLon - minLon) / 2 + minLon
			: center.getLongitudeE6();
		ZoomAnimationCallback callback =
			new ZoomAnimationCallback(this,	adjustedSpan, span);
		GeoPoint zoomCenter = new GeoPoint(lat, lon);
		mapController.animateTo(zoomCenter, callback);
	}

	/**
	 * True when the points differ by more than the visible span on either axis.
	 */
	protected boolean isBeyondSpan(GeoPoint p1, GeoPoint p2) {
		int latDist = Math.abs(p1.getLatitudeE6() - p2.getLatitudeE6());
		int lonDist = Math.abs(p1.getLongitudeE6() - p2.getLongitudeE6());
		return latDist > getLatitudeSpan() ||
			lonDist > getLongitudeSpan();
	}

	/**
	 * Returns null and switches to mode 4 when there is no fix yet. Otherwise it recenters on the
	 * stored user point in mode 0.
	 */
	public GeoPoint restoreUserPoint() {
		GeoPoint userPoint = null;
		if (this.userPoint == null) {
			setViewMode(4);
		} else {
			setViewMode(0);
			animateToPoint(this.userPoint);
			userPoint = this.userPoint;
		}
		return userPoint;
	}

	/**
	 * Stores a copy of the point. In mode 0 or 4 it animates to the new point, and the first fix
	 * while in mode 4 switches to mode 0 and asks the parent to fetch salons there. A null point
	 * is ignored.
	 */
	public void setUserPoint(GeoPoint userPoint) {
		if (userPoint != null) {
			this.userPoint = new GeoPoint(
					userPoint.getLatitudeE6(), userPoint.getLongitudeE6());
			if (viewMode == 0 ||
				viewMode == 4) {
				animateToPoint(userPoint);
				if (viewMode == 4) {
					viewMode = 0;
					parent.fetchSalonsAt(userPoint);
				}
			}
		}
	}

	public GeoPoint getAddressPoint() {
		return addressPoint;
	}

	/**
	 * Modes other than 0 and 1, such as 2 and 4, search at the last map center, which may still be
	 * null.
	 */
	public GeoPoint getSearchPoint() {
		GeoPoint searchPoint;
		switch (viewMode) {
			case 0:
				searchPoint = userPoint;
				break;
			case 1:
				searchPoint = addressPoint;
				break;
			default:
				searchPoint = mapCenter;
				break;
		}
		return searchPoint;
	}

	public int getUserZoom() {
		return userZoom;
	}

	public int getViewMode() {
		return viewMode;
	}

	public int getZoom() {
		return getZoomLevel();
	}

	/**
	 * Exceptions from the base class are logged and reported as unhandled. With overlays present,
	 * a move sets drag mode and records the time. Only a move while touchStartTime is 0 posts
	 * clearTouchTask, due 1000 ms after that start.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = false;
		try {
			result = super.onTouchEvent(event);
		} catch (Exception e) {
			Log.d("MapView", "onTouchEvent", e);
		}
		if (parent != null && parent.hasOverlays()) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					viewMode = 2;
					lastTouchTime = SystemClock.uptimeMillis();
					if (touchStartTime == 0) {
						touchStartTime = lastTouchTime;
						parent.postRunnable(clearTouchTask,
								touchStartTime + 1000);
					}
					break;
			}
		}
		return result;
	}

	public void setAddressPoint(GeoPoint addressPoint) {
		this.addressPoint = addressPoint;
	}

	/**
	 * Also stored application-wide through NetCheckInApp.
	 */
	public void setMapCenter(GeoPoint mapCenter) {
		this.mapCenter = mapCenter;
		NetCheckInApp.getInstance().setCenter(mapCenter);
	}

	public void setParent(SalonMap map) {
		parent = map;
	}

	public void setUserZoom(int zoom) {
		userZoom = zoom;
	}

	/**
	 * Requires parent, since the mode is mirrored into the application object.
	 */
	public void setViewMode(int mode) {
		viewMode = mode;
		parent.getApp().setViewMode(mode);
	}

	public void setZoom(int zoom) {
		mapController.setZoom(zoom);
	}
}
