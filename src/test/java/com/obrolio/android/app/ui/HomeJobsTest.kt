package com.obrolio.android.app.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.EditText
import app.analytics.source.HomeDetailsSource
import app.checkin6.HomeHeader
import app.qualalio.HomeAnimation
import app.qualalio.Waiting
import com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.model.webservices.result.SalonAddress
import com.obrolio.android.home.ui.fragment.CheckInFragment
import com.obrolio.android.home.ui.fragment.HomeFragment
import kotlinx.serialization.json.Json
import org.robolectric.shadows.ShadowDialog
import android.location.LocationManager
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.Accounts
import backend.BackendData
import backend.LocalBackend
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.result.Credentials
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.obrolio.android.R
import com.obrolio.android.app.ui.fragment.BottomSheetFragment
import com.obrolio.android.home.ui.fragment.SalonDetailsFragment
import java.time.Clock
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetwork

/**
 * J7: the home dashboard; J13: salon details; J14: the favourite toggle; J15: the favourites list.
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

    /** The device's network comes up, as the system tells the callbacks the app registered. */
    private fun networkAvailable() {
        val network = ShadowNetwork.newInstance(1)
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(network) }
    }

    /** The salon details screen shown in the sheet. */
    private fun MainActivity.salonDetails(): SalonDetailsFragment {
        awaitDestination(R.id.review_details) { sheetController() }
        val root = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val sheet = root.childFragmentManager.fragments.first { it is BottomSheetFragment }
        return (sheet.childFragmentManager.findFragmentById(R.id.sheet_nav_host) as NavHostFragment)
            .childFragmentManager.fragments.first { it is SalonDetailsFragment } as SalonDetailsFragment
    }

    private fun MainActivity.click(text: String) {
        awaitThat { nodeWithText(text) != null }
        nodeWithText(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The Favorite button on the card of [salon]. */
    private fun MainActivity.favoriteOf(salon: String): SemanticsNode {
        val card = nodeWithText(salon)!!.boundsInRoot
        return composeNodes().first { card.contains(it.boundsInRoot.center) && it.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.startsWith("Favorite") == true }
    }

    /**
     * J7, J14: Home shows the back-end's animation, the first of two current urgent notices, the salon of the recent
     * check-in with the wait the back-end gives and the salons near the device below it; the cards'
     * Favorite tells the account's favourites, and follows a tap.
     */
    @Test
    @Config(qualifiers = "w400dp-h1600dp") // room for the nearby salons
    fun homeShowsItsAnimationNoticeAndSalonsWhoseFavoriteFollowsATap() {
        backend.data().homeAnimations.apply { clear(); add("comb") }
        backend.data().maintenance.messages.add(BackendData.MaintenanceMessage().apply {
            message = "Card readers are down today; cash only."; visibleStartDate = "2020-01-01T00:00:00"; visibleEndDate = "2099-12-31T23:59:59"
        })
        val subject = signedInAs("pat.example@example.com")
        atMinneapolis()
        recentCheckInAt("1102")
        val wait = someoneWaitsAt("1102")
        val activity = launch()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        awaitLong { activity.laidOut().nodeWithText("Lakeside Commons") != null && activity.favoriteOf("Lakeside Commons").config[SemanticsProperties.Text].joinToString() == "Favorited" }
        val card = activity.nodeWithText("Riverbend Plaza")!!.config[SemanticsProperties.Text].joinToString(" ")
        assertTrue(wait > 0)
        assertTrue(card, card.endsWith("$wait min"))
        assertEquals(1, activity.composeNodes().count { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Riverbend Plaza" })
        assertTrue(activity.nodeWithText("Wait times may update slowly")!!.config[SemanticsProperties.Text].joinToString(" ").endsWith("Online check-in may not work right now."))
        assertEquals(null, activity.nodeWithText("Card readers are down today"))
        val home = activity.allFragments().filterIsInstance<HomeFragment>().first().viewModel
        assertEquals(Waiting(HomeAnimation("comb")), (home.state.value.steps.first() as HomeHeader).icon())
        activity.favoriteOf("Riverbend Plaza").config[SemanticsActions.OnClick].action!!.invoke()
        awaitThat { activity.laidOut().favoriteOf("Riverbend Plaza").config[SemanticsProperties.Text].joinToString() == "Favorited" }
        awaitThat { backend.accounts().profile(subject).favorites.any { it.salonNumber == "1102" } }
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

    /** J13: a tapped salon card opens its details: the wait, a call dials the salon, directions open a map; Check in has its word, the rows show below the header. */
    @Test
    fun salonCardOpensTheDetailsWhoseCallAndDirectionsLeaveTheApp() {
        recentCheckInAt("1101")
        val wait = someoneWaitsAt("1101")
        val activity = launch()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        activity.click("Lakeside Commons")
        val details = activity.salonDetails()
        networkAvailable()
        awaitThat { details.view?.findViewById<TextView>(R.id.estimatedWaitValue)?.text?.contains("$wait") == true }
        // Open, with its wait list taking guests: the status says so.
        assertEquals(activity.getString(R.string.salon_open), details.requireView().findViewById<TextView>(R.id.salonStatus).text.toString())
        details.requireView().findViewById<View>(R.id.phoneNumberView).performClick()
        runFor(500)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + backend.data().salon("1101").phone, dial.data.toString())
        details.requireView().findViewById<View>(R.id.addressView).performClick()
        runFor(500)
        val map = shadowOf(activity).nextStartedActivity
        assertEquals("geo", map.data!!.scheme)
        // The Check in button has its word, and the wait's row lies below the header, not under it.
        val view = details.requireView()
        assertEquals(activity.getString(R.string.home_check_in), view.findViewById<View>(R.id.checkInLayout).findViewById<TextView>(R.id.checkInButton).text.toString())
        fun top(id: Int) = IntArray(2).also { view.findViewById<View>(id).getLocationInWindow(it) }[1]
        assertTrue(top(R.id.estimatedWaitLabel) >= top(R.id.salonDetailsAppBar) + view.findViewById<View>(R.id.salonDetailsAppBar).height)
    }

    /** J14: signed in, the details' favourite toggle saves the new list with the back-end. */
    @Test
    fun favoriteOnTheDetailsIsSavedWithTheProfile() {
        val subject = signedInAs("pat.example@example.com")
        val before = backend.accounts().profile(subject).favorites.sortedBy { it.order }.map { it.salonNumber }
        recentCheckInAt("1102")
        val activity = launch()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        activity.click("Riverbend Plaza")
        val details = activity.salonDetails()
        runFor(1000)
        val heart = details.requireView().findViewById<View>(R.id.favoritesButton).findViewsOf(MaterialButton::class.java).first()
        awaitThat { heart.isEnabled }
        heart.performClick()
        awaitThat { backend.accounts().profile(subject).favorites.any { it.salonNumber == "1102" } }
        assertEquals(before + "1102", backend.accounts().profile(subject).favorites.sortedBy { it.order }.map { it.salonNumber })
    }

    /** The fragments of every level, children first after their parent. */
    private fun MainActivity.allFragments(manager: androidx.fragment.app.FragmentManager = supportFragmentManager): List<androidx.fragment.app.Fragment> =
        manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** Taps the Compose node whose whole text is [text], once it shows (a survey shows 5 seconds of real time after it is due). */
    private fun MainActivity.tapExactly(text: String) {
        val node = { composeNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text } }
        repeat(100) { if (node() == null) { runFor(100); Thread.sleep(100) } }
        node()!!.config[SemanticsActions.OnClick].action!!.invoke()
        runFor(300)
    }

    /** J8: a survey put off until the next check-in shows on Home after it; a no leads, through the feedback banner, to the feedback form. */
    @Test
    fun surveyAfterTheNextCheckInLeadsANoToTheFeedbackForm() {
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString(
            "DISPLAY_APP_RATING_SURVEY",
            Json.encodeToString(DisplayAppRatingSurvey.serializer(), DisplayAppRatingSurvey.DisplayAfterNextCheckIn),
        ).commit()
        val activity = launch()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        val salon = Salon(
            "Capitol Square", "1104", SalonAddress("30 Capitol Square", null, "Saint Paul", "US", "55102", "MN"),
            "6515550104", null, false, -93.0900, 44.9530, null, null, null, null, null, null,
        )
        activity.allFragments().filterIsInstance<HomeFragment>().first().showCheckIn(salon, HomeDetailsSource)
        awaitThat { activity.allFragments().any { it is CheckInFragment && it.view != null } }
        runFor(500)
        val form = activity.allFragments().first { it is CheckInFragment && it.view != null }.requireView()
        fun type(id: Int, text: String) = form.findViewById<View>(id).findViewsOf(EditText::class.java).single().run {
            setText(text)
            onFocusChangeListener.onFocusChange(this, false)
            runFor(300)
        }
        type(R.id.nameField, "Dana Reed")
        type(R.id.phoneNumberField, "6125550199")
        form.findViewById<View>(R.id.inlineCheckInAffordance).findViewById<MaterialButton>(R.id.checkInButton).performClick()
        activity.tapExactly(activity.getString(R.string.check_in_progress_return_home))
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        activity.tapExactly(activity.getString(R.string.survey_answer_no))
        activity.tapExactly(activity.getString(R.string.survey_rate_app_feedback_button))
        awaitThat { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.feedbackInput) != null }
    }

    /** Signed in, the Account tab's Favorite Salons row opens the favourites list, loaded from the back-end. */
    private fun MainActivity.openFavorites(first: String) {
        awaitDestination(R.id.homeFragment) { tabController() }
        networkAvailable()
        findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.accountFragment
        awaitDestination(R.id.accountFragment) { tabController() }
        click("Favorite Salons")
        awaitDestination(R.id.favoritesFragment) { tabController() }
        awaitThat { nodeWithText(first) != null }
    }

    /**
     * Once the list shows no spinner, lets the frames that the paused choreographer still holds run, so
     * that no frame stays due into the next test (Compose's frame dispatch would wait on it for good).
     */
    private fun MainActivity.resumeFrames() {
        awaitThat { composeNodes().none { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null } }
        ShadowChoreographer.setPaused(false)
        runFor(500)
    }

    /** J15: on the Account tab's favourites list, a checked salon is removed and the rest is saved with the profile. */
    @Test
    fun removingAFavoriteSavesTheRest() {
        // The list's loading spinner animates without end; with vsyncs that advance the clock, idling never finishes.
        ShadowChoreographer.setPaused(true)
        val subject = signedInAs("pat.example@example.com")
        val before = backend.accounts().profile(subject).favorites.sortedBy { it.order }.map { it.salonNumber }
        val activity = launch()
        activity.openFavorites(backend.data().salon(before.first()).name)
        activity.composeNodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        activity.click("Remove")
        awaitThat { backend.accounts().profile(subject).favorites.map { it.salonNumber } == before.drop(1) }
        activity.resumeFrames()
    }

    /** J15: the first salon dragged by its handle below the second, Save Order saves the new order with the profile. */
    @Test
    @Config(qualifiers = "w400dp-h800dp") // a phone's height: the default screen leaves the list no room under the buttons
    fun draggingAFavoriteAndSavingReordersThem() {
        ShadowChoreographer.setPaused(true)
        val subject = signedInAs("pat.example@example.com")
        val before = backend.accounts().profile(subject).favorites.sortedBy { it.order }.map { it.salonNumber }
        val activity = launch()
        activity.openFavorites(backend.data().salon(before.first()).name)
        val handleNodes = { activity.composeNodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Drag to reorder") == true } }
        awaitThat { handleNodes().size == before.size }
        activity.resumeFrames() // the drag runs frame by frame, as on a device
        val handles = handleNodes()
        val from = handles[0].boundsInRoot
        val step = handles[1].boundsInRoot.center.y - from.center.y
        val root = activity.window.decorView.findViewsOf(RootForTest::class.java).first() as View
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, dy: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, from.center.x, from.center.y + dy, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            runFor(100)
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, step * 1.2f * i / 10)
        touch(MotionEvent.ACTION_UP, step * 1.2f)
        val shown = { activity.composeNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
        awaitThat { shown().let { it.indexOf(backend.data().salon(before[1]).name) in 0 until it.indexOf(backend.data().salon(before[0]).name) } }
        activity.click("Save Order")
        awaitThat { backend.accounts().profile(subject).favorites.sortedBy { it.order }.map { it.salonNumber } == listOf(before[1], before[0]) + before.drop(2) }
    }
}
