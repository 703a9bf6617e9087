/*
 * UI state carrying optional deeplink data for navigating into the app.
 */
package app.splash

import com.obrolio.android.model.navigation.DeeplinkData

internal data class NavigateToApp(val deeplinkData: DeeplinkData?) : CheckInUiState()
