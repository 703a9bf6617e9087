package textui

import android.widget.TextView
import checkin.bindText
import com.obrolio.android.core.ui.util.Text

/** Shows a Text on a TextView. */
object TextUiBinder {
    @JvmStatic
    fun setTextUi(view: TextView, text: Text?) = view.bindText(text)
}
