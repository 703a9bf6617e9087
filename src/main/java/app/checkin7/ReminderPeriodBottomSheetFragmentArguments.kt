/*
 * Carries one ReminderPeriodType as Parcelable arguments, with the parceling generated by
 * @Parcelize.
 */
package app.checkin7

import android.os.Parcelable
import com.obrolio.android.core.model.home.ReminderPeriodType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReminderPeriodBottomSheetFragmentArguments(
    val type: ReminderPeriodType
) : Parcelable
