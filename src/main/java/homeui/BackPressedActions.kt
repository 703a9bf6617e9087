package homeui

/** Back was pressed on the check-in screen. */
object CheckInBackPressed

/** Back was pressed on the important information screen. */
object ImportantInfoBackPressed
