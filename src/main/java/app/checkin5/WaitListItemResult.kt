/*
 * One wait-list row: displayed name, place in line, queue state and whether it is in the user's
 * group.
 */
package app.checkin5

import android.os.Parcelable
import com.obrolio.android.core.model.styleware.response.WaitListState as QueueStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class WaitListItemResult(
    val displayName: String,
    val isInUserGroup: Boolean,
    val placeInLine: Int,
    val waitListState: QueueStatus
) : Parcelable
