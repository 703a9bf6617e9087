package com.obrolio.android.app.ui

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.obrolio.android.R
import com.obrolio.android.core.ui.xml.view.InputFieldView
import com.obrolio.android.home.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * J33, the feedback form, in a class (and so a JVM) of its own: run in SettingsJobsTest, it stalls on the splash
 * after the other settings tests, and the tests after it fail when it runs first.
 */
class SettingsFeedbackJobsTest : ProgramTest() {

    /** The Home tab's fragment, whose showFeedbackForm the home screen calls for its feedback event. */
    private fun MainActivity.homeFragment(): HomeFragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment

    // J33: the feedback form sends its comments and contact to the back-end; with no comments it cannot be sent.
    @Test
    fun feedbackFormSendsCommentsAndContact() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        awaitLong { controller.get().tabController()?.currentDestination?.id == R.id.homeFragment }
        controller.get().homeFragment().showFeedbackForm()
        val activity = controller.get()
        awaitDestination(R.id.bottomSheetFragment) { activity.rootController() }
        lateinit var form: View
        awaitThat { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.feedbackInput)?.also { form = it.rootView } != null }
        fun field(id: Int) = form.findViewById<InputFieldView>(id).getTextField()
        val send = form.findViewById<View>(R.id.sendFeedbackButton).findViewsOf(MaterialButton::class.java).first()
        field(R.id.emailInput).setText("pat.example@example.com")
        runFor(500)
        send.performClick()
        runFor(1000)
        assertEquals(false, send.isEnabled)
        assertEquals(0, backend.accounts().feedback.size)
        field(R.id.feedbackInput).setText("Quick and friendly, thank you.")
        field(R.id.firstNameInput).setText("Pat")
        awaitThat { send.isEnabled }
        send.performClick()
        awaitThat { backend.accounts().feedback.size == 1 }
        val sent = backend.accounts().feedback[0]
        assertEquals("Quick and friendly, thank you.", sent["Comments"])
        assertEquals("Pat", sent["FirstName"])
        assertEquals("pat.example@example.com", sent["EmailAddress"])
    }
}
