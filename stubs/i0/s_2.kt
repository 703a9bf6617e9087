// Compose stand-in: i0.s_2 is androidx.compose.runtime.snapshots.SnapshotStateObserver (d = start, b = clear, g?.n() = stop).
package i0

import androidx.compose.runtime.snapshots.SnapshotStateObserver

typealias s_2 = SnapshotStateObserver

fun s_2(onChangedExecutor: Function1<Any, Any>): SnapshotStateObserver =
    SnapshotStateObserver { onChangedExecutor(it) }

fun SnapshotStateObserver.d() = start()

fun SnapshotStateObserver.b() = clear()

/** The observer's apply-observer registration; n() disposes it. */
val SnapshotStateObserver.g: Registration get() = Registration(this)

class Registration(private val observer: SnapshotStateObserver) {
    fun n() = observer.stop()
}
