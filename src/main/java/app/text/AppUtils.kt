package app.text

import androidx.annotation.StringRes
import com.obrolio.android.core.ui.util.Text

/** The merged text helpers the presentation mappers call: plain, formatted and joined texts. */
object AppUtils {
    fun toTextValue(value: String): Text = StringText(value)

    fun createArgsValue(@StringRes resId: Int, vararg args: Any): ResArgsText = ResArgsText(resId, arrayOf(*args))

    /** The two texts one after the other, without a separator. */
    fun concat(first: Text, second: Text): Text = TextBuilder(first, second)
}
