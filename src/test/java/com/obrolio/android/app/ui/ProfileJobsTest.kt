/*
 * Drives the signed-in Account tab through Compose semantics nodes and, for the editors, through
 * views. signedIn creates Pat's profile and tokens at the local back-end and stores matching
 * credentials, so openAccountTab calls it before launch. Clicks go through each node's OnClick
 * action, and every step waits with awaitLong because the screens and back-end calls finish
 * asynchronously. Each test then checks the outcome at the back-end's accounts, or that no
 * credentials remain stored after sign-out or deletion.
 */
package com.obrolio.android.app.ui

import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.result.Credentials
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.obrolio.android.R
import com.obrolio.android.core.ui.xml.view.InputFieldView
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * J25 the account hub and sign out, J26 delete account, J27 edit personal info: signed in (a stored session
 * and its account at the local back-end), from the Account tab.
 */
class ProfileJobsTest : ProgramTest() {

    /**
     * One subject for the profile, the tokens and every later back-end lookup; they must all
     * agree.
     */
    private val pat = "auth0|pat.example@example.com"

    /** Pat's profile at the back-end and Pat's session stored where the app reads it at start. */
    private fun signedIn() {
        val accounts = backend.accounts()
        accounts.newProfile(pat, "Pat", "Example", "6125550199", "pat.example@example.com")
        val tokens = accounts.issueTokens(pat, "pat.example@example.com", 86400)
        // Auth0's order is id token, access token, type, refresh token, expiry, scope; the expiry
        // is 86,400,000 ms, 24 hours after now.
        val credentials = Credentials(
            tokens["id_token"] as String, tokens["access_token"] as String, "Bearer", tokens["refresh_token"] as String,
            Date(System.currentTimeMillis() + 86_400_000L), null,
        )
        // Written through the same x3.b_2 wrapper that storedCredentials reads, so the later null
        // checks look at this same store.
        x3.b_2(SharedPreferencesStorage(RuntimeEnvironment.getApplication())).saveCredentials(credentials)
    }

    /**
     * Used only in assertNull, after sign-out and after deletion.
     */
    private fun storedCredentials() = x3.b_2(SharedPreferencesStorage(RuntimeEnvironment.getApplication())).b.c()

    /**
     * Matches text that contains [text], not whole text, so "Pat" also finds "Pat Example"; a
     * negated check passes only when no node anywhere holds it.
     */
    private fun MainActivity.hasText(text: String) = allNodes().any { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.contains(text) == true
    }

    /** Taps the first (or [last]) clickable node whose text holds [text], once one shows. */
    private fun MainActivity.clickNode(text: String, last: Boolean = false) {
        // Rebuilt on each call because the tree changes while waiting; the match ignores case, and
        // nodes without a click action are left out.
        fun nodes() = allNodes().filter { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.contains(text, true) == true &&
                n.config.getOrNull(SemanticsActions.OnClick) != null
        }
        awaitLong { nodes().isNotEmpty() }
        val nodes = nodes()
        // Where a confirmation repeats a row's label, as with "Sign Out" or "Delete Account", the
        // tests take the last match for the confirming button and the first for the row.
        val node = if (last) nodes.last() else nodes.first()
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Signed in, the Account tab greets Pat. */
    private fun openAccountTab(): MainActivity {
        signedIn()
        val activity = launch()
        // The app first settles on Home; only then is the Account tab selected through the bottom
        // navigation.
        awaitLongAt(R.id.homeFragment) { activity.tabController() }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.accountFragment
        awaitLongAt(R.id.accountFragment) { activity.tabController() }
        // The greeting shows only once the profile has loaded, so later rows can be tapped.
        awaitLong { activity.hasText("Pat") }
        return activity
    }

    /** J25: the hub's Personal Info row opens its screen; Sign Out, confirmed, ends the session. */
    @Test
    fun hubRowsOpenTheirScreensAndSignOutEndsTheSession() {
        val activity = openAccountTab()
        activity.clickNode("Personal Info")
        awaitLongAt(R.id.personalInfoFragment) { activity.tabController() }
        // Returns to the hub so that its Sign Out row can be reached.
        activity.tabController()!!.popBackStack()
        awaitLongAt(R.id.accountFragment) { activity.tabController() }
        activity.clickNode("Sign Out")
        awaitLong { activity.hasText("Are you sure") }
        activity.clickNode("Sign Out", last = true)
        // Both conditions must hold: the signed-out Sign In entry shows and Pat's name is gone
        // from every node.
        awaitLong { activity.hasText("Sign In") && !activity.hasText("Pat") }
        assertNull(storedCredentials())
    }

    /** J26: Delete Account, confirmed, deletes the profile at the back-end and signs out. */
    @Test
    fun deleteAccountDeletesTheProfileAndSignsOut() {
        val activity = openAccountTab()
        activity.clickNode("Personal Info")
        awaitLong { activity.hasText("Delete Account") }
        activity.clickNode("Delete Account")
        awaitLong { activity.hasText("Delete your account?") }
        activity.clickNode("Delete Account", last = true)
        // profile(pat) turns null once the back-end has deleted the account.
        awaitLong { backend.accounts().profile(pat) == null }
        // Selects the Account tab again so that its signed-out state can be checked there.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.accountFragment
        awaitLong { activity.hasText("Sign In") && !activity.hasText("Pat") }
        assertNull(storedCredentials())
    }

    /** J27: the e-mail editor refuses an invalid address and saves a valid one (cmp2/profile/update). */
    @Test
    fun editEmailChecksTheAddressAndSavesIt() {
        val activity = openAccountTab()
        activity.clickNode("Personal Info")
        awaitLong { activity.hasText("E-mail") }
        activity.clickNode("E-mail")
        var editor: View? = null
        // The editor opens in a separate window, so every window is searched; the predicate's also
        // records that window's root view for the lookups below.
        awaitLong { activity.windows().firstNotNullOfOrNull { it.findViewById<InputFieldView>(R.id.inputField) }?.also { editor = it.rootView } != null }
        val input = editor!!.findViewById<InputFieldView>(R.id.inputField)
        val update = editor!!.findViewById<View>(R.id.updateButton)
        // An address with nothing after the @ is invalid; after 500 ms the field shows an error
        // and Update stays disabled.
        input.getTextField().setText("pat.example@")
        runFor(500)
        assertNotNull(input.findViewsOf(TextInputLayout::class.java).first().error)
        assertFalse(update.isEnabled)
        input.getTextField().setText("pat.new@example.com")
        // Validation and the button's state update asynchronously, so this waits instead of
        // asserting at once.
        awaitLong { update.isEnabled }
        update.performClick()
        awaitLong { backend.accounts().profile(pat).emailAddress == "pat.new@example.com" }
    }

    /** J27: the address editor refuses an unknown state and saves the address (cmp2/profile/update). */
    @Test
    fun editAddressChecksTheStateAndSavesIt() {
        val activity = openAccountTab()
        activity.clickNode("Personal Info")
        awaitLong { activity.hasText("Address") }
        activity.clickNode("Address")
        var editor: View? = null
        awaitLong { activity.windows().firstNotNullOfOrNull { it.findViewById<InputFieldView>(R.id.addressLineOneInput) }?.also { editor = it.rootView } != null }
        fun field(id: Int) = editor!!.findViewById<InputFieldView>(id)
        val update = editor!!.findViewById<View>(R.id.updateButton)
        field(R.id.addressLineOneInput).getTextField().setText("100 Main St")
        field(R.id.cityInput).getTextField().setText("Minneapolis")
        field(R.id.postalCodeInput).getTextField().setText("55401")
        // The other fields are valid, so the error and the disabled button come from the unknown
        // state alone.
        field(R.id.stateInput).getTextField().setText("ZZ")
        runFor(500)
        assertNotNull(field(R.id.stateInput).findViewsOf(TextInputLayout::class.java).first().error)
        assertFalse(update.isEnabled)
        field(R.id.stateInput).getTextField().setText("MN")
        awaitLong { update.isEnabled }
        update.performClick()
        awaitLong { backend.accounts().profile(pat).address1 == "100 Main St" }
        // Checks that the other fields reached the back-end too, not just the first address line.
        assertEquals(listOf("Minneapolis", "MN", "55401"), backend.accounts().profile(pat).let { listOf(it.city, it.stateProvince, it.postalCode) })
    }
}
