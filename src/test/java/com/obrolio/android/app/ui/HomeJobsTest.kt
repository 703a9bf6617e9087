package com.obrolio.android.app.ui

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.BackendData
import backend.LocalBackend
import com.obrolio.android.R
import com.obrolio.android.app.ui.fragment.BottomSheetFragment
import java.time.Clock
import java.time.ZoneId
import java.time.ZonedDateTime
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J7: the home dashboard; J14: the favourite toggle (signed out, it leads to sign-up).
 */
class HomeJobsTest : ProgramTest() {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** The back-end on a Wednesday noon in the salons' zone, so that the salons are open. */
    @Before
    fun openSalons() {
        backend.stop()
        val noon = ZonedDateTime.of(2026, 12, 16, 12, 0, 0, 0, ZoneId.of("America/Chicago"))
        backend = LocalBackend(BackendData.load(), Clock.fixed(noon.toInstant(), noon.zone)).also { it.listen(0) }
    }

    /** The device is in Minneapolis, with the location permission granted. */
    private fun atMinneapolis() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 44.9800
            longitude = -93.2650
            time = System.currentTimeMillis()
        }
        shadowOf(context.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        }
    }

    /** The stored recent check-in, as the app keeps it (RECENT_CHECK_IN of its preferences). */
    private fun recentCheckInAt(salonNumber: String) {
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
            .putString("RECENT_CHECK_IN", """{"salonNumber":"$salonNumber","name":"Pat","phoneNumber":"6125550199"}""")
            .commit()
    }

    /** Someone waits at the salon, so that its wait is more than nothing; the wait the back-end gives. */
    private fun someoneWaitsAt(salonNumber: String): Long {
        val salon = backend.data().salon(salonNumber)
        backend.queues().checkIn(salon, "Sam Walker", "6125550100", 2)
        return backend.queues().estimatedWait(salon)
    }

    private fun MainActivity.click(text: String) {
        awaitThat { nodeWithText(text) != null }
        nodeWithText(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The controller of the sheet (BottomSheetFragment) that the starting points open in. */
    private fun MainActivity.sheetController(): NavController? {
        val root = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val sheet = root.childFragmentManager.fragments.firstOrNull { it is BottomSheetFragment } ?: return null
        return (sheet.childFragmentManager.findFragmentById(R.id.sheet_nav_host) as? NavHostFragment)?.navController
    }

    /** J7: Home shows the salon of the recent check-in, with the wait the back-end gives. */
    @Test
    fun homeShowsTheRecentSalonWithItsWait() {
        atMinneapolis()
        recentCheckInAt("1101")
        val wait = someoneWaitsAt("1101")
        val activity = launch()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        awaitThat { activity.nodeWithText("Lakeside Commons") != null }
        val card = activity.nodeWithText("Lakeside Commons")!!.config[SemanticsProperties.Text].joinToString(" ")
        assertTrue(wait > 0)
        assertTrue(card, card.endsWith("$wait min"))
    }

    /** J14: signed out, the home card's Favorite leads to the contextual sign-up. */
    @Test
    fun favoriteWhileSignedOutLeadsToSignUp() {
        recentCheckInAt("1101")
        val activity = launch()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        activity.click("Favorite")
        awaitDestination(R.id.initial_sign_in) { activity.sheetController() }
    }
}
