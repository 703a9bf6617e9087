package homeui

/** Back was pressed on the check-in screen (CheckInViewModel4's back action). */
typealias CheckInBackPressed = app.checkin8.OnBackPressed

/** Back was pressed on the important information screen (its view model's dismiss action). */
typealias ImportantInfoBackPressed = app.checkin8.DismissAction
