package app.ui.util

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/** Runs [onBack] on back presses while [owner] is at least started. */
fun addOnBackPressedCallback(
    dispatcher: OnBackPressedDispatcher,
    owner: LifecycleOwner,
    onBack: () -> Unit,
) {
    dispatcher.addCallback(owner) { onBack() }
}
