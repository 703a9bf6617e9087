/*
 * Rebuilds objects of many parcelable types from Parcel data through one Parcelable.Creator, whose
 * integer kind is fixed at construction and picks both the array element type and the read
 * routine. Each createFromParcel branch reads fields in a fixed order, so it works only when the
 * matching writer wrote the same fields in the same sequence, as OpenHours.writeToParcel does for
 * kind 4. Kinds 0 through 28 map to specific types. Any other value, including 29 or a negative
 * number, falls to the OtherCustomerRow branch in both methods.
 */
package app.home.model

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.badge.BadgeSettings
import app.intent.IntentHolder
import app.intent.IntentSenderHolder
import app.nav.directions.ParcelableNavDirections
import app.navigation.destinations.FavoritesDirections
import app.navigation.destinations.HomeRootDirections
import app.navigation.destinations.RootDirections
import app.navigation.destinations.SearchRootDirections
import app.navigation.destinations.UnchangedDirections
import app.items.AccountSingletonB
import app.items.CurrentUserRow
import app.items.DayRow
import app.items.MinuteRow
import app.items.NextHaircutSubheader
import app.items.OpModItem
import app.items.OtherCustomerRow
import app.items.SubheaderItem
import app.items.WeekRow
import app.parcel.ParcelBlockA
import app.parcel.ParcelBlockB
import app.parcel.ParcelHolder
import app.parcel.ParcelItem
import app.parcel.ParcelRecord
import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.home.HomeLauncher
import com.obrolio.android.core.model.search.SearchSortOrder
import com.obrolio.android.core.model.search.SearchViewType
import com.obrolio.android.core.model.webservices.result.ClosingSoonStatus
import com.obrolio.android.core.model.webservices.result.ComingSoonStatus
import com.obrolio.android.core.model.webservices.result.SalonStatus
import com.obrolio.android.core.model.webservices.result.StatusAndWaitTime
import com.urbanairship.push.PushMessage
import java.time.Duration
import java.time.LocalTime
import java.util.Locale
import search.SearchSortsBottomSheetDialogFragmentArguments

/**
 * Shared creator for several parcelable types; [kind] selects which type is read and created.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Allocates a typed array of nulls with the requested length, and the element type follows
     * kind. For example, kind 4 with size 3 gives an Array<OpenHours?> of three nulls, and size 0
     * gives an empty array.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<ClosingSoonStatus>(size)
            1 -> arrayOfNulls<ComingSoonStatus>(size)
            2 -> arrayOfNulls<StatusAndWaitTime>(size)
            3 -> arrayOfNulls<ParcelSingleton>(size)
            4 -> arrayOfNulls<OpenHours>(size)
            5 -> arrayOfNulls<ParcelableNavDirections>(size)
            6 -> arrayOfNulls<ParcelBlockA>(size)
            7 -> arrayOfNulls<ParcelBlockB>(size)
            8 -> arrayOfNulls<ParcelItem>(size)
            9 -> arrayOfNulls<ParcelRecord>(size)
            10 -> arrayOfNulls<ParcelHolder>(size)
            11 -> arrayOfNulls<FavoritesDirections>(size)
            12 -> arrayOfNulls<RootDirections>(size)
            13 -> arrayOfNulls<UnchangedDirections>(size)
            14 -> arrayOfNulls<HomeRootDirections>(size)
            15 -> arrayOfNulls<SearchRootDirections>(size)
            16 -> arrayOfNulls<IntentHolder>(size)
            17 -> arrayOfNulls<IntentSenderHolder>(size)
            18 -> arrayOfNulls<BadgeSettings>(size)
            19 -> arrayOfNulls<SearchSortsBottomSheetDialogFragmentArguments>(size)
            20 -> arrayOfNulls<PushMessage>(size)
            21 -> arrayOfNulls<OpModItem>(size)
            22 -> arrayOfNulls<SubheaderItem>(size)
            23 -> arrayOfNulls<DayRow>(size)
            24 -> arrayOfNulls<MinuteRow>(size)
            25 -> arrayOfNulls<NextHaircutSubheader>(size)
            26 -> arrayOfNulls<AccountSingletonB>(size)
            27 -> arrayOfNulls<WeekRow>(size)
            28 -> arrayOfNulls<CurrentUserRow>(size)
            else -> arrayOfNulls<OtherCustomerRow>(size)
        }
    }

    /**
     * Silences warnings for the classLoader-only readParcelable and the untyped readSerializable
     * overloads, which Android deprecated in API 33.
     */
    @Suppress("deprecation")
    override fun createFromParcel(parcel: Parcel): Any {
        // Reads values strictly in sequence from the parcel's current position, so a branch that
        // reads too few or too many values misaligns every later read. A cast after
        // readSerializable throws ClassCastException if the stored value has another type, and a
        // non-null cast on a stored null throws as well.
        return when (kind) {
            // Object types carry no fields here: one int is read and discarded so the position
            // moves past it, and the same shared instance is returned every time.
            0 -> ClosingSoonStatus.also { parcel.readInt() }
            1 -> ComingSoonStatus.also { parcel.readInt() }
            // Reads the SalonStatus first, then a Duration that may be null.
            2 -> StatusAndWaitTime(
                salonStatus = parcel.readParcelable<SalonStatus>(StatusAndWaitTime::class.java.classLoader),
                waitTime = parcel.readSerializable() as Duration?
            )
            3 -> ParcelSingleton.also { parcel.readInt() }
            // Closing time is read before opening time, matching OpenHours.writeToParcel; reading
            // them in the other order would silently swap the two times.
            4 -> OpenHours(
                closeTime = parcel.readSerializable() as LocalTime,
                openTime = parcel.readSerializable() as LocalTime
            )
            // Reads the action id first, then an argument Bundle that may be null.
            5 -> ParcelableNavDirections(
                actionId = parcel.readInt(),
                arguments = parcel.readBundle(ParcelableNavDirections::class.java.classLoader)
            )
            6 -> ParcelBlockA(parcel)
            7 -> ParcelBlockB(parcel)
            // The name is read before the count, and the name may be null.
            8 -> ParcelItem().apply {
                name = parcel.readString()
                count = parcel.readInt()
            }
            // The first three assignments only set starting values, because currentKey, blockKeys
            // and savedBlocks are later overwritten by parcel reads. Nested blocks and items are
            // rebuilt through the CREATOR of ParcelBlockA, ParcelBlockB and ParcelItem, in the
            // order written here.
            9 -> ParcelRecord().apply {
                currentKey = null
                blockKeys = ArrayList()
                savedBlocks = ArrayList()
                keys = parcel.createStringArrayList()
                otherKeys = parcel.createStringArrayList()
                blocks = parcel.createTypedArray(ParcelBlockA.CREATOR)
                index = parcel.readInt()
                currentKey = parcel.readString()
                blockKeys = parcel.createStringArrayList()
                savedBlocks = parcel.createTypedArrayList(ParcelBlockB.CREATOR)
                items = parcel.createTypedArrayList(ParcelItem.CREATOR)
            }
            10 -> ParcelHolder(parcel)
            11 -> FavoritesDirections.also { parcel.readInt() }
            12 -> RootDirections.also { parcel.readInt() }
            13 -> UnchangedDirections.also { parcel.readInt() }
            14 -> HomeRootDirections(
                launcher = parcel.readParcelable<HomeLauncher>(HomeRootDirections::class.java.classLoader)
            )
            // Both enums are stored by name. A null string throws NullPointerException through !!,
            // and a name with no matching constant makes valueOf throw IllegalArgumentException.
            15 -> SearchRootDirections(
                source = SearchSource.valueOf(parcel.readString()!!),
                type = SearchViewType.valueOf(parcel.readString()!!)
            )
            // The intent is stored behind a leading int flag: 0 yields null, and any other value
            // means an Intent follows and is rebuilt with Intent.CREATOR. For example, the ints 7
            // then 0 give requestCode 7 and a null intent.
            16 -> IntentHolder(
                requestCode = parcel.readInt(),
                intent = parcel.run {
                    val hasValue = readInt()
                    when {
                        hasValue == 0 -> null
                        else -> Intent.CREATOR.createFromParcel(this)
                    }
                }
            )
            // intentSender must be present, so a null read throws NullPointerException through !!,
            // while intent may be null.
            17 -> IntentSenderHolder(
                intentSender = parcel.readParcelable<IntentSender?>(IntentSender::class.java.classLoader)!!,
                intent = parcel.readParcelable(Intent::class.java.classLoader),
                flagsValues = parcel.readInt(),
                flagsMask = parcel.readInt()
            )
            // alpha, number, maxCharacterCount, maxNumber and visible first get starting values,
            // but each is later replaced by a read value, so the parcel decides them all; visible
            // ends up null if the stored Boolean was null. The nullable Int fields are stored as
            // Serializable objects so that null survives the round trip, unlike the readInt
            // fields.
            18 -> BadgeSettings().apply {
                alpha = 255
                number = -2
                maxCharacterCount = -2
                maxNumber = -2
                visible = true
                resId = parcel.readInt()
                backgroundColor = parcel.readSerializable() as Int?
                textColor = parcel.readSerializable() as Int?
                textAppearanceRes = parcel.readSerializable() as Int?
                shapeAppearanceRes = parcel.readSerializable() as Int?
                shapeAppearanceOverlayRes = parcel.readSerializable() as Int?
                textShapeAppearanceRes = parcel.readSerializable() as Int?
                textShapeAppearanceOverlayRes = parcel.readSerializable() as Int?
                alpha = parcel.readInt()
                text = parcel.readString()
                number = parcel.readInt()
                maxCharacterCount = parcel.readInt()
                maxNumber = parcel.readInt()
                contentDescription = parcel.readString()
                contentDescriptionNoText = parcel.readString()
                contentDescriptionPluralsRes = parcel.readInt()
                gravity = parcel.readSerializable() as Int?
                horizontalPadding = parcel.readSerializable() as Int?
                verticalPadding = parcel.readSerializable() as Int?
                horizontalOffset = parcel.readSerializable() as Int?
                verticalOffset = parcel.readSerializable() as Int?
                horizontalOffsetWithText = parcel.readSerializable() as Int?
                verticalOffsetWithText = parcel.readSerializable() as Int?
                largeFontVerticalOffset = parcel.readSerializable() as Int?
                extraHorizontalOffset = parcel.readSerializable() as Int?
                extraVerticalOffset = parcel.readSerializable() as Int?
                visible = parcel.readSerializable() as Boolean?
                locale = parcel.readSerializable() as Locale?
                autoAdjust = parcel.readSerializable() as Boolean?
            }
            // The sort order is stored by enum name and fails the same way as kind 15 on a null or
            // unknown name.
            19 -> SearchSortsBottomSheetDialogFragmentArguments(
                searchSortOrder = SearchSortOrder.valueOf(parcel.readString()!!)
            )
            // A missing Bundle is replaced by an empty Bundle, so PushMessage never receives null.
            20 -> PushMessage(
                parcel.readBundle(PushMessage::class.java.classLoader) ?: Bundle()
            )
            // The id is required, while both texts may be null.
            21 -> OpModItem(
                id = parcel.readString()!!,
                iconRes = parcel.readInt(),
                contentDescriptionText = parcel.readString(),
                displayText = parcel.readString()
            )
            22 -> SubheaderItem(
                text = parcel.readParcelable<Text>(SubheaderItem::class.java.classLoader)
            )
            // The selection flag is an int where any nonzero value means true. For example, after
            // the id, the ints 1 and 15 give isSelected true and displayValue 15.
            23 -> DayRow(
                id = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
                displayValue = parcel.readInt()
            )
            // Uses the same three-field layout and flag rule as DayRow.
            24 -> MinuteRow(
                id = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
                displayValue = parcel.readInt()
            )
            // Like kinds 0, 1, 3, 11, 12 and 13, this reads and discards one int and returns the
            // shared instance.
            25 -> NextHaircutSubheader.also { parcel.readInt() }
            26 -> AccountSingletonB.also { parcel.readInt() }
            // Uses the same three-field layout and flag rule as DayRow.
            27 -> WeekRow(
                id = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
                displayValue = parcel.readInt()
            )
            // contentDescText and displayName must be present, so a null in either throws
            // NullPointerException. The fallback branch for any other kind reads the same four
            // fields in the same order.
            28 -> CurrentUserRow(
                contentDescText = parcel.readParcelable<Text>(CurrentUserRow::class.java.classLoader)!!,
                displayName = parcel.readString()!!,
                hasArrived = parcel.readInt() != 0,
                placeInLine = parcel.readInt()
            )
            else -> OtherCustomerRow(
                contentDescText = parcel.readParcelable<Text>(OtherCustomerRow::class.java.classLoader)!!,
                displayName = parcel.readString()!!,
                hasArrived = parcel.readInt() != 0,
                placeInLine = parcel.readInt()
            )
        }
    }
}
