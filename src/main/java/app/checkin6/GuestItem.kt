/*
 * Holds one row of a waiting list. Its label comes from a string resource chosen by isSelected,
 * formatted with placeInLine and then name.
 */
package app.checkin6

import app.text.ResArgsText
import app.text.StringText
import app.text.AppUtils
import com.obrolio.android.R

public data class GuestItem(
    val isSelected: Boolean,
    val name: StringText,
    val placeInLine: ResArgsText,
    val showCheckmark: Boolean,
    val showDivider: Boolean,
) : WaitItemBase() {
    /**
     * As a body property, label is left out of data-class equality and hashCode, but copy
     * recomputes it from the new constructor values.
     */
    val label: ResArgsText = AppUtils.createArgsValue(
        if (isSelected) {
            R.string.view_check_in_place_in_line_tag
        } else {
            R.string.view_check_in_place_in_line_tag_not_yours
        },
        placeInLine,
        name,
    )

    override fun toString(): String =
        "Guest(isSelected=$isSelected, name=$name, placeInLine=$placeInLine, " +
            "showCheckmark=$showCheckmark, showDivider=$showDivider)"
}
