package app.signin2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so these four flags can be written to a Bundle or Parcel.
 */
@Parcelize
internal data class InternalState(
    val arePushNotificationsEnabled: Boolean,
    val arePushNotificationsLoading: Boolean,
    val isPushNotificationsPreferenceEnabled: Boolean,
    val isSignedIn: Boolean
) : Parcelable
