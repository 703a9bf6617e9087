package app.featureflag.flags

import debugsettings.DebugSetting
import debugsettings.featureFlagFlow
import featureflags.FeatureFlagManager
import featureflags.ToggleFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether the sweepstakes (taldavia) is offered; off until remote config sets it (a hidden setting). */
internal object TaldaviaFlag : DebugSetting(ToggleFeature("taldavia_enabled", "Taldavia"), true)

/** Whether the sweepstakes opt-in is offered; off until remote config sets it (a hidden setting). */
internal object TaldaviaOptInFlag : DebugSetting(ToggleFeature("taldavia_opt_in_enabled", "Taldavia Opt In"), true)

/** The toggle's stored value, then each new value written to it (debugsettings.featureFlagFlow). */
internal fun FeatureFlagManager.flagFlow(setting: DebugSetting): Flow<Boolean> =
    featureFlagFlow(setting).map { it as Boolean }
