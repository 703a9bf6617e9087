/*
 * Reports the screen as viewed by sending the view model an event built from the state's current
 * screenData.
 */
package app.signin

import app.signin2.SignInScreenViewedEvent
import app.signin2.SignInState
import com.obrolio.android.account.ui.fragment.SignInFragment

suspend fun sendSignInScreenViewed(fragment: SignInFragment, state: SignInState) {
    val event = SignInScreenViewedEvent(state.screenData.current())
    fragment.sendToViewModel(event)
}
