package app.runtime

/** Makes one object on each call. */
interface Producer {
    fun produce(): Any
}

/** A clock in milliseconds. */
fun interface TimeSource {
    fun getTime(): Long
}
