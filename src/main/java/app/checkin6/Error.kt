/*
 * Represents a failed wait-time lookup. The banner is always the shared ErrorState.INSTANCE,
 * isError reports true and the user may dismiss it. The only varying data is the optional
 * countdown banner, which is offered as the primary action and is the sole field compared by
 * equals and hashCode. Estimated wait and wait-list state are always null.
 */
package app.checkin6

import app.messagebanner.MessageBannerState
import banner.AnimatedContentState

public class Error(
  public val closingSoonCountdownState: MessageBannerState?,
) : WaitTimeState() {
  public override fun banner(): AnimatedContentState = ErrorState.INSTANCE

  /**
   * Null when no closing-soon countdown is passed, which leaves the error banner without an
   * action.
   */
  public override fun action(): MessageBannerState? = closingSoonCountdownState

  public override fun isDismissible(): Boolean = true

  public override val estimatedWaitState: EstimatedWaitState?
    get() = null

  public override fun showsProgress(): Boolean = false

  public override fun isError(): Boolean = true

  public override val waitListState: WaitListState?
    get() = null

  public override fun secondaryAction(): MessageBannerState? = null

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Error) return false

    if (closingSoonCountdownState != other.closingSoonCountdownState) return false

    return true
  }

  public override fun hashCode(): Int = closingSoonCountdownState?.hashCode() ?: 0

  public override fun toString(): String =
  "Error(closingSoonCountdownState=$closingSoonCountdownState)"

}
