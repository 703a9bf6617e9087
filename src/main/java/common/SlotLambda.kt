package common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/** A slot that draws [content] while the keyboard is hidden ([imeVisible] false). */
class SlotLambda(
    private val content: g0.a_2,
    private val imeVisible: State<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (imeVisible.value != true) content.f(composer, 0)
    }
}
