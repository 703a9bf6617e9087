// kotlinx.serialization stand-ins: jsonconfig.* are the Json builder's settings, configuration and instance (plain stand-ins of library internals no screen reaches).
package jsonconfig

import support.ConfigHolder

enum class DiscriminatorMode { NONE, ALL_JSON_OBJECTS, POLYMORPHIC }

class JsonSettings(
    @JvmField val encodeDefaults: Boolean, @JvmField val ignoreUnknownKeys: Boolean, @JvmField val isLenient: Boolean,
    @JvmField val allowStructuredMapKeys: Boolean, @JvmField val prettyPrint: Boolean, @JvmField val explicitNulls: Boolean,
    @JvmField val prettyPrintIndent: String, @JvmField val coerceInputValues: Boolean, @JvmField val useArrayPolymorphism: Boolean,
    @JvmField val classDiscriminator: String, @JvmField val allowSpecialFloatingPointValues: Boolean, @JvmField val useAlternativeNames: Boolean,
    @JvmField val decodeEnumsCaseInsensitive: Boolean, @JvmField val allowTrailingComma: Boolean, @JvmField val classDiscriminatorMode: DiscriminatorMode,
)

/**
 * Unlike kotlinx's JsonBuilder, which takes its start values from a given Json, this always starts
 * at fixed values and cannot build.
 */
class JsonSettingsBuilder {
    var encodeDefaults = false
    var explicitNulls = true
    var ignoreUnknownKeys = false
    var isLenient = false
    var allowStructuredMapKeys = false
    var prettyPrint = false
    var prettyPrintIndent = "    "
    var coerceInputValues = false
    var useArrayPolymorphism = false
    var classDiscriminator = "type"
    var classDiscriminatorMode = DiscriminatorMode.POLYMORPHIC
    var allowSpecialFloatingPointValues = false
    var useAlternativeNames = true
    var decodeEnumsCaseInsensitive = false
    var allowTrailingComma = false
    var serializersModule: ConfigHolder = ConfigHolder()
}

/**
 * Only holds settings; kotlinx's Json also encodes and decodes.
 */
class JsonInstance(@JvmField val configuration: JsonSettings, @JvmField val module: ConfigHolder)

object JsonFormat {
    @JvmField val DEFAULT = JsonInstance(
        JsonSettings(false, false, false, false, false, true, "    ", false, false, "type", false, true, false, false, DiscriminatorMode.POLYMORPHIC),
        modules.EmptyModules.EMPTY,
    )
}
