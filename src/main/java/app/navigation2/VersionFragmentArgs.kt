/*
 * Rebuilds VersionFragmentArgs from a Bundle, reading "startingPoint", "upgradeText" and
 * "versionUpgrade" in that order. Each key must be present, and only startingPoint may map to
 * null. The first missing or null entry stops parsing with IllegalArgumentException, so a bundle
 * lacking "upgradeText" never reaches "versionUpgrade".
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obrolio.android.app.model.version.VersionUpgrade
import com.obrolio.android.core.model.home.StartingPoint
import java.io.Serializable

data class VersionFragmentArgs(
    val startingPoint: StartingPoint?,
    val upgradeText: String,
    val versionUpgrade: VersionUpgrade
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VersionFragmentArgs {
            // This is set before any read so that parcelled StartingPoint and VersionUpgrade
            // values are restored with this app's classes.
            bundle.classLoader = VersionFragmentArgs::class.java.classLoader
            val __startingPoint : StartingPoint?
            if (bundle.containsKey("startingPoint")) {
                // Guards the untyped get; if StartingPoint were neither Parcelable nor
                // Serializable, UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(StartingPoint::class.java) ||
                    Serializable::class.java.isAssignableFrom(StartingPoint::class.java)
                ) {
                    __startingPoint = bundle.get("startingPoint") as StartingPoint?
                } else {
                    throw UnsupportedOperationException(StartingPoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startingPoint\" is missing and does not have an android:defaultValue")
            }
            val __upgradeText: String?
            if (bundle.containsKey("upgradeText")) {
                // Bundle.getString returns null when the stored value is not a String, so a
                // wrongly typed entry also ends in the null error below.
                __upgradeText = bundle.getString("upgradeText")
                if (__upgradeText == null) {
                    throw IllegalArgumentException("Argument \"upgradeText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"upgradeText\" is missing and does not have an android:defaultValue")
            }
            val __versionUpgrade : VersionUpgrade?
            if (bundle.containsKey("versionUpgrade")) {
                // This is the same guard as for startingPoint, but here a null value is rejected
                // after the read.
                if (Parcelable::class.java.isAssignableFrom(VersionUpgrade::class.java) ||
                    Serializable::class.java.isAssignableFrom(VersionUpgrade::class.java)
                ) {
                    __versionUpgrade = bundle.get("versionUpgrade") as VersionUpgrade?
                } else {
                    throw UnsupportedOperationException(VersionUpgrade::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__versionUpgrade == null) {
                    throw IllegalArgumentException("Argument \"versionUpgrade\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"versionUpgrade\" is missing and does not have an android:defaultValue")
            }
            // For example, startingPoint null, upgradeText "Update" and versionUpgrade v give
            // VersionFragmentArgs(null, "Update", v).
            return VersionFragmentArgs(__startingPoint, __upgradeText, __versionUpgrade)
        }
    }

}
