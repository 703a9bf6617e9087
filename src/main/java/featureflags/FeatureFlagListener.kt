package featureflags

import kotlinx.coroutines.channels.SendChannel

/**
 * One collector of a flag's flow: the flag it watches and the channel its new values go to.
 */
class FeatureFlagListener(
    val feature: Any,
    channel: SendChannel<*>,
) {
    @Suppress("UNCHECKED_CAST")
    val channel: SendChannel<Any?> = channel as SendChannel<Any?>
}
