/*
 * UI state carrying the external deeplink destination to navigate to.
 */
package app.splash

import com.obrolio.android.model.navigation.ExternalDeeplinkDestination

data class NavigateToExternalDestination(val externalDeeplinkDestination: ExternalDeeplinkDestination) : CheckInUiState()
