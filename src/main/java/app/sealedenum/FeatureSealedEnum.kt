package app.sealedenum

import featureflags.FeatureOption

/**
 * The options an enumerated feature flag can take, in declaration order.
 */
class FeatureSealedEnum(val values: List<FeatureOption>)
