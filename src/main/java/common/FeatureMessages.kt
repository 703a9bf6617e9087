package common

/** Messages logged when privacy feature names cannot be read. */
object FeatureMessages {
    @JvmField val invalidFeature: String = "Unable to parse privacy manager features."
}
