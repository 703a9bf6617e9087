package app.home.model2

import app.home.model.SalonDay
import com.obrolio.android.core.ui.util.Text

/** One day of the salon details' hours table: the day, its hours and any special-hours reason and title. */
data class SalonHoursRow(
    val day: SalonDay,
    val hours: String,
    val reason: Text?,
    val title: String?,
)
