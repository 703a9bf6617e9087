/*
 * Supplies the urgent banner text for an outage, and the banner can be neither dismissed nor
 * highlighted. The title is the caller's custom message when one is given, otherwise a fixed
 * string resource. The subtitle is always a fixed resource.
 */
package app.checkin6

import app.text.StringText
import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.util.ResText

public class SystemsDown(
  public val customMessage: StringText?,
) : UrgentBanner() {
  public val title: Text = if (customMessage == null) {
      ResText(2131952689) } else { customMessage }

  public val subtitle: ResText = ResText(2131952688)

  public override fun title(): Text = title

  public override fun subtitle(): Text = subtitle

  public override fun isDismissible(): Boolean = false

  public override fun isHighlighted(): Boolean = false

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SystemsDown) return false

    if (customMessage != other.customMessage) return false

    return true
  }

  public override fun hashCode(): Int {
    // The hash comes from the custom message's string, and a missing message hashes to 0.
    val customMessageHash = if (customMessage != null) {
      customMessage.string.hashCode()
    } else {
        0
        }
    val result = customMessageHash
    return result
  }

  public override fun toString(): String = "SystemsDown(customMessage=$customMessage)"

}
