/*
 * Streams one feature flag into a producer scope. The current value is sent first, then a
 * preference listener forwards later changes until the scope closes, and awaitClose then
 * unregisters it.
 */
package app.flags

import featureflags.Feature
import featureflags.FeatureFlagChangeListener
import featureflags.FeatureFlagManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import featureflags.FeatureFlagListener

class FlagListenerCoroutine(
    private val featureFlagManager: FeatureFlagManager,
    private val flagDefinition: Feature<*>,
) {

    suspend fun <T> invoke(scope: ProducerScope<T>) {
        // Because of type erasure, the unchecked cast does not fail here; a wrong T shows up as a
        // ClassCastException where the value is used.
        scope.send(
            @Suppress("UNCHECKED_CAST")
            featureFlagManager.readFeature(flagDefinition) as T
        )

        val flagListener = FeatureFlagListener(flagDefinition, scope)
        val preferenceListener =
            FeatureFlagChangeListener(flagListener, featureFlagManager)
        featureFlagManager.preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        // Keyed by flagListener, which is the only handle passed to unregisterListener below.
        featureFlagManager.cache[flagListener] = preferenceListener

        scope.awaitClose { featureFlagManager.unregisterListener(flagListener) }
    }
}
