package featureflags

/**
 * One choice of an enumerated feature flag: key is what is stored, selectionName what is shown.
 */
interface FeatureOption {
    val key: String
    val selectionName: String
}
