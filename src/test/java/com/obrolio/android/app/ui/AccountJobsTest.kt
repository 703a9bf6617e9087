package com.obrolio.android.app.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import backend.AuthRoutes
import backend.BackendData
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Shadows.shadowOf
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

    /** A browser on the device, for the sign-in page. */
    private fun installBrowser(activity: MainActivity) {
        val browse = Intent(Intent.ACTION_VIEW, Uri.parse("https://")).addCategory(Intent.CATEGORY_BROWSABLE)
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(browse, info)
    }

    private fun MainActivity.clickNode(text: String, last: Boolean = false) {
        val nodes = allNodes().filter { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.contains(text, true) == true &&
                n.config.getOrNull(SemanticsActions.OnClick) != null
        }
        val node = if (last) nodes.last() else nodes.first()
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The browser's part: signs in at the page the app opened, and the redirect comes back to the app. */
    private fun MainActivity.browserSignIn(email: String, password: String) {
        var started: Intent? = null
        awaitLong { (shadowOf(this).nextStartedActivity ?: shadowOf(application).nextStartedActivity)?.also { started = it } != null }
        val page = started!!.getParcelableExtra<Uri>("com.auth0.android.EXTRA_AUTHORIZE_URI")
        val back = AuthRoutes.signInAt(page.toString(), email, password)
        assertTrue(z3.i_2.resume(Uri.parse(back)))
    }

    private fun openAccountTab(): MainActivity {
        val activity = launch()
        installBrowser(activity)
        awaitLongAt(R.id.homeFragment) { activity.tabController() }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.accountFragment
        awaitLongAt(R.id.accountFragment) { activity.tabController() }
        return activity
    }

    private fun MainActivity.hasText(text: String) = allNodes().any { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.contains(text) == true
    }

    /** From the hub: Sign In, Continue with Email, the browser page, then [atTheSheet]; the hub then greets the account. */
    private fun MainActivity.signInFromTheHub(atTheSheet: () -> Unit = {}) {
        awaitLong { hasText("Sign In") }
        clickNode("Sign In")
        awaitLong { hasText("Continue with Email") }
        clickNode("Continue with Email")
        browserSignIn("pat.example@example.com", "Haircut#2024")
        atTheSheet()
        awaitLong { hasText("Pat") }
    }

    private val pat = "auth0|pat.example@example.com"

    /** Pat's account at the back-end: the profile made when Pat first signed up with the e-mail. */
    private fun patHasAProfile() {
        backend.accounts().newProfile(pat, "Pat", "Example", "6125550199", "pat.example@example.com")
    }

    /** J21: Sign In, Continue with Email, the browser page: the hub greets the account, this device joins its profile. */
    @Test
    fun signInThroughTheBrowserPageGreetsTheAccount() {
        patHasAProfile()
        val activity = openAccountTab()
        activity.signInFromTheHub()
        awaitLong { backend.accounts().profile(pat).devices.isNotEmpty() }
    }

    /**
     * J21: Pat's account is held only in the older version's records: after the sign-in the sheet offers to link it;
     * Link Accounts signs in again at the page and links the two (cmp2/auth/link), and the hub greets the profile.
     */
    @Test
    fun signInLinksTheOlderAccount() {
        val activity = openAccountTab()
        activity.signInFromTheHub {
            awaitLong { activity.hasText("Link Accounts") }
            activity.clickNode("Link Accounts")
            activity.browserSignIn("pat.example@example.com", "Haircut#2024")
        }
        awaitLong { backend.accounts().isLinked(pat) && backend.accounts().profile("legacy|pat.example@example.com").devices.isNotEmpty() }
    }

    /** J21: a wrong password at the browser page shows the failure; no device joins the profile. */
    @Test
    fun signInWithAWrongPasswordShowsTheFailure() {
        patHasAProfile()
        val activity = openAccountTab()
        awaitLong { activity.hasText("Sign In") }
        activity.clickNode("Sign In")
        awaitLong { activity.hasText("Continue with Email") }
        activity.clickNode("Continue with Email")
        activity.browserSignIn("pat.example@example.com", "not-it")
        awaitLong { activity.hasText("The email or password is incorrect.") }
        assertTrue(backend.accounts().profile(pat).devices.isEmpty())
    }

    /**
     * J21: Continue with Google signs in at the page for Google: a wrong password shows the failure; Try Again, the
     * sheet offers to link Pat's older account, and after the link the hub greets the account.
     */
    @Test
    fun signInWithGoogleLinksTheOlderAccount() {
        val google = "google-oauth2|pat.example@example.com"
        val activity = openAccountTab()
        awaitLong { activity.hasText("Sign In") }
        activity.clickNode("Sign In")
        awaitLong { activity.hasText("Continue with Google") }
        activity.clickNode("Continue with Google")
        activity.browserSignIn("pat.example@example.com", "not-it")
        awaitLong { activity.hasText("The email or password is incorrect.") }
        activity.clickNode("Try Again")
        activity.browserSignIn("pat.example@example.com", "Haircut#2024")
        awaitLong { activity.hasText("Link Accounts") }
        activity.clickNode("Link Accounts")
        activity.browserSignIn("pat.example@example.com", "Haircut#2024")
        awaitLong { activity.hasText("Pat") && backend.accounts().isLinked(google) }
        awaitLong { backend.accounts().profile("legacy|pat.example@example.com").devices.isNotEmpty() }
    }

    /** J21: the e-mail sign-in of the older accounts (cmp2/auth/authenticate) signs in and joins this device to the profile. */
    @Test
    fun legacySignInJoinsTheDeviceAndGoesHome() {
        val activity = launch()
        awaitLongAt(R.id.homeFragment) { activity.tabController() }
        activity.rootController().navigate(R.id.nav_graph_legacy_sign_in, LegacySignInFragmentArgs(AccountFeature.instance).toBundle())
        awaitLongAt(R.id.legacySignInFragment) { activity.rootController() }
        awaitLong { activity.findViewById<View>(R.id.emailInput) != null }
        activity.findViewById<InputFieldView>(R.id.emailInput).getTextField().setText("pat.example@example.com")
        activity.findViewById<InputFieldView>(R.id.passwordInput).getTextField().setText("Haircut#2024")
        val signIn = activity.findViewById<View>(R.id.signInButton)
        awaitLong { signIn.isEnabled }
        signIn.performClick()
        awaitLong { backend.accounts().profile("legacy|pat.example@example.com")?.devices?.isNotEmpty() == true }
    }

    /**
     * J22: the create-account form shows each field's error when it is left empty or invalid, and Sign Up waits for a
     * valid form; with the age confirmed, the new login and its profile are created at the back-end.
     */
    @Test
    fun createAccountShowsTheFieldErrors() {
        val activity = launch()
        awaitLongAt(R.id.homeFragment) { activity.tabController() }
        activity.rootController().navigate(R.id.nav_graph_create_account, accountnav.SignUpFeatureArgs(AccountFeature.instance).toBundle())
        awaitLong { activity.findViewById<View>(R.id.signUpButton) != null }
        fun field(id: Int) = activity.findViewById<InputFieldView>(id)
        fun errorOf(id: Int) = field(id).findViewsOf(com.google.android.material.textfield.TextInputLayout::class.java).first().error?.toString()
        fun leave(id: Int) { field(id).getTextField().requestFocus(); field(R.id.passwordInput).getTextField().requestFocus(); runFor(300) }
        field(R.id.emailInput).getTextField().setText("sam.new@")
        leave(R.id.emailInput)
        leave(R.id.firstNameInput)
        field(R.id.phoneNumberInput).getTextField().setText("612555")
        leave(R.id.phoneNumberInput)
        awaitLong { errorOf(R.id.emailInput) == "Enter a valid email address" }
        assertTrue(errorOf(R.id.firstNameInput) == "This field is required")
        assertTrue(errorOf(R.id.phoneNumberInput) == "Enter a 10-digit phone number")
        val signUp = activity.findViewById<View>(R.id.signUpButton)
        assertTrue(!signUp.isEnabled)
        field(R.id.emailInput).getTextField().setText("sam.new@example.com")
        field(R.id.firstNameInput).getTextField().setText("Sam")
        field(R.id.lastNameInput).getTextField().setText("New")
        field(R.id.passwordInput).getTextField().setText("Clippers#1")
        field(R.id.phoneNumberInput).getTextField().setText("6125550123")
        awaitLong { signUp.isEnabled && errorOf(R.id.emailInput) == null }
        signUp.performClick()
        var age: androidx.appcompat.app.AlertDialog? = null
        awaitLong { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing }?.also { age = it } != null }
        age!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        awaitLong { backend.accounts().profile("auth0|sam.new@example.com")?.let { it.firstName == "Sam" && it.phoneNumber == "6125550123" } == true }
    }

    /** Types [text] into the text field labelled [label]. */
    private fun MainActivity.field(label: String) = allNodes().firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.contains(label) == true &&
            n.config.getOrNull(SemanticsActions.SetText) != null
    }

    private fun MainActivity.typeInto(label: String, text: String) {
        val field = field(label)!!
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
    }

    /**
     * J22: signed up at the sign-in page without finishing the profile, the next start asks for it: a name with other
     * characters than letters and a phone number starting with 1 give their errors; the corrected form is saved
     * (cmp2/profile/create).
     */
    @Test
    fun completeProfileChecksTheFieldsAndCreatesTheProfile() {
        val sam = "auth0|sam.new@example.com"
        backend.accounts().addLogin(BackendData.Account().apply { email = "sam.new@example.com"; password = "Clippers#1" })
        val tokens = backend.accounts().issueTokens(sam, "sam.new@example.com", 86400)
        x3.b_2(com.auth0.android.authentication.storage.SharedPreferencesStorage(org.robolectric.RuntimeEnvironment.getApplication())).saveCredentials(
            com.auth0.android.result.Credentials(
                tokens["id_token"] as String, tokens["access_token"] as String, "Bearer", tokens["refresh_token"] as String,
                java.util.Date(System.currentTimeMillis() + 86_400_000L), "openid profile email offline_access",
            ),
        )
        val activity = launch()
        awaitLong { activity.hasText("First Name") }
        // The banner's body spans the screen between its header and its sticky bottom: the First Name field is most of its width.
        awaitLong {
            activity.field("First Name")?.let { n -> n.boundsInRoot.width > 0.8f * generateSequence(n) { it.parent }.last().size.width } == true
        }
        activity.typeInto("First Name", "Sam!")
        activity.typeInto("Phone Number", "1612555019")
        awaitLong { activity.hasText("Please use letters only in your name.") && activity.hasText("Phone numbers can't start with 0 or 1.") }
        activity.typeInto("First Name", "Sam")
        activity.typeInto("Last Name", "New")
        activity.typeInto("Phone Number", "6125550123")
        awaitLong { !activity.hasText("Please use letters only in your name.") }
        activity.clickNode("Continue", last = true)
        awaitLong { backend.accounts().profile(sam)?.let { it.firstName == "Sam" && it.lastName == "New" && it.phoneNumber == "6125550123" } == true }
    }

    /**
     * J22: a brand-new sign-up at the sign-in page (no older account to link) opens the complete-profile form, whose profile is
     * created at the back-end (cmp2/profile/create); the form and the sheet close and the hub greets the account.
     */
    @Test
    fun newSignUpFinishesTheProfile() {
        val sam = "auth0|sam.new@example.com"
        val activity = openAccountTab()
        awaitLong { activity.hasText("Create Account") }
        activity.clickNode("Create Account")
        awaitLong { activity.hasText("Continue with Email") }
        activity.clickNode("Continue with Email")
        activity.browserSignIn("sam.new@example.com", "Clippers#1")
        awaitLong { activity.hasText("First Name") }
        activity.typeInto("First Name", "Sam")
        activity.typeInto("Last Name", "New")
        activity.typeInto("Phone Number", "6125550123")
        activity.clickNode("Continue", last = true)
        awaitLong { backend.accounts().profile(sam)?.let { it.firstName == "Sam" && it.lastName == "New" } == true }
        awaitLong { !activity.hasText("First Name") && activity.hasText("Sam") }
    }

    /** J24: a legacy session the migration cannot move shows the sheet; Sign In there signs in through the browser and closes it. */
    @Test
    fun failedMigrationSignsInAgain() {
        patHasAProfile()
        org.robolectric.RuntimeEnvironment.getApplication()
            .getSharedPreferences("auth_preferences", android.content.Context.MODE_PRIVATE).edit()
            .putString("USER_PROFILE", """{"address":null,"email":"pat.example@example.com","firstName":"Pat","lastName":"Example","password":"an-old-password","phoneNumber":"6125550199","profileId":5001,"favorites":[]}""")
            .commit()
        val activity = launch()
        installBrowser(activity)
        awaitLong { activity.hasText("Please sign in again") }
        activity.clickNode("Sign In", last = true)
        activity.browserSignIn("pat.example@example.com", "Haircut#2024")
        awaitLong { backend.accounts().profile(pat).devices.isNotEmpty() && !activity.hasText("Please sign in again") }
    }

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
