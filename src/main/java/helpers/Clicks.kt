package helpers

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The view's clicks while the flow is collected; the click listener is removed when collection ends. */
fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener { trySend(Unit) }
    awaitClose { setOnClickListener(null) }
}

/** Installs [listener] as this view's window-insets listener, handed the view's initial padding and margin. */
fun android.view.View.setWindowInsetsListener(listener: Lc.d_2) =
    app.helpers.AppHelpers.setWindowInsetsListener(this) { view, insets, padding, margin ->
        listener.n(view, insets, padding, margin)
        insets
    }
