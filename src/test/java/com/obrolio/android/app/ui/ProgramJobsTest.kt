package com.obrolio.android.app.ui

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.LocalBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obrolio.android.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J1: the start work leads from the splash to the tab host on Home; J3: the bottom bar switches tabs;
 * J6: the metadata screen shows the app's values and a long press copies one.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramJobsTest {

    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend.start(0)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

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
    }

    @Test
    fun metadataScreenShowsTheAppValuesAndCopiesOne() {
        val activity = launch()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        activity.rootController().navigate(R.id.metadataFragment)
        awaitDestination(R.id.metadataFragment) { activity.rootController() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = activity.window.decorView.findViewsOf(RootForTest::class.java).first()
        val row = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.startsWith("App Instance ID") == true }
        row.config[SemanticsActions.OnLongClick].action!!.invoke()
        val copied = activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(row.config[SemanticsProperties.Text].joinToString(" "), "App Instance ID $copied")
    }

    private fun <T> View.findViewsOf(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)) else emptyList()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).findViewsOf(type) } } ?: emptyList())

    private fun launch(): MainActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun MainActivity.rootController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController

    private fun MainActivity.tabController(): NavController? {
        val tabHost = (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment ?: return null
        return (tabHost.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController
    }

    /** Runs the app (its main looper and, in real time, its background calls to the local back-end) until the destination shows. */
    private fun awaitDestination(id: Int, controller: () -> NavController?) {
        repeat(300) {
            if (controller()?.currentDestination?.id == id) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(id, controller()?.currentDestination?.id)
    }
}
