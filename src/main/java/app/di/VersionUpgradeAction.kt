/*
 * Navigation directions for the version upgrade screen, carrying an optional migration-failure
 * starting point, the upgrade text and the upgrade data. The text goes in as a plain string; the
 * other two are stored as Parcelable or Serializable, throwing if their types support neither.
 */
package app.di

import com.obrolio.android.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obrolio.android.app.model.version.VersionUpgrade
import com.obrolio.android.core.model.home.StartingPoint
import java.io.Serializable

data class VersionUpgradeAction(
    val startingPoint: StartingPoint.MigrationFailed?,
    val upgradeText: String,
    val versionUpgrade: VersionUpgrade
) : NavDirections {
  override val actionId: Int = R.id.versionUpgradeAction

  override val arguments: Bundle get() {
    val result = Bundle()
    // The branch is chosen from StartingPoint, not from the declared MigrationFailed type, and the
    // value is then cast; a null starting point passes the cast and is stored as null.
    if (Parcelable::class.java.isAssignableFrom(StartingPoint::class.java)) {
      result.putParcelable("startingPoint", this.startingPoint as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(StartingPoint::class.java)) {
      result.putSerializable("startingPoint", this.startingPoint as Serializable?)
    } else {
        throw UnsupportedOperationException(StartingPoint::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A string needs no interface check, so it is stored directly.
    result.putString("upgradeText", this.upgradeText)
    if (Parcelable::class.java.isAssignableFrom(VersionUpgrade::class.java)) {
      result.putParcelable("versionUpgrade", this.versionUpgrade as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VersionUpgrade::class.java)) {
      result.putSerializable("versionUpgrade", this.versionUpgrade as Serializable)
    } else {
        throw UnsupportedOperationException(VersionUpgrade::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
