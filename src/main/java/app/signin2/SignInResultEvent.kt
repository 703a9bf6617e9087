package app.signin2

/** A sign-in step's result, handed back to the sign-in view model as an action. */
abstract class SignInResultEvent : SignInAction()
