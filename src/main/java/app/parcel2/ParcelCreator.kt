/*
 * Rebuilds many unrelated Parcelable types from a Parcel, and the index fixed at construction
 * chooses the type. createFromParcel reads that type's fields in a fixed order, then either calls
 * its constructor or returns its single object, and newArray allocates an array of the same type.
 * Both methods must map each index to the same type, and every type that exposes one of these
 * creators must pass its own index, as PermissionStatus passes 0. Each case must consume exactly
 * the values its writer produced, because nested values and list items follow one another with
 * nothing between them, and any extra or missing read shifts every later field.
 */
package app.parcel2

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.home.model.AssociateResult
import app.home.model.AuthMethod
import app.home.model.DeleteAccountResult
import app.home.model.EnsureResult
import app.home.model.Favorite
import app.home.model.GiveFeedbackResult
import app.home.model.LinkableAccountResult
import app.home.model.MaintenanceInfoResult
import app.home.model.MaintenanceMessage
import app.home.model.NotificationCategory
import app.home.model.Preference
import app.home.model.ProfileAddress
import app.home.model.ProfileResult
import app.home.model.ReadyNextResult
import app.home.model.SalonDay
import app.home.model.SalonHours
import app.home.model.ParcelableBase as SalonHoursDetail
import app.home.model.SalonHoursResult
import app.home.model.SalonSearchResult
import app.util4.ProgressIndicators
import com.google.android.material.datepicker.e_2
import com.google.android.material.datepicker.q_2
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.util.p_2
import com.obrolio.android.core.model.webservices.result.AvailableStatus
import com.obrolio.android.core.model.webservices.result.ClosedStatus
import com.obrolio.android.core.model.webservices.result.OpMod
import com.obrolio.android.core.model.webservices.result.OpModsIcon
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.model.webservices.result.SalonAddress
import com.obrolio.android.core.model.webservices.result.SalonDistance
import com.obrolio.android.core.model.webservices.result.ScheduledStatus
import com.obrolio.android.core.model.webservices.result.StatusAndWaitTime
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.parcelize.parcelableCreator

// One creator shared by many Parcelable types; index selects the type.
class ParcelCreator(val index: Int) : Parcelable.Creator<Any> {

    /**
     * Allocates an empty array of length count for the indexed type. Every index above 28, and any
     * negative index, falls to the ClosedStatus branch, which matches the else case of
     * createFromParcel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(count: Int): Array<Any?> {
        // Each branch builds an array whose runtime element type is the indexed class. The cast to
        // Array<Any?> succeeds because JVM arrays are covariant, and storing an object of another
        // type in the result would throw ArrayStoreException.
        when (index) {
            0 -> { val array: Array<PermissionStatus?> = arrayOfNulls(count); return array as Array<Any?> }
            1 -> { val array: Array<com.google.android.material.datepicker.b_2?> = arrayOfNulls(count); return array as Array<Any?> }
            2 -> { val array: Array<e_2?> = arrayOfNulls(count); return array as Array<Any?> }
            3 -> { val array: Array<q_2?> = arrayOfNulls(count); return array as Array<Any?> }
            4 -> { val array: Array<RemoteMessage?> = arrayOfNulls(count); return array as Array<Any?> }
            5 -> { val array: Array<p_2?> = arrayOfNulls(count); return array as Array<Any?> }
            6 -> { val array: Array<com.lansano.otpublishers.headless.UI.DataModels.b_2?> = arrayOfNulls(count); return array as Array<Any?> }
            7 -> { val array: Array<com.lansano.otpublishers.headless.UI.DataModels.e_2?> = arrayOfNulls(count); return array as Array<Any?> }
            8 -> { val array: Array<AssociateResult?> = arrayOfNulls(count); return array as Array<Any?> }
            9 -> { val array: Array<DeleteAccountResult?> = arrayOfNulls(count); return array as Array<Any?> }
            10 -> { val array: Array<EnsureResult?> = arrayOfNulls(count); return array as Array<Any?> }
            11 -> { val array: Array<Favorite?> = arrayOfNulls(count); return array as Array<Any?> }
            12 -> { val array: Array<GiveFeedbackResult?> = arrayOfNulls(count); return array as Array<Any?> }
            13 -> { val array: Array<LinkableAccountResult?> = arrayOfNulls(count); return array as Array<Any?> }
            14 -> { val array: Array<MaintenanceInfoResult?> = arrayOfNulls(count); return array as Array<Any?> }
            15 -> { val array: Array<MaintenanceMessage?> = arrayOfNulls(count); return array as Array<Any?> }
            16 -> { val array: Array<OpMod?> = arrayOfNulls(count); return array as Array<Any?> }
            17 -> { val array: Array<OpModsResult?> = arrayOfNulls(count); return array as Array<Any?> }
            18 -> { val array: Array<Preference?> = arrayOfNulls(count); return array as Array<Any?> }
            19 -> { val array: Array<ProfileAddress?> = arrayOfNulls(count); return array as Array<Any?> }
            20 -> { val array: Array<ProfileResult?> = arrayOfNulls(count); return array as Array<Any?> }
            21 -> { val array: Array<ReadyNextResult?> = arrayOfNulls(count); return array as Array<Any?> }
            22 -> { val array: Array<Salon?> = arrayOfNulls(count); return array as Array<Any?> }
            23 -> { val array: Array<SalonAddress?> = arrayOfNulls(count); return array as Array<Any?> }
            24 -> { val array: Array<SalonHours?> = arrayOfNulls(count); return array as Array<Any?> }
            25 -> { val array: Array<SalonHoursResult?> = arrayOfNulls(count); return array as Array<Any?> }
            26 -> { val array: Array<SalonSearchResult?> = arrayOfNulls(count); return array as Array<Any?> }
            27 -> { val array: Array<AvailableStatus?> = arrayOfNulls(count); return array as Array<Any?> }
            28 -> { val array: Array<ScheduledStatus?> = arrayOfNulls(count); return array as Array<Any?> }
            else -> { val array: Array<ClosedStatus?> = arrayOfNulls(count); return array as Array<Any?> }
        }
    }

    /**
     * Reads one instance starting at the parcel's current position and leaves the position just
     * after it, so the caller can go on reading. A null read where !! follows throws
     * NullPointerException, and enum names go through valueOf, which throws
     * IllegalArgumentException for a name the enum lacks.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (index) {
            // The enum travels as its constant name, as PermissionStatus.writeToParcel writes it,
            // so renaming a constant makes any parcel that holds the old name fail in valueOf.
            0 -> {
                val name: String? = parcel.readString()
                val result: PermissionStatus = PermissionStatus.valueOf(name!!)
                return result
            }
            1 -> {
                // Each of the four nested values is read with its own class's loader and may come
                // back null, and the int after them is read last.
                val first: q_2? = parcel.readParcelable(q_2::class.java.classLoader)
                val second: q_2? = parcel.readParcelable(q_2::class.java.classLoader)
                val third: q_2? = parcel.readParcelable(q_2::class.java.classLoader)
                val fourth: e_2? = parcel.readParcelable(e_2::class.java.classLoader)
                val number: Int = parcel.readInt()
                // The arguments are not in read order: the e_2 read fourth goes in third place and
                // the q_2 read third goes in fourth, so any change to the reads must keep this
                // mapping.
                val result = com.google.android.material.datepicker.b_2(first, second, fourth, third, number)
                return result
            }
            2 -> {
                val long: Long = parcel.readLong()
                val result: e_2 = e_2(long)
                return result
            }
            3 -> {
                val first: Int = parcel.readInt()
                val second: Int = parcel.readInt()
                val result: q_2 = q_2.a(first, second)
                return result
            }
            4 -> {
                // The returned int serves as a parcel position, and fields are read only while
                // dataPosition stays below it.
                val end: Int = ProgressIndicators.readObjectEnd(parcel)
                var bundle: Bundle? = null
                // Only field id 2 is kept, as the bundle, and every other header is handed to
                // skipField, so fields unknown here are stepped over. If id 2 never appears,
                // RemoteMessage receives a null bundle, and if it appears twice the later one
                // wins.
                while (parcel.dataPosition() < end) {
                    val header: Int = parcel.readInt()
                    // the low 16 bits of the header hold the field id
                    when ((header and 65535).toChar()) {
                        '\u0002' -> { bundle = ProgressIndicators.readBundle(parcel, header) }

                        else -> { ProgressIndicators.skipField(parcel, header) }
                    }
                }
                ProgressIndicators.ensureAtEnd(parcel, end)
                val result: RemoteMessage = RemoteMessage(bundle)
                return result
            }
            5 -> {
                val first: Long = parcel.readLong()
                val second: Long = parcel.readLong()
                val result: p_2 = p_2(first, second)
                return result
            }
            6 -> {
                // All reading for this type happens in the constructor that takes the parcel, so
                // nothing is read here.
                val result = com.lansano.otpublishers.headless.UI.DataModels.b_2(parcel)
                return result
            }
            7 -> {
                // Only one string is read for this type, and the list set beside it always starts
                // empty, whatever the writer held.
                val result = com.lansano.otpublishers.headless.UI.DataModels.e_2()
                result.b = ArrayList()
                result.a = parcel.readString()
                return result
            }
            8 -> {
                // Booleans travel as ints, and any nonzero value reads as true. The flag comes
                // before the string, as in the constructor; the same holds in the two results
                // below.
                val boolean: Boolean = parcel.readInt() != 0
                val name: String? = parcel.readString()
                val result: AssociateResult = AssociateResult(boolean, name)
                return result
            }
            9 -> {
                val boolean: Boolean = parcel.readInt() != 0
                val name: String? = parcel.readString()
                val result: DeleteAccountResult = DeleteAccountResult(boolean, name)
                return result
            }
            10 -> {
                val number: Int = parcel.readInt()
                val result: EnsureResult = EnsureResult(number)
                return result
            }
            11 -> {
                val name: String? = parcel.readString()
                val number: Int = parcel.readInt()
                // The name comes before the int here, and a null name throws through !!.
                val result: Favorite = Favorite(name!!, number)
                return result
            }
            12 -> {
                val boolean: Boolean = parcel.readInt() != 0
                val name: String? = parcel.readString()
                val result: GiveFeedbackResult = GiveFeedbackResult(boolean, name)
                return result
            }
            13 -> {
                // The enum name comes before the flag here, the reverse of the flag-first order in
                // cases 8, 9 and 12, so each type's reader and writer must agree on their own
                // order.
                val method: AuthMethod = AuthMethod.valueOf(parcel.readString()!!)
                val boolean: Boolean = parcel.readInt() != 0
                val result: LinkableAccountResult = LinkableAccountResult(method, boolean)
                return result
            }
            14 -> {
                val first: String? = parcel.readString()
                val second: String? = parcel.readString()
                val third: String? = parcel.readString()
                val fourth: String? = parcel.readString()
                // A count of 0 gives an empty list, and a negative count makes ArrayList(count)
                // throw IllegalArgumentException before the loop. With a count of 2, two
                // MaintenanceMessage values are read one after the other, with no presence marker
                // before either.
                val count: Int = parcel.readInt()
                val messages: ArrayList<MaintenanceMessage> = ArrayList(count)
                var i = 0
                while (i != count) {
                    messages.add(parcelableCreator<MaintenanceMessage>().createFromParcel(parcel))
                    i++
                }
                // All four strings are required, and a null in any of them throws
                // NullPointerException only after the whole list has been read.
                val result: MaintenanceInfoResult = MaintenanceInfoResult(first!!, second!!, third!!, fourth!!, messages)
                return result
            }
            15 -> {
                val name: String? = parcel.readString()
                val boolean: Boolean = parcel.readInt() != 0
                // Both timestamps are read by Java serialization. An object of another class makes
                // the cast throw ClassCastException, and a null throws at the constructor's !!.
                val firstTime: LocalDateTime? = parcel.readSerializable() as LocalDateTime?
                val secondTime: LocalDateTime? = parcel.readSerializable() as LocalDateTime?
                val result: MaintenanceMessage = MaintenanceMessage(name!!, boolean, firstTime!!, secondTime!!)
                return result
            }
            16 -> {
                // The flag comes first here, then two required strings, then the icon as its enum
                // constant name.
                val boolean: Boolean = parcel.readInt() != 0
                val first: String? = parcel.readString()
                val second: String? = parcel.readString()
                val icon: OpModsIcon = OpModsIcon.valueOf(parcel.readString()!!)
                val result: OpMod = OpMod(boolean, first!!, second!!, icon)
                return result
            }
            17 -> {
                // Items are read one after another through OpMod.CREATOR with no presence marker,
                // so the list holds no null entries.
                val count: Int = parcel.readInt()
                val opMods: ArrayList<OpMod> = ArrayList(count)
                var i = 0
                while (i != count) {
                    opMods.add(OpMod.CREATOR.createFromParcel(parcel))
                    i++
                }
                val result: OpModsResult = OpModsResult(opMods)
                return result
            }
            18 -> {
                // The category name comes first, then the flag.
                val category: NotificationCategory = NotificationCategory.valueOf(parcel.readString()!!)
                val boolean: Boolean = parcel.readInt() != 0
                val result: Preference = Preference(category, boolean)
                return result
            }
            19 -> {
                val first: String? = parcel.readString()
                val second: String? = parcel.readString()
                val third: String? = parcel.readString()
                val fourth: String? = parcel.readString()
                val fifth: String? = parcel.readString()
                // Only the second string may be null, and each of the other four throws
                // NullPointerException through !! when absent.
                val result: ProfileAddress = ProfileAddress(first!!, second, third!!, fourth!!, fifth!!)
                return result
            }
            20 -> {
                val number: Int = parcel.readInt()
                val first: String? = parcel.readString()
                val second: String? = parcel.readString()
                val third: String? = parcel.readString()
                val fourth: String? = parcel.readString()
                // An int presence marker comes before the optional address. On 0 the address is
                // null and nothing more is read for it, so the fifth string is read right after
                // the marker; any other value means a full address follows.
                val address: ProfileAddress? = if (parcel.readInt() == 0) null else ProfileAddress.CREATOR.createFromParcel(parcel)
                val fifth: String? = parcel.readString()
                // Two count-prefixed lists follow, favorites and then preferences, and each is
                // read for exactly its count; a negative count throws in the ArrayList
                // constructor.
                val favoriteCount: Int = parcel.readInt()
                val favorites: ArrayList<Favorite> = ArrayList(favoriteCount)
                var i = 0
                while (i != favoriteCount) {
                    favorites.add(parcelableCreator<Favorite>().createFromParcel(parcel))
                    i++
                }
                val preferenceCount: Int = parcel.readInt()
                val preferences: ArrayList<Preference> = ArrayList(preferenceCount)
                var j = 0
                while (j != preferenceCount) {
                    preferences.add(parcelableCreator<Preference>().createFromParcel(parcel))
                    j++
                }
                // The third and fifth strings may be null, and the other three strings are
                // required.
                val result: ProfileResult = ProfileResult(number, first!!, second!!, third, fourth!!, address, fifth, favorites, preferences)
                return result
            }
            21 -> {
                val first: String? = parcel.readString()
                val second: String? = parcel.readString()
                val third: String? = parcel.readString()
                val result: ReadyNextResult = ReadyNextResult(first!!, second!!, third!!)
                return result
            }
            22 -> {
                val first: String? = parcel.readString()
                val second: String? = parcel.readString()
                // Each optional nested value here has an int marker first. The address, the
                // distance and the Long read as null on 0, and the status tests != 0 instead,
                // which gives the same result.
                val address: SalonAddress? = if (parcel.readInt() == 0) null else SalonAddress.CREATOR.createFromParcel(parcel)
                val third: String? = parcel.readString()
                val distance: SalonDistance? = if (parcel.readInt() == 0) null else SalonDistance.CREATOR.createFromParcel(parcel)
                val boolean: Boolean = parcel.readInt() != 0
                // The two doubles come after the flag and go to the constructor in the order they
                // were read.
                val firstDouble: Double = parcel.readDouble()
                val secondDouble: Double = parcel.readDouble()
                val fourth: String? = parcel.readString()
                // Both LocalTime values and the Duration below pass to Salon without !!, so a null
                // written by serialization reads back as null and is accepted.
                val firstTime: LocalTime? = parcel.readSerializable() as LocalTime?
                val secondTime: LocalTime? = parcel.readSerializable() as LocalTime?
                val long: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
                val fifth: String? = parcel.readString()
                val sixth: String? = parcel.readString()
                val status: StatusAndWaitTime? = if (parcel.readInt() != 0) parcelableCreator<StatusAndWaitTime>().createFromParcel(parcel) else null
                val duration: Duration? = parcel.readSerializable() as Duration?
                val result: Salon = Salon(first!!, second!!, address, third, distance, boolean, firstDouble, secondDouble, fourth, firstTime, secondTime, long, fifth, sixth, status, duration)
                return result
            }
            23 -> {
                val first: String? = parcel.readString()
                val second: String? = parcel.readString()
                val third: String? = parcel.readString()
                val fourth: String? = parcel.readString()
                val fifth: String? = parcel.readString()
                val sixth: String? = parcel.readString()
                // Only the second string may be null, and the other five are required.
                val result: SalonAddress = SalonAddress(first!!, second, third!!, fourth!!, fifth!!, sixth!!)
                return result
            }
            24 -> {
                // The day travels as its enum constant name.
                val day: SalonDay = SalonDay.valueOf(parcel.readString()!!)
                val first: String? = parcel.readString()
                val second: String? = parcel.readString()
                // readParcelable reads the stored class name and resolves it with the class loader
                // of SalonHours. The detail is required, so a null entry throws at !!.
                val detail: SalonHoursDetail? = parcel.readParcelable(SalonHours::class.java.classLoader)
                val result: SalonHours = SalonHours(day, first, second, detail!!)
                return result
            }
            25 -> {
                val count: Int = parcel.readInt()
                val hours: ArrayList<SalonHours> = ArrayList(count)
                var i = 0
                while (i != count) {
                    // Entries are read one after another through SalonHours.CREATOR, with only the
                    // leading count to bound them.
                    hours.add(SalonHours.CREATOR.createFromParcel(parcel))
                    i++
                }
                val result: SalonHoursResult = SalonHoursResult(hours)
                return result
            }
            26 -> {
                val count: Int = parcel.readInt()
                val salons: ArrayList<Salon> = ArrayList(count)
                var i = 0
                while (i != count) {
                    // Each Salon goes through the parcelize creator, which consumes all sixteen of
                    // its fields in case 22's layout only if that creator is this class at index
                    // 22.
                    salons.add(parcelableCreator<Salon>().createFromParcel(parcel))
                    i++
                }
                val result: SalonSearchResult = SalonSearchResult(salons)
                return result
            }
            27 -> {
                // Nothing is constructed here: the int is read only to step past what was written,
                // so the position stays aligned, and the AvailableStatus object itself is
                // returned.
                parcel.readInt()
                return AvailableStatus
            }
            28 -> {
                val boolean: Boolean = parcel.readInt() != 0
                val result: ScheduledStatus = ScheduledStatus(boolean)
                return result
            }
            else -> {
                // Reached for every index not listed above, negatives included, and like case 27
                // it skips one int and returns the ClosedStatus object.
                parcel.readInt()
                return ClosedStatus
            }
        }
    }
}
