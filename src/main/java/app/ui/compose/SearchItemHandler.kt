package app.ui.compose

import input.InputController

/** Hides the keyboard, then hands the chosen search item to [onItem]. */
class SearchItemHandler(val controller: InputController?, val onItem: Function1<Any?, Unit>) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        controller?.hide()
        onItem(item)
    }
}
