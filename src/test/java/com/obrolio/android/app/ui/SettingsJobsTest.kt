package com.obrolio.android.app.ui

import android.content.Intent
import android.net.Uri
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.obrolio.android.R
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter
import consent.ConsentCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.Context
import backend.Accounts
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.result.Credentials
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.urbanairship.UAirship
import java.util.Date
import java.util.zip.ZipInputStream
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * J28–J36: the settings screens that the Account tab leads to, the messages inbox, the feedback
 * form and the sweepstakes sheets.
 */
class SettingsJobsTest : ProgramTest() {

    /** Opens a settings screen on the tab host, as the Account tab's row does (its action). */
    private fun MainActivity.openSettingsScreen(destination: Int) {
        awaitDestination(R.id.homeFragment) { tabController() }
        tabController()!!.navigate(destination)
        awaitDestination(destination) { tabController() }
        runFor(500)
    }

    /** Taps the first Compose node with [text], or, where the text is a label, the first clickable node after it. */
    private fun MainActivity.tap(text: String) {
        val nodes = composeNodes()
        val at = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.startsWith(text) == true }
        check(at >= 0) { "no node with text $text" }
        nodes.drop(at).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Opens the Account tab from the tab bar, as the user does. */
    private fun MainActivity.openAccountTab() {
        awaitDestination(R.id.homeFragment) { tabController() }
        findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.accountFragment
        awaitDestination(R.id.accountFragment) { tabController() }
        runFor(500)
    }

    // J28: signed in, the push switch of the communication settings opts in at the push service and in the profile.
    @Test
    fun pushSwitchOptsInAtThePushServiceAndTheProfile() {
        val subject = signedInAs("pat.example@example.com")
        val activity = launch()
        activity.openAccountTab()
        awaitThat { activity.nodeWithText("Pat") != null }
        activity.tap(activity.getString(R.string.account_row_comm_settings))
        awaitDestination(R.id.commSettingsFragment) { activity.tabController() }
        runFor(500)
        val before = UAirship.shared().pushManager.userNotificationsEnabled
        activity.tap(activity.getString(R.string.comm_settings_push_title))
        awaitThat { backend.accounts().profile(subject)!!.preferences.values.toList() == listOf((!before).toString()) }
        awaitThat { UAirship.shared().pushManager.userNotificationsEnabled == !before }
    }

    // J31: the Help Center row zips the recorded calls to the back-end and shares the zip through the FileProvider.
    @Test
    fun helpCenterSharesTheLogZip() {
        val activity = launch()
        activity.openAccountTab()
        activity.tap(activity.getString(R.string.account_row_help_center))
        var chooser: Intent? = null
        awaitThat { (shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity)?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.obrolio.android.data.internal.fileProvider", uri.authority)
        // The provider's cache-path root (log_export) stands for the zip under the cache folder.
        assertEquals("/log_export/logs.zip", uri.path)
        ZipInputStream(java.io.File(activity.cacheDir, "fileprovider/logs.zip").inputStream()).use { zip ->
            assertEquals(activity.getString(R.string.network_details_filename), zip.nextEntry!!.name)
            val text = zip.readBytes().toString(Charsets.UTF_8)
            assertTrue(text, text.contains("Status Code: 200") && text.contains("GET /"))
        }
    }

    // J29: the chosen display setting is applied as the app's night mode and stored: the screen opens on it again.
    @Test
    fun displaySettingIsAppliedAndStored() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        controller.get().openSettingsScreen(R.id.displaySettingsFragment)
        controller.get().tap("Dark")
        awaitThat { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        runFor(1000)
        // The new night mode recreates the activity, which comes back on the same screen; it is opened again.
        val activity = controller.get()
        awaitDestination(R.id.displaySettingsFragment) { activity.tabController() }
        activity.tabController()!!.popBackStack()
        runFor(300)
        activity.openSettingsScreen(R.id.displaySettingsFragment)
        val selected = activity.composeNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Selected) }
        // The night mode outlives the test (a static); it is set back, and the activity recreated, here.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        runFor(1000)
        assertEquals(listOf(false, true, false), selected)
    }

    // J30: the legal links open their pages; the privacy settings save the consent through the consent SDK.
    @Test
    fun legalLinksOpenAndPrivacyChoiceIsSaved() {
        val activity = launch()
        activity.openSettingsScreen(R.id.legalAndPrivacyFragment)
        activity.tap("Terms of Use")
        var started: Intent? = null
        awaitThat { (shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity)?.also { started = it } != null }
        assertEquals(activity.getString(R.string.terms_of_use_url), started!!.data.toString())
        activity.tap("Privacy Settings")
        awaitDestination(R.id.privacySettingsFragment) { activity.tabController() }
        runFor(500)
        val sdk = OTPublishersHeadlessSDK(activity)
        assertEquals(1, sdk.getConsentStatusForGroupId(ConsentCategory.TARGETING.id))
        activity.tap(activity.getString(R.string.privacy_settings_opt_out))
        awaitThat { sdk.getConsentStatusForGroupId(ConsentCategory.TARGETING.id) == 0 }
    }

    // J32: the message-center link lists the inbox; opening a message shows it and lowers the unread count; Back returns to the list.
    @Test
    fun inboxListsAndOpensMessages() {
        val inbox = MessageCenter.shared().inbox
        inbox.deleteMessages(inbox.messageIds)
        inbox.addMessage(Message("m1", "Spring offer", "Ten percent off this week.", System.currentTimeMillis() - 60_000, null, null))
        inbox.addMessage(Message("m2", "New salon near you", "Now open on Main Street.", System.currentTimeMillis(), null, null))
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("obrolio://message_center")))
        awaitDestination(R.id.notificationsFragment) { activity.rootController() }
        lateinit var list: ListView
        awaitThat { activity.window.decorView.findViewsOf(ListView::class.java).firstOrNull()?.also { list = it }?.count == 2 }
        assertEquals(2, inbox.unreadCount)
        val position = (0 until list.count).first { list.adapter.getItem(it) == "Spring offer" }
        list.performItemClick(list.getChildAt(position) ?: list, position, list.adapter.getItemId(position))
        awaitThat { activity.window.decorView.findViewsOf(TextView::class.java).any { it.text.toString() == "Ten percent off this week." } }
        assertEquals(1, inbox.unreadCount)
        // Back returns to the list, and Back from the list leaves the message center.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitThat { activity.window.decorView.findViewsOf(ListView::class.java).firstOrNull()?.count == 2 }
        assertEquals(R.id.notificationsFragment, activity.rootController().currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
    }
}
