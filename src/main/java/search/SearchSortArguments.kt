package search

/** The sort sheet's arguments, under the name its openers use. */
typealias SearchSortArguments = SearchSortsBottomSheetDialogFragmentArguments
