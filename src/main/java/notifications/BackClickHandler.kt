package notifications

import androidx.fragment.app.Fragment

/** A back-button click on [fragment]'s screen: goes back as the system back does. */
class BackClickHandler(private val fragment: Fragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) : (Any?) -> Unit {
    override fun invoke(click: Any?) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
