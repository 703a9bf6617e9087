/*
 * UI event delivering an op mods result wrapped in a DataResult.
 */
package app.checkin8

import app.result.DataResult
import com.obrolio.android.core.model.webservices.result.OpModsResult

internal data class OnOpModsResultReceived(val data: DataResult<OpModsResult>) : UiEvent2()
