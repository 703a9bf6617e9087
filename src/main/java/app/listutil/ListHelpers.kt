package app.listutil

/** List helpers. */
object ListHelpers {
    /** The first item; throws NoSuchElementException on an empty list. */
    @JvmStatic
    fun first(list: List<Any?>): Any? = list.first()
}
