/*
 * Snackbar event carrying the salon and the source of a check-in.
 */
package app.checkin8

import app.analytics.source.CheckedInSourceBase
import com.obrolio.android.core.model.webservices.result.Salon

public data class ShowCheckIn(
  val salon: Salon,
  val source: CheckedInSourceBase
) : SnackbarEvent()
