/*
 * Declares a feature flag whose state is one option of the given sealed enum, with a fallback
 * default.
 */
package featureflags

import app.sealedenum.FeatureSealedEnum

internal data class EnumerationFeature<T : FeatureOption>(
    override val key: String,
    override val featureName: String,
    override val defaultValue: FeatureOption,
    val featureSealedEnum: FeatureSealedEnum
) : Feature<FeatureOption>() {

}
