/*
 * Two HashMap-backed maps, floats by enum constant and values by Long key; a repeated put replaces
 * the value.
 */
package app.collections

/** Float values by enum constant. */
class EnumFloatMap {
    private val values = HashMap<Enum<*>, Float>()

    fun put(key: Enum<*>, value: Float) {
        values[key] = value
    }

    fun get(key: Enum<*>): Float? = values[key]
}

/** Objects by long key. */
class LongObjectMap(capacity: Int) {
    constructor(unused: Any?) : this(0)

    /**
     * A capacity of 0 or less, as the one-argument constructor passes, becomes 16.
     */
    private val values = HashMap<Long, Any?>(if (capacity > 0) capacity else 16)

    fun get(key: Long): Any? = values[key]

    fun put(key: Long, value: Any?) {
        values[key] = value
    }

    fun remove(key: Long): Any? = values.remove(key)

    val size: Int get() = values.size
}
