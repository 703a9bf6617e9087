/*
 * A snackbar event with a message; equality uses only message, while hashCode and toString also
 * fold in a fixed zero duration.
 */
package app.splash

import com.obrolio.android.core.ui.util.ResText

data class ShowSnackbar(
  val message: ResText
) : CheckInUiState() {
  // The snackbar duration is always 0.
  override fun hashCode(): Int = message.hashCode() * 31 + 0.hashCode()

  override fun toString(): String = "ShowSnackbar(message=$message, duration=0)"
}
