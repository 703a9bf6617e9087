// Stand-in for the minified OnDestinationChangedListener: a is onDestinationChanged.
package q2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Forwards onDestinationChanged to a, unchanged.
 */
interface r_2 : NavController.OnDestinationChangedListener {
    fun a(controller: I_2, destination: D_2, arguments: Bundle?)

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) =
        a(controller, destination, arguments)
}
