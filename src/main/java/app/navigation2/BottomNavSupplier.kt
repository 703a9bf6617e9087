/*
 * Lazily yields one of two navigation objects from a BottomNavFragment, chosen by kind each time
 * it is invoked.
 */
package app.navigation2

import androidx.navigation.fragment.NavHostFragment
import com.obrolio.android.app.R
import com.obrolio.android.app.ui.fragment.BottomNavFragment

class BottomNavSupplier(
    private val fragment: BottomNavFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // Kind 0 looks up the NavHostFragment by id, and the cast fails if none is attached; any
        // other kind returns the nav controller.
        return when (kind) {
            0 -> fragment.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            else -> fragment.navHostFragment.navController
        }
    }
}
