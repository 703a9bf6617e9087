package debugsettings

import featureflags.FeatureFlagManager
import app.flags.FlagListenerCoroutine

public inline fun FeatureFlagManager.readFeatureFlag(
    obroLioFeatureFlags: FeatureFlag,
): Any? = readFeature(obroLioFeatureFlags.definition)


/**
 * The flow reads the same definition that readFeatureFlag reads.
 */
public inline fun FeatureFlagManager.featureFlagFlow(
    obroLioFeatureFlags: FeatureFlag,
): Zc.c_2<Any?> = Zc.W_2.f(FlagListenerCoroutine(this, obroLioFeatureFlags.definition, null))
