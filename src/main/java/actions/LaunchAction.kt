package actions

import app.ui.base.BaseViewFragment

/** Sends the action to the fragment's view model, in the view's scope. */
fun launchAction(fragment: BaseViewFragment<*, *, *, *>, action: Any) {
    fragment.sendAction(action)
}
