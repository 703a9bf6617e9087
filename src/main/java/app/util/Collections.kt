package app.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

/** The collection itself, or null when it is null or empty. */
fun <C : Collection<*>> nullIfEmpty(collection: C?): C? = collection?.takeIf { it.isNotEmpty() }

/** The collection itself, or null when it is null or empty. */
@JvmName("nullIfEmptyReceiver")
fun <C : Collection<*>> C?.nullIfEmpty(): C? = nullIfEmpty(this)

/** Runs action once, when the next fragment attaches to this manager. */
fun FragmentManager.doOnNextAttach(action: (Fragment) -> Unit) {
    addFragmentOnAttachListener(object : FragmentOnAttachListener {
        override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
            fragmentManager.removeFragmentOnAttachListener(this)
            action(fragment)
        }
    })
}
