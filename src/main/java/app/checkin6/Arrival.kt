/*
 * Models the wait-time state shown once the guest has arrived. It offers no action buttons, no
 * progress, no error and no dismissal. The banner content is computed once, at construction, into
 * displayState, and every banner() call returns that same object.
 */
package app.checkin6

import app.messagebanner.MessageBannerState
import banner.AnimatedContentState
import com.obrolio.android.core.ui.util.ResText

public class Arrival(
  public override val estimatedWaitState: CheckedInState?,
  public val upNext: Boolean,
  public override val waitListState: WaitListState?,
) : WaitTimeState() {
  /**
   * showTriangle is true only when there is no estimated wait state. upNext picks one of two
   * string resources for both the message and the title, so the two texts always switch together.
   */
  public val displayState: ArrivalState = ArrivalState(
      showTriangle = estimatedWaitState == null, statusMessage =
      if (upNext) { ResText(2131951738) } else { ResText(2131951736) } ,
      statusTitle =
      if (upNext) { ResText(2131951737) }
      else { ResText(2131951735) } ,
      )

  public override fun banner(): AnimatedContentState = displayState

  public override fun action(): MessageBannerState? = null

  public override fun isDismissible(): Boolean = false

  public override fun showsProgress(): Boolean = false

  public override fun isError(): Boolean = false

  public override fun secondaryAction(): MessageBannerState? = null

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Arrival) return false

    if (estimatedWaitState != other.estimatedWaitState) return false
    if (upNext != other.upNext) return false
    if (waitListState != other.waitListState) return false

    return true
  }

  public override fun hashCode(): Int {
    // Each step multiplies by 31 before adding the next field: with upNext true and both nullable
    // fields null, this gives (0 + 1231) * 31 + 0 = 38161. The first term hashes only the value of
    // estimatedWaitState, not the whole object.
    var result = (estimatedWaitState?.value?.hashCode() ?: 0) * 31
    result = (result + upNext.hashCode()) * 31
    return result + (waitListState?.hashCode() ?: 0)

  }

  public override fun toString(): String =
  "Arrival(estimatedWaitState=$estimatedWaitState, upNext=$upNext, waitListState=$waitListState)"

}
