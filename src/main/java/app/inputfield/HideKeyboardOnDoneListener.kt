/*
 * On the IME Done action, finds the window of the activity hosting the view, hands that window and
 * the view to K3.e_2, and clears the view's focus.
 */
package app.inputfield

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.KeyEvent
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class HideKeyboardOnDoneListener : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val view = v!!
            // Only a direct Activity context is used here; a wrapped context falls through to the
            // walk below.
            val activity = view.context as? Activity
            var controller: K3.e_2? = null
            val window = activity?.window
            if (window != null) {
                controller = K3.e_2(window, view)
            } else {
                // Walk the wrapped contexts until the hosting activity is found.
                var context: Context? = view.context
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        val activityWindow: Window? = context.window
                        if (activityWindow != null) {
                            controller = K3.e_2(activityWindow, view)
                        }
                        break
                    }
                    // If the chain ends without reaching an Activity, controller stays null and
                    // only the focus is cleared.
                    context = context.baseContext
                }
            }
            if (controller != null) {
                (controller.b as H4.e_2).H()
            }
            view.clearFocus()
        }

        // Returning false leaves the action unconsumed, so TextView's own handling still runs.
        return false
    }
}
