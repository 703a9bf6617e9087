package app.signin2

/** A form's continue button was clicked. */
object ContinueClicked

/** A form's confirm button was clicked. */
object ConfirmClicked
