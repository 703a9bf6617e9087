package app.data.contract

import app.result.Result
import com.obrolio.android.core.model.deviceinfo.DeviceInfo

/**
 * This device's registration with the web services: ensure, then update when the device
 * details changed (device.info.DeviceInfoRepository implements it).
 */
interface EnsureDataLayer {
    suspend fun syncDeviceInfo(): Result<DeviceInfo>
}
