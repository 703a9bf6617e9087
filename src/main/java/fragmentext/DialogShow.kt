package fragmentext

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Shows this dialog as a child of [fragment] (which receives its results) under [tag]. */
fun DialogFragment.show(fragment: Fragment, tag: String) = showDialog(this, fragment, tag)
