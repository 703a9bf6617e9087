/*
 * Logs the activity's class name and the given main state when the debug logging feature flag is
 * on; otherwise does nothing.
 */
package app.ui.base

import app.support.BaseActivity
import debugsettings.LogAllActionsEventsAndStates
import debugsettings.readFeatureFlag
import logging.AppLogger
import app.splash.MainState

suspend fun BaseActivity.stateObserver(state: MainState) {
    if (featureFlagManager.readFeatureFlag(LogAllActionsEventsAndStates.INSTANCE)) {
        AppLogger.log("${javaClass.simpleName}: $state")
    }
}
