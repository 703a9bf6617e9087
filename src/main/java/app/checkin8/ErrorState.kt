/*
 * Home view error state with a sub-header message, retryable and dismissible.
 */
package app.checkin8

import app.text.ResArgsText

internal data class Error(val subHeaderMessage: ResArgsText) : HomeViewState() {
  override val isRetryable: Boolean = true
  override val isDismissible: Boolean = true
}
