/*
 * Rebuilds Parcelable objects of many unrelated types from a Parcel. The int kind, fixed at
 * construction, chooses both the array type that newArray allocates and the branch that
 * createFromParcel runs. Kinds 0 to 28 each map to one type, and any other kind falls through to
 * ResultStatusHolder in both methods, so the two when tables must stay in step. Simple kinds read
 * values by position, in the exact order their writer used. SafeParcel kinds read a length-bounded
 * object of id-tagged fields, keep defaults for absent ids and skip unknown ones.
 */
package app.signup.feature

import android.app.PendingIntent
import android.location.Address
import android.location.Location
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource

import androidx.versionedparcelable.ParcelImpl

import app.animation.QualaLio
import app.buffer.ParcelableBuffer
import app.client.ActivityInfo
import app.notification.TimedEvent
import app.qualalio.Finished
import app.qualalio.Hidden
import app.qualalio.Idle
import app.qualalio.Uninitialized
import app.qualalio.Waiting
import app.location.internal.CallerIdentity
import app.location.internal.InternalLocationRequest
import app.location.internal.ListenerRegistration
import app.location.internal.LocationRequestUpdate
import app.location.internal.StatusResult
import app.location.settings.LocationAvailabilityItem
import app.location.settings.LocationRequestBatch
import app.location.settings.ResultStatusHolder
import app.location.settings.ResultStatusItem
import app.location.util.LocationAddress
import app.parcel.ParcelBundle
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import app.savedstate.ParcelHolder
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.obrolio.android.model.navigation.DeeplinkData
import com.obrolio.android.model.navigation.ExternalDeeplinkDestination
import com.obrolio.android.core.model.analytics.FavoriteSource
import com.obrolio.android.core.model.home.GuestNumber
import com.obrolio.android.core.model.home.RestoreCheckIn
import com.obrolio.android.core.model.home.UrgentBannerType
import com.obrolio.android.core.model.location.LatLong
import com.obrolio.android.core.model.preferences.profile.FavoriteWithState
import com.obrolio.android.core.model.preferences.reminder.NextHaircutReminder
import com.obrolio.android.core.model.webservices.result.Salon

import java.util.ArrayList

/**
 * Parcelable creator shared by several classes; [kind] selects which one it builds.
 */
class MultiParcelCreator(
    @JvmField val kind: Int,
) : Parcelable.Creator<Any> {
    /**
     * Allocates a null-filled array of the type that matches kind, for a Parcel reading a typed
     * array of these objects. Kind 29, negative kinds and anything above 28 all get
     * ResultStatusHolder arrays.
     */
    override fun newArray(size: Int): Array<out Any?> =
        when (kind) {
            0 -> arrayOfNulls<RestoreCheckIn>(size)
            1 -> arrayOfNulls<FavoriteFeature>(size)
            2 -> arrayOfNulls<HaircutReminderFeature>(size)
            3 -> arrayOfNulls<AccountFeature>(size)
            4 -> arrayOfNulls<UrgentInfo>(size)
            5 -> arrayOfNulls<Hidden>(size)
            6 -> arrayOfNulls<Idle>(size)
            7 -> arrayOfNulls<Finished>(size)
            8 -> arrayOfNulls<Uninitialized>(size)
            9 -> arrayOfNulls<Waiting>(size)
            10 -> arrayOfNulls<ParcelBundle>(size)
            11 -> arrayOfNulls<ListenerRegistration>(size)
            12 -> arrayOfNulls<InternalLocationRequest>(size)
            13 -> arrayOfNulls<LocationRequestUpdate>(size)
            14 -> arrayOfNulls<CallerIdentity>(size)
            15 -> arrayOfNulls<StatusResult>(size)
            16 -> arrayOfNulls<LatLong>(size)
            17 -> arrayOfNulls<LocationAddress>(size)
            18 -> arrayOfNulls<ParcelableBuffer>(size)
            19 -> arrayOfNulls<DeeplinkData>(size)
            20 -> arrayOfNulls<ExternalDeeplinkDestination>(size)
            21 -> arrayOfNulls<ParcelImpl>(size)
            22 -> arrayOfNulls<FavoriteWithState>(size)
            23 -> arrayOfNulls<NextHaircutReminder>(size)
            24 -> arrayOfNulls<ParcelHolder>(size)
            25 -> arrayOfNulls<LocationAvailability>(size)
            26 -> arrayOfNulls<LocationRequest>(size)
            27 -> arrayOfNulls<LocationResult>(size)
            28 -> arrayOfNulls<LocationRequestBatch>(size)
            else -> arrayOfNulls<ResultStatusHolder>(size)
        }

    /**
     * Reads one object and leaves the parcel positioned just after it, so the caller can go on
     * reading what follows. Bad input surfaces as exceptions. For example, a null string hit by !!
     * throws NullPointerException, and an enum valueOf with an unknown name throws
     * IllegalArgumentException.
     */
    override fun createFromParcel(
        parcel: Parcel,
    ): Any {
        when (kind) {
            // Reads three strings in writer order. The middle one must name a GuestNumber
            // constant, while the first and third may be null.
            0 -> {
                return RestoreCheckIn(
                    parcel.readString(),
                    GuestNumber.valueOf(parcel.readString()!!),
                    parcel.readString(),
                )
            }
            // Reads the Salon fields first and the FavoriteSource name second, which is the order
            // FavoriteFeature.writeToParcel writes them.
            1 -> {
                return FavoriteFeature(
                    salon = Salon.CREATOR.createFromParcel(parcel),
                    favoriteSource = FavoriteSource.valueOf(parcel.readString()!!),
                )
            }
            // Reads and ignores the single int that HaircutReminderFeature writes, then returns
            // the shared instance. Unparcelling therefore always yields that same object rather
            // than a new one.
            2 -> {
                parcel.readInt()
                return HaircutReminderFeature.instance
            }
            // Uses the same one-int layout as kind 2 and returns the shared AccountFeature
            // instance.
            3 -> {
                parcel.readInt()
                return AccountFeature.instance
            }
            // Reads a string, then a banner type by name, then an int where any non-zero value
            // means true. For example, 2 reads as true and 0 as false.
            4 -> {
                return UrgentInfo(
                    parcel.readString(),
                    UrgentBannerType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                )
            }
            // Kinds 5 to 8 each skip one int and return the same value every time, so their
            // writers must put exactly one int.
            5 -> {
                parcel.readInt()
                return Hidden
            }
            6 -> {
                parcel.readInt()
                return Idle
            }
            7 -> {
                parcel.readInt()
                return Finished
            }
            8 -> {
                parcel.readInt()
                return Uninitialized
            }
            9 -> {
                // Reads one nullable QualaLio parcelable, resolving its class with Waiting's class
                // loader.
                return Waiting(
                    parcel.readParcelable<QualaLio>(Waiting::class.java.classLoader),
                )
            }
            // ParcelBundle, ParcelableBuffer (kind 18) and ParcelImpl (kind 21) consume their own
            // fields through constructors that take the parcel, so their layout is defined in
            // those classes.
            10 -> {
                return ParcelBundle(parcel)
            }
            11 -> {
                // validateObjectHeader reads the object header and returns the position where this
                // object's data ends. The loop stops there, so it never consumes fields of a
                // following object.
                val parcelHeader = SafeParcelReader.validateObjectHeader(parcel)
                var firstBinder: IBinder? = null
                var secondBinder: IBinder? = null
                var pendingIntent: PendingIntent? = null
                var tag: String? = null
                // These defaults stay for any field id the writer left out: version 0 and null for
                // the other values.
                var version = 0
                while (parcel.dataPosition() < parcelHeader) {
                    // Each field starts with a header int, which every SafeParcelReader call below
                    // also receives so it can work out the field's size.
                    val parcelIndex = parcel.readInt()
                    // The low 16 bits of a field header hold the field id.
                    when (parcelIndex and 0xFFFF) {
                        1 -> version = SafeParcelReader.readInt(parcel, parcelIndex)
                        2 -> firstBinder = SafeParcelReader.readIBinder(parcel, parcelIndex)
                        3 -> secondBinder = SafeParcelReader.readIBinder(parcel, parcelIndex)
                        4 -> pendingIntent = SafeParcelReader.createParcelable(
                            parcel,
                            parcelIndex,
                            PendingIntent.CREATOR,
                        )
                        // Id 5 has no case, so like any unrecognised id it is skipped by size.
                        // Parsing therefore still succeeds when a writer adds fields.
                        6 -> tag = SafeParcelReader.createString(parcel, parcelIndex)
                        else -> SafeParcelReader.skipUnknownField(parcel, parcelIndex)
                    }
                }
                // Throws if the read position is not exactly at the recorded end, which catches a
                // branch that consumed too much or too little.
                SafeParcelReader.ensureAtEnd(parcel, parcelHeader)
                // The constructor order (version, two binders, pending intent, tag) does not
                // follow field ids; it only has to match the constructor.
                return ListenerRegistration(
                    version,
                    firstBinder,
                    secondBinder,
                    pendingIntent,
                    tag,
                )
            }
            // Field ids 2, 3, 4, 6, 7 and 10 have no case and are skipped. duration stays
            // Long.MAX_VALUE when id 14 is absent.
            12 -> {
                val parcelHeader = SafeParcelReader.validateObjectHeader(parcel)
                var duration = Long.MAX_VALUE
                var request: LocationRequest? = null
                var clients: ArrayList<ActivityInfo>? = null
                var firstFlag = false
                var secondFlag = false
                var thirdFlag = false
                var fourthFlag = false
                while (parcel.dataPosition() < parcelHeader) {
                    val parcelIndex = parcel.readInt()
                    when (parcelIndex and 0xFFFF) {
                        1 -> request = SafeParcelReader.createParcelable(
                            parcel,
                            parcelIndex,
                            LocationRequest.CREATOR,
                        )
                        5 -> clients = SafeParcelReader.createTypedList(
                            parcel,
                            parcelIndex,
                            ActivityInfo.CREATOR,
                        )
                        8 -> firstFlag = SafeParcelReader.readBoolean(parcel, parcelIndex)
                        9 -> secondFlag = SafeParcelReader.readBoolean(parcel, parcelIndex)
                        11 -> thirdFlag = SafeParcelReader.readBoolean(parcel, parcelIndex)
                        12 -> fourthFlag = SafeParcelReader.readBoolean(parcel, parcelIndex)
                        13 -> SafeParcelReader.createString(parcel, parcelIndex)
                        14 -> duration = SafeParcelReader.readLong(parcel, parcelIndex)
                        else -> SafeParcelReader.skipUnknownField(parcel, parcelIndex)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelHeader)
                // The four booleans are passed in field-id order 8, 9, 11, 12, so reordering them
                // would swap their meanings.
                return InternalLocationRequest(
                    request,
                    clients,
                    firstFlag,
                    secondFlag,
                    thirdFlag,
                    fourthFlag,
                    duration,
                )
            }
            // Follows the same header rules as kind 11, but version defaults to 1 instead of 0 and
            // there are three binders. Id 7 has no case and is skipped.
            13 -> {
                val parcelHeader = SafeParcelReader.validateObjectHeader(parcel)
                var locationRequest: InternalLocationRequest? = null
                var firstBinder: IBinder? = null
                var secondBinder: IBinder? = null
                var pendingIntent: PendingIntent? = null
                var thirdBinder: IBinder? = null
                var tag: String? = null
                var version = 1
                while (parcel.dataPosition() < parcelHeader) {
                    val parcelIndex = parcel.readInt()
                    when (parcelIndex and 0xFFFF) {
                        1 -> version = SafeParcelReader.readInt(parcel, parcelIndex)
                        2 -> locationRequest = SafeParcelReader.createParcelable(
                            parcel,
                            parcelIndex,
                            InternalLocationRequest.CREATOR,
                        )
                        3 -> firstBinder = SafeParcelReader.readIBinder(parcel, parcelIndex)
                        4 -> pendingIntent = SafeParcelReader.createParcelable(
                            parcel,
                            parcelIndex,
                            PendingIntent.CREATOR,
                        )
                        5 -> secondBinder = SafeParcelReader.readIBinder(parcel, parcelIndex)
                        6 -> thirdBinder = SafeParcelReader.readIBinder(parcel, parcelIndex)
                        8 -> tag = SafeParcelReader.createString(parcel, parcelIndex)
                        else -> SafeParcelReader.skipUnknownField(parcel, parcelIndex)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelHeader)
                // Argument order differs from field ids: the binder from id 5 is the fourth
                // argument and the pending intent from id 4 the fifth.
                return LocationRequestUpdate(
                    version,
                    locationRequest,
                    firstBinder,
                    secondBinder,
                    pendingIntent,
                    thirdBinder,
                    tag,
                )
            }
            // Ids 2 and 5 are skipped. Id 7 holds a nested CallerIdentity read through
            // CallerIdentity.CREATOR inside its own field, so identities can chain.
            14 -> {
                val parcelHeader = SafeParcelReader.validateObjectHeader(parcel)
                var firstString: String? = null
                var secondString: String? = null
                var thirdString: String? = null
                var events: ArrayList<TimedEvent>? = null
                var delegate: CallerIdentity? = null
                var id = 0
                while (parcel.dataPosition() < parcelHeader) {
                    val parcelIndex = parcel.readInt()
                    when (parcelIndex and 0xFFFF) {
                        1 -> id = SafeParcelReader.readInt(parcel, parcelIndex)
                        3 -> firstString = SafeParcelReader.createString(parcel, parcelIndex)
                        4 -> secondString = SafeParcelReader.createString(parcel, parcelIndex)
                        6 -> thirdString = SafeParcelReader.createString(parcel, parcelIndex)
                        7 -> delegate = SafeParcelReader.createParcelable(
                            parcel,
                            parcelIndex,
                            CallerIdentity.CREATOR,
                        )
                        8 -> events = SafeParcelReader.createTypedList(
                            parcel,
                            parcelIndex,
                            TimedEvent.CREATOR,
                        )
                        else -> SafeParcelReader.skipUnknownField(parcel, parcelIndex)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelHeader)
                // Passes id, then the strings from ids 3, 4 and 6, then the event list from id 8
                // before the delegate from id 7.
                return CallerIdentity(
                    id,
                    firstString,
                    secondString,
                    thirdString,
                    events,
                    delegate,
                )
            }
            // Wraps a single Status from id 1. If the writer omitted it, status stays null.
            15 -> {
                val parcelHeader = SafeParcelReader.validateObjectHeader(parcel)
                var status: Status? = null
                while (parcel.dataPosition() < parcelHeader) {
                    val parcelIndex = parcel.readInt()
                    when (parcelIndex and 0xFFFF) {
                        1 -> status = SafeParcelReader.createParcelable(
                            parcel,
                            parcelIndex,
                            Status.CREATOR,
                        )
                        else -> SafeParcelReader.skipUnknownField(parcel, parcelIndex)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelHeader)
                return StatusResult(
                    status,
                )
            }
            // Reads two doubles in writer order with no header or presence flag, so a writer that
            // swaps them produces swapped values without any error.
            16 -> {
                return LatLong(
                    parcel.readDouble(),
                    parcel.readDouble(),
                )
            }
            // Reads a Location and then an Address, each nullable and resolved with
            // LocationAddress's class loader.
            17 -> {
                return LocationAddress(
                    parcel.readParcelable<Location>(
                        LocationAddress::class.java.classLoader,
                    ),
                    parcel.readParcelable<Address>(
                        LocationAddress::class.java.classLoader,
                    ),
                )
            }
            18 -> {
                return ParcelableBuffer(parcel)
            }
            // The layout is an int count, that many nullable parcelables, then an int presence
            // flag and, if the flag is non-zero, an inline ExternalDeeplinkDestination. For
            // example, count 2 and flag 0 give a two-entry list and a null destination.
            19 -> {
                val count = parcel.readInt()
                // A negative count makes the ArrayList constructor throw IllegalArgumentException
                // before anything else is read. A count of 0 gives an empty list.
                val actions = ArrayList<Parcelable?>(count)
                repeat(count) {
                    actions.add(parcel.readParcelable<Parcelable>(DeeplinkData::class.java.classLoader))
                }
                val destination = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Read directly through the destination's CREATOR, so unlike the list entries
                    // no class name precedes it.
                    ExternalDeeplinkDestination.CREATOR.createFromParcel(parcel)
                }
                return DeeplinkData(actions, destination)
            }
            // Stored as the constant name. A null string throws NullPointerException, and an
            // unknown name throws IllegalArgumentException.
            20 -> {
                return ExternalDeeplinkDestination
                    .valueOf(parcel.readString()!!)
            }
            21 -> {
                return ParcelImpl(parcel)
            }
            // Reads an int, a non-null string and a FavoriteState name, all by position.
            22 -> {
                return FavoriteWithState(
                    parcel.readInt(),
                    parcel.readString()!!,
                    FavoriteState.valueOf(parcel.readString()!!),
                )
            }
            23 -> {
                // Reads a long, then an optional long guarded by a presence int, then a boolean
                // int. For example, 5, 0, 1 reads as (5, null, true), while 5, 1, 9, 0 reads as
                // (5, 9, false).
                return NextHaircutReminder(
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readInt() != 0,
                )
            }
            24 -> {
                // The constructor consumes its part of the parcel first, and only then is the next
                // int read into value. These two steps must stay in the writer's order.
                val parcelHolder = ParcelHolder(parcel)
                parcelHolder.value = parcel.readInt()
                return parcelHolder
            }
            25 -> {
                val parcelHeader = SafeParcelReader.validateObjectHeader(parcel)
                var items: Array<LocationAvailabilityItem>? = null
                var elapsedTime = 0L
                var firstStatus = 1
                var secondStatus = 1
                // These defaults are kept when ids 1, 2 or 4 are absent.
                var availabilityStatus = 1000
                while (parcel.dataPosition() < parcelHeader) {
                    val parcelIndex = parcel.readInt()
                    when (parcelIndex and 0xFFFF) {
                        1 -> firstStatus = SafeParcelReader.readInt(parcel, parcelIndex)
                        2 -> secondStatus = SafeParcelReader.readInt(parcel, parcelIndex)
                        3 -> elapsedTime = SafeParcelReader.readLong(parcel, parcelIndex)
                        4 -> availabilityStatus = SafeParcelReader.readInt(parcel, parcelIndex)
                        5 -> items = SafeParcelReader.createTypedArray(
                            parcel,
                            parcelIndex,
                            LocationAvailabilityItem.CREATOR,
                        )
                        6 -> SafeParcelReader.readBoolean(parcel, parcelIndex)
                        else -> SafeParcelReader.skipUnknownField(parcel, parcelIndex)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelHeader)
                // Arguments are reordered: availabilityStatus from id 4 comes first, followed by
                // the values of ids 1, 2, 3 and 5.
                return LocationAvailability(
                    availabilityStatus,
                    firstStatus,
                    secondStatus,
                    elapsedTime,
                    items,
                )
            }
            // Each local starts at the value used when its id is missing, so a parcel carrying
            // only id 1 still yields a full request. Ids 4 and 14 have no case and are skipped.
            26 -> {
                val parcelHeader = SafeParcelReader.validateObjectHeader(parcel)
                // A fresh empty WorkSource is the default, replaced by the parsed value only when
                // id 16 is present.
                var workSource: WorkSource? = WorkSource()
                var identity: CallerIdentity? = null
                var waitForAccurate = false
                var granularity = 0
                var throttleBehavior = 0
                var bypass = false
                var maxUpdateAge = -1L
                var minDistance = 0.0f
                var maxUpdates = Int.MAX_VALUE
                var expirationTime = Long.MAX_VALUE
                var duration = Long.MAX_VALUE
                var maxWaitTime = 0L
                var fastestInterval = 600000L
                var interval = 3600000L
                var priority = 102
                while (parcel.dataPosition() < parcelHeader) {
                    val parcelIndex = parcel.readInt()
                    when (parcelIndex and 0xFFFF) {
                        1 -> priority = SafeParcelReader.readInt(parcel, parcelIndex)
                        2 -> interval = SafeParcelReader.readLong(parcel, parcelIndex)
                        3 -> fastestInterval = SafeParcelReader.readLong(parcel, parcelIndex)
                        5 -> expirationTime = SafeParcelReader.readLong(parcel, parcelIndex)
                        6 -> maxUpdates = SafeParcelReader.readInt(parcel, parcelIndex)
                        7 -> minDistance = SafeParcelReader.readFloat(parcel, parcelIndex)
                        8 -> maxWaitTime = SafeParcelReader.readLong(parcel, parcelIndex)
                        9 -> waitForAccurate = SafeParcelReader.readBoolean(parcel, parcelIndex)
                        10 -> duration = SafeParcelReader.readLong(parcel, parcelIndex)
                        11 -> maxUpdateAge = SafeParcelReader.readLong(parcel, parcelIndex)
                        12 -> granularity = SafeParcelReader.readInt(parcel, parcelIndex)
                        13 -> throttleBehavior = SafeParcelReader.readInt(parcel, parcelIndex)
                        15 -> bypass = SafeParcelReader.readBoolean(parcel, parcelIndex)
                        16 -> workSource = SafeParcelReader.createParcelable(
                            parcel,
                            parcelIndex,
                            WorkSource.CREATOR,
                        )
                        17 -> identity = SafeParcelReader.createParcelable(
                            parcel,
                            parcelIndex,
                            CallerIdentity.CREATOR,
                        )
                        else -> SafeParcelReader.skipUnknownField(parcel, parcelIndex)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelHeader)
                // Passes fifteen arguments in constructor order, which differs from field order.
                // For example, duration (id 10) comes before maxUpdates (id 6), and maxWaitTime
                // (id 8) follows fastestInterval (id 3).
                return LocationRequest(
                    priority,
                    interval,
                    fastestInterval,
                    maxWaitTime,
                    expirationTime,
                    duration,
                    maxUpdates,
                    minDistance,
                    waitForAccurate,
                    maxUpdateAge,
                    granularity,
                    throttleBehavior,
                    bypass,
                    workSource,
                    identity,
                )
            }
            // Reads a single typed list of Location objects from id 1. Without that field,
            // locations keeps the default taken from LocationResult.
            27 -> {
                val parcelHeader = SafeParcelReader.validateObjectHeader(parcel)
                var locations: List<Location>? = LocationResult.b
                while (parcel.dataPosition() < parcelHeader) {
                    val parcelIndex = parcel.readInt()
                    when (parcelIndex and 0xFFFF) {
                        1 -> locations = SafeParcelReader.createTypedList(
                            parcel,
                            parcelIndex,
                            Location.CREATOR,
                        )
                        else -> SafeParcelReader.skipUnknownField(parcel, parcelIndex)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelHeader)
                return LocationResult(
                    locations,
                )
            }
            // Id 1 is the list of requests, and ids 2 and 3 are two booleans that default to
            // false. The constructor takes the list first.
            28 -> {
                val parcelHeader = SafeParcelReader.validateObjectHeader(parcel)
                var firstOption = false
                var requests: ArrayList<LocationRequest>? = null
                var secondOption = false
                while (parcel.dataPosition() < parcelHeader) {
                    val parcelIndex = parcel.readInt()
                    when (parcelIndex and 0xFFFF) {
                        1 -> requests = SafeParcelReader.createTypedList(
                            parcel,
                            parcelIndex,
                            LocationRequest.CREATOR,
                        )
                        2 -> firstOption = SafeParcelReader.readBoolean(parcel, parcelIndex)
                        3 -> secondOption = SafeParcelReader.readBoolean(parcel, parcelIndex)
                        else -> SafeParcelReader.skipUnknownField(parcel, parcelIndex)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelHeader)
                return LocationRequestBatch(
                    requests,
                    firstOption,
                    secondOption,
                )
            }
            else -> {
                // Handles kind 29 and every kind outside 0 to 28, matching the fallback in
                // newArray. Both nested values are read through their own CREATORs and stay null
                // when absent.
                val parcelHeader = SafeParcelReader.validateObjectHeader(parcel)
                var status: Status? = null
                var statusItem: ResultStatusItem? = null
                while (parcel.dataPosition() < parcelHeader) {
                    val parcelIndex = parcel.readInt()
                    when (parcelIndex and 0xFFFF) {
                        1 -> status = SafeParcelReader.createParcelable(
                            parcel,
                            parcelIndex,
                            Status.CREATOR,
                        )
                        2 -> statusItem = SafeParcelReader.createParcelable(
                            parcel,
                            parcelIndex,
                            ResultStatusItem.CREATOR,
                        )
                        else -> SafeParcelReader.skipUnknownField(parcel, parcelIndex)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelHeader)
                return ResultStatusHolder(
                    status,
                    statusItem,
                )
            }
        }
    }
}
