/*
 * Each collect subscribes to the upstream permission flow through a wrapping collector; together
 * with the accepted filter, this splits one result stream into two disjoint paths.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import search.PermissionResult

/**
 * Custom flow that drops granted [PermissionResult.Accepted] results and passes all others
 */
class RejectedFilterFlow(
    private val t: Flow<PermissionResult>
) : Flow<PermissionResult> {

    override suspend fun collect(collector: FlowCollector<PermissionResult>) {
        t.collect(RejectedFilterFlowCollector(collector))
    }

    class RejectedFilterFlowCollector<T>(
        private val t: FlowCollector<T>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            val accepted = value as? PermissionResult.Accepted
            // Accepted with isGranted false passes, Accepted with true returns early, and any
            // other subtype passes.
            if (accepted != null && accepted.isGranted) return
            t.emit(value)
        }
    }
}
