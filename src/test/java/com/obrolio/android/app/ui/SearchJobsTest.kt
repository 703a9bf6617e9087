package com.obrolio.android.app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import backend.Accounts
import backend.BackendData
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.result.Credentials
import java.time.LocalDate
import java.util.Date
import backend.LocalBackend
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obrolio.android.R
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J9: near me (location → json/point and wait times → list; denied → the permission screen);
 * J10: typing gives suggestions, submitting searches the term; J11: search this map area (json/rect);
 * J12: filters and sort re-order and narrow the list, the list/map switch; Favorites and Recently visited list
 * the profile's favourites and the stored recent visits.
 */
class SearchJobsTest : ProgramTest() {

    private val minneapolisSalons = listOf("Lakeside Commons", "Northloop Station", "Riverbend Plaza", "Capitol Square", "Maple Grove Corners")

    @Test
    fun nearMeListsTheSalonsAroundTheDeviceByDistance() {
        grantLocation(44.98, -93.27)
        val activity = launch()
        activity.openSearchTab()
        awaitThat { activity.salonNames().size == 5 }
        assertEquals(minneapolisSalons, activity.salonNames())
        // the nearest salon's card shows its distance from the device
        assertTrue(activity.node("Lakeside Commons")!!.texts().contains("0.1 miles"))
    }

    @Test
    fun withoutPermissionTheTabAsksForItAndSearchesOnceGranted() {
        placeDevice(44.98, -93.27)
        val activity = launch()
        activity.openSearchTab()
        awaitThat { activity.node("Location permission needed") != null }
        assertTrue(activity.salonNames().isEmpty())
        activity.node("Enable")!!.click()
        runFor(500)
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED },
        )
        awaitThat { activity.salonNames().size == 5 }
        assertNull(activity.node("Location permission needed"))
    }

    @Test
    fun typingSuggestsPlacesAndSubmittingSearchesTheTerm() {
        grantLocation(34.05, -118.24) // no salon within reach
        val activity = launch()
        activity.openSearchTab()
        awaitThat { activity.node("No salons found") != null }
        val field = activity.composeNodes().first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Minn"))
        awaitThat { activity.node("Minnetonka, MN") != null }
        assertNotNull(activity.node("Minneapolis, MN"))
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Saint Paul"))
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
        awaitThat { activity.salonNames().isNotEmpty() }
        assertEquals("Capitol Square", activity.salonNames().first())
    }

    @Test
    fun searchThisAreaListsOnlyTheSalonsInTheMapArea() {
        grantLocation(44.98, -93.27)
        val activity = launch()
        activity.openSearchTab()
        awaitThat { activity.salonNames().size == 5 }
        // a finger drags the map to the left until its left edge lies between Riverbend Plaza's pin and Capitol Square's
        val map = activity.window.decorView.findViewsOf(MapView::class.java).single()
        val pins = listOf("1102", "1104").map { number ->
            backend.data().salon(number).let { salon -> map.pinAt(LatLng(salon.lat, salon.lng)) }
        }
        map.drag(-(pins[0].x + pins[1].x) / 2)
        awaitThat { activity.node("Search the map") != null }
        activity.node("Search the map")!!.click()
        awaitThat { activity.salonNames() == listOf("Capitol Square") }
        assertNull(activity.node("Search the map"))
    }

    @Test
    fun sortAndFiltersReorderAndNarrowTheList() {
        useBackendAt("2026-12-14T15:30:00Z") // a Monday, 9:30 in Minneapolis: Riverbend Plaza opens at 10
        grantLocation(44.98, -93.27)
        val activity = launch()
        activity.openSearchTab()
        awaitThat { activity.salonNames().size == 5 }

        activity.node("Open now")!!.click()
        awaitThat { activity.salonNames() == listOf("Lakeside Commons", "Capitol Square", "Maple Grove Corners") }
        activity.node("Open now")!!.click()
        awaitThat { activity.salonNames().size == 5 }

        activity.node("Sort by")!!.click()
        runFor(500)
        val sheet = activity.searchFragment().childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        sheet.requireView().findViewById<android.view.View>(R.id.estimatedWaitContainer).performClick()
        awaitThat { activity.salonNames() != minneapolisSalons }
        val waits = activity.salonNames()
        assertEquals(minneapolisSalons.toSet(), waits.toSet())
        // no wait at Maple Grove Corners, walk-ins ahead at Capitol Square
        assertTrue(waits.indexOf("Maple Grove Corners") < waits.indexOf("Capitol Square"))

        activity.node("Show list")!!.click()
        awaitThat { activity.node("Hide list") != null }
    }

    @Test
    fun favoritesAndRecentlyVisitedListTheirOwnSalons() {
        signedInAs("pat.example@example.com") // favourites: Lakeside Commons, Capitol Square
        visited("2201", "Union Market") // in Kansas City, far from the search
        grantLocation(44.98, -93.27)
        val activity = launch()
        activity.openSearchTab()
        awaitThat { activity.salonNames().size == 5 }

        activity.node("Favorites")!!.click()
        awaitThat { activity.salonNames().toSet() == setOf("Lakeside Commons", "Capitol Square") }
        // choosing another filter replaces this one
        activity.node("Recently visited")!!.click()
        awaitThat { activity.salonNames() == listOf("Union Market") }
        activity.node("Recently visited")!!.click()
        awaitThat { activity.salonNames() == minneapolisSalons }
    }

    // ---- helpers

    /** A salon visited today, as the app stores its recent visits (RECENTLY_VISITED, the date as its epoch day). */
    private fun visited(salonNumber: String, salonName: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0).edit().putString(
            "RECENTLY_VISITED",
            """{"recentlyVisited":[{"salonNumber":"$salonNumber","salonName":"$salonName","date":${LocalDate.now().toEpochDay()}}]}""",
        ).commit()
    }

    private fun placeDevice(latitude: Double, longitude: Double) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        })
    }

    private fun grantLocation(latitude: Double, longitude: Double) {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        placeDevice(latitude, longitude)
    }

    /** Runs the back-end on a fixed clock (salons' hours and waits depend on it). */
    private fun useBackendAt(instant: String) {
        backend.stop()
        backend = LocalBackend(BackendData.load(), Clock.fixed(Instant.parse(instant), ZoneOffset.UTC))
        backend.listen(0)
    }

    private fun MainActivity.openSearchTab() {
        // the start work talks to the back-end on real threads: give it longer than one await on a busy machine
        for (attempt in 1..3) {
            try {
                awaitDestination(R.id.homeFragment) { tabController() }
                break
            } catch (e: AssertionError) {
                if (attempt == 3) throw e
            }
        }
        findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.searchFragment
        awaitDestination(R.id.searchFragment) { tabController() }
    }

    private fun MainActivity.searchFragment(): Fragment {
        val tabHost = (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        return (tabHost.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
    }

    private fun MapView.pinAt(position: LatLng): PointF {
        var point = PointF()
        getMapAsync { point = it.projection.toScreenLocation(position) }
        return point
    }

    /** A finger drag across the map, from near its right edge, by [dx] px, with frames between the moves. */
    private fun MapView.drag(dx: Float) {
        val down = SystemClock.uptimeMillis()
        val x = width * 0.9f
        val y = height * 0.4f
        fun touch(action: Int, moved: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + moved, y, 0)
            dispatchTouchEvent(event)
            event.recycle()
            runFor(100)
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, dx * i / 10)
        touch(MotionEvent.ACTION_UP, dx)
    }

    private fun androidx.compose.ui.semantics.SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun androidx.compose.ui.semantics.SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Lays out the Compose roots' pending changes (as Compose's test rule does before it reads the screen). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun MainActivity.layoutNow() {
        window.decorView.findViewsOf(androidx.compose.ui.node.RootForTest::class.java).forEach { it.measureAndLayoutForTest() }
    }

    private fun MainActivity.node(text: String) = layoutNow().let { nodeWithText(text) }

    /** The salon cards on screen now, top to bottom. */
    private fun MainActivity.visibleSalonNames(): List<String> =
        layoutNow().let { composeNodes() }
            .filter { it.texts().firstOrNull() in allSalonNames }
            .sortedBy { it.boundsInRoot.top }
            .map { it.texts().first() }
            .distinct()

    /** The salons the result list holds, top to bottom: the list is scrolled through, then back to its top. */
    private fun MainActivity.salonNames(): List<String> {
        val names = visibleSalonNames().toMutableList()
        for (index in 0 until 20) {
            // the list's semantics give no item count: an index past its end is refused
            if (!scrollResultsTo(index)) break
            visibleSalonNames().filterNot { it in names }.forEach { names += it }
        }
        scrollResultsTo(0)
        return names
    }

    private fun MainActivity.scrollResultsTo(index: Int): Boolean {
        layoutNow()
        val list = composeNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.CollectionInfo) != null } ?: return false
        try {
            list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        } catch (e: IllegalArgumentException) {
            return false
        }
        runFor(100)
        return true
    }

    private val allSalonNames = minneapolisSalons.toSet() + setOf("Union Market", "Prairie Village Shops", "Foothills Center", "Harbourfront Lane")
}
