/*
 * Acts as a holder whose role depends on kind and on what sits in delegate; each constructor sets
 * a kind and builds or stores the object the matching methods need. Methods cast delegate to the
 * type they use, so calling one on an instance built for another role fails with
 * ClassCastException. Roles set up here include animation specs (kinds 1, 2 and 4), a saved-state
 * handle (17) and property (16), a splash controller (24), collections (12, 13 and the HashSet
 * default) and a per-thread value (28). Other roles come through the general constructor, and the
 * logging methods ignore delegate and fan out to every tree in LogTrees.treeArray.
 */
package app.support2

import android.os.Build
import android.os.Parcel
import android.os.RemoteException
import android.widget.Magnifier
import androidx.lifecycle.SavedStateHandle
import androidx.compose.animation.core.AnimationVector
import app.animation.ArcSegment
import app.animation.FloatSpec
import app.animation.FloatSpring
import app.animation.IndexedSpecs
import app.animation.VectorAnimationSpec
import app.animation.VectorSpring
import app.api.ApiClient
import app.binder.ParcelCodec
import app.binder.ServiceProxy
import app.bundles.DependencyBundle
import app.collections.EnumFloatMap
import app.collections.LongObjectMap
import app.completion.TaskSource
import app.concurrent.DirectExecutor
import app.conversion.ValueConverter
import app.deferred.PendingQueue
import app.encoding.EncoderConfig
import app.encoding.JsonEncoder
import app.events.PointerEventBatch
import app.executors.ImageExecutors
import app.futures.FutureCompleter
import app.futures.FutureResolver
import app.geometry.Offsets
import app.http.HttpBody
import app.imagefuture.ImageRequestListener
import app.imagetarget.FutureImageTarget
import app.inbox.MessageDelegate
import app.inject.LazyValue
import app.input.PointerInput
import app.layout.PositionConverter
import app.lazylist.ListScrollState
import app.lazylist.VisibleItem
import app.lazylist.getLayoutInfo
import app.lazylist.visibleItems
import app.listutil.ListHelpers
import app.lists.AdapterUpdateCallback
import app.lists.DeferredRunnable
import app.lists.DiffConfig
import app.lists.DiffLists
import app.lists.ItemDiffCallback
import app.logging.LogTrees
import app.pending.PendingAction
import app.pointer.PointerChange
import app.pointer.PointerSample
import app.pointer.PointerState
import app.properties.PropertySource
import app.reflect.PropertyRef
import app.remote.RemoteCall
import app.requests.ParcelableRequest
import app.runtime.Producer
import app.runtime.TimeSource
import app.savedstate.SavedStateProperty
import app.scheduling.EventExecutor
import app.scheduling.EventScheduler
import app.scheduling.EventUploader
import app.service.ServiceClient
import app.service.ServiceStub
import app.splash.SplashController
import app.splashmodern.ModernSplashController
import app.springspec.SpecWrapper
import app.store.EventStore
import app.tasks.TaskScope
import app.units.TextUnits
import app.units.UnitType
import com.bumptech.glide.RequestBuilder
import com.obrolio.android.app.ui.MainActivity
import java.io.IOException
import java.io.StringWriter
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedList
import java.util.Optional

open class TaggedHolder : VectorAnimationSpec, IndexedSpecs, RemoteCall, PropertySource, FutureResolver, ValueConverter, Producer {
    /**
     * kind selects the branch in produce and get; elsewhere it records which constructor ran.
     */
    @JvmField
    val kind: Int

    /**
     * Nullable and mutable; the (kind, flag) constructor leaves it null.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * General form: the caller pairs a kind with whatever delegate that role's methods cast to,
     * such as a PendingQueue, DiffLists, Parcel, EncoderConfig or RequestBuilder.
     */
    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(savedStateHandle: SavedStateHandle) {
        kind = 17
        delegate = savedStateHandle
    }

    /**
     * Any kind other than 12, 13 or 28 gets an empty HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> delegate = EnumFloatMap()
            13 -> delegate = LongObjectMap(null)
            28 -> delegate = ThreadLocal<String>()
            else -> delegate = HashSet<Any?>()
        }
    }

    /**
     * Builds one row of ArcSegment objects per interval between consecutive times, so times [0, 1,
     * 2] give two rows. Each row has one segment per coordinate pair of the start point, rounding
     * up, so four values give two segments. Each segment runs from values[index] to values[index +
     * 1] over times[index] to times[index + 1].
     */
    constructor(modes: IntArray, times: FloatArray, values: Array<FloatArray>) {
        kind = 1
        val segmentCount = times.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment?>>(segmentCount)
        var arcDirection = 1
        var mode = 1
        for (index in 0 until segmentCount) {
            // Mode 3 alternates between the two arc directions; unknown modes keep the previous one.
            when (modes[index]) {
                0 -> mode = 3
                1 -> {
                    arcDirection = 1
                    mode = arcDirection
                }
                2 -> {
                    arcDirection = 2
                    mode = arcDirection
                }
                3 -> {
                    // arcDirection carries over between intervals, so modes [3, 3, 3] starting
                    // from direction 1 give 2, 1, 2; modes 1 and 2 also reset it for later 3s.
                    arcDirection = if (arcDirection != 1) 1 else 2
                    mode = arcDirection
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val points = values[index]
            val pairCount = points.size % 2 + points.size / 2
            val segments = arrayOfNulls<ArcSegment>(pairCount)
            for (pair in 0 until pairCount) {
                val offset = pair * 2
                val start = values[index]
                val end = values[index + 1]
                segments[pair] = ArcSegment(mode, times[index], times[index + 1], start[offset], start[offset + 1], end[offset], end[offset + 1])
            }
            arcs[index] = segments
        }
        delegate = arcs
    }

    /**
     * On API 31 and later the controller is ModernSplashController, otherwise SplashController;
     * install runs during construction, before the controller is stored.
     */
    constructor(activity: MainActivity) {
        kind = 24
        val controller: SplashController
        if (Build.VERSION.SDK_INT >= 31) {
            controller = ModernSplashController(activity)
        } else {
            controller = SplashController(activity)
        }
        controller.install()
        delegate = controller
    }

    constructor(scope: TaskScope, savedStateMap: TaggedHolder, propertyName: String, defaultValue: Any?) {
        kind = 16
        delegate = SavedStateProperty(scope, savedStateMap, propertyName, defaultValue)
    }

    constructor(dampingRatio: Float, stiffness: Float, threshold: AnimationVector?) {
        kind = 4
        // Without a threshold the spec is a kind-2 holder, a FloatSpring with threshold 0.01f.
        // Either way it is wrapped in SpecWrapper, which the animation overrides below call into.
        val spec: VectorAnimationSpec = if (threshold != null) VectorSpring(dampingRatio, stiffness, threshold) else TaggedHolder(dampingRatio, stiffness)
        delegate = SpecWrapper(spec)
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 2
        delegate = FloatSpring(dampingRatio, stiffness, 0.01f)
    }

    /**
     * The target is set before draining, so actions running in queue order can see it. Afterwards
     * the pending list is emptied and savedState is dropped, so queued actions are not replayed by
     * a later attach.
     */
    open fun attach(target: MessageDelegate) {
        val queue = delegate as PendingQueue
        queue.target = target
        val iterator = (queue.pending as LinkedList<*>).iterator()
        while (iterator.hasNext()) {
            (iterator.next() as PendingAction).execute()
        }
        (queue.pending as LinkedList<*>).clear()
        queue.savedState = null
    }

    /**
     * Forwards both values unchanged and in the same order to the adapter of the
     * AdapterUpdateCallback in delegate.
     */
    open fun onInserted(itemCount: Int, itemIndex: Int) {
        (delegate as AdapterUpdateCallback).adapter.notifyRangeInserted(itemCount, itemIndex)
    }

    open fun onRemoved(itemCount: Int, itemIndex: Int) {
        (delegate as AdapterUpdateCallback).adapter.notifyRangeRemoved(itemCount, itemIndex)
    }

    /**
     * delegate is a LongObjectMap of PointerState keyed by pointer id, kept between calls. Each
     * sample becomes a PointerChange whose previous uptime, position and down flag come from that
     * map, with the stored screen position mapped to local coordinates by converter. A pointer
     * missing from the map reports its own current uptime and position as previous, and not down.
     */
    open fun toPointerEvent(input: PointerInput, converter: PositionConverter): PointerEventBatch {
        val changes = input.changes as ArrayList<*>
        val size = changes.size
        val produced = LongObjectMap(size)
        val size1 = changes.size
        for (i in 0 until size1) {
            val sample = changes[i] as PointerSample
            val id = sample.id
            val previousStates = delegate as LongObjectMap
            val state = previousStates.get(id) as PointerState?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (state == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                previousPosition = converter.screenToLocal(state.positionOnScreen)
                previousUptime = state.uptime
                previousDown = state.down
            }
            produced.put(
                sample.id,
                PointerChange(
                    sample.id, sample.uptime, sample.position, sample.down, sample.pressure,
                    previousUptime, previousPosition, previousDown, sample.type, sample.historical,
                    sample.scrollDelta, sample.originalPosition
                )
            )
            // Remember pressed pointers for the next event; released ones are forgotten.
            if (sample.down) {
                previousStates.put(sample.id, PointerState(sample.uptime, sample.positionOnScreen, sample.down))
            } else {
                previousStates.remove(sample.id)
            }
        }
        return PointerEventBatch(produced, input)
    }

    /**
     * Writes into the SavedStateHandle stored by the kind-17 constructor; getSavedValue reads the
     * same key back.
     */
    open fun saveValue(value: Any?, key: String) {
        (delegate as SavedStateHandle)[key] = value
    }

    /**
     * ThreadLocal.set affects only the calling thread, so the tag stored in each tree's
     * ThreadLocal is seen only by logging on that thread.
     */
    open fun setTagAll(tag: String) {
        for (tree in LogTrees.treeArray) {
            (tree.delegate as ThreadLocal<String>).set(tag)
        }
    }

    /**
     * The packed source center is split into x and y with Offsets and passed to Magnifier.show.
     */
    open fun showMagnifier(sourceCenter: Long, magnifierCenter: Long, zoom: Float) {
        val x = Offsets.getX(sourceCenter)
        val y = Offsets.getY(sourceCenter)
        (delegate as Magnifier).show(x, y)
    }

    /**
     * Reads treeArray as it stands; after clearAll empties it, this and the other log methods do
     * nothing.
     */
    open fun logVerbose(message: String?, vararg args: Any?) {
        for (tree in LogTrees.treeArray) {
            tree.logVerbose(message, *args)
        }
    }

    open fun logVerboseWithError(throwable: Throwable?, message: String?, vararg args: Any?) {
        for (tree in LogTrees.treeArray) {
            tree.logVerboseWithError(throwable, message, *args)
        }
    }

    override fun isInfinite(): Boolean = false

    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        return (delegate as SpecWrapper).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (delegate as SpecWrapper).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * The delegate's result is wrapped with Optional.ofNullable, so a null conversion comes back
     * as an empty Optional rather than null.
     */
    override fun convert(value: Any?): Any? {
        val body = value as HttpBody
        return Optional.ofNullable((delegate as ValueConverter).convert(body))
    }

    /**
     * Builds a new object on each call. Kind 25 gives an EventScheduler from the
     * DependencyBundle's store and time source, and any other kind gives an EventUploader from the
     * fields of delegate.
     */
    override fun produce(): Any {
        when (kind) {
            25 -> {
                val bundle = delegate as DependencyBundle
                val store = bundle.store as EventStore
                val timeSource = bundle.timeSource as TimeSource
                return EventScheduler(store, timeSource)
            }
            else -> {
                val source = delegate as com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2
                val firstValue = source.a as LazyValue
                val primaryExecutor = source.e as EventExecutor
                val secondaryExecutor = source.i as EventExecutor
                val secondValue = source.b as LazyValue
                val thirdValue = source.c as LazyValue
                val fourthValue = source.d as LazyValue
                val timeSource = source.u as TimeSource
                return EventUploader(firstValue, secondValue, thirdValue, fourthValue, primaryExecutor, secondaryExecutor, timeSource)
            }
        }
    }

    override fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (delegate as SpecWrapper).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    /**
     * index is not used, so every index gets the same spec: the FloatSpring for kind 2, and
     * delegate cast to FloatSpec otherwise.
     */
    override fun get(index: Int): FloatSpec {
        return when (kind) {
            2 -> delegate as FloatSpring
            else -> delegate as FloatSpec
        }
    }

    /**
     * When both items are present, the configured ItemDiffCallback decides. Two null items count
     * as the same contents, and exactly one null throws AssertionError.
     */
    open fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val lists = delegate as DiffLists
        val oldItem = (lists.oldList as List<*>)[oldPosition]
        val newItem = (lists.newList as List<*>)[newPosition]
        if (oldItem != null && newItem != null) {
            return ((lists.config as DiffConfig).differConfig.itemCallback as ItemDiffCallback).areContentsTheSame(oldItem, newItem)
        }
        if (oldItem != null || newItem != null) {
            throw AssertionError()
        }
        return true
    }

    /**
     * Uses the same lookup as areContentsTheSame, but exactly one null item returns false instead
     * of throwing.
     */
    open fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val lists = delegate as DiffLists
        val oldItem = (lists.oldList as List<*>)[oldPosition]
        val newItem = (lists.newList as List<*>)[newPosition]
        if (oldItem != null && newItem != null) {
            return ((lists.config as DiffConfig).differConfig.itemCallback as ItemDiffCallback).areItemsTheSame(oldItem, newItem)
        }
        return oldItem == null && newItem == null
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (delegate as SpecWrapper).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Adds an ImageRequestListener bound to the completer and starts the request into a
     * FutureImageTarget on the direct executor. The returned target is the same object the
     * cancellation runnable holds; when completer.future is null, no such runnable is registered.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        val listener = ImageRequestListener(completer)
        val builder = (delegate as RequestBuilder<Any>).v(listener)
        val target = FutureImageTarget()
        builder.B(target, target, builder, ImageExecutors.DIRECT)
        // Cancelling the completer's future also cancels the image request.
        val runnable = DeferredRunnable(4, target)
        val executor = DirectExecutor.INSTANCE
        val future = completer.future
        if (future != null) {
            future.addListener(runnable, executor)
        }
        return target
    }

    /**
     * Writes the interface token, then 0 for a null request, or 1 followed by the request's parcel
     * form, so the receiver can tell the two apart.
     */
    @Throws(RemoteException::class)
    override fun accept(client: ApiClient, source: TaskSource) {
        val service: ServiceProxy = (client as ServiceClient).getService() as ServiceStub
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        val marker = ParcelCodec.MARKER
        val request = delegate as ParcelableRequest?
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        try {
            // No reply parcel is passed. The request parcel is recycled in finally even if
            // transact throws, and setResult(null) is reached only when it did not throw.
            service.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        source.setResult(null)
    }

    open fun putValue(key: Enum<*>, value: Float) {
        (delegate as EnumFloatMap).put(key, value)
    }

    open fun logDebug(message: String?, vararg args: Any?) {
        for (tree in LogTrees.treeArray) {
            tree.logDebug(message, *args)
        }
    }

    open fun logInfo(message: String?, vararg args: Any?) {
        for (tree in LogTrees.treeArray) {
            tree.logInfo(message, *args)
        }
    }

    open fun logWarnWithError(throwable: Throwable?, message: String?, vararg args: Any?) {
        for (tree in LogTrees.treeArray) {
            tree.logWarnWithError(throwable, message, *args)
        }
    }

    /**
     * The encoder writes into a StringWriter, and an IOException is caught, so in that case the
     * text written before the failure is returned.
     */
    open fun toJson(value: Any?): String {
        val buffer = StringWriter()
        try {
            val config = delegate as EncoderConfig
            val encoder = JsonEncoder(buffer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
            encoder.encode(value)
            encoder.finish()
            encoder.output.flush()
        } catch (ignored: IOException) {
        }
        return buffer.toString()
    }

    open fun writeByte2(value: Byte) {
        (delegate as Parcel).writeByte(value)
    }

    open fun writeFloat2(value: Float) {
        (delegate as Parcel).writeFloat(value)
    }

    /**
     * Writes one byte for the unit type (0 for type 0, 1 for 4294967296L, 2 for 8589934592L, 0 for
     * any other) and then, unless the type is 0, the value as a float. A type-0 value therefore
     * writes only the code.
     */
    open fun writeTextUnit(value: Long) {
        val type = TextUnits.getType(value)
        val code = when {
            UnitType.isSame(type, 0L) -> 0
            UnitType.isSame(type, 4294967296L) -> 1
            UnitType.isSame(type, 8589934592L) -> 2
            else -> 0
        }
        writeByte2(code.toByte())
        if (!UnitType.isSame(TextUnits.getType(value), 0L)) {
            val fontScale = TextUnits.getValue(value)
            writeFloat2(fontScale)
        }
    }

    /**
     * Serves as a property delegate: for kind 16 it returns the SavedStateProperty built in the
     * constructor, whatever property or receiver is passed.
     */
    override fun getValue(property: PropertyRef, thisRef: Any?): Any? = delegate as SavedStateProperty

    open fun getSavedValue(key: String): Any? = (delegate as SavedStateHandle).get<Any?>(key)

    /**
     * Only checks that both positions hold a non-null item in their lists and throws
     * AssertionError otherwise; it returns nothing.
     */
    open fun validateItems(csECID: Int, tdLocId: Int) {
        val lists = delegate as DiffLists
        val cs = (lists.oldList as List<*>)[csECID]
        val td = (lists.newList as List<*>)[tdLocId]
        if (cs == null || td == null) throw AssertionError()
    }

    /**
     * Returns the index of the first visible item in the layout info of the ListScrollState in
     * delegate.
     */
    open fun getSelectedIndex(): Int {
        return (ListHelpers.first((delegate as ListScrollState).getLayoutInfo().visibleItems as List<Any?>) as VisibleItem).index
    }

    open fun logError(message: String?, vararg args: Any?) {
        for (tree in LogTrees.treeArray) {
            tree.logError(message, *args)
        }
    }

    companion object {
        /**
         * Volatile, so a value written on one thread is seen by readers on other threads; nothing
         * in this class assigns it.
         */
        @JvmField
        @Volatile
        var instance: TaggedHolder? = null

        @JvmStatic
        fun clearAll() {
            val list = LogTrees.trees
            synchronized(list) {
                list.clear()
                LogTrees.treeArray = arrayOf()
            }
        }
    }
}
