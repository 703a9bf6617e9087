/*
 * Bridges an AndroidX Lifecycle to Glide's lifecycle interface. The bridge registers itself as an
 * observer when built, forwards each start, stop and destroy to the Glide listeners it holds, and
 * stops observing after destroy. A RemovalListener added to such a bridge deletes the entry for
 * its lifecycle from a shared map when that lifecycle is destroyed.
 */
package glue

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.manager.LifecycleListener
import java.util.Collections

/** Hands an AndroidX lifecycle's start, stop and destroy to Glide's lifecycle listeners. */
class LifecycleBridge(private val lifecycle: Lifecycle) : com.bumptech.glide.manager.Lifecycle, DefaultLifecycleObserver {
    /**
     * Weak keys: a listener that nothing else references can be collected without a removeListener
     * call.
     */
    private val listeners: MutableSet<LifecycleListener> = Collections.newSetFromMap(java.util.WeakHashMap())

    init {
        lifecycle.addObserver(this)
    }

    override fun addListener(listener: LifecycleListener) {
        listeners += listener
        // A late listener is brought up to date at once: DESTROYED gives onDestroy, STARTED or
        // RESUMED gives onStart, and INITIALIZED or CREATED gives onStop.
        when {
            lifecycle.currentState == Lifecycle.State.DESTROYED -> listener.onDestroy()
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> listener.onStart()
            else -> listener.onStop()
        }
    }

    override fun removeListener(listener: LifecycleListener) {
        listeners -= listener
    }

    /**
     * Iterating a copy lets a listener add or remove listeners from inside its callback.
     */
    override fun onStart(owner: LifecycleOwner) = listeners.toList().forEach { it.onStart() }

    override fun onStop(owner: LifecycleOwner) = listeners.toList().forEach { it.onStop() }

    override fun onDestroy(owner: LifecycleOwner) {
        listeners.toList().forEach { it.onDestroy() }
        // Unregistering after destroy keeps the lifecycle from holding this bridge and its
        // listeners.
        lifecycle.removeObserver(this)
    }
}

/** Drops the request manager kept for [key] in [holder]'s map once its lifecycle ends. */
class RemovalListener(private val holder: app.holder.ValueHolder, private val key: Lifecycle) : LifecycleListener {
    override fun onStart() = Unit

    override fun onStop() = Unit

    override fun onDestroy() {
        // holder.first must be a mutable map keyed by Lifecycle; generics are erased, so only the
        // MutableMap part is checked at runtime.
        @Suppress("UNCHECKED_CAST")
        (holder.first as MutableMap<Lifecycle, Any?>).remove(key)
    }
}
