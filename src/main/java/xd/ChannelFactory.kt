/*
 * Turns a capacity and overflow policy into a channel: set bits in the defaults mask replace
 * either argument, then the capacity picks the constructor, and a policy other than SUSPEND leads
 * to the Yc.r_2 form.
 */
package xd

/** Builds a channel from a capacity, a mask of defaulted arguments and an overflow policy. */
object ChannelFactory {
    @JvmStatic
    fun <E> createChannel(capacity: Int, defaults: Int, onBufferOverflow: Yc.c_2?): Yc.g_2<E> {
        // Bit 1 marks the capacity as defaulted, so it becomes 0; for example, defaults 3 gives
        // capacity 0 with SUSPEND.
        val actualCapacity = if ((defaults and 1) != 0) 0 else capacity
        // Unless bit 2 is set, onBufferOverflow must be non-null, or the !! throws.
        val overflow = if ((defaults and 2) != 0) Yc.c_2.SUSPEND else onBufferOverflow!!
        return when (actualCapacity) {
            -2 -> if (overflow == Yc.c_2.SUSPEND) {
                Yc.g_2(Yc.j_2.b, null)
            } else {
                Yc.r_2(1, overflow, null)
            }
            -1 -> {
                // A conflated capacity accepts only SUSPEND here, and replaces it with DROP_OLDEST
                // on one slot.
                if (overflow != Yc.c_2.SUSPEND) {
                    throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                }
                Yc.r_2(1, Yc.c_2.DROP_OLDEST, null)
            }
            // With a policy other than SUSPEND, capacity 0 still gets one slot.
            0 -> if (overflow == Yc.c_2.SUSPEND) Yc.g_2(0, null) else Yc.r_2(1, overflow, null)
            // This capacity ignores the overflow policy.
            Int.MAX_VALUE -> Yc.g_2(Int.MAX_VALUE, null)
            else -> if (overflow == Yc.c_2.SUSPEND) {
                Yc.g_2(actualCapacity, null)
            } else {
                Yc.r_2(actualCapacity, overflow, null)
            }
        }
    }
}
