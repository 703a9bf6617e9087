/*
 * Event carrying the salon and check-in source the user selected.
 */
package app.checkin8

import app.analytics.source.CheckedInSourceBase
import com.obrolio.android.core.model.webservices.result.Salon

data class CheckInClick(
    val salon: Salon,
    val source: CheckedInSourceBase,
) : ScreenEvent2()
