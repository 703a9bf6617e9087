/*
 * Walks one of several container kinds through a single MutableIterator. The kind code chosen by
 * the constructor fixes both how source is cast and what index means. For most kinds index counts
 * forward from 0, but for the two descriptor kinds it counts down from the element count. Only
 * ViewGroup sources support remove.
 */
package ui.traversal

import android.view.ViewGroup
import app.util.IndexedList
import collection.IndexedSource
import descriptor.PluginDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import Y.k

class ElementIterator : MutableIterator<Any?> {
    val kind: Int
    val source: Any
    /**
     * Holds the next position for forward kinds and the number of elements still to read for the
     * descriptor kinds.
     */
    var index: Int

    /*
    kind == 0: A ViewGroup view, iterates over indices.  Also removes views.
    kind == 1: An Object[] array
    kind == 2: A SerialDescriptor, front to back, while index counts the elements left
    kind == 3: A PluginDescriptor, front to back, while index counts the elements left
    kind == 4: An IndexedSource
    kind == 5: A UByteArray
    kind == 6: A UIntArray
    kind == 7: A ULongArray
    kind == 8: A UShortArray
    otherwise: An IndexedList
     */

    constructor(kind: Int, source: Any) {
        this.kind = kind
        this.source = source
        this.index = 0
    }

    constructor(source: Array<out Any?>) {
        kind = 1
        this.source = source
        index = 0
    }

    constructor(source: UByteArray) {
        kind = 5
        this.source = source
        index = 0
    }

    constructor(source: UIntArray) {
        kind = 6
        this.source = source
        index = 0
    }

    constructor(source: ULongArray) {
        kind = 7
        this.source = source
        index = 0
    }

    constructor(source: UShortArray) {
        kind = 8
        this.source = source
        index = 0
    }

    constructor(source: SerialDescriptor) {
        kind = 2
        this.source = source
        // Starting at the element count lets hasNext test index > 0 while next still reads from
        // the front.
        index = source.elementsCount
    }

    constructor(source: PluginDescriptor) {
        kind = 3
        this.source = source
        index = source.count
    }

    override fun hasNext(): Boolean {
        return when (kind) {
            0 -> index < (source as ViewGroup).childCount
            1 -> index < (source as Array<out Any?>).size
            2 -> index > 0
            3 -> index > 0
            4 -> index < (source as IndexedSource<out Any>).size()
            5 -> index < (source as UByteArray).size
            6 -> index < (source as UIntArray).size
            7 -> index < (source as ULongArray).size
            8 -> index < (source as UShortArray).size
            else -> index < (source as IndexedList<out Any>).size()
        }
    }

    override fun next(): Any? {
        return when (kind) {
            // A null child ends the walk with IndexOutOfBoundsException rather than being
            // returned.
            0 -> (source as ViewGroup).getChildAt(index++) ?: throw IndexOutOfBoundsException()
            1 ->
                try {
                    (source as Array<out Any?>)[index++]
                } catch (except: ArrayIndexOutOfBoundsException) {
                    // Undoes the failed increment, so index is unchanged after the exception.
                    index--
                    throw NoSuchElementException(except.message)
                }

            // The position is the count minus the remaining elements; with 3 elements, index goes
            // 3, 2, 1 and the positions passed to k are 0, 1, 2.
            2 -> (source as SerialDescriptor).k((source as SerialDescriptor).elementsCount - index--)
            3 ->
                (source as PluginDescriptor).elements.get(
                    (source as PluginDescriptor).count - index--)

            4 -> (source as IndexedSource<out Any>).elementAt(index++)
            5 -> {
                // An explicit bounds check, so running past the end throws NoSuchElementException
                // with the position instead of an array index error.
                if (index >= (source as UByteArray).size) throw NoSuchElementException(index.toString())
                (source as UByteArray).get(index++)
            }
            6 -> {
                if (index >= (source as UIntArray).size) throw NoSuchElementException(index.toString())
                (source as UIntArray).get(index++)
            }
            7 -> {
                if (index >= (source as ULongArray).size) throw NoSuchElementException(index.toString())
                (source as ULongArray).get(index++)
            }
            8 -> {
                if (index >= (source as UShortArray).size) throw NoSuchElementException(index.toString())
                (source as UShortArray).get(index++)
            }
            else -> {
                // The lambda throws, so a call past the end raises NoSuchElementException rather
                // than check's IllegalStateException.
                check(hasNext()) { throw NoSuchElementException() }
                (source as IndexedList<out Any>).get(index++)
            }
        }
    }

    override fun remove() {
        when (kind) {
            // Pre-decrementing removes the child that next just returned and steps back, so the
            // following child is not skipped; after next returned child 2 (index 3), child 2 is
            // removed and index becomes 2, which now points to the former child 3.
            0 -> {
                (source as ViewGroup).removeViewAt(--index)
            }
            else -> throw UnsupportedOperationException(
                    "Operation is not supported for read-only collection")
        }
    }
}
