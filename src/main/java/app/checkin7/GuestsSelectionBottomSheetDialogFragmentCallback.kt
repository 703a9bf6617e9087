package app.checkin7

/**
 * Implemented by the fragment that opens the guests sheet; it receives the chosen guest count.
 */
interface GuestsSelectionBottomSheetDialogFragmentCallback
