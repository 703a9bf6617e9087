/*
 * Keeps app-open metrics in settings only while analytics or in-app automation is enabled. start
 * stores the current version code and repeats that on every privacy change. It also registers
 * openTask so that foreground ticks record the last open time.
 */
package app.airship

import android.app.Application
import app.lifecycle.ForegroundTracker
import app.security.UiSupport
import com.urbanairship.UAirship
import compat.PackageVersions

class AppOpenMetrics(application: Application,
                     settings: ParcelSingleton,
                     val privacyManager: AccountRecordB) :
    ParcelableCreatorFactory(application, settings) {
    val dataStore: ForegroundTracker = UiSupport.getInstance(application)
    /**
     * This mode-0 task writes to this object's settings, so both metric keys live in one store.
     */
    val openTask = AnalyticsTask(this, privacyManager)

    override fun start() {
        updateAppVersionMetrics()
        privacyManager.addListener {
            updateAppVersionMetrics()
        }
        dataStore.addObserver(openTask)
    }

    fun updateAppVersionMetrics() {
        val requiredFeatures = arrayOf(FeatureSet.IN_APP_AUTOMATION, FeatureSet.ANALYTICS)
        val enabled = privacyManager.features()
        if (requiredFeatures.any { enabled.hasFeature(it) }) {
            val currentCode = UAirship.getPackageInfo()?.let {
                PackageVersions.longVersionCode(it)
            } ?: -1
            settings.getLong("com.urbanairship.application.metrics.APP_VERSION", -1)
            settings.putLong("com.urbanairship.application.metrics.APP_VERSION", currentCode)
        } else {
            // With both features off, the version key and the last-open key are cleared together.
            settings.remove("com.urbanairship.application.metrics.APP_VERSION")
            settings.remove("com.urbanairship.application.metrics.LAST_OPEN")
        }
    }
}
