/*
 * Search-term block that shows an opening time with the selected open icon and brand-red text; it
 * is always enabled and clickable, never reports checked in, and takes its selected state from the
 * constructor.
 */
package salon.map.model

import com.obrolio.android.R
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.text.StringText

data class OpenTime(
    private val isSelected: Boolean,
    val openTime: StringText
) : SearchTermBlock() {
    override fun isEnabled() = true
    override fun isClickable() = true

    @get:DrawableRes
    override val iconRes get() = R.drawable.ic_icon_dc_open_cnoe_selected

    @get:ColorRes
    override val textColorRes get() = R.color.brand_red
    override fun isSelected() = isSelected
    override fun isCheckedIn() = false
}
