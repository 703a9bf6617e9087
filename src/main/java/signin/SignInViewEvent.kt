package signin

/** One-off events of the e-mail sign-in form for its fragment. */
sealed class SignInViewEvent {
    object SignedIn : SignInViewEvent()
    object Close : SignInViewEvent()
    object NavigateBack : SignInViewEvent()
    object AuthenticationFailure : SignInViewEvent()
    object ResetPasswordInApp : SignInViewEvent()
    object SaveFavoriteFailure : SignInViewEvent()
    object SignInFailure : SignInViewEvent()
    object SignUp : SignInViewEvent()
}
