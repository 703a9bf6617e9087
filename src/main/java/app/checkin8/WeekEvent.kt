package app.checkin8

/**
 * What the reminder period sheet sends to ReminderViewModel.
 */
abstract class WeekEvent

/** The sheet's close button or back was pressed. */
object BackAction : WeekEvent()

/** The set-reminder button was pressed. */
object SaveAction : WeekEvent()
