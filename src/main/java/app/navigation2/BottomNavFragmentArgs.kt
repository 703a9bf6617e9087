package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.obrolio.android.core.navigation.model.ObroLioDirections

data class BottomNavFragmentArgs(val tab: ObroLioDirections, val startingPoint: TabDestination? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomNavFragmentArgs {
            // Uses the shared parser, so it has the same missing-key, null and type checks.
            return BottomNavFragmentArgsParser.fromBundle(bundle)
        }
    }
}

/**
 * A destination inside a tab: the tab host goes to [directions] once the tab's own start, the
 * destination [startingPoint] names, is shown (null: at once).
 */
data class TabDestination(val directions: NavDirections, val startingPoint: NavDirections?) : NavDirections by directions

/** Whether [other] goes where this goes (the same navigation action). */
fun NavDirections.matches(other: NavDirections): Boolean = actionId == other.actionId
