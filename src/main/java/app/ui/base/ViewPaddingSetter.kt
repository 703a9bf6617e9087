package app.ui.base

import android.view.View

/** Applies the received value as the view's bottom padding. */
class ViewPaddingSetter(private val view: View) : (Int) -> Unit {

    override fun invoke(bottom: Int) {
        // The left, top and right paddings are kept as they are.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
    }
}
