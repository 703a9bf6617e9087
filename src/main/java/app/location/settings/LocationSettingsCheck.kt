package app.location.settings

import com.google.android.gms.common.api.ResolvableApiException

/**
 * The outcome of checking the device's location settings for a search: satisfied, fixable by the
 * user (through the exception's resolution), or not fixable.
 */
sealed class LocationSettingsCheck {
    object Satisfied : LocationSettingsCheck()

    data class Resolvable(val exception: ResolvableApiException) : LocationSettingsCheck()

    data class Unresolvable(val error: Exception) : LocationSettingsCheck()
}
