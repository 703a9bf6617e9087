package app.checkin8

// What the feedback form sends to ContactInfoViewModel, and what it sends back.

/** The feedback form was shown. */
object FeedbackFormOpened : FormEvent()

/** The e-mail field lost focus: its format is checked. */
object EmailFocusLost : FormEvent()

/** The phone number is checked again as it stands. */
object ResetAction : FormEvent()

/** The feedback was accepted. */
object SubmitSucceeded : UiEvent()

/** The feedback was sent; the form can close. */
object FeedbackSent : UiEvent()

/** Sending the feedback failed. */
object FeedbackFailed : UiEvent()
