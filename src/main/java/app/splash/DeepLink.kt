/*
 * A ConstrainBinder wrapping DeeplinkData; AppInitHandler turns it into NavigateToApp.
 */
package app.splash

import com.obrolio.android.model.navigation.DeeplinkData

data class DeepLink(val data: DeeplinkData): ConstrainBinder()
