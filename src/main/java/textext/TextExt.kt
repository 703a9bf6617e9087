package textext

import android.widget.TextView
import com.obrolio.android.core.ui.util.Text

/** Shows the text resolved against the view's resources; null clears it. */
fun TextView.setResText(value: Text?) {
    text = value?.resolveCharSequence(resources)
}
