/*
 * Holds the check-in screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * reads the five keys in constructor order, checking that each key is present, that its declared
 * type can be stored in a Bundle, and whether null is allowed. It throws on the first failure.
 * opMods, salon and source are required keys, while restoreCheckIn and salonDetails fall back to
 * null when absent.
 */
package app.checkin7

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.home.RestoreCheckIn
import com.obrolio.android.core.model.home.StartingPoint.SalonDetails
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon
import java.io.Serializable

public data class CheckInFragmentArgs(
    public val opMods: OpModsResult?,
    public val salon: Salon,
    public val source: CheckedInSource,
    public val restoreCheckIn: RestoreCheckIn? = null,
    public val salonDetails: SalonDetails? = null,
) : NavArgs {

    public companion object {
        /**
         * Lets Java callers invoke CheckInFragmentArgs.fromBundle without going through Companion.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CheckInFragmentArgs {
            // Points the bundle at this class's loader so app-defined parcelable values can be
            // unmarshalled.
            bundle.classLoader = CheckInFragmentArgs::class.java.classLoader
            // opMods must be present as a key but may hold null. A missing key throws, while an
            // explicit null passes.
            val __opMods : OpModsResult?
            if (bundle.containsKey("opMods")) {
                // The check is on the declared class, not the stored value, so it gives the same
                // result on every call. A stored value of another type still fails at the cast
                // with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(OpModsResult::class.java) ||
                        Serializable::class.java.isAssignableFrom(OpModsResult::class.java)) {
                    __opMods = bundle.get("opMods") as OpModsResult?
                } else {
                    throw UnsupportedOperationException(OpModsResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"opMods\" is missing and does not have an android:defaultValue")
            }
            // Unlike opMods, salon must be both present and non-null, so an explicit null throws
            // as well.
            val __salon : Salon?
            if (bundle.containsKey("salon")) {
                if (Parcelable::class.java.isAssignableFrom(Salon::class.java) ||
                        Serializable::class.java.isAssignableFrom(Salon::class.java)) {
                    __salon = bundle.get("salon") as Salon?
                } else {
                    throw UnsupportedOperationException(Salon::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__salon == null) {
                    throw IllegalArgumentException("Argument \"salon\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"salon\" is missing and does not have an android:defaultValue")
            }
            // Follows the same rules as salon: source must be present and non-null.
            val __source : CheckedInSource?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(CheckedInSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(CheckedInSource::class.java)) {
                    __source = bundle.get("source") as CheckedInSource?
                } else {
                    throw UnsupportedOperationException(CheckedInSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // Optional: an absent key leaves this null, matching the constructor default, and a
            // stored null is accepted too.
            val __restoreCheckIn : RestoreCheckIn?
            if (bundle.containsKey("restoreCheckIn")) {
                if (Parcelable::class.java.isAssignableFrom(RestoreCheckIn::class.java) ||
                        Serializable::class.java.isAssignableFrom(RestoreCheckIn::class.java)) {
                    __restoreCheckIn = bundle.get("restoreCheckIn") as RestoreCheckIn?
                } else {
                    throw UnsupportedOperationException(RestoreCheckIn::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __restoreCheckIn = null
            }
            // Treated the same way as restoreCheckIn: an absent key gives null.
            val __salonDetails : SalonDetails?
            if (bundle.containsKey("salonDetails")) {
                if (Parcelable::class.java.isAssignableFrom(SalonDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(SalonDetails::class.java)) {
                    __salonDetails = bundle.get("salonDetails") as SalonDetails?
                } else {
                    throw UnsupportedOperationException(SalonDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __salonDetails = null
            }
            // Arguments are passed positionally, so this order must track the constructor's
            // parameter order.
            return CheckInFragmentArgs(__opMods, __salon, __source, __restoreCheckIn, __salonDetails)
        }
    }
}
