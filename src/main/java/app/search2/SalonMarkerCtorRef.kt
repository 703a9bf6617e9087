/*
 * Exposes the SalonMarkerView constructor as a function taking a Context.
 */
package app.search2

import android.content.Context
import salon.map.model.SalonMarkerView

val SalonMarkerCtorRef: (Context) -> SalonMarkerView = ::SalonMarkerView
