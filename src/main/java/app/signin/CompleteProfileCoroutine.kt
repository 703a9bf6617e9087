package app.signin

import account.CompleteProfileLoaded
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment

suspend fun sendCompleteProfileLoaded(fragment: CompleteProfileFragment) {
    // Sends CompleteProfileLoaded on every call, so repeated calls send it again.
    fragment.sendToViewModel(CompleteProfileLoaded)
}
