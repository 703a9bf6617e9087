package com.obrolio.android.app.ui

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import app.checkin7.CheckInFragment2
import app.checkin7.GuestsSelectionBottomSheetDialogFragment
import android.os.SystemClock
import android.view.MotionEvent
import app.checkin7.ReminderPeriodBottomSheetFragment
import android.content.Intent
import android.widget.TextView
import org.robolectric.Robolectric
import com.obrolio.android.core.model.home.ReminderPeriodType
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics.source.HomeDetailsSource
import backend.LocalBackend
import backend.BackendData
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.obrolio.android.R
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.model.webservices.result.SalonAddress
import com.obrolio.android.home.ui.fragment.CheckInFragment
import com.obrolio.android.home.ui.fragment.HomeFragment
import com.obrolio.android.home.ui.fragment.ImportantInfoFragment
import com.obrolio.android.search.ui.fragment.SearchFragment
import app.salon.search.CheckInClicked
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.time.DayOfWeek
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * J16: check in online from a salon (field errors, three guests chosen on the guests row, then the guest in the back-end's queue), and through a salon's
 * critical notice; J17: the
 * progress screen runs to its last step and returns home,
 * where the checked-in card's wait list shows the queue and, on refresh, its change; J18: the Ready Next opt-in registers the wait alert,
 * and is not offered where it is off for the salon's country;
 * J19: cancelling from Home takes the guest out of the queue; J20: the reminder period sheet sets the haircut alarm, whose notification opens the app.
 */
class CheckInJobsTest : ProgramTest() {

    /** The back-end's clock runs from a Wednesday noon at the salons, when they all take check-ins. */
    @Before
    fun openSalons() {
        backend.stop()
        val zone = ZoneId.of("America/Chicago")
        val noon = LocalDate.now(zone).with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY)).atTime(LocalTime.NOON).atZone(zone)
        backend = LocalBackend(BackendData.load(), Clock.offset(Clock.system(zone), Duration.between(java.time.ZonedDateTime.now(zone), noon)))
        backend.listen(0)
    }

    /** Two stylists and three walk-ins: a new guest waits in line. */
    private val capitolSquare = Salon(
        "Capitol Square", "1104", SalonAddress("30 Capitol Square", null, "Saint Paul", "US", "55102", "MN"),
        "6515550104", null, false, -93.0900, 44.9530, null, null, null, null, null, null,
    )

    /** Its waiting area's notice is critical: the guest reads it before checking in. */
    private val riverbendPlaza = Salon(
        "Riverbend Plaza", "1102", SalonAddress("455 Riverbend Pkwy", "Suite 4", "Minneapolis", "US", "55414", "MN"),
        "6125550102", null, false, -93.2280, 44.9740, null, null, null, null, null, null,
    )

    private fun MainActivity.allFragments(manager: FragmentManager = supportFragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    private inline fun <reified T : Fragment> MainActivity.fragment(): T? = allFragments().filterIsInstance<T>().firstOrNull { it.view != null }

    private fun View.field(id: Int): EditText = findViewById<View>(id).findViewsOf(EditText::class.java).single()

    private fun View.fieldError(id: Int): CharSequence? =
        findViewById<View>(id).findViewsOf(TextInputLayout::class.java).single().let { if (it.isErrorEnabled) it.error else null }

    /** Types into a form field and leaves it, as the user moving on to the next field. */
    private fun EditText.typeAndLeave(text: String) {
        setText(text)
        onFocusChangeListener.onFocusChange(this, false)
        runFor(300)
    }

    private fun openCheckIn(activity: MainActivity = launch()): Pair<MainActivity, View> {
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        // The home screen's check-in button on a salon card calls its showCheckIn.
        activity.fragment<HomeFragment>()!!.showCheckIn(capitolSquare, HomeDetailsSource)
        awaitThat { activity.fragment<CheckInFragment>() != null }
        runFor(500)
        return activity to activity.fragment<CheckInFragment>()!!.requireView()
    }

    /** Fills the form with a valid guest and taps Check In. */
    private fun checkIn(form: View) {
        form.field(R.id.nameField).typeAndLeave("Dana Reed")
        form.field(R.id.phoneNumberField).typeAndLeave("6125550199")
        form.findViewById<View>(R.id.inlineCheckInAffordance).findViewById<MaterialButton>(R.id.checkInButton).performClick()
    }

    @Test
    fun checkInOnlineFromASalonPutsTheGuestInTheQueue() {
        val (activity, form) = openCheckIn()
        val checkInButton = form.findViewById<View>(R.id.inlineCheckInAffordance).findViewById<MaterialButton>(R.id.checkInButton)

        // The guests row has a height, a finger's tap on it opens the guests sheet, and Me + 2 shows on the form.
        val guestsRow = form.findViewById<View>(R.id.numberOfGuestsLayout)
        assertTrue(guestsRow.height > 0)
        val at = IntArray(2).also { guestsRow.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            guestsRow.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, action, at[0] + guestsRow.width / 2f, at[1] + guestsRow.height / 2f, 0))
        }
        awaitThat { activity.fragment<GuestsSelectionBottomSheetDialogFragment>() != null }
        activity.fragment<GuestsSelectionBottomSheetDialogFragment>()!!.requireView().findViewById<View>(R.id.threeGuestsContainer).performClick()
        awaitThat { form.findViewById<TextView>(R.id.numberOfGuestsField).text.toString() == activity.getString(R.string.check_in_guests_three) }

        // An empty name and a bad phone number show the field errors and keep the button off.
        form.field(R.id.nameField).typeAndLeave("")
        form.field(R.id.phoneNumberField).typeAndLeave("612555")
        assertEquals(activity.getString(R.string.check_in_name_blank), form.fieldError(R.id.nameField).toString())
        assertEquals(activity.getString(R.string.check_in_phone_invalid), form.fieldError(R.id.phoneNumberField).toString())
        assertEquals(false, checkInButton.isEnabled)

        form.field(R.id.nameField).typeAndLeave("Dana Reed")
        form.field(R.id.phoneNumberField).typeAndLeave("6125550199")
        assertNull(form.fieldError(R.id.nameField))
        assertNull(form.fieldError(R.id.phoneNumberField))
        assertEquals(true, checkInButton.isEnabled)

        checkInButton.performClick()
        awaitDestination(R.id.checkInProgressFragment) { activity.rootController() }
        awaitThat { backend.queues().waiting(backend.data().salon("1104")).any { it.name == "Dana Reed" && it.phone == "6125550199" && it.guests == 3 } }
        // The salon is now among today's recent visits (the search's Recently visited filter).
        assertTrue(activity.getSharedPreferences("app_preferences", 0).getString("RECENTLY_VISITED", null)!!.contains("\"salonNumber\":\"1104\""))
    }

    /** Started on the Find a salon tab: the salon's critical notice shows first, and the check-in lands on Home. */
    @Test
    fun aCriticalNoticeShowsBeforeTheGuestChecksIn() {
        val activity = launch()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.searchFragment
        awaitThat { activity.fragment<SearchFragment>() != null }
        // A search result's check-in button hands the search screen its CheckInClicked.
        activity.fragment<SearchFragment>()!!.dispatchAction(CheckInClicked(riverbendPlaza))
        awaitThat { activity.fragment<CheckInFragment>() != null }
        runFor(500)
        val form = activity.fragment<CheckInFragment>()!!.requireView()
        form.field(R.id.nameField).typeAndLeave("Dana Reed")
        form.field(R.id.phoneNumberField).typeAndLeave("6125550199")
        val continueButton = form.findViewById<View>(R.id.inlineCheckInAffordance).findViewById<MaterialButton>(R.id.continueButton)
        assertEquals(activity.getString(R.string.action_continue), continueButton.text.toString())
        continueButton.performClick()

        // Important info shows the salon's notice; its check-in button puts the guest in line.
        awaitThat { activity.fragment<ImportantInfoFragment>() != null }
        val info = activity.fragment<ImportantInfoFragment>()!!.requireView()
        awaitThat { info.findViewsOf(TextView::class.java).any { it.text.toString() == "Limited seating" } }
        info.findViewById<MaterialButton>(R.id.checkInButton).performClick()
        awaitDestination(R.id.legacyCheckInProgressFragment) { activity.rootController() }
        // The progress runs on to Home, which holds the back-end's check-in (a stylist is free: the guest is in the chair).
        val prefs = activity.getSharedPreferences("app_preferences", 0)
        awaitThat { prefs.getString("CHECK_IN_STATUS", null)?.contains("\"salonNumber\":\"1102\"") == true }
        val id = Regex("\"id\":(\\d+)").find(prefs.getString("CHECK_IN_STATUS", null)!!)!!.groupValues[1].toLong()
        assertEquals("Dana Reed", backend.queues().find(id).name)
        awaitDestination(R.id.homeFragment) { activity.tabController() }
    }

    @Test
    fun progressRunsToItsLastStepAndReturnsHome() {
        val (activity, form) = openCheckIn()
        checkIn(form)
        awaitDestination(R.id.checkInProgressFragment) { activity.rootController() }
        // The steps run on once the back-end has answered: the last one offers the way home.
        activity.returnHome()
        awaitDestination(R.id.bottomNavFragment) { activity.rootController() }
    }

    @Test
    fun readyNextOptInRegistersTheWaitAlert() {
        val (activity, form) = openCheckIn()
        val readyNext = form.findViewById<View>(R.id.readyNextCheckbox)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.readyNextLayout).visibility)
        readyNext.performClick()
        runFor(300)
        checkIn(form)
        awaitDestination(R.id.checkInProgressFragment) { activity.rootController() }
        awaitThat { synchronized(backend.accounts()) { backend.accounts().waitAlerts.any { it["PhoneNumber"] == "6125550199" && it["SalonNumber"] == "1104" } } }
    }

    @Test
    fun readyNextOffForTheSalonsCountryHidesTheOptIn() {
        backend.data().keyValues["FeatureState_WaitAlert_US"] = 0
        val (_, form) = openCheckIn()
        awaitThat { !form.findViewById<View>(R.id.readyNextCheckbox).isShown && !form.findViewById<View>(R.id.readyNextText).isShown }
        checkIn(form)
        awaitThat { backend.queues().waiting(backend.data().salon("1104")).any { it.name == "Dana Reed" } }
        assertTrue(synchronized(backend.accounts()) { backend.accounts().waitAlerts.isEmpty() })
    }

    /** From the progress screen back to Home. */
    private fun MainActivity.returnHome() {
        val returnHome = getString(R.string.check_in_progress_return_home)
        awaitThat { nodeWithText(returnHome) != null }
        nodeWithText(returnHome)!!.config[SemanticsActions.OnClick].action!!.invoke()
        awaitDestination(R.id.homeFragment) { tabController() }
    }

    /** Scrolls Home's list to its top until a node with [text] shows. */
    private fun awaitAtTopOfHome(text: String) = awaitThat {
        allWindowNodes().firstOrNull { it.config.contains(SemanticsActions.ScrollToIndex) }?.config?.get(SemanticsActions.ScrollToIndex)?.action?.invoke(0)
        runFor(300)
        allWindowNodes().any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.startsWith(text) == true }
    }

    private fun clickNodeWithText(text: String) {
        awaitThat { allWindowNodes().any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.startsWith(text) == true && it.config.contains(SemanticsActions.OnClick) } }
        allWindowNodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.startsWith(text) == true && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        runFor(300)
    }

    @Test
    fun cancellingFromHomeTakesTheGuestOutOfTheQueue() {
        val (activity, form) = openCheckIn()
        checkIn(form)
        val salon = backend.data().salon("1104")
        awaitThat { backend.queues().waiting(salon).any { it.name == "Dana Reed" } }
        activity.returnHome()

        val cancel = activity.getString(R.string.home_cancel_check_in)
        awaitAtTopOfHome(cancel)
        // The checked-in salon's card shows the guest's own wait (as fetched, a minute ago at most), not a new guest's.
        val own = backend.queues().estimatedWait(backend.queues().waiting(salon).last())
        val card = activity.allNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }
            .first { it.startsWith(activity.getString(R.string.home_checked_in_at, "Capitol Square")) }
        assertTrue(card, Regex("(\\d+) min").find(card)!!.groupValues[1].toLong() in own..own + 1)
        // The card, at the top of the list, offers the cancel; the confirmation dialog's primary button sends it.
        clickNodeWithText(activity.getString(R.string.home_cancel_check_in))
        clickNodeWithText(activity.getString(R.string.details_cancel_check_in_positive))
        awaitThat { backend.queues().waiting(salon).none { it.name == "Dana Reed" } }
        awaitThat { activity.getSharedPreferences("app_preferences", 0).getString("CHECK_IN_STATUS", null) == null }
    }

    /** J17: back home from the progress screen, the checked-in card's wait list shows the salon's queue; a change in the line shows when the app comes back. */
    @Test
    fun waitListShowsTheQueueAndItsChangeOnRefresh() {
        val app = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val (activity, form) = openCheckIn(app.get())
        checkIn(form)
        val salon = backend.data().salon("1104")
        awaitThat { backend.queues().waiting(salon).any { it.name == "Dana Reed" } }
        activity.returnHome()

        val viewWaitList = activity.getString(R.string.home_view_wait_list)
        awaitAtTopOfHome(viewWaitList)
        clickNodeWithText(viewWaitList)
        awaitThat { activity.fragment<CheckInFragment2>() != null }
        val sheet = activity.fragment<CheckInFragment2>()!!.requireView()
        fun shown() = sheet.findViewById<TextView>(R.id.placeInLineHeader).text.toString() to
            sheet.findViewsOf(TextView::class.java).filter { it.id == R.id.display_name_text }.map { it.text.toString() }
        val waiting = backend.queues().waiting(salon)
        awaitThat { shown() == activity.getString(R.string.wait_list_place_in_line, 2) to listOf("Walk-in C.", "Dana R.") }
        assertEquals(listOf("Walk-in C", "Dana Reed"), waiting.map { it.name })

        // The guest ahead leaves the line; coming back to the app fetches the status again.
        backend.queues().cancel(waiting.first().id)
        app.pause().resume()
        awaitThat { shown() == activity.getString(R.string.wait_list_place_in_line, 1) to listOf("Dana R.") }
    }

    /** A phone-sized screen, on which the sheet lays out more than its first row. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun reminderPeriodSetsTheAlarmAndItsNotificationOpensTheApp() {
        val activity = launch()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        // The home screen's reminder banner opens the period sheet.
        activity.fragment<HomeFragment>()!!.showReminderPeriodBottomSheet(ReminderPeriodType.WEEK)
        awaitThat { activity.fragment<ReminderPeriodBottomSheetFragment>() != null }
        runFor(500)
        val setAt = System.currentTimeMillis()
        activity.fragment<ReminderPeriodBottomSheetFragment>()!!.binding.setReminderButton.performClick()

        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        awaitThat { alarms.peekNextScheduledAlarm() != null }
        val alarm = alarms.peekNextScheduledAlarm()!!
        val week = 7 * 86_400_000L
        val weeks = (alarm.triggerAtTime - setAt + week / 2) / week
        assertEquals(true, weeks in 1L..52L)
        val stored = activity.getSharedPreferences("app_preferences", 0).getString("NEXT_HAIRCUT_REMINDER", null)!!
        assertEquals(true, stored.contains(alarm.triggerAtTime.toString()))

        // The alarm goes off: the reminder's notification opens the app.
        alarm.operation!!.send()
        runFor(500)
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(activity.getString(R.string.notifications_haircut_reminder_title), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }
}
