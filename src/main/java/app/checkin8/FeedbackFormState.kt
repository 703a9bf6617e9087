/*
 * Holds every field of the feedback form, each field's error text and the button and loading
 * flags.
 */
package app.checkin8

import com.obrolio.android.core.ui.util.Text

data class FeedbackFormState(
    val currentEmailText: String,
    val currentFeedbackText: String,
    val currentFirstNameText: String,
    val currentLastNameText: String,
    val currentPhoneNumberText: String,
    val emailError: Text?,
    val feedbackError: Text?,
    val isGiveFeedbackButtonEnabled: Boolean,
    val isLoading: Boolean,
    val phoneNumberError: Text?
) {
    companion object {
        /**
         * Starting form: all five texts blank, no errors, button disabled and not loading.
         */
        val EMPTY = FeedbackFormState(
            "",
            "",
            "",
            "",
            "",
            null,
            null,
            false,
            false,
            null,
        )
    }
}
