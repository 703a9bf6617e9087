package status

import display.DisplayText

/**
 * What a status row shows: its step number, whether the step is the selected one, its title and
 * optional subtitle, and whether the label chip is shown.
 */
interface StatusState {
    fun step(): Int
    fun isSelected(): Boolean
    fun title(): DisplayText
    fun subtitle(): DisplayText?
    fun isLabelVisible(): Boolean
}
