// Stand-in: support.ConfigHolder stands for several merged minified classes: a serializers module (its entry maps) and a font request (authority, package, query, certificates).
package support

open class ConfigHolder(
    @JvmField val authority: String? = null,
    @JvmField val providerPackage: String? = null,
    @JvmField val query: String? = null,
    @JvmField val certificates: List<List<ByteArray>>? = null,
) {
    val contextualEntries: Map<Any?, Any?> = emptyMap()
    val polymorphicEntries: Map<Any?, Map<Any?, kotlinx.serialization.KSerializer<*>>> = emptyMap()
    val defaultSerializerProviders: Map<Any?, Any?> = emptyMap()
    val defaultDeserializerProviders: Map<Any?, Any?> = emptyMap()

    /** the font request it describes */
    fun fontRequest(): androidx.core.provider.FontRequest =
        androidx.core.provider.FontRequest(authority!!, providerPackage!!, query!!, certificates!!)
}
