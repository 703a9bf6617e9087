package app.ui.text

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView
import com.obrolio.android.core.ui.util.Text

/** Shows the text (none for null); links in it become tappable. */
fun TextView.setTextOrLinkify(value: Text?) {
    val resolved = value?.resolve(resources)
    text = resolved
    if (resolved is Spanned && resolved.getSpans(0, resolved.length, ClickableSpan::class.java).isNotEmpty()) {
        movementMethod = LinkMovementMethod.getInstance()
    }
}
