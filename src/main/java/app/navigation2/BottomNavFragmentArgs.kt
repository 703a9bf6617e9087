package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.obrolio.android.core.navigation.ParcelableDirection
import com.obrolio.android.core.navigation.model.ObroLioDirections
import kotlinx.parcelize.Parcelize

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
 * destination [startingPoint] names, is shown. It travels in the tab host's arguments.
 */
@Parcelize
data class TabDestination(val directions: ParcelableDirection, val startingPoint: ParcelableDirection?) : NavDirections by directions, Parcelable

/** Whether [other] goes where this goes (the same navigation action). */
fun NavDirections.matches(other: NavDirections): Boolean = actionId == other.actionId
