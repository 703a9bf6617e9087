// WebKit stand-ins: webfeatures.* are androidx.webkit's feature registry (no features are registered here, so every name is unknown).
package webfeatures

interface WebFeature

class FeatureEntry(@JvmField val name: String, private val available: Boolean, private val supported: Boolean) : WebFeature {
    fun isAvailable(): Boolean = available
    fun isSupported(): Boolean = supported

    companion object {
        @JvmField val all: Set<FeatureEntry> = emptySet()
    }
}

object WebFeatures {
    @JvmField val registry: Any = FeatureEntry.all
}
