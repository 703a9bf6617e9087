// androidx.collection stand-in: collection.ScatterMap/ScatterSet are MutableScatterMap/MutableScatterSet; the scatter* functions reach the maps' published internals (keys, values, metadata, findInsertIndex, removeValueAt).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package collection

import androidx.collection.MutableScatterMap

typealias ScatterMap<K, V> = MutableScatterMap<K, V>
typealias ScatterSet<E> = androidx.collection.MutableScatterSet<E>

object ScatterMapDefaults {
    /** The metadata of an empty map: one group of empty slots followed by the sentinel. */
    @JvmField
    val EMPTY_METADATA: LongArray = longArrayOf(-9187201950435737472L, -1L)
}

fun scatterKeys(map: MutableScatterMap<*, *>): Array<Any?> = map.keys

fun scatterValues(map: MutableScatterMap<*, *>): Array<Any?> = map.values

fun scatterMetadata(map: MutableScatterMap<*, *>): LongArray = map.metadata

fun <K> scatterFindInsertIndex(map: MutableScatterMap<K, *>, key: K): Int = map.findInsertIndex(key)

fun scatterRemoveValueAt(map: MutableScatterMap<*, *>, index: Int): Any? = map.removeValueAt(index)
