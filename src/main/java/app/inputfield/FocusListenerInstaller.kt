package app.inputfield

import app.ui.actions.ListenerRemover
import com.google.android.material.textfield.TextInputEditText
import com.obrolio.android.core.ui.xml.view.InputFieldView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun installFocusListener(inputField: InputFieldView, scope: ProducerScope<Boolean>) {
    // Keep the listener that was already installed so it still receives focus changes.
    val previousListener = (inputField.binding.editText as TextInputEditText).onFocusChangeListener
    (inputField.binding.editText as TextInputEditText)
        .setOnFocusChangeListener(ChainedFocusListener(previousListener, scope))

    // awaitClose keeps the producer open until it is closed or cancelled, then runs
    // ListenerRemover(28, inputField) as the close block.
    scope.awaitClose(ListenerRemover(28, inputField))
}
