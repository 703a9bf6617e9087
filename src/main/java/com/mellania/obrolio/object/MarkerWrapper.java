/*
 * Pairs a placed map marker with the info it was drawn from, so the two travel together.
 */
package com.mellania.obrolio.object;

import com.google.android.gms.maps.model.Marker;

public final class MarkerWrapper {

    public final Marker marker;
    public final MarkerInfo info;

    public MarkerWrapper(Marker marker, MarkerInfo markerInfo) {
        this.marker = marker;
        this.info   = markerInfo;
    }
}
