/*
 * Represents the checked-in state that shows only a status banner. banner is the given
 * HaircutStatusState, every nullable slot is null and every flag is false.
 */
package app.checkin6

import app.messagebanner.MessageBannerState
import app.security.UiSupport

public data class HaircutCheckedInState(
    val checkedInStatusState: HaircutStatusState,
) : CheckInState() {

    override val banner: UiSupport = checkedInStatusState
    override val state: WaitState? = null
    override val statusTag: WaitListState? = null
    override val secondaryAction: MessageBannerState? = null
    override val action: MessageBannerState? = null
    override val isSelected: Boolean = false
    override val isHighlighted: Boolean = false
    override val isLoading: Boolean = false

    override fun toString(): String = "Haircut(checkedInStatusState=$checkedInStatusState)"
}
