package featureflags

/**
 * A feature flag's definition: the preference key its value is stored under, the name shown for
 * it, and the value it has while nothing is stored.
 */
sealed class Feature<T> {
    abstract val key: String
    abstract val featureName: String
    abstract val defaultValue: T
}
