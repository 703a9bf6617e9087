package screens

import androidx.compose.runtime.mutableStateOf

/** Initial value of a saved state (kinds 9 and 10: a width in dp, not yet measured). */
class StateFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = mutableStateOf<Any?>(0f)
}

/** Opens a link of the promo card. */
fun interface LinkHandler {
    fun open(link: com.obrolio.android.core.ui.util.Text)
}
