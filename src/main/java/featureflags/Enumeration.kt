package featureflags

import app.sealedenum.FeatureSealedEnum
import app.security.UiSupport

/**
 * Stored as the key of the chosen value.
 */
internal data class EnumerationFeature<T : FeatureOption>(
    override val key: String,
    override val featureName: String,
    override val defaultValue: FeatureOption,
    val featureSealedEnum: FeatureSealedEnum
) : UiSupport() {

}
