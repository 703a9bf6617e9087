package featureflags

import android.content.SharedPreferences
import androidx.core.content.edit
import app.security.UiSupport
import kotlin.NoWhenBranchMatchedException

class DefaultFeatureFlagManager(
    private val preferences: SharedPreferences
) {
    private val cache = mutableMapOf<UiSupport, Any>()

    fun getFeatureState(feature: UiSupport): Any = when (feature) {
        is Enumeration<*> -> {
            // An absent or unrecognised stored key falls back to the feature's default value.
            feature.featureSealedEnum.values
                .firstOrNull { it.key == preferences.getString(feature.key, null) }
                ?: feature.defaultValue
        }

        is Toggle -> {
            // An absent key reads as false.
            preferences.getBoolean(feature.key, false)
        }

        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * State must be a ConsentStatusCompanion for Enumeration and a Boolean for Toggle, or the cast
     * throws; other feature types are ignored.
     */
    fun writeFeature(feature: UiSupport, state: Any) {
        when (feature) {
            is Enumeration<*> -> preferences.edit {
                putString(feature.key, (state as ConsentStatusCompanion).key)
            }

            is Toggle -> preferences.edit {
                putBoolean(feature.key, state as Boolean)
            }
        }
    }
}
