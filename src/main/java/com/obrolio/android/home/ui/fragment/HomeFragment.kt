/*
 * Hosts the home screen as Compose content and turns its callbacks into navigation. Lifecycle
 * callbacks report ScreenEvent actions to HomeViewModel through sendAction, which dispatches them
 * in the fragment's lifecycleScope. The view model's startingPointFlow is collected while the view
 * exists, and each value is handed to MainNavigator. The public show methods either build a
 * StartingPoint or tab direction for MainNavigator, navigate its navController directly, open a
 * custom tab, or show a bottom sheet in childFragmentManager.
 */
package com.obrolio.android.home.ui.fragment

import androidx.lifecycle.ViewModelProvider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import com.obrolio.android.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.checkin7.ReminderPeriodBottomSheetFragment
import app.checkin7.WaitListBottomSheetFragment
import app.di.AppNotificationsSheetAction
import app.di.NotificationsAction
import app.home.MainNavigator
import app.navigation.destinations.SearchRootDirections
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.home.ReminderPeriodType
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.notifications.AppNotificationsSource
import com.obrolio.android.core.model.search.SearchViewType
import com.obrolio.android.core.model.signin.SignInType
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon
import app.checkin8.ArgumentsUpdated
import app.checkin8.HomeViewModel
import app.checkin8.ScreenEvent
import screen.HomeContent
import screen.ScreenEventHost

@AndroidEntryPoint
public class HomeFragment :
    Fragment(),
    ScreenEventHost,
    app.checkin7.ReminderPeriodBottomSheetFragmentCallback {
    /**
     * The owner is this fragment, so the view model lives as long as the fragment rather than the
     * activity. Its factory comes from the override below.
     */
    public val viewModel: HomeViewModel by viewModels(ownerProducer = { this })

    /** The view model is built by the activity's factory, from the application graph. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    @Inject
    public lateinit var navigationManager: MainNavigator

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                HomeContent(this@HomeFragment)
            }
        }

    override fun onResume() {
        super.onResume()
        sendAction(ScreenEvent.Resumed)
    }

    /**
     * This is sent only while a view exists. The current arguments bundle, which may be null, goes
     * to the view model as ArgumentsUpdated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (view != null) {
            sendAction(ArgumentsUpdated(arguments))
        }
    }

    override fun onStart() {
        // Started is sent before super.onStart, so it is dispatched before the fragment's
        // lifecycle reaches STARTED.
        sendAction(ScreenEvent.Started)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // isChangingConfigurations is true when the activity is being recreated for a
        // configuration change. This lets the view model tell that case apart from the user
        // leaving.
        sendAction(ScreenEvent.Stopped(requireActivity().isChangingConfigurations))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Viewed is sent each time a view is created, including after the view is recreated.
        sendAction(ScreenEvent.Viewed)
        // The screens the view model chose open here, once each.
        viewModel.startingPointFlow.onEach { navigationManager.navigateToStartingPoint(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // The home screen's callbacks (HomeContent): each opens the screen it names.
    public fun showCheckIn(salon: Salon, source: CheckedInSource) {
        navigationManager.navigateToStartingPoint(StartingPoint.CheckIn(salon, null, source))
    }

    public fun showFeedbackForm() {
        navigationManager.navigateToStartingPoint(StartingPoint.FeedbackForm)
    }

    public fun showImportantInformation(opMods: OpModsResult) {
        navigationManager.navigateToStartingPoint(StartingPoint.ImportantInfo(opMods, null))
    }

    public fun showNotification() {
        // Notifications open through navController directly, not as a starting point, with a null
        // argument.
        navigationManager.navController.navigate(NotificationsAction(null))
    }

    public fun showNotificationsRequest() {
        // The request sheet is opened with HAIRCUT_REMINDER as its source.
        navigationManager.navController.navigate(AppNotificationsSheetAction(AppNotificationsSource.HAIRCUT_REMINDER))
    }

    /** Opens the haircut-reminder feedback survey in a custom tab, marking the app as left for it. */
    public fun showReminderFeedbackCustomTab() {
        navigationManager.setExternalNavigation(true)
        // The URL comes from a string resource and opens in a custom tab built with default
        // settings.
        CustomTabsIntent.Builder().build().launchUrl(requireContext(), getString(R.string.reminder_feedback_url).toUri())
    }

    public fun showReminderPeriodBottomSheet(periodType: ReminderPeriodType) {
        // The sheet lives in childFragmentManager under a fixed tag, so it belongs to this
        // fragment.
        ReminderPeriodBottomSheetFragment.newInstance(periodType).show(childFragmentManager, REMINDER_PERIOD_BOTTOM_SHEET)
    }

    public fun showSalonDetails(listPosition: Int, salon: Salon, source: SalonDetailsSource) {
        navigationManager.navigateToStartingPoint(StartingPoint.SalonDetails(listPosition, salon, source))
    }

    public fun showSearchList() {
        // The list view always uses the FAVORITES_LIST source. showSearchMap below takes the
        // source from the caller and switches to the map view.
        navigationManager.navigateToTab(SearchRootDirections(SearchSource.FAVORITES_LIST, SearchViewType.LIST))
    }

    public fun showSearchMap(source: SearchSource) {
        navigationManager.navigateToTab(SearchRootDirections(source, SearchViewType.MAP))
    }

    public fun showSignUp(signUpFeature: SignUpFeature) {
        navigationManager.navigateToStartingPoint(StartingPoint.SignIn(SignInType.CONTEXTUAL_SIGN_UP, signUpFeature))
    }

    public fun showTaldaviaGate() {
        navigationManager.navigateToStartingPoint(StartingPoint.TaldaviaGate)
    }

    public fun showWaitList(placeInLine: Int, waitList: List<*>) {
        WaitListBottomSheetFragment.newInstance(placeInLine, waitList).show(childFragmentManager, WAIT_LIST_BOTTOM_SHEET)
    }

    override fun sendAction(event: ScreenEvent) {
        // Each action is emitted inside the fragment's lifecycleScope, so dispatch work is
        // cancelled when the fragment is destroyed.
        viewModel.dispatch(lifecycleScope) { emit(event) }
    }

    public companion object {
        /**
         * These are the fragment-manager tags for the two bottom sheets.
         */
        private const val REMINDER_PERIOD_BOTTOM_SHEET = "ReminderPeriodBottomSheetFragment"
        private const val WAIT_LIST_BOTTOM_SHEET = "WaitListBottomSheetFragment"
    }
}
