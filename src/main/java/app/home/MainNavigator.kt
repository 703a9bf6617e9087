package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.navigation2.StartingPointDirectionsFactory
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.navigation.model.ObroLioDirections
import preferences.ObroLioPreferences

class MainNavigator(activity: FragmentActivity, private val obroLioPreferences: ObroLioPreferences) {
    private val fragmentManager = activity.supportFragmentManager

  fun navigateToTab(tab: ObroLioDirections) {
    // Try to select the tab right away. If the tab host is not in the hierarchy yet,
    // select the tab once a fragment has been attached.
    val selectTab: () -> Unit? = {
      fragmentManager.primaryNavigationFragment
        ?.childFragmentManager
        ?.fragments
        ?.filterIsInstance<HomeTabHost>()
        ?.firstOrNull()
        ?.selectTab(tab)
    }
    // A tab host that a navigation just popped back to is among the children once it has run.
    fragmentManager.primaryNavigationFragment?.childFragmentManager?.executePendingTransactions()
    // selectTab yields null when there is no primary navigation fragment or no HomeTabHost among
    // its children yet, so selection is deferred.
    if (selectTab() == null) {
      // Throws if no primary navigation fragment is set, and the cast fails if it is not a
      // NavHostFragment.
      val fragment = requireNotNull(fragmentManager.primaryNavigationFragment)
      val childFragmentManager = (fragment as NavHostFragment).childFragmentManager
      // Retries selectTab whenever a fragment attaches to the nav host's child manager, until the
      // tab is selected.
      childFragmentManager.addFragmentOnAttachListener(object : FragmentOnAttachListener {
        override fun onAttachFragment(manager: FragmentManager, attached: Fragment) {
          if (selectTab() != null) manager.removeFragmentOnAttachListener(this)
        }
      })
    }
  }

  /**
   * Looked up on every access, so it follows the current primary fragment and throws if none
   * exists.
   */
  val navController: NavController
    get() = (requireNotNull(fragmentManager.primaryNavigationFragment) as NavHostFragment).navController

  fun navigate(directions: NavDirections) {
    navController.navigate(directions)
  }

  fun navigateToStartingPoint(startingPoint: StartingPoint) {
    navController.navigate(StartingPointDirectionsFactory.directionsFor(startingPoint))
  }

  /** Marks that the app is left for a custom tab it opened itself. */
  fun setExternalNavigation(value: Boolean) {
    obroLioPreferences.backgroundedByCustomTab = value
  }

  fun navigateHome(tab: ObroLioDirections) {
    // Resource id of the navigation action leading back to the home destination.
    navController.navigate(ActionOnlyNavDirections(2131296402))
    // Runs after navigating home, so the tab is chosen on the home destination.
    navigateToTab(tab)
  }

  companion object
}
