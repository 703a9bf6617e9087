/*
 * Collects the view model's screen state flow. For each value, it passes the first component, the
 * nav directions, to handleNavDirections together with this fragment's nav controller.
 */
package app.navigation2

import androidx.navigation.fragment.findNavController
import app.splash.OnboardingRouteState
import com.obrolio.android.app.ui.fragment.MetadataFragment

suspend fun MetadataFragment.MetadataFragmentCoroutine() {
    // getViewModel() must return an OnboardingRouteState, otherwise the cast fails before
    // collection starts.
    collectWithSuspend(
        flow = (getViewModel() as OnboardingRouteState).screenStateFlow,
        action = { (navDirections) ->
            handleNavDirections(
                directions = navDirections,
                navController = findNavController(),
            )
        },
    )
}
