package com.obrolio.android;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * The device's last known position, for searches near the user. Nothing is asked of the user
 * here: without the location permission or a fix there is simply no position.
 */
public class BigBlueGPS
{
    private final Context context;
    private double latitude;
    private double longitude;

    public BigBlueGPS(Context context)
    {
        this.context = context;
    }

    /**
     * Reads the newest last-known fix of any provider; true when there was one.
     */
    public boolean retrieveLocation()
    {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return false;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        Location best = null;
        for (String provider : locationManager.getProviders(true))
        {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime()))
                best = location;
        }
        if (best == null)
            return false;
        latitude = best.getLatitude();
        longitude = best.getLongitude();
        return true;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }
}
