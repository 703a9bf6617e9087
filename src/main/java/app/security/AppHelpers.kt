package app.security

import app.sealedenum.FeatureSealedEnum
import featureflags.FeatureOption

object AppHelpers {

    /**
     * The options of an enumerated feature flag, in declaration order.
     */
    @JvmStatic
    fun <E : FeatureOption> enumEntries(values: Array<E>, type: Class<E>): FeatureSealedEnum =
        FeatureSealedEnum(values.toList())
}
