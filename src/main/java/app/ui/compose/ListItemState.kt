package app.ui.compose

/** The rows of the settings list a click can come from. */
sealed class ListItemState

object ActionSignOut : ListItemState()

/** The account row, with the signed-in user's name when there is one. */
data class ActionAccount(val userName: String?) : ListItemState()

object ActionAccountSync : ListItemState()

object ActionLocations : ListItemState()

object ActionNotifications : ListItemState()

object ActionPrivacyPolicy : ListItemState()

object ActionSupportDeveloper : ListItemState()

object ActionTermsOfService : ListItemState()

/** A settings row as the list's click forwarder names it. */
typealias ListItemState2 = ListItemState
