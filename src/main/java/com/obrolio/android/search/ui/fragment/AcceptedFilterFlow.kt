/*
 * Filters a permission result flow lazily: each collect call subscribes to the upstream and routes
 * every emission through a wrapping collector that forwards only granted acceptances.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import search.PermissionResult

/**
 * Custom flow that only passes [PermissionResult.Accepted] results that are granted
 */
class AcceptedFilterFlow(
    private val t: Flow<PermissionResult>
) : Flow<PermissionResult> {

    override suspend fun collect(collector: FlowCollector<PermissionResult>) {
        t.collect(AcceptedFilterFlowCollector(collector))
    }

    class AcceptedFilterFlowCollector<T>(
        private val t: FlowCollector<T>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            val accepted = value as? PermissionResult.Accepted
            // Non-Accepted values cast to null, so they are dropped along with denied acceptances.
            if (accepted == null || !accepted.isGranted) return
            t.emit(value)
        }
    }
}
