package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Whether the soft keyboard is shown, from this view's window insets, each time they are applied.
 * [additionalWindowInsetListener] also sees every insets dispatch. When collection stops, the view's
 * insets listener only passes the insets on (a FragmentContainerView takes no null listener).
 */
fun View.imeVisibilityChanges(
    additionalWindowInsetListener: (View, WindowInsetsCompat) -> Unit,
): Flow<Boolean> =
    callbackFlow {
        val view = this@imeVisibilityChanges
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            additionalWindowInsetListener(v, insets)
            trySend(insets.isVisible(WindowInsetsCompat.Type.ime()))
            insets
        }
        ViewCompat.requestApplyInsets(view)
        awaitClose { ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets -> insets } }
    }
