/*
 * Sealed ObroLioDirections subtype that FavoritesDirections and RootDirections extend.
 */
package app.navigation.destinations

import com.obrolio.android.core.navigation.model.ObroLioDirections

sealed class BaseDirections : ObroLioDirections()
