package app.checkin7

/**
 * Entry point of the component that injects GuestsSelectionBottomSheetDialogFragment.
 */
interface GuestsSelectionComponent
