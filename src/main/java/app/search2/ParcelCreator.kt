/*
 * Reads parcels for many search types through one creator class, picking the type from the integer
 * code given at construction. Each Parcelable's CREATOR casts an instance of this class with its
 * own code, so every branch must read fields in exactly the order and encoding that the matching
 * writeToParcel writes them. Nested values are read either through readParcelable or by calling
 * another type's CREATOR directly. Which of the two is used must match how the writer stored that
 * field.
 */
package app.search2

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.text.spans.ScrollPosition

/**
 * The type code is fixed per instance, and both methods branch on it with the same set of codes.
 */
class ParcelCreator(private val type: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        // Code 2 reads a single int as the page value.
        2 -> PageSaverData(parcel.readInt())
        13 -> TypeAheadScaffoldMode(
            initialMode = parcel.readParcelable<SearchSnapshot>(TypeAheadScaffoldMode::class.java.classLoader)!!,
            isFocusRequested = parcel.readInt() != 0
        )
        // Field order mirrors SaverData2.writeToParcel: a parcelable snapshot, then the pager data
        // read inline without a class name, then a parcelable scroll position, then an int flag
        // where any non-zero value means true.
        14 -> SaverData2(
            initialMode = parcel.readParcelable<SearchSnapshot>(SaverData2::class.java.classLoader)!!,
            scaffoldStateSaverData = PagerSaverData.CREATOR.createFromParcel(parcel),
            searchSheetLazyListStateSaverData = parcel.readParcelable<ScrollPosition>(
                SaverData2::class.java.classLoader
            )!!,
            shouldToggleToHybrid = parcel.readInt() != 0
        )
        // For codes 9, 10, 11, 15, 16, 22 and 23, one int is consumed and discarded before the
        // single shared object is returned.
        9 -> {
            parcel.readInt()
            SheetRequestNone
        }
        // There is no non-null assertion here, so a null sheet mode read from the parcel is passed
        // straight into SearchScaffoldMode.
        12 -> SearchScaffoldMode(
            parcel.readParcelable<SheetMode>(SearchScaffoldMode::class.java.classLoader)
        )
        15 -> {
            parcel.readInt()
            ListMode
        }
        16 -> {
            parcel.readInt()
            MapMode
        }
        // These booleans count as true only when the stored int is exactly 1, unlike the other
        // branches, which accept any non-zero value.
        17 -> SearchViewState(
            mapPermissionsGranted = parcel.readInt() == 1,
            requiresPermissionsUpgrade = parcel.readInt() == 1,
            filterItem = if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 the class-checked readParcelable overload is used. Older versions
                // fall back to the untyped call.
                parcel.readParcelable(FilterItem::class.java.classLoader, FilterItem::class.java)!!
            } else {
                parcel.readParcelable<FilterItem>(FilterItem::class.java.classLoader)!!
            }
        )
        // The thirteen reads follow the constructor argument order, with the corner radius and the
        // two nested states read inline between floats.
        26 -> SearchBarLayout(
            homeLengthPercent = parcel.readFloat(),
            actionsLengthPercent = parcel.readFloat(),
            triggerPercent = parcel.readFloat(),
            nonTransitionPadding = parcel.readFloat(),
            bigImagePadding = parcel.readFloat(),
            cornerRadius = DpValueProvider.CREATOR.createFromParcel(parcel),
            pctBasedHeight = parcel.readFloat(),
            collapsedHeight = parcel.readFloat(),
            bigImageHeight = parcel.readFloat(),
            smallImageHeight = parcel.readFloat(),
            beforeOutPct = parcel.readFloat(),
            searchTextEntry = SearchTextEntryState.CREATOR.createFromParcel(parcel),
            searchToolbar = SearchToolbarTitleState.CREATOR.createFromParcel(parcel)
        )
        // Codes 28 and 27 reuse the SearchBarLayout reader. Expandable reads two full layouts back
        // to back, then a float for progress.
        28 -> StaticTarget(SearchBarLayout.CREATOR.createFromParcel(parcel))
        11 -> {
            parcel.readInt()
            SheetRequestSource
        }
        24 -> PagerSaverData(
            initialMode = parcel.readParcelable<PagerMode>(PagerSaverData::class.java.classLoader)!!,
            pagerStateSaverData = PagerStateSaverData.CREATOR.createFromParcel(parcel)
        )
        20 -> SearchSheet(
            useSearchSheet = parcel.readInt() != 0
        )
        21 -> BottomSheetState(SheetState.CREATOR.createFromParcel(parcel))
        27 -> Expandable(
            pre = SearchBarLayout.CREATOR.createFromParcel(parcel),
            post = SearchBarLayout.CREATOR.createFromParcel(parcel),
            progress = parcel.readFloat()
        )
        10 -> {
            parcel.readInt()
            SheetRequestReset
        }
        // The enum constant is restored by name. valueOf throws if the stored name matches no
        // constant, and a null string fails the assertion.
        0 -> SheetState.valueOf(parcel.readString()!!)
        19 -> SearchBarLayoutVisibility(
            show = parcel.readInt() != 0
        )
        18 -> DpValueProvider(parcel.readFloat())
        23 -> {
            parcel.readInt()
            ErrorSearchResult
        }
        22 -> {
            parcel.readInt()
            ActionRequestScroll
        }
        else -> {
            parcel.readInt()
            SearchStateNone
        }
    }

    /**
     * Returns a null-filled array of the concrete type for each code, so typed array reads get the
     * right element class. Unknown codes produce a SearchStateNone array.
     */
    override fun newArray(size: Int): Array<out Any?> = when (type) {
        2 -> arrayOfNulls<PageSaverData>(size)
        13 -> arrayOfNulls<TypeAheadScaffoldMode>(size)
        14 -> arrayOfNulls<SaverData2>(size)
        9 -> arrayOfNulls<SheetRequestNone>(size)
        12 -> arrayOfNulls<SearchScaffoldMode>(size)
        15 -> arrayOfNulls<ListMode>(size)
        16 -> arrayOfNulls<MapMode>(size)
        17 -> arrayOfNulls<SearchViewState>(size)
        26 -> arrayOfNulls<SearchBarLayout>(size)
        28 -> arrayOfNulls<StaticTarget>(size)
        11 -> arrayOfNulls<SheetRequestSource>(size)
        24 -> arrayOfNulls<PagerSaverData>(size)
        20 -> arrayOfNulls<SearchSheet>(size)
        21 -> arrayOfNulls<BottomSheetState>(size)
        27 -> arrayOfNulls<Expandable>(size)
        10 -> arrayOfNulls<SheetRequestReset>(size)
        0 -> arrayOfNulls<SheetState>(size)
        19 -> arrayOfNulls<SearchBarLayoutVisibility>(size)
        18 -> arrayOfNulls<DpValueProvider>(size)
        23 -> arrayOfNulls<ErrorSearchResult>(size)
        22 -> arrayOfNulls<ActionRequestScroll>(size)
        else -> arrayOfNulls<SearchStateNone>(size)
    }
}
