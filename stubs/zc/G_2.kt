// Stand-in for the minified kotlin.collections.EmptyList: a = the empty list.
package zc

object G_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}
