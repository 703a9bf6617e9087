package app.checkin7

/**
 * Implemented by the fragment that opens the reminder period sheet; it receives the chosen period.
 */
interface ReminderPeriodBottomSheetFragmentCallback
