/*
 * Check-in event carrying the title text for a favorite error.
 */
package app.checkin8

import com.obrolio.android.core.ui.util.ResText

internal data class ShowFavoriteError(val titleText: ResText) : CheckInEvent()
