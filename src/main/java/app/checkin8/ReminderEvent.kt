package app.checkin8

/**
 * One-off events ReminderViewModel sends to the reminder period sheet.
 */
abstract class ReminderEvent

object BackEvent : ReminderEvent()

/** Save a reminder this many days from now. */
data class SaveDayEvent(val amount: Int) : ReminderEvent()

/** Save a reminder this many minutes from now. */
data class SaveMinuteEvent(val amount: Int) : ReminderEvent()

/** Save a reminder this many weeks from now. */
data class SaveWeekEvent(val amount: Int) : ReminderEvent()
