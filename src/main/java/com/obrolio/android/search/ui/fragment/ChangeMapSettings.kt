package com.obrolio.android.search.ui.fragment

import android.os.RemoteException

import com.google.android.gms.maps.model.RuntimeRemoteException

import n9.i_2

/**
 * Sets ten map flags in a fixed order, each through the remote delegate `a`.
 */
internal object ChangeMapSettings : (i_2) -> Unit {

    // Each settings call goes through the remote delegate; failures are rethrown unchecked
    override fun invoke(settings: i_2) {
        // A RemoteException stops the remaining calls, and flags already set stay set. It is
        // rethrown unchecked so the Unit-returning invoke needs no checked exception.
        try {
            settings.a.g0(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.a.s2(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.a.k0(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.a.f0(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.a.m2(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.a.E0(true)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.a.i0(true)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.a.A1(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.a.g2(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            settings.a.D1(true)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
