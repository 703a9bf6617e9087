package app.map.ui

/** Whether the search sheet's destination content shows: [ShowDestination] (new on every show) or [HideDestination]. */
abstract class MapAction

object HideDestination : MapAction() {
    override fun toString(): String = "Hide"
}
