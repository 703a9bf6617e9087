package listeners

import app.deeplink.DeepLinkHandler
import app.deeplink.Taldavia
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

/**
 * The deep-link listener registered with AppsFlyer; [kind] 1 hands each deep link found to the
 * [DeepLinkHandler] given as [target], as the special link it opens (the sweepstakes).
 */
class DeepLinkCallback(
    private val kind: Int,
    private val target: Any?,
) : DeepLinkListener {
    override fun onDeepLinking(result: DeepLinkResult) {
        when (kind) {
            1 -> if (result.status == DeepLinkResult.Status.FOUND) {
                (target as DeepLinkHandler).channel.tryEmit(Taldavia)
            }
        }
    }
}
