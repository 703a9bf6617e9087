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
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obrolio.android.R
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
    fun recommendedSdkUpdateCanBeDeclined() {
        backend.data().keyValues["AndroidRecommendedSDK"] = 99
        val activity = launch()
        awaitDestination(R.id.versionFragment) { activity.rootController() }
        awaitThat { activity.nodeWithText("Not now") != null }
        click(activity.nodeWithText("Not now")!!)
        awaitDestination(R.id.bottomNavFragment) { activity.rootController() }
        awaitDestination(R.id.homeFragment) { activity.tabController() }
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The Compose nodes (merged) under [root], e.g. a dialog's window. */
    private fun nodesIn(root: View): List<SemanticsNode> =
        root.findViewsOf(RootForTest::class.java).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun latestDialogNodes(): List<SemanticsNode> = nodesIn(ShadowDialog.getLatestDialog().window!!.decorView)
}
