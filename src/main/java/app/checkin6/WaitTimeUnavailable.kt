/*
 * Supplies the urgent banner for when no wait time can be shown. The title is the caller's custom
 * message or, failing that, a fixed string resource, and the subtitle is always a fixed resource.
 * isLoading drives two flags in opposite directions: while loading, the banner is highlighted and
 * cannot be dismissed; otherwise it is dismissible and not highlighted.
 */
package app.checkin6

import app.text.StringText
import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.util.ResText

public class WaitTimeUnavailable(
  public val customMessage: StringText?,
  public val isLoading: Boolean,
) : UrgentBanner() {
  public val isEnabled: Boolean = !isLoading

  public val message: Text = if (customMessage == null) {
      ResText(2131952691) } else { customMessage }

  public  val fallbackMessage: ResText =
      ResText(2131952690)

  public override fun title(): Text = message

  public override fun subtitle(): Text = fallbackMessage

  public override fun isDismissible(): Boolean = isEnabled

  public override fun isHighlighted(): Boolean = isLoading

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WaitTimeUnavailable) return false

    if (customMessage != other.customMessage) return false
    if (isLoading != other.isLoading) return false

    return true
  }

  public override fun hashCode(): Int {
    // A missing custom message contributes 0, and Boolean hashes are 1231 for true and 1237 for
    // false. No message while loading therefore gives 0 * 31 + 1231 = 1231.
    var result = customMessage?.string?.hashCode() ?: 0
    result = 31 * result + isLoading.hashCode()
    return result
  }

  public override fun toString(): String =
  "WaitTimeUnavailable(customMessage=$customMessage, isLoading=$isLoading)"

}
