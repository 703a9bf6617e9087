package app.notification

/**
 * A reminder entry with its icon, id and title, and whether the user may remove it
 * (ParcelCreator kind 21 reads it).
 */
data class TimedReminder(
    val iconResId: Int,
    val id: Int,
    val title: String?,
    val canRemove: Boolean,
)
