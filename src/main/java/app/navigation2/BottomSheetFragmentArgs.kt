/*
 * Rebuilds BottomSheetFragmentArgs from a Bundle whose single "startingPoint" entry must be
 * present and must not be null.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obrolio.android.core.model.home.StartingPoint
import java.io.Serializable

data class BottomSheetFragmentArgs(val startingPoint: StartingPoint) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetFragmentArgs {
            // This is set before reading so that a parcelled StartingPoint is restored with this
            // app's classes.
            bundle.classLoader = BottomSheetFragmentArgs::class.java.classLoader
            // Key presence is checked separately from nullness, so a missing key and a key mapped
            // to null raise IllegalArgumentException with different messages.
            if (bundle.containsKey("startingPoint")) {
                // Guards the untyped get below; if StartingPoint were neither Parcelable nor
                // Serializable, UnsupportedOperationException is thrown instead.
                if (Parcelable::class.java.isAssignableFrom(StartingPoint::class.java) ||
                    Serializable::class.java.isAssignableFrom(StartingPoint::class.java)
                ) {
                    // A stored value of another type fails the cast on the next line with
                    // ClassCastException before the null check is reached.
                    val __startingPoint : StartingPoint?
                    __startingPoint = bundle.get("startingPoint") as StartingPoint?
                    if (__startingPoint == null) {
                        throw IllegalArgumentException("Argument \"startingPoint\" is marked as non-null but was passed a null value.")
                    }
                    return BottomSheetFragmentArgs(__startingPoint)
                } else {
                    throw UnsupportedOperationException(StartingPoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startingPoint\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
