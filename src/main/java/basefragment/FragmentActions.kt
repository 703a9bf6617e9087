package basefragment

import screens.BaseBindingFragment

/** Sends a screen's actions to its view model. */
object FragmentActions {
    @JvmStatic
    fun dispatch(fragment: BaseBindingFragment, action: Any) = fragment.launchAction(action)
}
