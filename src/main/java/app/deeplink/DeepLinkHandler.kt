/*
 * Registers a DeepLinkCallback with AppsFlyer at construction, passing itself so callback values
 * can reach its shared flow.
 */
package app.deeplink

import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import listeners.DeepLinkCallback

class DeepLinkHandler(appsFlyerLib: AppsFlyerLib) {
    /**
     * Replays the last value to new collectors; when full, drops the oldest instead of suspending
     * the emitter.
     */
    val channel = MutableSharedFlow<Any?>(
        replay = 1,
        extraBufferCapacity = 4,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        appsFlyerLib.subscribeForDeepLink(DeepLinkCallback(1, this))
    }
}
