package app.layout

/** Turns a packed screen position (Offset) into the layout's local coordinates. */
fun interface PositionConverter {
    fun screenToLocal(positionOnScreen: Long): Long
}
