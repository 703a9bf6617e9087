package app.checkin8

// What the sweepstakes entry form sends to TaldaviaViewModel, and what it sends back.

object BackClick : FormEvent2()

object SubmitClick : FormEvent2()

object FirstNameFocusLost : FormEvent2()

object LastNameFocusLost : FormEvent2()

object PhoneNumberFocusLost : FormEvent2()

object TermsClick : FormEvent2()

object PrivacyClick : FormEvent2()

/** Submit the entry with the form's current fields. */
object SubmitTaldaviaEntry : FormEvent2()

object SaveTaldaviaUserDataClick : FormEvent2()

/** Leave the entry form without submitting. */
object BackRequested : UiEvent()

/** The entry was submitted; leave the form. */
object ExitRequested : UiEvent()

/** There is no sweepstakes running, so the form cannot be used. */
object TaldaviaUnavailable : UiEvent()
