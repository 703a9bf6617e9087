package debugsettings

import featureflags.FeatureFlagManager
import app.flags.FlagListenerCoroutine
import kotlinx.coroutines.flow.callbackFlow

/**
 * The flag's current value, read as the type the caller expects.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> FeatureFlagManager.readFeatureFlag(
    obroLioFeatureFlags: DebugSetting,
): T = readFeature(obroLioFeatureFlags.definition) as T


/**
 * The flow reads the same definition that readFeatureFlag reads.
 */
public fun FeatureFlagManager.featureFlagFlow(
    obroLioFeatureFlags: DebugSetting,
): Zc.c_2<Any?> = callbackFlow { FlagListenerCoroutine(this@featureFlagFlow, obroLioFeatureFlags.definition).invoke(this) }

/**
 * Stores state as the flag's value.
 */
public fun FeatureFlagManager.writeFeature(
    obroLioFeatureFlags: DebugSetting,
    state: Any,
) = writeFeature(obroLioFeatureFlags.definition, state)
