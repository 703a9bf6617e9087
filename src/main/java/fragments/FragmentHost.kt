package fragments

import androidx.fragment.app.FragmentManager

/** The fragment manager whose child fragments' request managers hang below a lifecycle's. */
class FragmentHost(val fragmentManager: FragmentManager)
