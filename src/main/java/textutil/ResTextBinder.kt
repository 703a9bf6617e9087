package textutil

import android.widget.TextView
import com.obrolio.android.core.ui.util.Text

/** Puts a resource-backed text into a text view, resolved against the view's resources; null clears it. */
object ResTextBinder {
    fun bind(view: TextView, value: Text?) {
        view.text = value?.resolveCharSequence(view.resources)
    }
}
