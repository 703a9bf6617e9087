/*
 * One class serves several unrelated roles, chosen by the constructor and recorded in kind. owner,
 * state and enabled mean different things in each role, and each method casts them for the role it
 * expects, so a call on another role throws ClassCastException. The roles are a connectivity
 * monitor (kind 0), a pointer press lookup (1), a saved-state attach/restore/save driver (2), a
 * gated event emitter (3) and a selection crossing reporter (4). The Int constructor adds a
 * lock-guarded task queue (6), a pending-action holder committed through the companion (7), or a
 * closeable tracker for any other value.
 */
package app.state

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import app.airship.AccountRecordB
import app.airship.FeatureSet
import app.collection.LongObjectMap
import app.collection.OpenHashMap
import app.errors.Errors
import app.events.AppEvent
import app.input.PointerEventBatch
import app.iteration.AdditionsIterator
import app.iteration.AdditionsMap
import app.network.EventBuffer
import app.pointer.PointerChange
import app.pointer.PointerIds
import app.request.SafeCloseable
import app.savedstate.RegistryLifecycleObserver
import app.savedstate.RestartObserver
import app.savedstate.StateProvider
import app.savedstate.StateRegistry
import app.savedstate.StateRegistryOwner
import app.selectable.SelectionInfo
import app.selection.CrossingState
import app.selection.SelectionTarget
import app.service.ContextSupplier
import app.snapshot.NodeRecord
import app.snapshot.TrackedState
import app.snapshot.Transactions
import app.supplier.MemoizingSupplier
import app.tasks.TaskHandle
import app.tasks.TaskResult
import app.vector.ArrayVector
import com.google.android.gms.internal.measurement.H2_2
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashSet
import java.util.WeakHashMap
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class ObjectHolder {
    @JvmField
    val owner: Any

    @JvmField
    var enabled = false

    /**
     * Starts null only for kind 6, whose deque enqueue creates on first use.
     */
    @JvmField
    var state: Any? = null

    /**
     * 0 to 4 are fixed by the typed constructors; the Int constructor stores its argument as
     * given.
     */
    @JvmField
    val kind: Int

    /**
     * Kind 0: registerNetworkCallback checks the HashSet in state for emptiness, and
     * ConnectivityManager is reached through the supplier wrapped in EventBuffer.
     */
    constructor(context: Context) {
        this.kind = 0
        val p0 = HashSet<Any?>()
        state = p0
        val supplier = ContextSupplier(context, 11, false)
        val connectivityManager = MemoizingSupplier(supplier)
        this.owner = EventBuffer(connectivityManager, ListItemState2(this))
    }

    /**
     * Kind 6 needs only a lock object. Kind 7 pairs a node map with a 16-slot vector of pending
     * lambdas. Every other kind, 5 included, tracks closeables in a weak-keyed set plus a strong
     * HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> this.owner = Any()
            7 -> {
                this.owner = OpenHashMap()
                this.state = ArrayVector(arrayOfNulls<() -> Any?>(16))
            }
            else -> {
                // Entries here vanish once a closeable is otherwise unreachable; entries in state
                // stay until release removes them.
                this.owner = Collections.newSetFromMap(WeakHashMap<SafeCloseable, Boolean>())
                this.state = HashSet<SafeCloseable>()
            }
        }
    }

    constructor(pointers: LongObjectMap, batch: PointerEventBatch) {
        this.kind = 1
        this.owner = pointers
        this.state = batch
    }

    constructor(registryOwner: StateRegistryOwner) {
        this.kind = 2
        this.owner = registryOwner
        this.state = StateRegistry()
    }

    constructor(privacyManager: AccountRecordB, enabled: Boolean) {
        this.kind = 3
        this.owner = privacyManager
        this.enabled = enabled
        // With DROP_OLDEST and unbounded extra capacity, tryEmit never fails; with replay 0, an
        // event emitted with no subscriber is not kept.
        this.state = MutableSharedFlow<AppEvent>(
            replay = 0,
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * path becomes enabled, which toString prints as isStartHandle.
     */
    constructor(path: Boolean, target: SelectionTarget, info: SelectionInfo) {
        this.kind = 4
        this.enabled = path
        this.owner = target
        this.state = info
    }

    /**
     * Returns the pressed flag of the first change whose id matches itemId, or false if none
     * matches. For example, ids [3, 5] and itemId 5 return the second change's flag.
     */
    fun isChecked(itemId: Long): Boolean {
        val changes = (this.state as PointerEventBatch).changes as ArrayList<*>
        val size = changes.size
        var match: Any? = null
        var i = 0
        while (i < size) {
            val candidate = changes[i]
            if (PointerIds.equal((candidate as PointerChange).id, itemId)) {
                match = candidate
                break
            }
            i++
        }
        return (match as PointerChange?)?.pressed ?: false
    }

    /**
     * Stops tracking [callback] and clears it if it was tracked.
     */
    fun release(callback: SafeCloseable?): Boolean {
        // Both removals always run: the weak-set result is computed first and the HashSet removal
        // is the left operand of ||. A callback found in either set therefore leaves both and is
        // cleared once.
        if (callback != null) {
            val result = (this.owner as MutableSet<Any?>).remove(callback)
            val success = (this.state as HashSet<Any?>).remove(callback) || result
            if (success) {
                callback.clear()
            }
            return success
        }
        // A null callback counts as success.
        return true
    }

    /**
     * Events pass only if this holder was built enabled and the account record reports
     * FeatureSet.EVENTS on at the moment of dispatch.
     */
    fun dispatchEvent(event: AppEvent) {
        if (this.enabled) {
            val msgsSharedState = (this.owner as AccountRecordB).isEnabled(
                arrayOf(FeatureSet.EVENTS)
            )
            if (msgsSharedState) {
                (this.state as MutableSharedFlow<AppEvent>).tryEmit(event)
            }
        }
    }

    /**
     * Example: start 3 and end 7 give NOT_CROSSED, start 7 and end 3 give CROSSED, and equal
     * offsets give COLLAPSED.
     */
    fun getCrossingState(): CrossingState {
        val info = this.state as SelectionInfo
        val start = info.startOffset
        val end = info.endOffset
        return if (start < end) {
            CrossingState.NOT_CROSSED
        } else if (start > end) {
            CrossingState.CROSSED
        } else {
            CrossingState.COLLAPSED
        }
    }

    /**
     * enabled marks a registered callback, so a repeated call returns early, and nothing is
     * registered while the listener set is empty.
     */
    fun registerNetworkCallback() {
        if (this.enabled) return

        if ((this.state as HashSet<*>).isEmpty()) return

        val monitor = this.owner as EventBuffer
        val supplier = monitor.connectivityManager as MemoizingSupplier
        val activeNetwork: Network? = (supplier.get() as ConnectivityManager).activeNetwork
        var isEnabled = false
        // isConnected is seeded from the current active network before any callback arrives.
        monitor.isConnected = activeNetwork != null
        try {
            (supplier.get() as ConnectivityManager)
                .registerDefaultNetworkCallback(monitor.networkCallback as NetworkStateCallback)
            isEnabled = true
        } catch (e: RuntimeException) {
            if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e)
            }
        }
        this.enabled = isEnabled
    }

    /**
     * Needs the owner's lifecycle still INITIALIZED. It adds a RestartObserver, then the
     * registry's observer, and marks the registry attached. Setting enabled lets performRestore2
     * skip attaching again.
     */
    fun performAttach2() {
        val registryOwner = this.owner as StateRegistryOwner
        val lifecycle: Lifecycle = registryOwner.lifecycle

        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }

        lifecycle.addObserver(RestartObserver(
            registryOwner
        ))
        val registry = this.state as StateRegistry
        // A second attach throws IllegalStateException here.
        check(!registry.attached) {
            "SavedStateRegistry was already attached."
        }
        lifecycle.addObserver(RegistryLifecycleObserver(0, registry))
        registry.attached = true
        this.enabled = true
    }

    /**
     * Attaches if needed, then restores once, before the owner reaches STARTED. The nested bundle
     * performSave wrote under the shared key becomes restoredState. A null savedState or a missing
     * key leaves it null but still marks the registry restored, so a second call throws.
     */
    fun performRestore2(savedState: Bundle?) {
        if (!this.enabled) {
            performAttach2()
        }
        val lifecycle: Lifecycle = (this.owner as StateRegistryOwner).lifecycle
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is " + lifecycle.currentState
        }
        val registry = this.state as StateRegistry
        check(registry.attached) {
            "You must call performAttach() before calling performRestore(Bundle)."
        }
        check(!registry.restored) { "SavedStateRegistry was already restored." }
        registry.restoredState =
            savedState?.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        registry.restored = true
    }

    /**
     * Restored entries are copied first, so a provider's fresh output replaces any restored entry
     * with the same key. Example: restored {a, b} plus a provider for b keeps the old a and the
     * new b.
     */
    fun performSave(outBundle: Bundle) {
        val registry = this.state as StateRegistry
        val components = Bundle()
        val restored = registry.restoredState as Bundle?
        if (restored != null) {
            components.putAll(restored)
        }
        val providers = registry.components as AdditionsMap
        val it = AdditionsIterator(providers)
        providers.iterators.put(it, false)
        while (it.hasNext()) {
            val (key, provider) = it.next() as Map.Entry<*, *>
            components.putBundle(key as String, (provider as StateProvider).saveState())
        }
        // With nothing restored and no providers, outBundle is left untouched.
        if (!components.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components)
        }
    }

    /**
     * drainQueue polls under the same owner lock.
     */
    fun enqueue(analyticsEvent: TaskResult) {
        synchronized(this.owner) {
            run {
                if (this.state == null) {
                    this.state =
                        ArrayDeque<TaskResult>()
                }
                (this.state as ArrayDeque<TaskResult>).add(analyticsEvent)
            }
        }
    }

    /**
     * enabled is the draining flag, so only one caller drains at a time and any concurrent caller
     * returns at once. onComplete runs outside the lock, so it and other threads can enqueue more
     * work, and this loop runs that work too.
     */
    fun drainQueue(context: TaskHandle) {
        synchronized(this.owner) {
            // A holder that never received an event has no deque.
            if (this.state == null) {
                return
            }
            if (this.enabled) {
                return
            }
            this.enabled = true
        }
        while (true) {
            val event: TaskResult

            synchronized(this.owner) {
                val analyticsEvent =
                    (this.state as ArrayDeque<*>).poll()
                // The empty check and the flag reset share one lock. An event enqueued before this
                // point is run by this loop; one enqueued after it waits for the next drainQueue
                // call.
                if (analyticsEvent == null) {
                    this.enabled = false
                    return
                }
                event = analyticsEvent as TaskResult
            }
            event.onComplete(context)
        }
    }

    override fun toString(): String {
        return when (this.kind) {
            4 -> {
                "SingleSelectionLayout(isStartHandle=$enabled, crossed=${getCrossingState()}, info=\n\t${state as SelectionInfo})"
            }
            // Kind 5 reports the weak-set size as numRequests and enabled as isPaused, after the
            // default object string.
            5 -> {
                H2_2.n(
                    StringBuilder().append(super.toString()).append("{numRequests=")
                        .append((this.owner as Set<*>).size).append(", isPaused="),
                    enabled,
                    "}"
                )
            }
            else -> {
                super.toString()
            }
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: ObjectHolder? = null

        /**
         * The volatile field lets the first, unlocked read see a fully built holder. The second
         * check under the class lock stops two threads from creating two holders. The application
         * context is stored, not the caller's.
         */
        @JvmStatic
        fun getInstance(context: Context): ObjectHolder {
            if (instance == null) {
                synchronized(ObjectHolder::class.java) {
                    if (instance == null) {
                        instance = ObjectHolder(context.applicationContext)
                    }
                }
            }
            return instance!!
        }

        /**
         * For kind 7: clears the node map and the flag, runs each pending lambda in insertion
         * order, then empties the vector. size and content are read before the loop, so a lambda
         * added while it runs is not invoked in this pass.
         */
        @JvmStatic
        fun runPending(holder: ObjectHolder) {
            (holder.owner as OpenHashMap).clear()

            var count = 0
            holder.enabled = false
            val pending = holder.state as ArrayVector
            val size = pending.size
            if (size > 0) {
                val content = pending.content
                do {
                    (content[count] as () -> Any?).invoke()
                    count += 1
                } while (count < size)
            }
            pending.clear()
        }

        /**
         * For kind 7: gives each TrackedState key in the node map the NodeRecord that its
         * transaction's updates map holds for it. It then empties the map, resets enabled and
         * clears the pending vector.
         */
        @JvmStatic
        fun commitTransaction(holder: ObjectHolder) {
            val selection = holder.owner as OpenHashMap
            val keys = selection.keys
            val metadata = selection.metadata
            // Metadata words 0 through size - 2 are walked; with size 1 or less, lastIndex is
            // negative and nothing is visited.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Each metadata word describes 8 slots; skip groups with no occupied slot.
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Before lastIndex, (i - lastIndex).inv() is non-negative, so the shift
                        // gives 0 and 8 slots are scanned. At lastIndex it is -1, so the shift
                        // gives 1 and 7 slots are scanned. Example: lastIndex 2 scans 8, 8, then
                        // 7.
                        val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until groupSize) {
                            // A low byte under 128 marks an occupied slot, and the shift by 8
                            // below moves the next slot's byte down. The key index is i * 8 + j,
                            // so word 2, slot 5 is key 21.
                            if ((slot and 0xffL) < 128L) {
                                val node = keys[(i shl 3) + j] as TrackedState
                                // A node missing from its transaction's updates goes to
                                // Errors.illegalState instead of getting a record.
                                val record = (Transactions.transactionFor(node).updates as OpenHashMap)
                                    .get(node) as NodeRecord?
                                    ?: Errors.illegalState(
                                        "committing a node that was not updated in the current transaction"
                                    )
                                node.record = record
                            }
                            slot = slot shr 8
                        }
                        if (groupSize != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }

            selection.clear()
            holder.enabled = false

            (holder.state as ArrayVector).clear()
        }
    }
}
