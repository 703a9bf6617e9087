/*
 * Feeds each value of the view model's actionFlow, through collectWithSuspend called with the
 * fragment as receiver, to CompleteProfileEventHandler branch 0, which expects SalonBaseState
 * values.
 */
package app.signin

import accountfragment.LaunchedBlock
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment

suspend fun collectCompleteProfileState(fragment: CompleteProfileFragment) {
    val stateFlow = fragment.viewModel.actionFlow
    with(fragment) { stateFlow.collectWithSuspend(CompleteProfileEventHandler(fragment, 0)) }
}

/** [collectCompleteProfileState] as the screen's effect block, in the lowered LaunchedEffect form. */
class CompleteProfileStateCollector(fragment: CompleteProfileFragment, continuation: Any?) :
    Function2<Any?, Any?, Any?> by LaunchedBlock({ collectCompleteProfileState(fragment) })
