package app.viewmodel

import app.store.StateHolderBase
import debugsettings.LogAllActionsEventsAndStates
import debugsettings.readFeatureFlag
import featureflags.FeatureFlagManager
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

/**
 * Hands each action of an actor's channel to its state holder, logging it when the debug flag is
 * on (tag 10 of the merged flow collector).
 */
class ActionLogCollector(
    private val target: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
                val holder = target as StateHolderBase
                // Logging depends on the flag, but handleAction runs for every value.
                val flags = holder.lastValue as FeatureFlagManager
                if (flags.readFeatureFlag(LogAllActionsEventsAndStates.INSTANCE)) {
                    val logger = AppLogger
                    logger.debug("${holder.javaClass.simpleName}: $value")
                }
                holder.handleAction(value as Any)
    }
}
