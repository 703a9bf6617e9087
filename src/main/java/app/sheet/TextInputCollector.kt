package app.sheet

import Yc.v_2
import com.google.android.material.textfield.TextInputEditText
import listeners.TextChangeWatcher
import app.search2.UiEventCallback
import shared.awaitCloseProducer

internal suspend fun textInputCollector(
    scope: v_2,
    textInput: TextInputEditText,
): Unit = TextChangeWatcher(1, scope).run {
    // The watcher added here is the same instance handed to UiEventCallback, so the two must stay one
    // object.
    textInput.addTextChangedListener(this)
    scope.awaitCloseProducer(UiEventCallback(textInput, 11, this))
}
