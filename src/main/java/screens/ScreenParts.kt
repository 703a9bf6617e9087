package screens

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Whether a list screen is in its editing mode. */
interface EditState {
    val editing: Boolean
}

/** A list screen's items and how one is drawn; [Item]'s onClick reports the item. */
interface ListCallbacks {
    val items: List<Any?>

    @Composable
    fun Item(item: Any?, onClick: () -> Unit)
}

/** Navigates the fragment's nav controller to the directions it is handed. */
class FragmentAction(val kind: Int, val fragment: Fragment) : (Any?) -> Unit {
    override fun invoke(directions: Any?) {
        fragment.findNavController().navigate(directions as NavDirections)
    }
}
