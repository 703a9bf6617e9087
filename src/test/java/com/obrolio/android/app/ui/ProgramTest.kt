package com.obrolio.android.app.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.Accounts
import backend.LocalBackend
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.result.Credentials
import com.obrolio.android.R
import com.obrolio.android.app.ui.fragment.BottomSheetFragment
import java.time.Duration
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
        // Compose's UI dispatcher is one for the JVM: what it has posted and the frames the app still holds run
        // now, while the looper is this test's, or the dispatcher stays stalled for the tests after it.
        runFor(500)
        backend.stop()
    }

    protected fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** The Compose nodes of every window, the sheet's dialog included. */
    protected fun allWindowNodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return views.filterIsInstance<View>().flatMap { it.findViewsOf(RootForTest::class.java) }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /** The controller of the sheet (BottomSheetFragment) that the starting points open in. */
    protected fun MainActivity.sheetController(): NavController? {
        val root = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val sheet = root.childFragmentManager.fragments.firstOrNull { it is BottomSheetFragment } ?: return null
        return (sheet.childFragmentManager.findFragmentById(R.id.sheet_nav_host) as? NavHostFragment)?.navController
    }

    /**
     * A signed-in session as the app's sign-in stores it: the sign-in service's credentials in the
     * Auth0 credentials storage, for an account whose profile the back-end holds.
     */
    protected fun signedInAs(email: String): String {
        val subject = "auth0|$email"
        val account = backend.accounts().login(email)
        backend.accounts().newProfile(subject, account.firstName, account.lastName, account.phone, account.email).apply {
            account.favoriteSalons.forEachIndexed { i, salon -> favorites.add(Accounts.Favorite(salon, i + 1)) }
        }
        val tokens = backend.accounts().issueTokens(subject, email, 86400)
        x3.b_2(SharedPreferencesStorage(RuntimeEnvironment.getApplication())).saveCredentials(
            Credentials(
                tokens["id_token"] as String, tokens["access_token"] as String, "Bearer", tokens["refresh_token"] as String,
                Date(System.currentTimeMillis() + 86_400_000L), "openid profile email offline_access",
            ),
        )
        return subject
    }

    /** Runs the app until [done] holds, for up to a minute of real time (the back-end's calls run on real threads). */
    protected fun awaitLong(done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            runFor(100)
            Thread.sleep(140)
        }
        assertTrue(done())
    }

    protected fun awaitLongAt(id: Int, controller: () -> NavController?) = awaitLong { controller()?.currentDestination?.id == id }

    /** The windows the activity shows: its own, those of its dialog fragments (the sheets) and the dialogs shown over them. */
    protected fun MainActivity.windows(): List<View> {
        fun dialogs(fm: FragmentManager): List<View> = fm.fragments.flatMap { f ->
            listOfNotNull((f as? DialogFragment)?.dialog?.window?.decorView) + dialogs(f.childFragmentManager)
        }
        val composeDialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        return (listOf(window.decorView) + dialogs(supportFragmentManager) + composeDialogs).distinct()
    }

    /** The Compose nodes (merged) of every window, sheets included. */
    protected fun MainActivity.allNodes(): List<SemanticsNode> =
        windows().flatMap { it.findViewsOf(RootForTest::class.java) }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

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

    /**
     * Lays the activity's Compose content out, as a device's next frame would: Robolectric runs no draw pass, and
     * Compose lays out a list that changes inside a fixed size only in one.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    protected fun MainActivity.laidOut(): MainActivity = apply {
        window.decorView.findViewsOf(RootForTest::class.java).forEach { it.measureAndLayoutForTest() }
    }

    /** The first Compose node whose text starts with [text]. */
    protected fun MainActivity.nodeWithText(text: String): SemanticsNode? =
        composeNodes().firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.startsWith(text) == true
        }
}
