/*
 * Wraps tab directions into bottom navigation actions; neither method inspects or changes its
 * argument.
 */
package app.navigation2

import app.di.BottomNavAction
import app.di.InitialBottomNavAction
import app.navigation.destinations.HomeRootDirections
import com.obrolio.android.core.navigation.model.ObroLioDirections

object NavDirectionsFactory {
    /**
     * Takes only HomeRootDirections, while directionsForTab accepts any ObroLioDirections.
     */
    fun directionsForTabItem(tab: HomeRootDirections): InitialBottomNavAction {
        return InitialBottomNavAction(tab)
    }

    fun directionsForTab(tab: ObroLioDirections): BottomNavAction {
        return BottomNavAction(tab)
    }
}
