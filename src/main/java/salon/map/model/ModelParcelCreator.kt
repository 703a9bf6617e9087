/*
 * Rebuilds many unrelated parcelable types from one class, picking the type by the integer passed
 * at construction. Each owning type exposes its own CREATOR as an instance with a fixed number, as
 * MapBounds does with 0. createFromParcel reads fields in exactly the order the matching
 * writeToParcel wrote them, and newArray returns an array of the same class. Adding a type means a
 * new number in both methods, placed before the else branch.
 */
package salon.map.model

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.model.home.GuestNumber
import com.obrolio.android.core.model.home.ReminderPeriodType
import com.obrolio.android.core.model.location.LatLong
import app.notice.ClosingSoonNoticeState
import app.salon.search.AnalyticsResultsViewState
import app.salon.search.ByFocusCard
import app.salon.search.ByListItem
import app.salon.search.ByMapMarker
import app.salon.search.CheckInAction
import app.salon.search.CurrentSearch
import app.salon.search.CustomSelection
import app.salon.search.Idle
import app.salon.search.KnownLocation
import app.salon.search.LocationDenied
import app.salon.search.LocationSet
import app.salon.search.LocationUnavailable
import app.salon.search.NeedsNameState
import app.salon.search.NoSelection
import app.salon.search.SaveableInternalState
import app.salon.search.SalonFocused2
import app.salon.search.TypeAheadSelection
import app.salon.search.TypeAheadState
import app.salon.search.Unfocused
import app.salon.search.UninitializedSearchState
import app.salon.search.WithNameState
import app.ui2.MessageDialogArguments
import app.ui2.SimpleDialogArguments
import app.checkin7.GuestsSelectionArguments
import app.checkin7.ReminderPeriodBottomSheetFragmentArguments
import p.M_2
import q2.p_2

// One creator shared by several parcelable types, selected by type
class ModelParcelCreator<T>(val type: Int) : Parcelable.Creator<T> {
    /**
     * The result is cast to T without a check, so a creator whose number does not match its
     * declared T fails only where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        // Each !! throws NullPointerException if the parcel holds null at that position.
        return when (type) {
            // Three reads in write order give southwest, northeast and center.
            0 -> MapBounds(
                parcel.readParcelable(MapBounds::class.java.classLoader)!!,
                parcel.readParcelable(MapBounds::class.java.classLoader)!!,
                parcel.readParcelable(MapBounds::class.java.classLoader)!!) as Any
            1 -> ClosingSoonNoticeState(
                parcel.readParcelable(ClosingSoonNoticeState::class.java.classLoader)!!) as Any
            // Singleton objects still consume one int, so the parcel position stays in step with
            // whatever their writer wrote before the next field.
            2 -> parcel.readInt().run { NoSelection as Any }
            3 -> {
                // Any nonzero int reads as true.
                val flag = parcel.readInt() != 0
                // Layout: a flag int, a count, then that many LatLong values; a count of 0 gives
                // an empty list.
                LocationSet(
                    hasFocusedSalon = flag,
                    locations = parcel.readInt().let { size ->
                        val list = ArrayList<LatLong>(size)
                        repeat(size) {
                            list.add(parcel.readParcelable(LocationSet::class.java.classLoader)!!)
                        }
                        list
                    }
                ) as Any
            }
            4 -> KnownLocation(
                parcel.readParcelable(KnownLocation::class.java.classLoader)!!) as Any
            5 -> parcel.readInt().run { Unfocused as Any }
            6 -> parcel.readInt().run { Idle as Any }
            7 -> SalonFocused2(
                parcel.readString()!!) as Any
            8 -> parcel.readInt().run { LocationUnavailable as Any }
            9 -> parcel.readInt().run { LocationDenied as Any }
            // Reads in order: an enum name, a parcelable, a counted set of actions, four
            // parcelables, three int flags, then a TypeAheadState read inline.
            10 -> SaveableInternalState(
                AnalyticsResultsViewState.valueOf(parcel.readString()!!),
                parcel.readParcelable(SaveableInternalState::class.java.classLoader)!!,
                parcel.readInt().let { size ->
                    val set = LinkedHashSet<CheckInAction>(size)
                    repeat(size) {
                        // Each action is read inline through its creator, with no class header
                        // before it as readParcelable would expect.
                        set.add(CheckInAction.CREATOR.createFromParcel(parcel))
                    }
                    set
                },
                parcel.readParcelable(SaveableInternalState::class.java.classLoader)!!,
                parcel.readParcelable(SaveableInternalState::class.java.classLoader)!!,
                parcel.readParcelable(SaveableInternalState::class.java.classLoader)!!,
                parcel.readParcelable(SaveableInternalState::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                TypeAheadState.CREATOR.createFromParcel(parcel)) as Any
            // Types 11, 12 and 13 share one layout: an int followed by a parcelable.
            11 -> ByFocusCard(
                parcel.readInt(),
                parcel.readParcelable(ByFocusCard::class.java.classLoader)!!) as Any
            12 -> ByListItem(
                parcel.readInt(),
                parcel.readParcelable(ByListItem::class.java.classLoader)!!) as Any
            13 -> ByMapMarker(
                parcel.readInt(),
                parcel.readParcelable(ByMapMarker::class.java.classLoader)!!) as Any
            // Enums are stored by name; valueOf throws IllegalArgumentException if the name is not
            // a current constant, so renaming a constant breaks parcels written before the rename.
            14 -> CheckInAction.valueOf(
                parcel.readString()!!) as Any
            15 -> CurrentSearch(
                parcel.readString()!!,
                parcel.readParcelable(CurrentSearch::class.java.classLoader)!!,
                parcel.readString()!!) as Any
            16 -> UninitializedSearchState(
                parcel.readString()!!) as Any
            // MapBounds is read inline through its creator, so its three points sit directly in
            // the parcel before the string.
            17 -> NeedsNameState(
                MapBounds.CREATOR.createFromParcel(parcel),
                parcel.readString()!!) as Any
            18 -> WithNameState(
                parcel.readString()!!,
                MapBounds.CREATOR.createFromParcel(parcel),
                parcel.readString()!!) as Any
            19 -> CustomSelection(
                parcel.readString()!!,
                parcel.readString()!!) as Any
            20 -> TypeAheadSelection(
                parcel.readParcelable(TypeAheadSelection::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!) as Any
            21 -> TypeAheadState(
                parcel.readParcelable(TypeAheadState::class.java.classLoader)!!,
                parcel.readString()!!) as Any
            22 -> MessageDialogArguments(
                parcel.readParcelable(MessageDialogArguments::class.java.classLoader)!!,
                parcel.readParcelable(MessageDialogArguments::class.java.classLoader)!!) as Any
            // The last parcelable has no !!, so it may be null, unlike the five strings before it.
            23 -> SimpleDialogArguments(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(SimpleDialogArguments::class.java.classLoader)) as Any
            // Its constructor reads from the parcel first, and then a boxed value that may be null
            // is read after it.
            24 -> o5.b_2(parcel).apply {
                this.a = parcel.readValue(o5.b_2::class.java.classLoader) as Int?
            } as Any
            25 -> p.k().apply {
                this.a = parcel.readInt()
            } as Any
            // A single byte holds the flag; any value other than 0 is true.
            26 -> M_2(parcel).apply {
                this.a = parcel.readByte() != 0.toByte()
            } as Any
            // The whole read is left to this constructor.
            27 -> p_2(parcel) as Any
            // Any type number other than 0 through 28, including a negative or larger one, falls
            // to the else branch and builds reminder-period arguments.
            28 -> GuestsSelectionArguments(
                GuestNumber.valueOf(parcel.readString()!!)) as Any
            else -> ReminderPeriodBottomSheetFragmentArguments(
                ReminderPeriodType.valueOf(parcel.readString()!!)) as Any
        } as T
    }

    /**
     * The array element class follows the same numbering as createFromParcel, so the two methods
     * must change together.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        return when (type) {
            0 -> arrayOfNulls<MapBounds>(size)
            1 -> arrayOfNulls<ClosingSoonNoticeState>(size)
            2 -> arrayOfNulls<NoSelection>(size)
            3 -> arrayOfNulls<LocationSet>(size)
            4 -> arrayOfNulls<KnownLocation>(size)
            5 -> arrayOfNulls<Unfocused>(size)
            6 -> arrayOfNulls<Idle>(size)
            7 -> arrayOfNulls<SalonFocused2>(size)
            8 -> arrayOfNulls<LocationUnavailable>(size)
            9 -> arrayOfNulls<LocationDenied>(size)
            10 -> arrayOfNulls<SaveableInternalState>(size)
            11 -> arrayOfNulls<ByFocusCard>(size)
            12 -> arrayOfNulls<ByListItem>(size)
            13 -> arrayOfNulls<ByMapMarker>(size)
            14 -> arrayOfNulls<CheckInAction>(size)
            15 -> arrayOfNulls<CurrentSearch>(size)
            16 -> arrayOfNulls<UninitializedSearchState>(size)
            17 -> arrayOfNulls<NeedsNameState>(size)
            18 -> arrayOfNulls<WithNameState>(size)
            19 -> arrayOfNulls<CustomSelection>(size)
            20 -> arrayOfNulls<TypeAheadSelection>(size)
            21 -> arrayOfNulls<TypeAheadState>(size)
            22 -> arrayOfNulls<MessageDialogArguments>(size)
            23 -> arrayOfNulls<SimpleDialogArguments>(size)
            24 -> arrayOfNulls<o5.b_2>(size)
            25 -> arrayOfNulls<p.k>(size)
            26 -> arrayOfNulls<M_2>(size)
            27 -> arrayOfNulls<p_2>(size)
            28 -> arrayOfNulls<GuestsSelectionArguments>(size)
            else -> arrayOfNulls<ReminderPeriodBottomSheetFragmentArguments>(size)
        } as Array<T?>
    }
}
