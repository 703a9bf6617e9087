/*
 * An IllegalStateException with a fixed message, raised when the current location cannot be
 * obtained.
 */
package com.obrolio.android.search.viewmodel

class LocationNotFoundException : IllegalStateException("Unable to get current location.")
