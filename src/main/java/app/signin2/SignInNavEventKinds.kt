package app.signin2

import account.SignInNavEvent

/** Sign-in navigation that opens another screen (ShowCompleteProfile). */
abstract class ViewEffect : SignInNavEvent()

/** Sign-in navigation to the privacy settings (ShowPrivacySettings). */
abstract class PrivacyEvent : SignInNavEvent()
