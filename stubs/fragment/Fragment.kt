// AndroidX stand-in: fragment.Fragment is androidx.fragment's Fragment; FragmentHost is the activity hosting it (its result registry and fragment manager).
package fragment

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

typealias Fragment = androidx.fragment.app.Fragment

class FragmentHost(@JvmField val hostActivity: FragmentActivity) {
    val manager: FragmentManager get() = hostActivity.supportFragmentManager
}
