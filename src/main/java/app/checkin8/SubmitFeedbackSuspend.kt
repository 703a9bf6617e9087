package app.checkin8

/**
 * Passes feedback, first name, last name, phone and email, in that order.
 */
internal suspend fun ContactInfoViewModel.submitFeedback(): SubmitCompleted =
  SubmitCompleted(
    webServicesDataLayer.webServices.createAccount(
      state.value.currentFeedbackText,
      state.value.currentFirstNameText,
      state.value.currentLastNameText,
      state.value.currentPhoneNumberText,
      state.value.currentEmailText,
    )
  )
