/*
 * Keeps the backend's device record matched to this device. It builds device info from a stored or
 * newly fetched sub id, the Build fields and a notification channel id, then sends it only when it
 * differs from what preferences hold. Failures from either network call are logged and returned
 * wrapped in IllegalStateException.
 */
package device.info

import android.os.Build
import app.result.FailureResult
import app.result.Result
import app.result.Success
import app.network.ApiService
import logging.AppLogger
import di.ResultFactory
import com.obrolio.android.core.model.deviceinfo.DeviceInfo
import app.data.contract.EnsureDataLayer
import push.notifications.NotificationsDataLayer
import preferences.ObroLioPreferences

class DeviceInfoRepository(
    private val webServicesDataLayer: ApiService,
    private val obroLioPreferences: ObroLioPreferences,
    private val notificationsDataLayer: NotificationsDataLayer,
) : EnsureDataLayer {

    // Reuses the stored id or obtains a new one, and only sends the info when it changed.
    override suspend fun syncDeviceInfo(): Result<DeviceInfo> {
        val currentDeviceInfo = obroLioPreferences.deviceInfo
        // With a stored record, its sub id is reused and no call is needed to get an id.
        val newDeviceInfo = if (currentDeviceInfo != null) {
            buildDeviceInfo(currentDeviceInfo.deviceSubId)
        } else {
            // Without a stored record, the id is the deviceObjectId in logout()'s success value; a
            // failure returns early, before any register call.
            when (val result = webServicesDataLayer.logout()) {
                is Success -> buildDeviceInfo(result.value.deviceObjectId)
                is FailureResult -> {
                    AppLogger.logError(result.throwable, "Failed to Ensure.")
                    return ResultFactory.failure(IllegalStateException("Failed to Ensure.", result.throwable))
                }

            }
        }

        // With no stored record this is false, since newDeviceInfo is never null, so a first sync
        // always calls registerDevice.
        return if (currentDeviceInfo == newDeviceInfo) {
            Success(newDeviceInfo)
        } else {
            when (val result = webServicesDataLayer.registerDevice(newDeviceInfo)) {
                is Success -> {
                    // The registration result is returned unchanged; nothing here writes it back
                    // to preferences.
                    result
                }
                is FailureResult -> {
                    AppLogger.logError(result.throwable, "Failed to update.")
                    ResultFactory.failure(IllegalStateException("Failed to update.", result.throwable))
                }

            }
        }
    }

    /**
     * A null channel id becomes an empty string, and missing Build fields become "Unknown".
     */
    suspend fun buildDeviceInfo(deviceSubId: Int): DeviceInfo = DeviceInfo(
        deviceSubId = deviceSubId,
        channelId = notificationsDataLayer.awaitSyncTimeout()
            ?: "",
        deviceManufacturer = Build.MANUFACTURER ?: "Unknown",
        deviceModel = Build.MODEL ?: "Unknown",
        deviceOsBuild = Build.VERSION.RELEASE ?: "Unknown",
    )

    companion object
}
