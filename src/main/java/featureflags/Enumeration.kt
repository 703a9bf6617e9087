package featureflags

import app.sealedenum.FeatureSealedEnum
import app.security.UiSupport

/**
 * Stored as the key of the chosen value.
 */
internal data class Enumeration<T : ConsentStatusCompanion>(
    override val key: String,
    override val featureName: String,
    override val defaultValue: ConsentStatusCompanion,
    val featureSealedEnum: FeatureSealedEnum
) : UiSupport() {

}
