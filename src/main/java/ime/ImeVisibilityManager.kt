package ime

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the soft keyboard is shown. MainActivity feeds it from its root view's insets; screens
 * read [imeVisible].
 */
class ImeVisibilityManager {
    private val visible = MutableStateFlow(false)

    val imeVisible: StateFlow<Boolean> = visible.asStateFlow()

    fun updateImeVisibility(isVisible: Boolean) {
        visible.value = isVisible
    }
}
