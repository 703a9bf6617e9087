package app.checkin6

import androidx.annotation.StringRes

/** A button of the checked-in salon card (SecondaryCheckedInSalonCard), shown with its label. */
abstract class SalonButtonRowState(@StringRes val label: Int)
