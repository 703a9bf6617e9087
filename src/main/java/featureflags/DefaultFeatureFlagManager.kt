package featureflags

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.NoWhenBranchMatchedException

class DefaultFeatureFlagManager(
    override val preferences: SharedPreferences
) : FeatureFlagManager {
    override val cache = mutableMapOf<Any, Any>()

    override fun readFeature(feature: Feature<*>): Any = getFeatureState(feature)

    /**
     * Removes the preference listener registered for listener, if there is one.
     */
    override fun unregisterListener(listener: Any) {
        (cache.remove(listener) as? SharedPreferences.OnSharedPreferenceChangeListener)
            ?.let(preferences::unregisterOnSharedPreferenceChangeListener)
    }

    fun getFeatureState(feature: Feature<*>): Any = when (feature) {
        is EnumerationFeature<*> -> {
            // An absent or unrecognised stored key falls back to the feature's default value.
            feature.featureSealedEnum.values
                .firstOrNull { it.key == preferences.getString(feature.key, null) }
                ?: feature.defaultValue
        }

        is ToggleFeature -> {
            // An absent key reads as the feature's default value.
            preferences.getBoolean(feature.key, feature.defaultValue)
        }

        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * State must be a FeatureOption for EnumerationFeature and a Boolean for ToggleFeature, or the cast
     * throws; other feature types are ignored.
     */
    override fun writeFeature(feature: Feature<*>, state: Any) {
        when (feature) {
            is EnumerationFeature<*> -> preferences.edit {
                putString(feature.key, (state as FeatureOption).key)
            }

            is ToggleFeature -> preferences.edit {
                putBoolean(feature.key, state as Boolean)
            }
        }
    }
}
