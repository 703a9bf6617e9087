/*
 * Applies a fixed map configuration by writing ten boolean flags on the given i_2 object. The
 * compass, indoor level picker, map toolbar, my-location button, rotate gestures, tilt gestures
 * and zoom controls are turned off, while scroll gestures, scroll during rotate or zoom, and zoom
 * gestures are turned on. Each write sits in its own try block that rethrows a RemoteException as
 * the unchecked RuntimeRemoteException.
 */
package com.obrolio.android.search.ui.fragment

import android.os.RemoteException

import com.google.android.gms.maps.model.RuntimeRemoteException

import n9.i_2

/**
 * Sets ten map flags in a fixed order, each through the map's UiSettings.
 */
internal object ChangeMapSettings : (i_2) -> Unit {

    /**
     * Flags are written one at a time in this order. If a write throws, the exception leaves
     * invoke, so the earlier flags stay applied and the later ones are never written.
     */
    override fun invoke(settings: i_2) {
        try {
            settings.isCompassEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.isIndoorLevelPickerEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.isMapToolbarEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.isMyLocationButtonEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.isRotateGesturesEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.isScrollGesturesEnabled = true
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.isScrollGesturesEnabledDuringRotateOrZoom = true
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.isTiltGesturesEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.isZoomControlsEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.isZoomGesturesEnabled = true
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
