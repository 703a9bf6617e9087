/*
 * UI state carrying deeplink data that, unlike in NavigateToApp, is never null.
 */
package app.splash

import com.obrolio.android.model.navigation.DeeplinkData

internal data class ShowDeeplink(val deeplinkData: DeeplinkData) : CheckInUiState()
