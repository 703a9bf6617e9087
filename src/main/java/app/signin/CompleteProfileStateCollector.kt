package app.signin

import account.EmailContinuation
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment

suspend fun collectCompleteProfileState(fragment: CompleteProfileFragment) {
    val stateFlow = (fragment.getViewModel() as EmailContinuation).stateFlow
    // Branch 0 casts every emitted value to SalonBaseState.
    fragment.collectWithSuspend(stateFlow, CompleteProfileEventHandler(fragment, 0))
}
