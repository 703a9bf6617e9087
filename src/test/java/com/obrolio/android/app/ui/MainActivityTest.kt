/*
 * Launches MainActivity with the launcher intent under Robolectric and checks that the top
 * navigation host starts on the splash screen. A LocalBackend is started before each test and
 * stopped after it, so the app never reaches a back-end left over from another test.
 */
package com.obrolio.android.app.ui

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import backend.LocalBackend
import com.obrolio.android.R
import com.obrolio.android.app.ui.fragment.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J1: the launcher activity from the manifest starts on the splash screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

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
    fun launchShowsTheSplash() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Runs the work posted to the main looper, such as the start destination's fragment
        // transaction, so the checks below see the settled state.
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
        // Checks the fragment actually shown as well as the destination the controller reports.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SplashFragment)
    }
}
