package search

/**
 * Implemented by the fragment that opens the sort sheet; the sheet hands the chosen order to it.
 */
interface SearchSortOrdersBottomSheetDialogFragmentCallback
