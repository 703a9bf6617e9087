/*
 * Rebuilds the important-info screen's navigation arguments from a Bundle, checking each key and
 * each model type before casting the stored value. opMods and source are required keys, while
 * checkInDetails and salonDetails are optional and fall back to null. Of the four, only source
 * must also be non-null, so a stored null opMods is accepted.
 */
package app.checkin7

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.home.CheckInDetails
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.webservices.result.OpModsResult
import java.io.Serializable

data class ImportantInfoFragmentArgs(
    val opMods: OpModsResult?,
    val source: CheckedInSource,
    val checkInDetails: CheckInDetails?,
    val salonDetails: StartingPoint.SalonDetails?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImportantInfoFragmentArgs {
            // The bundle needs this class loader to unparcel this module's model classes, and
            // without it reading a custom Parcelable can fail.
            bundle.classLoader = ImportantInfoFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("opMods")) {
                throw IllegalArgumentException("Required argument \"opMods\" is missing and does not have an android:defaultValue")
            }
            // This type-level check runs on every call and throws only if OpModsResult implements
            // neither Parcelable nor Serializable, whatever the bundle holds.
            if (!Parcelable::class.java.isAssignableFrom(OpModsResult::class.java) &&
                !Serializable::class.java.isAssignableFrom(OpModsResult::class.java)
            ) {
                throw UnsupportedOperationException(OpModsResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The nullable cast lets a stored null through, while a value of another type throws
            // ClassCastException.
            val opMods = bundle["opMods"] as OpModsResult?
            val checkInDetails = if (bundle.containsKey("checkInDetails")) {
                if (!Parcelable::class.java.isAssignableFrom(CheckInDetails::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CheckInDetails::class.java)
                ) {
                    throw UnsupportedOperationException(CheckInDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle["checkInDetails"] as CheckInDetails?
            } else {
                null
            }
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CheckedInSource::class.java) &&
                !Serializable::class.java.isAssignableFrom(CheckedInSource::class.java)
            ) {
                throw UnsupportedOperationException(CheckedInSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The key is known to exist here, so the Elvis branch throws only when it maps to
            // null.
            val source = bundle["source"] as CheckedInSource? ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            val salonDetails = if (bundle.containsKey("salonDetails")) {
                if (!Parcelable::class.java.isAssignableFrom(StartingPoint.SalonDetails::class.java) &&
                    !Serializable::class.java.isAssignableFrom(StartingPoint.SalonDetails::class.java)
                ) {
                    throw UnsupportedOperationException(StartingPoint.SalonDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle["salonDetails"] as StartingPoint.SalonDetails?
            } else {
                null
            }
            // Values are read as opMods, checkInDetails, source and salonDetails but passed in
            // constructor order, which puts source second.
            return ImportantInfoFragmentArgs(opMods, source, checkInDetails, salonDetails)
        }
    }
}
