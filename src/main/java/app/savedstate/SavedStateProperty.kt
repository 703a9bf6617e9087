package app.savedstate

import androidx.lifecycle.SavedStateHandle
import app.support2.TaggedHolder
import app.tasks.TaskScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A state flow kept in the saved state under [propertyName]: it starts from the saved value (or
 * [defaultValue]) and writes each new value back while [scope] lives.
 */
class SavedStateProperty(
    scope: TaskScope,
    savedStateMap: TaggedHolder,
    propertyName: String,
    defaultValue: Any?,
) {
    val flow: MutableStateFlow<Any?> =
        MutableStateFlow((savedStateMap.delegate as SavedStateHandle).get<Any?>(propertyName) ?: defaultValue)

    init {
        flow.onEach { savedStateMap.saveValue(it, propertyName) }.launchIn(scope)
    }
}
