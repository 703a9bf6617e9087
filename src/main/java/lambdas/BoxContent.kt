package lambdas

import android.content.res.Configuration
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Kind 5: content of the adaptive container. It records the box's max width and the screen width
 * (both in dp) in the two states, then renders the content in the box scope.
 */
class BoxContent(
    private val configuration: Configuration,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val content: g0.a_2,
    private val kind: Int,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        firstState.value = scope.maxWidth.value
        secondState.value = configuration.screenWidthDp.toFloat()
        content.render(scope, composer, changed and 0xe)
    }
}
