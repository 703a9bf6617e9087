package app.signin2

/**
 * What passes between the personal info screen and its view model: the user's clicks and
 * results in, the screen's navigation out.
 */
abstract class PersonalInfoEvent

/** Opens the editor of one personal-info field. */
abstract class ProfileEditEvent : PersonalInfoEvent()

/** Leave the personal info screen. */
object GoBack : PersonalInfoEvent()

/** A profile update failed: show the error snackbar. */
object ShowUpdateErrorSnackbar : PersonalInfoEvent()
