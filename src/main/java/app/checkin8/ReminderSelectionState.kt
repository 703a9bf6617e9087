/*
 * Parcelable record of which reminder row is selected and its reminder period type.
 */
package app.checkin8

import android.os.Parcelable
import com.obrolio.android.core.model.home.ReminderPeriodType
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ReminderSelectionState(
    val selectedRowNumber: Int,
    val type: ReminderPeriodType,
) : Parcelable {

    /**
     * The text is labelled InternalState rather than with the class name.
     */
    override fun toString(): String =
        "InternalState(selectedRowNumber=$selectedRowNumber, type=$type)"
}
