package app.security

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.viewmodel.StateViewModel

/** Collects a state view model's effects (its actionFlow) and hands each to onEvent while the keys stay. */
object EventCollector {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collect(model: StateViewModel, keys: Array<Any?>, onEvent: Function1<*, *>, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            LaunchedEffect(model, *keys) {
                model.actionFlow.collect { (onEvent as (Any?) -> Any?)(it) }
            }
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
