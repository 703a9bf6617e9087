package texts

import android.widget.TextView
import androidx.core.view.isVisible
import com.obrolio.android.core.ui.util.Text

/** Shows the text, or hides the view when there is none. */
fun TextView.setTextOrGone(value: Text?) {
    isVisible = value != null
    text = value?.resolveCharSequence(resources)
}
