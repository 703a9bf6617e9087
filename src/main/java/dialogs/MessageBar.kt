package dialogs

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A short message at the bottom of the screen (a Material snackbar). */
object MessageBar {
    fun make(view: View, resId: Int): Snackbar = Snackbar.make(view, resId, Snackbar.LENGTH_LONG)
}
