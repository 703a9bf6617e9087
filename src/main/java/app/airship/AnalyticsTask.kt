/*
 * Runs on each tick in one of two modes, fixed by the constructor used. Mode 0 saves the tick
 * timestamp as the last open time when analytics or in-app automation is enabled. Mode 1 resolves
 * the contact again once its interval has passed, then always puts a new random UUID in the
 * handler. Both fields are held as Any and cast inside each branch, so gravity must match the
 * constructor that filled them.
 */
package app.airship

import app.holder.ConstrainBinder
import app.lifecycle.TickListenerBase
import contacts.ContactRefreshState
import contacts.ContactSyncManager
import contacts.EmailFormState
import java.util.UUID

class AnalyticsTask : TickListenerBase {
    /**
     * The first constructor sets this to 0 and the second to 1; any value other than 0 takes the
     * contact branch.
     */
    val gravity: Int
    val handler: Any
    val auth: Any

    constructor(handler: AppOpenMetrics, auth: AccountRecordB) {
        gravity = 0
        this.handler = handler
        this.auth = auth
    }

    constructor(auth: ContactSyncManager, handler: ContactRefreshState) {
        gravity = 1
        this.auth = auth
        this.handler = handler
    }

    override fun onTick(timestamp: Long) {

        when (gravity) {
            0 -> {
                // records the last open time while any of the features is enabled
                val requiredFeatures = arrayOf(FeatureSet.ANALYTICS, FeatureSet.IN_APP_AUTOMATION)
                val enabled = (auth as AccountRecordB).features()
                if (requiredFeatures.any { enabled.hasFeature(it) }) {
                    (handler as AppOpenMetrics).settings.putLong(
                        "com.urbanairship.application.metrics.LAST_OPEN",
                        timestamp
                    )
                }
            }
            else -> {
                // resolves the contact again once the interval has passed
                val contact = auth as ContactSyncManager
                val now = System.currentTimeMillis()
                // The value is -1 when the contact was never resolved, so the threshold is
                // interval minus 1 ms and the first tick almost always resolves.
                val lastResolvedTime = contact.prefs.getLong(
                    "com.urbanairship.contacts.LAST_RESOLVED_DATE_KEY",
                    -1
                )

                val config = contact.engine.core.options().config

                val interval = config?.interval ?: ContactSyncManager.defaultInterval

                if (now >= lastResolvedTime + interval) {
                    if (ConstrainBinder.isEnabled(contact.constraints)) {
                        contact.jobs.enqueue(EmailFormState.RESOLVED)
                    }

                    // The time is stored even when the constraints blocked the job, so the next
                    // attempt waits another full interval from now.
                    contact.prefs.putLong(
                        "com.urbanairship.contacts.LAST_RESOLVED_DATE_KEY",
                        System.currentTimeMillis()
                    )
                }
                (handler as ContactRefreshState).uuid.setValue(UUID.randomUUID())
            }
        }

    }
}
