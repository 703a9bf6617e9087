package app.util2

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Shows the dialog as a child of [parent], which receives its callbacks. */
fun DialogFragment.showIn(parent: Fragment, tag: String) {
    show(parent.childFragmentManager, tag)
}

/** The activity's content view, which outlives the fragment (a snackbar shown there stays after the fragment goes). */
fun Fragment.requireRootViewGroup(): ViewGroup = requireActivity().findViewById(android.R.id.content)
