// Stand-in: seq.SequenceBuilders.iteratorOf is a sequence's iterator.
package seq

object SequenceBuilders {
    @JvmStatic fun <T> iteratorOf(sequence: Sequence<T>): Iterator<T> = sequence.iterator()
}
