package com.obrolio.android.app.ui

import android.view.View
import androidx.navigation.NavController
import app.signup.feature.AccountFeature
import com.obrolio.android.R
import com.obrolio.android.core.ui.xml.view.InputFieldView
import navigation.LegacySignInFragmentArgs
import org.junit.Assert.assertTrue
import org.junit.Test

/** J23 reset password: from the e-mail sign-in, against the local back-end. */
class AccountJobsTest : ProgramTest() {

    /** Runs the app until [done] holds, for up to a minute of real time (the back-end's calls run on real threads). */
    private fun awaitLong(done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            runFor(100)
            Thread.sleep(140)
        }
        assertTrue(done())
    }

    private fun awaitLongAt(id: Int, controller: () -> NavController?) = awaitLong { controller()?.currentDestination?.id == id }

    @Test
    fun resetPasswordSendsTheEmail() {
        val activity = launch()
        awaitLongAt(R.id.homeFragment) { activity.tabController() }
        activity.rootController().navigate(R.id.nav_graph_legacy_sign_in, LegacySignInFragmentArgs(AccountFeature.instance).toBundle())
        awaitLongAt(R.id.legacySignInFragment) { activity.rootController() }
        awaitLong { activity.findViewById<View>(R.id.resetPasswordButton) != null }
        activity.findViewById<View>(R.id.resetPasswordButton).performClick()
        awaitLongAt(R.id.requestPasswordResetFragment) { activity.rootController() }
        awaitLong { activity.findViewById<View>(R.id.resetPasswordInputText) != null }
        val field = activity.findViewById<InputFieldView>(R.id.resetPasswordInputText)
        field.getTextField().setText("robin.sample@example.org")
        val send = activity.findViewById<View>(R.id.resetPasswordSendButton)
        awaitLong { send.isEnabled }
        send.performClick()
        awaitLong { backend.accounts().passwordResets.contains("robin.sample@example.org") }
        awaitLong { activity.findViewById<View>(R.id.requestPasswordResetSuccessView).visibility == View.VISIBLE }
    }
}
