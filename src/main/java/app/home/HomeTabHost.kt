package app.home

import com.obrolio.android.core.navigation.model.ObroLioDirections

/**
 * The tab host (bottom navigation) that MainNavigator finds among the nav host's children to
 * select a tab.
 */
interface HomeTabHost {
    fun selectTab(tab: ObroLioDirections)
}
