/*
 * Event carrying the privacy settings source for a screen view.
 */
package app.signin2

import com.obrolio.android.core.model.analytics.PrivacySettingsSource

internal data class ScreenViewed(
    val privacySettingsSource: PrivacySettingsSource,
) : SalonDialogEvent()
