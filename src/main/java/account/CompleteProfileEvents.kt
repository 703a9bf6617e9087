package account

import app.signin2.SalonBaseState

/** The profile is complete: go on to the app. */
object CompleteProfileHome : SalonBaseState()

/** Leave the complete-profile screen. */
object CompleteProfileBack : SalonBaseState()

/** Completing the profile failed: show the error banner. */
object CompleteProfileError : SalonBaseState()

/** Open the privacy notice. */
object OpenPrivacyNotice : SalonBaseState()
