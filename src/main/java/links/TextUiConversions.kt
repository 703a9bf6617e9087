package links

import android.content.Context
import android.text.SpannableString
import checkin.linkClicks
import kotlinx.coroutines.flow.Flow

/** Links in shown text. */
object TextUiConversions {
    /** Makes [linkText] in [text] a link of [color] in font [fontRes]; the flow emits each tap on it while collected. */
    @JvmStatic
    fun toTextUi(text: SpannableString, context: Context, linkText: String, color: Int, fontRes: Int): Flow<Unit> =
        text.linkClicks(context, linkText, color, fontRes)
}
