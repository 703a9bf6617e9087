package app.signin2

/**
 * Actions of the complete-profile screen (its alert dialogs send RetryEvent and
 * ExitConfirmationEvent).
 */
abstract class CompleteProfileEvent

/** Back was pressed, or the signed-in account changed while the form was open: the exit alert shows. */
object AccountChanged : CompleteProfileEvent()

/** Leave the form: the session is reset. */
object FinishCompleteProfile : CompleteProfileEvent()

/** The shown alert was handled. */
object ResetAlert : CompleteProfileEvent()

object FirstNameInvalid : CompleteProfileEvent()

object LastNameInvalid : CompleteProfileEvent()

object PhoneNumberInvalid : CompleteProfileEvent()

object SubmitCompleteProfile : CompleteProfileEvent()

object CompleteProfileScreenViewed : CompleteProfileEvent()

/** Dialog button: submit again; it is the submit action. */
class RetryEvent private constructor() {
    companion object {
        @JvmField
        val INSTANCE: CompleteProfileEvent = SubmitCompleteProfile
    }
}

/** Dialog button: leave the form; it is the finish action. */
class ExitConfirmationEvent private constructor() {
    companion object {
        @JvmField
        val INSTANCE: CompleteProfileEvent = FinishCompleteProfile
    }
}
