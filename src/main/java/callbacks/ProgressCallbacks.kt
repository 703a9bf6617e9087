package callbacks

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.coroutines.Job

/** Kind 12: the saved progress of the progress screen starts at 0. */
class InitialProgress(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = mutableFloatStateOf(0f)
}

/** Kind 1: the disposable effect that cancels the progress job kept in the state when the screen leaves. */
class StateUpdater(private val kind: Int, private val state: MutableState<Any?>) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {
            (state.value as? Job)?.cancel()
        }
    }
}

/** Kind 2: forwards a tap (whatever it carries) to onClick. */
class ClickForwarder(private val onClick: Function0<*>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        onClick.invoke()
        return androidx.compose.ui.unit.IntOffset.Zero
    }
}
