/*
 * Search-term block for an open salon that is always enabled and clickable, never reports checked
 * in, and takes its selected state from the constructor; the optional wait time is stored but not
 * read here.
 */
package salon.map.model

import com.obrolio.android.R
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.text.StringText

data class Open(
    private val isSelected: Boolean,
    val waitTime: StringText?
) : SearchTermBlock() {
    override fun isEnabled() = true
    override fun isClickable() = true

    @get:DrawableRes
    override val iconRes get() = R.drawable.ic_icon_dc_open_cnoe

    @get:ColorRes
    override val textColorRes get() = R.color.text_dark
    override fun isSelected() = isSelected
    override fun isCheckedIn() = false
}
