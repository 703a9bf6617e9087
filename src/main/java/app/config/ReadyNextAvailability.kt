package app.config

/**
 * Whether Ready Next texts are offered in one country (key value FeatureState_WaitAlert_<country>).
 */
data class ReadyNextAvailability(val isEnabled: Boolean)
