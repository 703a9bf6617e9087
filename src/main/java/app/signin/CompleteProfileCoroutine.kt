package app.signin

import accountfragment.LaunchedBlock
import app.signin2.CompleteProfileScreenViewed as CompleteProfileLoaded
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment

suspend fun sendCompleteProfileLoaded(fragment: CompleteProfileFragment) {
    // Sends CompleteProfileLoaded on every call, so repeated calls send it again.
    fragment.sendToViewModel(CompleteProfileLoaded)
}

/** [sendCompleteProfileLoaded] as the screen's effect block, in the lowered LaunchedEffect form. */
class CompleteProfileCoroutine(fragment: CompleteProfileFragment, continuation: Any?) :
    Function2<Any?, Any?, Any?> by LaunchedBlock({ sendCompleteProfileLoaded(fragment) })
