package app.home.model2

import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text
import kotlinx.parcelize.Parcelize

/** Two lines of text shown one above the other. */
@Parcelize
data class TextPair(val line1: Text, val line2: Text) : Parcelable
