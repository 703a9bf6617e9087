package app.conversion

/** Converts one value into another. */
interface ValueConverter {
    fun convert(value: Any?): Any?
}
