package services

/** The feature flags the settings screens and their stores are given. */
typealias AppServices = featureflags.FeatureFlagManager
