/*
 * Rebuilds BottomNavFragmentArgs from a navigation Bundle. The "tab" entry is required and must
 * not be null, while "startingPoint" is optional. A missing or null tab value raises
 * IllegalArgumentException.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import com.obrolio.android.core.navigation.model.ObroLioDirections
import java.io.Serializable

object BottomNavFragmentArgsParser {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BottomNavFragmentArgs {
        // This is set before any read so that parcelled values such as TabDestination are restored
        // with this app's classes.
        bundle.classLoader = BottomNavFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("tab")) {
            throw IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue")
        }

        // If ObroLioDirections were neither Parcelable nor Serializable, control falls through to
        // the UnsupportedOperationException below.
        if (Parcelable::class.java.isAssignableFrom(ObroLioDirections::class.java) || Serializable::class.java.isAssignableFrom(
                ObroLioDirections::class.java
            )
        ) {
            val directions: ObroLioDirections? = bundle.get("tab") as ObroLioDirections?
            if (directions == null) {
                throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
            }
            // An absent "startingPoint" key gives null here, and a stored value of another type
            // fails the cast.
            return BottomNavFragmentArgs(directions, bundle.get("startingPoint") as TabDestination?)
        }
        throw UnsupportedOperationException(ObroLioDirections::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
}
