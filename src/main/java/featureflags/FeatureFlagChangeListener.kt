package featureflags

import android.content.SharedPreferences
import kotlinx.coroutines.channels.trySendBlocking

class FeatureFlagChangeListener(
    private val listener: FeatureFlagListener,
    private val manager: FeatureFlagManager
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Throws ClassCastException if the listener's feature is not a Feature.
        val feature = listener.feature as Feature<*>
        if (key == feature.key) {
            // Reads the current stored value, so the channel gets the state just written.
            val newValue = manager.readFeature(feature)
            // Waits for the channel to accept the value if it cannot take it right away
            listener.channel.trySendBlocking(newValue)
        }
    }
}
