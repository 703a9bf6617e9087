/*
 * Lambdas for the StepIndicator composable. StepContent draws the step number inside an animated
 * visibility block, and StepRestart calls StepIndicator again with the step and selection it
 * captured.
 */
package status

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import runtime.ComposeUtils.updateChangedFlags
import app.helpers.AppHelpers

/** Content of the step indicator while its step is selected: the step number. */
class StepContent(private val step: Int, private val selected: Boolean) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The animation scope is not read. The number is plain text, invoked with changed flags 1.
        val block: @Composable () -> Unit = { Text(step.toString()) }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** Restarts StepIndicator with the captured values. */
class StepRestart(private val step: Int, private val selected: Boolean, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // Uses the captured flags with the lowest bit set, not p1.
        AppHelpers.StepIndicator(step, selected, composer, updateChangedFlags(changed or 1))
    }
}
