/*
 * Hides a sheet in response to a SheetValue. The value's ordinal selects one of two drag blocks,
 * and in either case sheetState is dragged to Visibility.Hidden on the Default dispatcher. invoke
 * builds a fresh collector through create, stores the value in argument and runs invokeSuspend on
 * that copy. label records where a suspended drag resumes.
 */
package app.ui.compose

import continuation.Continuation
import coroutines.SuspendLambda
import app.salon.sync.AnchoredDraggableState
import draggable.IndexedDragBlock
import draggable.StateDragBlock
import foundation.DispatcherProvider
import intrinsics.CoroutineSingletons
import results.Results
import androidx.compose.material3.SheetValue

class StateChangeCollector(
    val sheetState: AnchoredDraggableState,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the state machine: 0 before start, 1 or 2 while hiding the sheet.
    var label: Int = 0
    /**
     * Set only by create, and read by invokeSuspend on the first pass alone.
     */
    var argument: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val value = p1 as SheetValue
        return (create(p2 as Continuation<*>?, value) as StateChangeCollector).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>?, argument: Any?): Continuation<*>? {
        val collector = StateChangeCollector(sheetState, completion)
        collector.argument = argument
        return collector
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            // A resume with label 1 or 2 rethrows any failure and otherwise finishes with Unit.
            // Any other label means resume was called without invoke.
            if (label != 1 && label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            val value = argument as SheetValue
            val ordinal = value.ordinal
            val state = sheetState
            // Ordinals 0 and 1 both hide the sheet. Any other ordinal throws
            // NoWhenBranchMatchedException.
            when (ordinal) {
                0 -> {
                    val target = Visibility.Hidden
                    // The label is stored before drag, so a suspended drag resumes into the
                    // finishing path.
                    this.label = 1
                    val block = StateDragBlock(state, null)
                    val dragResult = state.drag(target, DispatcherProvider.Default, block, this)
                    if ((if (dragResult !== suspended) Unit else dragResult) === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    val target = Visibility.Hidden
                    this.label = 2
                    // Unlike ordinal 0, the block here does not capture sheetState.
                    val block = IndexedDragBlock(4, null)
                    val dragResult = state.drag(target, DispatcherProvider.Default, block, this)
                    if ((if (dragResult !== suspended) Unit else dragResult) === suspended) {
                        return suspended
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return Unit
    }
}
