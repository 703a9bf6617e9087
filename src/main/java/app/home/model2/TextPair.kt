package app.home.model2

import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text
import kotlinx.parcelize.Parcelize

/** Two lines of text shown one above the other. */
@Parcelize
data class TextPair(val line1: Text, val line2: Text) : Parcelable {
    /** The first line, as the check-in unavailable card's title. */
    val title: Text get() = line1

    /** The second line, as the card's message. */
    val message: Text get() = line2
}
