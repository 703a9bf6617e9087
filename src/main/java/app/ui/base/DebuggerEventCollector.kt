/*
 * Logs each event with the owner's class name when the log-all flag is on, then passes it to the
 * owner's onEffect.
 */
package app.ui.base

import debugsettings.LogAllActionsEventsAndStates
import debugsettings.readFeatureFlag
import logging.AppLogger

class DebuggerEventCollector(private val owner: DebuggerDialogFragment) {

    suspend fun collect(event: Any?) {
        if (owner.featureFlagManager.readFeatureFlag(LogAllActionsEventsAndStates.INSTANCE)) {
            AppLogger.instance.log("${owner.javaClass.simpleName}: $event")
        }

        // A null event throws NullPointerException here, after any logging.
        owner.onEffect(event!!)
    }
}
