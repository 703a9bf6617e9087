/*
 * Represents being in line. The status banner comes from checkedInStatusState, the estimated wait
 * fills state, and the closing-soon countdown fills action. The wait-list tag and secondary action
 * stay null, isLoading is fixed true, and selection and highlight are false.
 */
package app.checkin6

import app.messagebanner.MessageBannerState
import app.security.UiSupport

public data class InLineState(
    val closingSoonCountdownState: MessageBannerState?,
    val checkedInStatusState: InLineStatusState,
    val estimatedWaitState: CheckedInState?,
) : CheckInState() {

    override val banner: UiSupport = checkedInStatusState
    override val state: WaitState? = estimatedWaitState
    override val action: MessageBannerState? = closingSoonCountdownState
    override val statusTag: WaitListState? = null
    override val secondaryAction: MessageBannerState? = null
    override val isLoading: Boolean = true
    override val isSelected: Boolean = false
    override val isHighlighted: Boolean = false

    override fun toString(): String =
        "InLine(closingSoonCountdownState=$closingSoonCountdownState, " +
            "checkedInStatusState=$checkedInStatusState, estimatedWaitState=$estimatedWaitState)"
}
