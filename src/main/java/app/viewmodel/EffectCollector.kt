package app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/** Hands each of a view model's effects to its handleEvent (tag 0 of the merged flow collector). */
class EffectCollector(
    private val target: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
                val vm = target as StateViewModel
                vm.handleEvent(value)
    }
}
