/*
 * Runs the single-activity app under Robolectric through its start paths: deep links given at
 * launch or to a running activity, the update screen chosen from values the local back-end serves,
 * and the app-notifications sheet. Each test first sets up its state, such as back-end key values
 * or maintenance fields, an inbox message, the notification manager's enabled flag or a signed-in
 * account, and then launches. It then waits on destinations of the root nav controller and of the
 * inner tab controller. Compose screens are read through merged semantics nodes and pressed by
 * invoking their OnClick action directly, so no touch dispatch is involved, and started intents
 * are read from Robolectric's activity shadow.
 */
package com.obrolio.android.app.ui

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.checkin8.ReminderPeriodSelect
import com.obrolio.android.R
import com.obrolio.android.core.model.home.ReminderPeriodType
import com.obrolio.android.home.ui.fragment.HomeFragment
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * J2: a deep link opens its screen; J4: the start work's SDK values lead to the update screen, whose
 * buttons open the settings or go on; J5: the app-notifications sheet opens the system settings and,
 * once answered, isn't offered again.
 */
class StartJobsTest : ProgramTest() {

    /**
     * The link is the launch intent itself, so the root graph has to reach the tab host before the
     * tab controller can be checked for the search tab.
     */
    @Test
    fun deepLinkAtStartOpensItsTab() {
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("obrolio://search")))
        awaitDestination(R.id.bottomNavFragment) { activity.rootController() }
        awaitDestination(R.id.searchFragment) { activity.tabController() }
    }

    /**
     * Each link is passed through controller.newIntent to the activity that is already running, so
     * the activity's handling of later intents is what gets exercised. The account and the inbox
     * message are set up before the activity starts, so they exist by the time the links arrive.
     */
    @Test
    fun deepLinksWhileRunningOpenTheSystemSettingsTheCommunicationSettingsAndAMessage() {
        signedInAs("pat.example@example.com")
        MessageCenter.shared().inbox.addMessage(Message("m1", "Spring offer", "Ten percent off this week.", System.currentTimeMillis(), null, null))
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val activity = controller.get()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        // This link changes no destination; it starts an outside settings activity, which is then
        // read from the activity's shadow.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("obrolio://settings_app")))
        runFor(500)
        val started = shadowOf(activity).nextStartedActivity
        // Either of the two settings actions passes.
        assertEquals(true, started?.action in setOf(Settings.ACTION_SYSTEM_UPDATE_SETTINGS, Settings.ACTION_SETTINGS))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("obrolio://communication_settings")))
        awaitDestination(R.id.commSettingsFragment) { activity.tabController() }
        // The message opens inside the message center, whose title bar shows its title.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("obrolio://message_center?messageId=m1")))
        // The message link goes to a destination of the root graph, not of the tab graph, so the
        // root controller is the one watched here.
        awaitDestination(R.id.notificationsFragment) { activity.rootController() }
        // Both the title and the body have to appear among the view-based TextViews, which shows
        // that the message itself was opened and not only the list.
        awaitThat { activity.window.decorView.findViewsOf(TextView::class.java).map { it.text.toString() }.containsAll(listOf("Spring offer", "Ten percent off this week.")) }
    }

    @Test
    fun requiredSdkShowsTheUpdateScreenWhoseButtonOpensTheSettings() {
        // A required SDK value of 99 in the back-end's key values sends the start work to the
        // version screen, and that screen has no Not now button.
        backend.data().keyValues["AndroidRequiredSDK"] = 99
        val activity = launch()
        awaitDestination(R.id.versionFragment) { activity.rootController() }
        awaitThat { activity.nodeWithText("Open settings") != null }
        assertEquals(null, activity.nodeWithText("Not now"))
        click(activity.nodeWithText("Open settings")!!)
        runFor(300)
        // On this screen the button leads to the device-info settings, not to the store.
        assertEquals(Settings.ACTION_DEVICE_INFO_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
        // Back asks whether to close the app, which its button does.
        activity.onBackPressedDispatcher.onBackPressed()
        // The exit confirmation is found by its string resources among all nodes, and its close
        // button is pressed by the same direct OnClick call.
        awaitThat { activity.allNodes().any { it.text() == activity.getString(R.string.exit_confirmation_title) } }
        click(activity.allNodes().first { it.text() == activity.getString(R.string.exit_confirmation_close) })
        // Checked at once after the click, with no wait: the close button has to leave the
        // activity finishing.
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun requiredAppVersionShowsTheUpdateScreenWhoseButtonOpensTheStore() {
        // A required version and a reason set on the maintenance data lead to the same version
        // screen, and its text joins the two as version, colon, reason.
        backend.data().maintenance.requiredVersion = "99.0.0"
        backend.data().maintenance.requiredReason = "This version no longer works"
        val activity = launch()
        awaitDestination(R.id.versionFragment) { activity.rootController() }
        awaitThat { activity.nodeWithText("99.0.0: This version no longer works") != null }
        assertEquals(null, activity.nodeWithText("Not now"))
        // Picks the first node that both reads Update and has a click action, skipping any plain
        // text that reads the same.
        click(activity.composeNodes().first { it.text() == "Update" && it.config.getOrNull(SemanticsActions.OnClick) != null })
        runFor(300)
        // For a required app version the button opens the store's details page for the package,
        // not the system settings.
        assertEquals("market://details?id=com.obrolio.android", shadowOf(activity).nextStartedActivity?.dataString)
    }

    @Test
    fun recommendedSdkUpdateCanBeDeclined() {
        // A recommended SDK value shows the version screen with Not now, and pressing it goes on
        // to the tab host and its Home tab.
        backend.data().keyValues["AndroidRecommendedSDK"] = 99
        val activity = launch()
        awaitDestination(R.id.versionFragment) { activity.rootController() }
        awaitThat { activity.nodeWithText("Not now") != null }
        click(activity.nodeWithText("Not now")!!)
        awaitDestination(R.id.bottomNavFragment) { activity.rootController() }
        awaitDestination(R.id.homeFragment) { activity.tabController() }
    }

    @Test
    fun notificationsSheetOpensTheSystemSettingsAndOnceAnsweredIsNotOfferedAgain() {
        // Notifications are switched off on the shadow notification manager before launch, and
        // Home offers the sheet under that condition.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        var activity = launch()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        // A haircut reminder set while notifications are off: Home offers the sheet.
        activity.pickReminderPeriod()
        // The sheet is a root-graph destination shown as a dialog, so its nodes are read from the
        // latest dialog's window and not from the activity's.
        awaitDestination(R.id.appNotificationsFragment) { activity.rootController() }
        awaitThat { latestDialogNodes().any { it.config.getOrNull(SemanticsActions.OnClick) != null && it.text() == "Turn on notifications" } }
        click(latestDialogNodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.text() == "Turn on notifications" })
        runFor(300)
        // The settings page is started for a result, so it is read from
        // nextStartedActivityForResult and not from nextStartedActivity.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivityForResult?.intent?.action)

        // The sheet is closed by the node whose content description contains Close, and that
        // answer returns the root graph to the tab host.
        click(latestDialogNodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close") == true })
        awaitDestination(R.id.bottomNavFragment) { activity.rootController() }

        // The answer is stored: after a restart, another reminder doesn't offer the sheet again.
        activity = launch()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        activity.pickReminderPeriod()
        // Waiting a full second gives the sheet time to appear, so an unchanged root destination
        // shows that it was not offered.
        runFor(1000)
        assertEquals(R.id.bottomNavFragment, activity.rootController().currentDestination?.id)
        // Asked for, from the communication settings' row, it still opens.
        activity.tabController()!!.navigate(R.id.commSettingsFragment)
        awaitThat { activity.nodeWithText("Notification Settings") != null }
        click(activity.nodeWithText("Notification Settings")!!)
        awaitDestination(R.id.appNotificationsFragment) { activity.rootController() }
    }

    /** Home's action for a period picked in its reminder sheet (as ReminderPeriodBottomSheetFragment sends it). */
    private fun MainActivity.pickReminderPeriod() {
        // Walks three fragment managers: the activity's nav host, its primary fragment (the tab
        // host), then the inner nav host. The inner host's primary fragment has to be
        // HomeFragment, or the cast fails. The same action the reminder sheet sends is then
        // delivered to Home directly, without using the sheet's UI.
        val tabHost = (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        val tabs = tabHost.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        (tabs.childFragmentManager.primaryNavigationFragment as HomeFragment).sendAction(ReminderPeriodSelect(2, ReminderPeriodType.WEEK))
    }

    /**
     * The config lookup throws if the node has no OnClick entry, and the !! fails if the entry has
     * no action.
     */
    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The Compose nodes (merged) under [root], e.g. a dialog's window. */
    private fun nodesIn(root: View): List<SemanticsNode> =
        root.findViewsOf(RootForTest::class.java).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * Joins all the node's Text entries with spaces, and gives null when it has none, so comparing
     * it with a string is then false.
     */
    private fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    /**
     * Only the most recently shown dialog is searched, and every Compose root under its decor view
     * counts; if no dialog has been shown, the call ends in an exception.
     */
    private fun latestDialogNodes(): List<SemanticsNode> = nodesIn(ShadowDialog.getLatestDialog().window!!.decorView)
}
