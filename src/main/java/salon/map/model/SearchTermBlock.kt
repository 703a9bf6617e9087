package salon.map.model

/**
 * How a salon's status line shows on the search map and its cards: icon, text colour, and
 * whether it is enabled, clickable, selected or checked in (Open, OpenTime, CheckedIn).
 */
abstract class SearchTermBlock {
    abstract fun isEnabled(): Boolean

    abstract fun isClickable(): Boolean

    abstract val iconRes: Int

    abstract val textColorRes: Int

    abstract fun isSelected(): Boolean

    abstract fun isCheckedIn(): Boolean
}
