package app.pointer

/** One pointer as the platform reported it in an input event. */
class PointerSample(
    @JvmField val id: Long,
    @JvmField val uptime: Long,
    @JvmField val positionOnScreen: Long,
    @JvmField val position: Long,
    @JvmField val down: Boolean,
    @JvmField val pressure: Float,
    @JvmField val type: Int,
    @JvmField val historical: List<Any?>,
    @JvmField val scrollDelta: Long,
    @JvmField val originalPosition: Long,
)

/** A pointer's last pressed state, kept between events. */
class PointerState(
    @JvmField val uptime: Long,
    @JvmField val positionOnScreen: Long,
    @JvmField val down: Boolean,
)

/** A pointer's change from the previous event to this one. */
class PointerChange(
    @JvmField val id: Long,
    @JvmField val uptime: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val pressure: Float,
    @JvmField val previousUptime: Long,
    @JvmField val previousPosition: Long,
    @JvmField val previousPressed: Boolean,
    @JvmField val type: Int,
    @JvmField val historical: List<Any?>,
    @JvmField val scrollDelta: Long,
    @JvmField val originalPosition: Long,
)
