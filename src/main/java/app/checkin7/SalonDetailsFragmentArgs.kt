/*
 * Rebuilds the salon details screen's three required navigation arguments from a Bundle.
 * fromBundle reads each key in turn and stops at the first problem. It throws
 * IllegalArgumentException when a key is absent or holds null, and UnsupportedOperationException
 * when an argument type is neither Parcelable nor Serializable. The args object is built only when
 * all three values are present.
 */
package app.checkin7

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs as DestinationArgs
import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.webservices.result.Salon
import java.io.Serializable

/**
 * As a data class, two instances with equal position, salon and source compare equal.
 */
data class SalonDetailsFragmentArgs(
    val listPosition: Int, val salon: Salon, val source: SalonDetailsSource
) : DestinationArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SalonDetailsFragmentArgs {
            // Setting the class loader before any read lets the bundle unmarshal the Salon and
            // SalonDetailsSource objects.
            bundle.classLoader = SalonDetailsFragmentArgs::class.java.classLoader
            val listPosition: Int
            // containsKey is checked first because getInt returns 0 for a missing key, which could
            // not be told apart from a real position 0.
            if (bundle.containsKey("listPosition")) {
                listPosition = bundle.getInt("listPosition")
            } else {
                throw IllegalArgumentException("Required argument \"listPosition\" is missing and does not have an android:defaultValue")
            }
            val salon: Salon?
            if (!bundle.containsKey("salon")) {
                throw IllegalArgumentException("Required argument \"salon\" is missing and does not have an android:defaultValue")
            } else {
                // The type check runs on the class, not on the stored value, so it decides the
                // same way on every call.
                if (Parcelable::class.java.isAssignableFrom(Salon::class.java) || Serializable::class.java.isAssignableFrom(
                        Salon::class.java
                    )
                ) {
                    // A value of another type under this key fails the cast with
                    // ClassCastException.
                    salon = bundle.get("salon") as Salon?
                    if (salon == null) {
                        throw IllegalArgumentException("Argument \"salon\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Salon::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val source: SalonDetailsSource?
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(SalonDetailsSource::class.java) || Serializable::class.java.isAssignableFrom(
                        SalonDetailsSource::class.java
                    )
                ) {
                    // Follows the same pattern as salon: the key must be present and non-null, and
                    // its type must be storable in a bundle.
                    source = bundle.get("source") as SalonDetailsSource?
                    if (source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        SalonDetailsSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            // Reached only after all three checks pass.
            return SalonDetailsFragmentArgs(listPosition, salon, source)
        }

    }
}
