/*
 * Runs as a coroutine body that collects the fragment's view model actionFlow, passing each item
 * to an Ignore collector bound to the fragment. invoke makes a fresh instance for the given
 * continuation and starts it with Unit. s() is a two-state machine keyed on label.
 */
package app.signin

import app.common.Ignore
import com.obrolio.android.account.ui.fragment.DisplaySettingsFragment
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DisplaySettingsCollector(
    @JvmField val fragment: DisplaySettingsFragment,
    continuation: Cc.a_2?
) : Ec.j_2(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as Wc.E_2
        return (q(continuation as Cc.a_2, coroutineScope) as DisplaySettingsCollector).s(Unit)
    }

    /**
     * Ignores value, so each new instance starts at label 0 with only the fragment carried over.
     */
    override fun q(continuation: Cc.a_2, value: Any?): Cc.a_2 {
        return DisplaySettingsCollector(fragment, continuation)
    }

    override fun s(result: Any?): Any? {
        val suspended = Dc.a_2.COROUTINE_SUSPENDED
        val currentLabel = this.label
        if (currentLabel == 0) {
            yc.q_2.b(result)
            val fragment = this.fragment
            val state = fragment.viewModel.actionFlow
            val collector = Ignore(5, fragment)
            // Set before starting so a later resume takes the label 1 branch instead of collecting
            // again.
            this.label = 1
            if (suspend { with(fragment) { state.collectWithSuspend(collector) } }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
        } else if (currentLabel != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            yc.q_2.b(result)
        }
        return Unit
    }
}
