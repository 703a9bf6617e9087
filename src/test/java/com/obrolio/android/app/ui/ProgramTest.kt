package com.obrolio.android.app.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.LocalBackend
import com.obrolio.android.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The program's tests start MainActivity against the local back-end and drive it as a user would. */
@RunWith(RobolectricTestRunner::class)
abstract class ProgramTest {

    protected lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(0)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    protected fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    protected fun MainActivity.rootController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController

    protected fun MainActivity.tabController(): NavController? {
        val tabHost = (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment ?: return null
        return (tabHost.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController
    }

    /** Runs the app (its main looper and, in real time, its background calls to the local back-end) for a while. */
    protected fun runFor(millis: Long) {
        repeat((millis / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
        }
    }

    /** Runs the app until [done] holds, or fails after about 30 seconds. */
    protected fun awaitThat(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            runFor(100)
        }
        assertEquals(true, done())
    }

    /** Runs the app until the destination shows. */
    protected fun awaitDestination(id: Int, controller: () -> NavController?) {
        repeat(300) {
            if (controller()?.currentDestination?.id == id) return
            runFor(100)
        }
        assertEquals(id, controller()?.currentDestination?.id)
    }

    protected fun <T> View.findViewsOf(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)) else emptyList()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).findViewsOf(type) } } ?: emptyList())

    /** The Compose nodes (merged) that the activity's windows show. */
    protected fun MainActivity.composeNodes(): List<SemanticsNode> =
        window.decorView.findViewsOf(RootForTest::class.java)
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** The first Compose node whose text starts with [text]. */
    protected fun MainActivity.nodeWithText(text: String): SemanticsNode? =
        composeNodes().firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.startsWith(text) == true
        }
}
