package com.obrolio.android.app.ui

import android.content.ClipboardManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obrolio.android.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * J1: the start work leads from the splash to the tab host on Home; J3: the bottom bar switches tabs
 * and Back goes back within them;
 * J6: the metadata screen shows the app's values and a long press copies one.
 */
class ProgramJobsTest : ProgramTest() {

    @Test
    fun startWorkOpensTheTabHostOnHome() {
        val activity = launch()
        awaitDestination(R.id.bottomNavFragment) { activity.rootController() }
        awaitDestination(R.id.homeFragment) { activity.tabController() }
    }

    @Test
    fun bottomBarSwitchesTabs() {
        val activity = launch()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        bar.selectedItemId = R.id.accountFragment
        awaitDestination(R.id.accountFragment) { activity.tabController() }
        bar.selectedItemId = R.id.homeFragment
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        // Back on a tab goes back within the tabs.
        bar.selectedItemId = R.id.accountFragment
        awaitDestination(R.id.accountFragment) { activity.tabController() }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        assertEquals(false, activity.isFinishing)
    }

    @Test
    fun metadataScreenShowsTheAppValuesAndCopiesOne() {
        val activity = launch()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        activity.rootController().navigate(R.id.metadataFragment)
        awaitDestination(R.id.metadataFragment) { activity.rootController() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val row = activity.nodeWithText("App Instance ID")!!
        row.config[SemanticsActions.OnLongClick].action!!.invoke()
        val copied = activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(row.config[SemanticsProperties.Text].joinToString(" "), "App Instance ID $copied")
    }
}
