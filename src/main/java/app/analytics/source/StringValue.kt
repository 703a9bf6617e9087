/*
 * Value holding one string, returned by getData; the JvmName keeps its getter from clashing with
 * getData.
 */
package app.analytics.source

data class StringValue(
    @get:JvmName("string") val data: String,
) : Value() {
    override fun getData(): Any = data
}
