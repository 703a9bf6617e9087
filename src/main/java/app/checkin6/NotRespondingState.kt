/*
 * Represents a salon that is not responding. The countdown and wait-list-unavailable banners fill
 * the two action slots, the estimated wait fills state, and the banner depends on whether that
 * estimate is missing.
 */
package app.checkin6

import app.messagebanner.MessageBannerState
import app.security.UiSupport

public data class NotRespondingState(
    val closingSoonCountdownState: MessageBannerState?,
    val estimatedWaitState: CheckedInState?,
    val showViewWaitListButton: Boolean,
    val waitListUnavailableBannerState: MessageBannerState?,
) : CheckInState() {
    override val action: MessageBannerState? = closingSoonCountdownState
    /**
     * This is a getter, so it reads estimatedWaitState on each access instead of storing it at
     * construction.
     */
    override val state: WaitState?
        get() = estimatedWaitState
    /**
     * isLoading mirrors showViewWaitListButton instead of any loading condition.
     */
    override val isLoading: Boolean = showViewWaitListButton
    override val secondaryAction: MessageBannerState? = waitListUnavailableBannerState
    /**
     * Receives true when there is no estimate. For example, estimatedWaitState = null gives
     * NotRespondingState2(true).
     */
    override val banner: UiSupport = NotRespondingState2(
        estimatedWaitState == null,
    )
    override val statusTag: WaitListState? = null
    override val isSelected: Boolean = false
    override val isHighlighted: Boolean = false

    override fun toString(): String =
        "NotResponding(closingSoonCountdownState=$closingSoonCountdownState, " +
            "estimatedWaitState=$estimatedWaitState, showViewWaitListButton=$showViewWaitListButton, " +
            "waitListUnavailableBannerState=$waitListUnavailableBannerState)"
}
