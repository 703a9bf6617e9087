/*
 * Sends the form's current text fields to the web services layer and wraps what it returns in a
 * result action.
 */
package app.checkin8

/**
 * Suspends until createAccount returns, passing feedback, first name, last name, phone and email
 * in that order.
 */
internal suspend fun ContactInfoViewModel.submitFeedback(): GiveFeedbackButtonResultReceived =
  GiveFeedbackButtonResultReceived(
    dataLayer.webServicesDataLayer.createAccount(
      mutableInternalState.value.currentFeedbackText,
      mutableInternalState.value.currentFirstNameText,
      mutableInternalState.value.currentLastNameText,
      mutableInternalState.value.currentPhoneNumberText,
      mutableInternalState.value.currentEmailText,
    )
  )
