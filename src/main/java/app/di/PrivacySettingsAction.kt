/*
 * Packs one source value into a Bundle for androidx Navigation under the key
 * privacySettingsSource, alongside a fixed action resource id.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obrolio.android.R
import com.obrolio.android.core.model.analytics.PrivacySettingsSource
import java.io.Serializable

/**
 * A single-argument action from the account screen. The privacySettingsSource type must be
 * Parcelable or Serializable, or reading arguments throws.
 */
public data class PrivacySettingsAction(
  public val privacySettingsSource: PrivacySettingsSource,
) : NavDirections {
  public override val actionId: Int get() = R.id.action_accountFragment_to_privacySettingsFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type that implements both goes through
    // putParcelable; an enum without Parcelable takes the Serializable branch.
    if (Parcelable::class.java.isAssignableFrom(PrivacySettingsSource::class.java)) {
      result.putParcelable("privacySettingsSource", this.privacySettingsSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PrivacySettingsSource::class.java)) {
      result.putSerializable("privacySettingsSource", this.privacySettingsSource as Serializable)
    } else {
      throw UnsupportedOperationException(PrivacySettingsSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // When no exception was thrown, the returned Bundle always holds exactly one entry.
    return result
  }
}
