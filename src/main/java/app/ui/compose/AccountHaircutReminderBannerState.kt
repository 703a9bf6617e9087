/*
 * Serializable account banner state that carries the haircut reminder date as a plain string.
 */
package app.ui.compose

@kotlinx.serialization.Serializable
data class AccountHaircutReminderBannerState(
    val haircutReminderDateString: String,
) : AccountBannerState()
