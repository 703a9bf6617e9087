package com.obrolio.android.app.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.data.DataLayer
import com.obrolio.android.ObroLioApp
import com.obrolio.android.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * J2: a deep link opens its screen; J4: the start work's SDK values lead to the update screen, whose
 * buttons open the settings or go on; J5: the app-notifications sheet opens the system settings.
 */
class StartJobsTest : ProgramTest() {

    @Test
    fun deepLinkAtStartOpensItsTab() {
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("obrolio://search")))
        awaitDestination(R.id.bottomNavFragment) { activity.rootController() }
        awaitDestination(R.id.searchFragment) { activity.tabController() }
    }

    @Test
    fun deepLinkWhileRunningOpensTheSystemSettings() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val activity = controller.get()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("obrolio://settings_app")))
        runFor(500)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(true, started?.action in setOf(Settings.ACTION_SYSTEM_UPDATE_SETTINGS, Settings.ACTION_SETTINGS))
    }

    @Test
    fun requiredSdkShowsTheUpdateScreenWhoseButtonOpensTheSettings() {
        backend.data().keyValues["AndroidRequiredSDK"] = 99
        val activity = launch()
        awaitDestination(R.id.versionFragment) { activity.rootController() }
        awaitThat { activity.nodeWithText("Open settings") != null }
        assertEquals(null, activity.nodeWithText("Not now"))
        click(activity.nodeWithText("Open settings")!!)
        runFor(300)
        assertEquals(Settings.ACTION_DEVICE_INFO_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
    }

    @Test
    fun requiredAppVersionShowsTheUpdateScreenWhoseButtonOpensTheStore() {
        backend.data().maintenance.requiredVersion = "99.0.0"
        backend.data().maintenance.requiredReason = "This version no longer works"
        val activity = launch()
        awaitDestination(R.id.versionFragment) { activity.rootController() }
        awaitThat { activity.nodeWithText("99.0.0: This version no longer works") != null }
        assertEquals(null, activity.nodeWithText("Not now"))
        click(activity.composeNodes().first { it.text() == "Update" && it.config.getOrNull(SemanticsActions.OnClick) != null })
        runFor(300)
        assertEquals("market://details?id=com.obrolio.android", shadowOf(activity).nextStartedActivity?.dataString)
    }

    @Test
    fun recommendedSdkUpdateCanBeDeclined() {
        backend.data().keyValues["AndroidRecommendedSDK"] = 99
        val activity = launch()
        awaitDestination(R.id.versionFragment) { activity.rootController() }
        awaitThat { activity.nodeWithText("Not now") != null }
        click(activity.nodeWithText("Not now")!!)
        awaitDestination(R.id.bottomNavFragment) { activity.rootController() }
        awaitDestination(R.id.homeFragment) { activity.tabController() }
    }

    @Test
    fun notificationsSheetOpensTheSystemSettingsAndIsMarkedHandled() {
        val activity = launch()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        // The account hub's row leads here (AccountNavigation kind 2); the hub's icons come with the account area.
        activity.tabController()!!.navigate(R.id.commSettingsFragment)
        awaitDestination(R.id.commSettingsFragment) { activity.tabController() }
        awaitThat { activity.nodeWithText("Notification Settings") != null }
        click(activity.nodeWithText("Notification Settings")!!)
        awaitDestination(R.id.appNotificationsFragment) { activity.rootController() }
        awaitThat { latestDialogNodes().any { it.config.getOrNull(SemanticsActions.OnClick) != null && it.text() == "Turn on notifications" } }
        click(latestDialogNodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.text() == "Turn on notifications" })
        runFor(300)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivityForResult?.intent?.action)

        val dataLayer = (activity.application as ObroLioApp).component.dataLayer.get() as DataLayer
        click(latestDialogNodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close") == true })
        awaitDestination(R.id.bottomNavFragment) { activity.rootController() }
        assertEquals(true, runBlocking { withTimeout(5000) { dataLayer.greatStuffFlow.first() } })
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The Compose nodes (merged) under [root], e.g. a dialog's window. */
    private fun nodesIn(root: View): List<SemanticsNode> =
        root.findViewsOf(RootForTest::class.java).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    private fun latestDialogNodes(): List<SemanticsNode> = nodesIn(ShadowDialog.getLatestDialog().window!!.decorView)
}
