package fragmentext

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** The fragment's root view, as the parent a message bar attaches to. */
fun rootViewGroup(fragment: Fragment): ViewGroup = fragment.requireView() as ViewGroup

/** Shows the dialog as a child of [fragment] (which receives its results) under [tag]. */
fun showDialog(dialog: DialogFragment, fragment: Fragment, tag: String) {
    dialog.show(fragment.childFragmentManager, tag)
}
