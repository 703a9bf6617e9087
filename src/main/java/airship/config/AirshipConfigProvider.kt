package airship.config

import android.os.Build
import app.airship.PlatformProvider
import listeners.DeepLinkCallback
import app.holder.ReviewManager
import app.util4.MeasurementProvider
import com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2
import com.urbanairship.AirshipConfigOptions

internal class AirshipConfigProvider(
    private val configOptionsProvider: DeepLinkCallback,
    private val requestSession: d_2,
    private val configObserver: ReviewManager,
    private val platformProvider: PlatformProvider,
) {
    /**
     * Re-read on every access, unlike enabled, which keeps its construction-time value.
     */
    internal val configOptions: AirshipConfigOptions
        get() = configOptionsProvider.airship.airshipConfigOptions

    private val enabled: Boolean

    init {
        val requestSessionConfig: AirshipConfigOptions = configOptionsProvider.airship.airshipConfigOptions
        // Fallback is disallowed on Huawei devices (case-insensitive match), when an initial remote
        // config is required, or when an initial config URL is set.
        enabled = !Build.MANUFACTURER.equals("huawei", true) && !requestSessionConfig.requireInitialRemoteConfig && requestSessionConfig.initialConfigUrl == null
    }

    val preferredSource: MeasurementProvider
        get() = MeasurementProvider(firstNonEmpty(configObserver.getCurrentConfig().snapshot?.source, configOptions.deviceUrl, enabled))

    internal val platformInt: Int
        get() = platformProvider.readInt()

    // Uses the fallback only when the primary value is missing and the fallback is allowed.
    private fun firstNonEmpty(primary: String?, fallback: String?, allowFallback: Boolean): String? =
        primary?.takeIf { it.isNotEmpty() } ?: fallback.takeIf { allowFallback && !it.isNullOrEmpty() }
}
