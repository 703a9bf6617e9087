package app.checkin7

/**
 * The wait-list bottom sheet (CheckInFragment2) under the name the home screens open it by.
 */
typealias WaitListBottomSheetFragment = CheckInFragment2
