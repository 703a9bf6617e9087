/*
 * Adapts a stored lambda to two callbacks: b applies it to the data and discards the result, c
 * applies it to a CorruptionException and returns what it yields.
 */
package location.service

import androidx.datastore.core.CorruptionException
import kotlin.jvm.internal.Lambda

class DataStoreUpdater : d5.e_2, W1.a_2 {
    @JvmField
    var transform: Lambda<*>? = null

    constructor(arity: Int, function: Function1<*, *>) {
        transform = when (arity) {
            1 -> function as Lambda<*>
            2 -> function as Lambda<*>
            else -> function as Lambda<*>
        }
    }

    /**
     * Leaves transform null, so it must be assigned before b or c runs.
     */
    constructor()

    @Suppress("UNCHECKED_CAST")
    override fun b(data: Any?) {
        (transform as Function1<Any?, Any?>)(data)
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(ex: CorruptionException): Any? {
        return (transform as Function1<Any?, Any?>)(ex)
    }
}
