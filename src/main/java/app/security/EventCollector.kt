package app.security

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.viewmodel.StateViewModel
import kotlinx.coroutines.flow.receiveAsFlow

/** Collects a state view model's effects and hands each to onEvent while the keys stay. */
object EventCollector {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collect(model: StateViewModel, keys: Array<Any?>, onEvent: Function1<*, *>, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            LaunchedEffect(model, *keys) {
                model.effectFlow.receiveAsFlow().collect { (onEvent as (Any?) -> Any?)(it) }
            }
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
