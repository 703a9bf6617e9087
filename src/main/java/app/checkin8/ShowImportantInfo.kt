/*
 * Check-in event carrying optional op mods to show as important information.
 */
package app.checkin8

import com.obrolio.android.core.model.webservices.result.OpModsResult

internal data class ShowImportantInfo(val opMods: OpModsResult?) : CheckInEvent()
