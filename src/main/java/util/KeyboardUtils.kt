package util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The search views' inflater and keyboard helpers. */
object KeyboardUtils {
    /** The inflater for the view's context. */
    @JvmStatic
    fun layoutInflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

    /** Hides the soft keyboard shown for the view's window. */
    @JvmStatic
    fun hide(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
