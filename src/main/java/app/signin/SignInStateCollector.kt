/*
 * Feeds the SalonSortViewModel's stateFlow to SignInEventHandler branch 1, which turns navigation
 * events into navigation or banners.
 */
package app.signin

import app.signin2.SalonSortViewModel
import com.obrolio.android.account.ui.fragment.SignInFragment

suspend fun collectSignInState(fragment: SignInFragment) {
    val stateFlow = (fragment.getViewModel() as SalonSortViewModel).stateFlow
    fragment.collectWithSuspend(stateFlow, SignInEventHandler(fragment, 1))
}
