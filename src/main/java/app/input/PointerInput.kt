package app.input

import java.util.ArrayList

/** The pointers of one platform input event. */
class PointerInput(
    @JvmField val uptime: Long,
    @JvmField val changes: ArrayList<Any?>,
)
