/*
 * UI event delivering an updated salon wrapped in a DataResult.
 */
package app.checkin8

import app.result.DataResult
import com.obrolio.android.core.model.webservices.result.Salon

internal data class OnSalonUpdateReceived(val salon: DataResult<Salon>) : UiEvent2()
