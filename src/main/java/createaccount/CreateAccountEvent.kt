package createaccount

/** One-off events of the create-account form for its fragment. */
sealed class CreateAccountEvent {
    object NavigateHome : CreateAccountEvent()
    object AgeConfirmation : CreateAccountEvent()
    object Todo : CreateAccountEvent()
    object Close : CreateAccountEvent()
    object Back : CreateAccountEvent()
    object SaveFavoriteFailure : CreateAccountEvent()
    object PrivacyNotice : CreateAccountEvent()
    object TermsOfUse : CreateAccountEvent()
    object Error : CreateAccountEvent()
    /** An account already uses the e-mail address. */
    object InvalidEmail : CreateAccountEvent()
    object LegacySignIn : CreateAccountEvent()
}
