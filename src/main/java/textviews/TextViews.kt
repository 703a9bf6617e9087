package textviews

import android.widget.TextView
import com.obrolio.android.core.ui.util.Text

/**
 * Shows the text resolved against this view's resources; null clears the view.
 */
fun TextView.applyText(text: Text?) {
    this.text = text?.resolve(resources)
}
