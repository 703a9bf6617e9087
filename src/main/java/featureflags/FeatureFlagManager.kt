package featureflags

import android.content.SharedPreferences

/**
 * Reads and writes the app's feature flags, which are kept in preferences. cache holds the
 * preference listeners registered for flag flows, keyed by their flag listener.
 */
interface FeatureFlagManager {
    val preferences: SharedPreferences
    val cache: MutableMap<Any, Any>

    fun readFeature(feature: Feature<*>): Any

    fun writeFeature(feature: Feature<*>, state: Any)

    fun unregisterListener(listener: Any)
}
