package app.featureflag.flags

import app.flags.FlagListenerCoroutine
import featureflags.FeatureFlagManager
import featureflags.ToggleFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Whether the sweepstakes (taldavia) is offered; off until set. */
internal val TaldaviaFlag = ToggleFeature("taldavia_enabled", "Taldavia")

/** Whether the sweepstakes opt-in is offered; off until set. */
internal val TaldaviaOptInFlag = ToggleFeature("taldavia_opt_in_enabled", "Taldavia Opt In")

/** The toggle's stored value, then each new value written to it. */
internal fun FeatureFlagManager.flagFlow(feature: ToggleFeature): Flow<Boolean> =
    callbackFlow<Boolean> { FlagListenerCoroutine(this@flagFlow, feature).invoke(this) }
