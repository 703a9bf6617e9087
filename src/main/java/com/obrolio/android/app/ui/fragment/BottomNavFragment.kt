/*
 * Hosts a bottom navigation bar tied to a nested NavHostFragment and sends that host to the tab
 * named in the fragment's arguments. The initial navigation runs only on a fresh creation. Later
 * tab changes come through applyArguments or selectTab. A tab's arguments may carry a follow-up
 * action. That action runs only once the host's current destination is the tab's own screen. If
 * the screen is not current yet, the check is repeated when the nav host next attaches a child
 * fragment.
 */
package com.obrolio.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import app.binding.NavigationBinding
import app.home.HomeTabHost
import app.salon.search.ViewModelFactory
import app.nav.directions.NavDirectionsProvider
import app.navigation2.BottomNavFragmentArgs
import app.navigation2.matches
import app.state.HomeState
import app.ui.base.BaseViewFragment
import app.ui.base.NoActionsViewModel
import app.ui.insets.applySystemBarsPadding
import app.util.doOnNextAttach
import com.obrolio.android.app.R
import com.obrolio.android.core.navigation.model.ObroLioDirections
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BottomNavFragment : BaseViewFragment<Nothing, HomeState, NoActionsViewModel, NavigationBinding>(
    { fragment -> (fragment as BottomNavFragment).viewModelFactory }
), HomeTabHost {

    private val args: BottomNavFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navDirectionsProvider: NavDirectionsProvider

    internal val navHostFragment by lazy {
        // This lookup needs the layout's nav_host_fragment to exist, so it is only valid after the
        // view is created. If that fragment is missing, the cast throws.
        childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    private val navController by lazy {
        navHostFragment.navController
    }

    // This flag stays true for the rest of the fragment's life, so a view that is recreated later
    // does not repeat the navigation to the starting tab.
    private var hasSavedState = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasSavedState = savedInstanceState != null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applySystemBarsPadding()
        // A null tint list makes the bar show the icons in their own colours.
        binding.bottomNavigation.itemIconTintList = null
        binding.bottomNavigation.setupWithNavController(navController)
        // Replaces the listener installed by setupWithNavController
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            item.onNavDestinationSelected(navController)
        }

        if (!hasSavedState) {
            navigateToStartingPoint(args)
        }
        // This is set after the first view exists, so a later onViewCreated on the same instance
        // does not navigate again.
        hasSavedState = true
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NavigationBinding = NavigationBinding.inflate(inflater, container, false)

    override fun renderState(state: HomeState) {
        // The internal menu item is shown whatever the state holds.
        binding.bottomNavigation.menu.findItem(R.id.internal_menu).isVisible = true
    }

    // The event type is Nothing, so this can never be called.
    override fun handleEvent(event: Nothing) = Unit

    override fun applyArguments(bundle: Bundle) {
        super.applyArguments(bundle)
        // Unlike onViewCreated, this path is not guarded by hasSavedState; every call navigates.
        navigateToStartingPoint(BottomNavFragmentArgs.fromBundle(bundle))
    }

    /** MainNavigator's tab selection; before the view is made, the tab becomes the one it starts on. */
    override fun selectTab(tab: ObroLioDirections) {
        // If arguments is null, the selection made before the view exists is dropped.
        if (view == null) arguments?.putParcelable("tab", tab) else navigateToStartingPoint(BottomNavFragmentArgs(tab))
    }

    private fun navigateToStartingPoint(args: BottomNavFragmentArgs) {
        // When the tab yields no directions, nothing is navigated and no follow-up is set up.
        val startingPoint = args.tab.getDirections(navDirectionsProvider) ?: return

        val navigateCallback = setupNavigationCallback(args, startingPoint)

        // Retry once the nav host has attached its first child fragment
        navigateCallback.invoke() ?: registerNavigationCallback(navigateCallback)

        navController.navigate(startingPoint)
    }

    private fun setupNavigationCallback(
        args: BottomNavFragmentArgs,
        startingPoint: NavDirections
    ) =
        {
            when {
                // Without a follow-up action the callback returns null, so a retry is registered
                // that also does nothing.
                args.startingPoint == null -> null
                // Its action is taken once the tab host stands where it starts: the tab's screen.
                args.startingPoint.startingPoint?.matches(startingPoint) == true &&
                    navController.currentDestination?.getAction(args.startingPoint.actionId) != null -> {
                    // The follow-up is navigated with its own startingPoint cleared.
                    navController.navigate(args.startingPoint.copy(startingPoint = null))
                    // A non-null result tells the elvis caller that the action ran, so no retry is
                    // registered.
                    Unit
                }
                else -> null
            }
        }

    private fun registerNavigationCallback(callback: () -> Unit?) {
        // The callback's result is discarded here.
        navHostFragment.childFragmentManager.doOnNextAttach { callback() }
    }
}
