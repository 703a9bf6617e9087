// Stand-in: collections.ArrayBackedList is the array-backed list whose toString the merged helpers build.
package collections

abstract class ArrayBackedList : AbstractMutableList<Any?>()
