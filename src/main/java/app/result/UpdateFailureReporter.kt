/*
 * Reports a failed maintenance-information update: the throwable it receives is wrapped in an
 * IllegalStateException, recorded with the analytics service, and Unit is returned.
 */
package app.result

import app.analytics.firebase.AnalyticsService

/**
 * Records a failed maintenance-information update with [analyticsService].
 */
class UpdateFailureReporter(
    private val analyticsService: AnalyticsService,
) : Function1<Any?, Any?> {
    override fun invoke(singleArg: Any?): Any? {
        // A non-Throwable argument throws ClassCastException here, so nothing is recorded.
        val error = singleArg as Throwable
        analyticsService.recordException(
            IllegalStateException(
                "Updating maintenance information failed",
                error
            )
        )
        return Unit
    }
}
