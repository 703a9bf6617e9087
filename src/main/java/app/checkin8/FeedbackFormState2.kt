/*
 * Parcelable snapshot of a contact form's text fields, per-field error texts, loading flag and
 * phone validity.
 */
package app.checkin8

import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text
import kotlinx.parcelize.Parcelize

@Parcelize
public data class FeedbackFormState2(
  val currentEmailText: String,
  val currentFeedbackText: String,
  val currentFirstNameText: String,
  val currentLastNameText: String,
  val currentPhoneNumberText: String,
  val emailError: Text? = null,
  val feedbackError: Text? = null,
  val isLoading: Boolean = false,
  val isPhoneNumberValid: Boolean,
  val phoneNumberError: Text? = null
) : Parcelable {
  /**
   * Prints under the label InternalState rather than the class name, listing every property in
   * declaration order.
   */
  override fun toString(): String =
    "InternalState(currentEmailText=$currentEmailText, currentFeedbackText=$currentFeedbackText, " +
      "currentFirstNameText=$currentFirstNameText, currentLastNameText=$currentLastNameText, " +
      "currentPhoneNumberText=$currentPhoneNumberText, emailError=$emailError, " +
      "feedbackError=$feedbackError, isLoading=$isLoading, isPhoneNumberValid=$isPhoneNumberValid, " +
      "phoneNumberError=$phoneNumberError)"
}
