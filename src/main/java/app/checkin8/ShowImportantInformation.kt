/*
 * Snackbar event carrying the op mods result, which may be null.
 */
package app.checkin8

import com.obrolio.android.core.model.webservices.result.OpModsResult

public data class ShowImportantInformation(val opsMods: OpModsResult?) : SnackbarEvent()
