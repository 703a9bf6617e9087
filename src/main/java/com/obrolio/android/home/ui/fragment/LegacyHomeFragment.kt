/*
 * Runs the legacy home screen: it builds the view binding by hand, forwards lifecycle, navigation,
 * impression, click, scroll and dialog callbacks as home events through FragmentEvents.send, and
 * turns each HomeEffect into navigation, a dialog, a snackbar or an accessibility announcement.
 * Each HomeViewState goes to render, which switches between the welcome map card and the feed,
 * fills the adapter and sets toolbar, survey and banner views. The toolbar fade animator and the
 * two toolbar drawables are shared by scroll handling and render, and render leaves them alone
 * while the animator runs. Dialog ids link each dialog shown in handleEffect to its
 * SimpleDialogListener callbacks.
 */
package com.obrolio.android.home.ui.fragment

import android.animation.ValueAnimator
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.home.ReminderPeriodType
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.notifications.AppNotificationsSource
import com.obrolio.android.core.model.search.SearchViewType
import com.obrolio.android.core.model.signin.SignInType
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.home.ui.view.HomeMapCardWelcomeView
import com.obrolio.android.home.ui.view.SurveyOverlayView
import databinding.FragmentLegacyHomeBinding
import decorations.BottomSpacingDecoration
import decorations.ElevationDecoration
import decorations.HeaderDividerDecoration
import dialogext.DialogFragments
import dialogs.AppSnackbar
import app.ui2.SimpleDialogFragment
import dialogs.SimpleDialogListener
import events.FragmentEvents
import flowops.FlowOps
import fragmentactions.FragmentActions
import homeadapter.HomeAdapter
import homeadapter.HomeViewType
import homeadapter.PrimaryCardContentItem
import homeadapter.PrimaryCardFooterItem
import homeadapter.PrimaryCardHeaderItem
import homeadapter.PrimaryCardPlaceholderItem
import homemodel.AnnounceSurveyClosed
import homemodel.AnnounceSurveyOpened
import homemodel.CancelCheckInConfirmed
import homemodel.FocusSurveyTitle
import homemodel.HomeEffect
import homemodel.HomeFeed
import homemodel.HomeResumed
import homemodel.HomeStarted
import homemodel.HomeStopped
import homemodel.HomeViewCreated
import homemodel.HomeViewModel
import homemodel.HomeViewState
import homemodel.NavigateToAppNotifications
import homemodel.NavigateToCheckIn
import homemodel.NavigateToFeedbackForm
import homemodel.NavigateToImportantInfo
import homemodel.NavigateToMapSearch
import homemodel.NavigateToProfile
import homemodel.NavigateToSalonDetails
import homemodel.NavigateToSearch
import homemodel.NavigateToSignUp
import homemodel.NavigateToSweepstakesGate
import homemodel.NotificationsClicked
import homemodel.OpenDeepLink
import homemodel.OpenUrl
import homemodel.ReminderPeriodSelected
import homemodel.ScrollToTop
import homemodel.SelectYourStore
import homemodel.ShowCancelCheckInConfirmation
import homemodel.ShowCancelCheckInFailure
import homemodel.ShowCancelCheckInSuccess
import homemodel.ShowErrorBanner
import homemodel.ShowFavoritesFailure
import homemodel.ShowReadyNextError
import homemodel.ShowReminderPeriodPicker
import homemodel.ShowReminderSavedMessage
import homemodel.ShowSurveyThanksMessage
import homemodel.ShowSweepstakesMessage
import homemodel.ShowWaitList
import homemodel.StartingPointReceived
import homemodel.SuggestNearestStore
import homemodel.SurveyCloseClicked
import homemodel.SurveyNegativeClicked
import homemodel.SurveyPositiveClicked
import homeui.HomeEventFlow
import homeui.InsetSide
import app.checkin7.ReminderPeriodBottomSheetFragment
import homeui.ReminderPeriodListener
import homeui.StateFragment
import homeui.WaitListBottomSheetFragment
import homeviews.HaircutReminderNegativeSurvey
import homeviews.HaircutReminderPositiveSurvey
import homeviews.HaircutReminderSurvey
import homeviews.MapCardWelcomeState
import homeviews.RateAppFeedbackSurvey
import homeviews.RateAppSurvey
import homeviews.SurveyType
import notifications.AppNotificationsDestination
import profile.ProfileDirections
import recyclerext.RecyclerFlows
import search.SearchDestination
import survey.SurveyContent
import uiext.UiExtensions
import viewext.ViewActions
import waitlist.WaitListDividerDecoration

/**
 * Gets states and effects through StateFragment and sends user input back as events. It is also
 * the listener for the reminder period sheet and every simple dialog it opens, so those dialogs
 * report their results here, tagged with the dialog id given when they were shown.
 */
class LegacyHomeFragment :
    StateFragment<FragmentLegacyHomeBinding, HomeViewState, HomeEffect>(),
    ReminderPeriodListener,
    SimpleDialogListener {

    companion object {
        /**
         * Upper end of the Drawable alpha range (0 to 255). render sets both toolbar drawables to
         * this value, and the animator scales it by the animated fraction.
         */
        private const val COLOR_TOOLBAR_MAX_ALPHA = 255

        /**
         * Length in milliseconds of the toolbar fade that starts on scroll.
         */
        private const val ANIMATION_DURATION = 200L

        /**
         * Dialog ids travel inside each SimpleDialogFragment and come back in the listener
         * callbacks. They tell apart dialogs that all share the SIMPLE_DIALOG tag.
         */
        private const val READY_NEXT_ERROR = "READY_NEXT_ERROR_DIALOG_ID"
        private const val FAVORITES_FAILURE = "FAVORITES_FAILURE_DIALOG_ID"
        private const val CANCEL_CHECK_IN_CONFIRMATION = "CANCEL_CHECK_IN_CONFIRMATION"
        private const val CANCEL_CHECK_IN_FAILURE = "CANCEL_CHECK_IN_FAILURE"

        /**
         * Fragment-manager tags passed to DialogFragments.showDialog. Every simple dialog uses the
         * same tag, and each bottom sheet has its own.
         */
        private const val SIMPLE_DIALOG = "SimpleDialogFragment"
        private const val BOTTOM_SHEET_DIALOG = "ReminderPeriodBottomSheetFragment"
        private const val WAIT_LIST_BOTTOM_SHEET_DIALOG = "WaitListBottomSheetFragment"
    }

    lateinit var viewModel: HomeViewModel

    /**
     * A single adapter lives as long as the fragment, across view re-creation. onDestroyView
     * detaches it from the recycler, and onViewCreated attaches it again and collects its click
     * and impression flows for the new view.
     */
    private val assetAdapter = HomeAdapter()

    /**
     * The toolbar shows one of these two drawables, chosen in render by showHomeToolbarBackground.
     * The animator and render always give both the same alpha, so switching between them does not
     * change the opacity. Both are created on first use.
     */
    private val bottomToolbarColor by lazy { ColorDrawable(color(android.R.color.white)) }
    private val topToolbarColor by lazy { ColorDrawable(color(android.R.color.white)) }

    /**
     * Full toolbar elevation. The animator scales it from 0 up to this value, and render sets
     * either this value or 0 directly.
     */
    private val topToolbarElevation by lazy { dimension(2131099741) }

    // Fades the toolbar elevation and background in while running
    private val animator = ValueAnimator.ofFloat(0F, 1F).apply {
        duration = ANIMATION_DURATION

        addUpdateListener { interpolatingAnimator ->
            val fraction = interpolatingAnimator.animatedFraction

            // The fraction runs from 0 to 1 over ANIMATION_DURATION, so elevation and alpha rise
            // together from nothing to full.
            binding.homeToolbar.elevation = topToolbarElevation * fraction

            // For example, a fraction of 0.5 gives 255 * 0.5 = 127.5, which toInt truncates to an
            // alpha of 127.
            topToolbarColor.alpha = (COLOR_TOOLBAR_MAX_ALPHA * fraction).toInt()
            bottomToolbarColor.alpha = (COLOR_TOOLBAR_MAX_ALPHA * fraction).toInt()
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is cleared from the recycler before the view is
        // torn down.
        binding.homeRecycler.adapter = null
        // Stops the animation so its update listener, which writes to binding views, cannot run
        // once the view is destroyed.
        animator.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        FragmentEvents.send(this, HomeResumed)
    }

    override fun onStart() {
        // HomeStarted goes out before the superclass's onStart runs, while the other lifecycle
        // events are sent after the super call.
        FragmentEvents.send(this, HomeStarted)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Sends whether the stop comes from a configuration change, so the receiver can tell a
        // stop caused by rotation or a similar change apart from the user leaving the screen.
        FragmentEvents.send(this, HomeStopped(requireActivity().isChangingConfigurations))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent once per view creation, before any of the flows below start collecting.
        FragmentEvents.send(this, HomeViewCreated)

        binding.taldaviaBottomBanner.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        ViewActions.applyInsets(binding.homeToolbar, InsetSide.TOP)

        // Lifecycle, navigation and impression events are merged into one stream. Each is wrapped
        // in HomeEventFlow with its own numeric argument.
        val lifecycleEvents = HomeEventFlow(e_2.P0(UiExtensions.viewLifecycleEvents(this)), 17)
        val navigationEvents = HomeEventFlow(e_2.P0(navigator.navController), 20)
        val impressionEvents = HomeEventFlow(assetAdapter.itemImpressions, 21)
        // Each merged value is sent as a fragment event. launchInView ties collection to the view,
        // so a re-created view starts fresh collectors on the same adapter.
        launchInView(
            FlowOps.onEachValue(
                { event -> FragmentEvents.send(this, event) },
                scopedToView(FlowOps.merge(lifecycleEvents, navigationEvents, impressionEvents)),
            ),
        )

        // The notification icon and the three survey buttons below use ViewActions.clicks, which
        // pairs the view with the fixed event it reports. The other sources are flows exposed by
        // the welcome view and the adapter.
        val notificationClicks = ViewActions.clicks(binding.homeNotifications) { NotificationsClicked }
        val welcomeButtonClicks = HomeEventFlow(binding.mapCardWelcomeView.buttonClicks, 22)
        val taldaviaBannerClicks = HomeEventFlow(binding.mapCardWelcomeView.taldaviaBannerClickFlow, 23)
        val checkInClicks = HomeEventFlow(assetAdapter.checkInClicks, 24)
        val cancelCheckInClicks = HomeEventFlow(assetAdapter.cancelCheckInClicks, 25)
        val favoriteClicks = HomeEventFlow(assetAdapter.favoriteClicks, 26)
        val salonDetailsClicks = HomeEventFlow(assetAdapter.salonDetailsClicks, 27)
        val waitListClicks = HomeEventFlow(assetAdapter.waitListClicks, 7)
        val importantInfoClicks = HomeEventFlow(assetAdapter.importantInfoClicks, 8)
        val searchClicks = HomeEventFlow(assetAdapter.searchClicks, 9)
        val mapClicks = HomeEventFlow(assetAdapter.mapClicks, 10)
        val signUpClicks = HomeEventFlow(assetAdapter.signUpClicks, 11)
        val reminderClicks = HomeEventFlow(assetAdapter.reminderClicks, 12)
        val reminderPeriodClicks = HomeEventFlow(assetAdapter.reminderPeriodClicks, 13)
        val feedbackClicks = HomeEventFlow(assetAdapter.feedbackClicks, 14)
        val notificationSettingsClicks = HomeEventFlow(assetAdapter.notificationSettingsClicks, 15)
        val readyNextClicks = HomeEventFlow(assetAdapter.readyNextClicks, 16)
        val taldaviaClicks = HomeEventFlow(assetAdapter.taldaviaClicks, 18)
        val profileClicks = HomeEventFlow(assetAdapter.profileClicks, 19)

        val surveyView = binding.surveyOverlayView
        val closeSurveyClicks = ViewActions.clicks(surveyView.binding.closeButton) { SurveyCloseClicked }
        val negativeSurveyClicks = ViewActions.clicks(surveyView.binding.negativeSurveyButton) { SurveyNegativeClicked }
        val positiveSurveyClicks = ViewActions.clicks(surveyView.binding.positiveSurveyButton) { SurveyPositiveClicked }

        // All click sources are merged, nulls are dropped by filterNotNull, and each remaining
        // event goes to FragmentEvents.send. A source that emits null therefore produces no event.
        launchInView(
            FlowOps.onEachValue(
                { event -> FragmentEvents.send(this, event) },
                scopedToView(
                    FlowOps.filterNotNull(
                        FlowOps.merge(
                            notificationClicks,
                            welcomeButtonClicks,
                            taldaviaBannerClicks,
                            checkInClicks,
                            cancelCheckInClicks,
                            favoriteClicks,
                            salonDetailsClicks,
                            waitListClicks,
                            importantInfoClicks,
                            searchClicks,
                            mapClicks,
                            signUpClicks,
                            reminderClicks,
                            reminderPeriodClicks,
                            feedbackClicks,
                            notificationSettingsClicks,
                            readyNextClicks,
                            taldaviaClicks,
                            profileClicks,
                            closeSurveyClicks,
                            negativeSurveyClicks,
                            positiveSurveyClicks,
                        ),
                    ),
                ),
            ),
        )

        // The fade starts only if it is not already running. A stream of scroll events during one
        // fade does not restart it, but the next scroll after it ends does, always from fraction
        // 0.
        launchInView(
            FlowOps.onEachValue(
                { _ ->
                    if (!animator.isRunning) {
                        animator.start()
                    }
                },
                RecyclerFlows.scrollEvents(binding.homeRecycler),
            ),
        )

        // The decoration gets the same margin on left and right and the same margin on top and
        // bottom, taken from dimension resources.
        val horizontalMargin = dimension(2131099737)
        val verticalMargin = dimension(2131099738)

        val elevationDecorator = ElevationDecoration(
            RectF(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin),
            dimension(2131099736),
            color(2131034145),
            color(2131034205),
            dimension(2131099739),
            dimension(2131099740),
        )

        // Decorations draw in the order they are added, so dividers are drawn over the elevation
        // decoration, and bottom spacing comes last.
        binding.homeRecycler.let { bind ->
            bind.adapter = assetAdapter

            bind.addItemDecoration(elevationDecorator)
            bind.addItemDecoration(HeaderDividerDecoration(drawable(2131165369)))
            // The two wait-list divider decorations differ only in drawable and in the
            // HomeViewType ordinal they are given: one for other customers' wait-list rows and one
            // for the user's own row.
            bind.addItemDecoration(WaitListDividerDecoration(drawable(2131165304), HomeViewType.OTHER_WAIT_LIST_ROW.ordinal))
            bind.addItemDecoration(WaitListDividerDecoration(drawable(2131165305), HomeViewType.USER_WAIT_LIST_ROW.ordinal))
            bind.addItemDecoration(BottomSpacingDecoration())

            // With change animations off, an item whose content changes is rebound in place
            // instead of cross-fading. The placeholder swap in render relies on swapping this
            // animator out and back.
            bind.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        }
    }

    /**
     * Every listed dialog ignores its negative button, and a dialog id that is not listed also
     * falls through with no action.
     */
    override fun onNegativeButtonClicked(dialogId: String) {
        when (dialogId) {
            READY_NEXT_ERROR, FAVORITES_FAILURE, CANCEL_CHECK_IN_FAILURE, CANCEL_CHECK_IN_CONFIRMATION -> Unit
        }
    }

    /**
     * Relays the choice from ReminderPeriodBottomSheetFragment, which handleEffect opens for
     * ShowReminderPeriodPicker.
     */
    override fun onReminderPeriodSelected(id: Int, type: ReminderPeriodType) {
        FragmentEvents.send(this, ReminderPeriodSelected(id, type))
    }

    /**
     * Dismissal needs no handling for any known dialog.
     */
    override fun onDialogDismissed(dialogId: String) {
        when (dialogId) {
            READY_NEXT_ERROR, FAVORITES_FAILURE, CANCEL_CHECK_IN_FAILURE, CANCEL_CHECK_IN_CONFIRMATION -> Unit
        }
    }

    override fun onPositiveButtonClicked(dialogId: String, payload: Parcelable?) {
        // The payload is the salon that handleEffect attached to the cancel check-in confirmation
        // through newInstanceWithPayload. A null payload casts to a null salon, and a non-Salon
        // payload fails this cast for every dialog id.
        val salon = payload as Salon?
        when (dialogId) {
            // Only the confirmation dialog's positive button produces an event. It carries the
            // salon back so the receiver knows which check-in to cancel.
            CANCEL_CHECK_IN_CONFIRMATION -> FragmentEvents.send(this, CancelCheckInConfirmed(salon))
            READY_NEXT_ERROR, FAVORITES_FAILURE, CANCEL_CHECK_IN_FAILURE -> Unit
        }
    }

    /**
     * Carries out one-time effects from the state machine. Announcements and focus go through
     * accessibility, navigation uses navigator, confirmations and errors use SimpleDialogFragment
     * or bottom sheets under their tags, and short results use snackbars.
     */
    override fun handleEffect(effect: HomeEffect) {
        when (effect) {
            // Opening and closing the survey are spoken from string resources through the overlay
            // view.
            AnnounceSurveyOpened -> binding.surveyOverlayView.announceForAccessibility(getString(2131951918))

            AnnounceSurveyClosed -> binding.surveyOverlayView.announceForAccessibility(getString(2131951933))

            // Moves accessibility focus to the survey title so screen readers start reading there.
            FocusSurveyTitle ->
                binding.surveyOverlayView.binding.surveyTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

            is OpenUrl -> FragmentActions.openUrl(this, effect.url)

            is OpenDeepLink -> FragmentActions.openDeepLink(this, effect.deepLink)

            ScrollToTop -> binding.homeRecycler.j0(0)

            is ShowCancelCheckInConfirmation -> DialogFragments.showDialog(
                SimpleDialogFragment.newInstanceWithPayload(
                    getString(2131951922),
                    getString(2131951919),
                    getString(2131951921),
                    getString(2131951920),
                    CANCEL_CHECK_IN_CONFIRMATION,
                    effect.salon,
                ),
                this,
                SIMPLE_DIALOG,
            )

            // The failure dialogs name their dialogId argument, so it lands in the right parameter
            // while the optional ones in between keep their defaults.
            ShowCancelCheckInFailure -> DialogFragments.showDialog(
                SimpleDialogFragment.newInstance(
                    getString(2131951925),
                    getString(2131951923),
                    getString(2131951924),
                    dialogId = CANCEL_CHECK_IN_FAILURE,
                ),
                this,
                SIMPLE_DIALOG,
            )

            // Snackbars attach to the parent given by FragmentActions.snackbarParent and show a
            // string resource.
            ShowCancelCheckInSuccess -> AppSnackbar.make(FragmentActions.snackbarParent(this), 2131951926).show()

            is NavigateToCheckIn -> navigator.navigate(StartingPoint.CheckIn(effect.salon, null, effect.source))

            // Shows the error banner with a color resource and a message string.
            ShowErrorBanner -> showBanner(2131034260, getString(2131951911))

            is ShowFavoritesFailure -> DialogFragments.showDialog(
                SimpleDialogFragment.newInstance(
                    effect.message.resolve(resources),
                    getString(2131951867),
                    getString(2131952119),
                    null,
                    FAVORITES_FAILURE,
                ),
                this,
                SIMPLE_DIALOG,
            )

            NavigateToFeedbackForm -> navigator.navigate(StartingPoint.FeedbackForm)

            is NavigateToImportantInfo -> navigator.navigate(StartingPoint.ImportantInfo(effect.importantInfo, null))

            NavigateToProfile -> navigator.navController.n(ProfileDirections(null))

            NavigateToAppNotifications -> navigator.navController.n(
                AppNotificationsDestination.create(AppNotificationsSource.HAIRCUT_REMINDER),
            )

            is ShowReminderPeriodPicker -> DialogFragments.showDialog(
                ReminderPeriodBottomSheetFragment.newInstance(effect.periodType),
                this,
                BOTTOM_SHEET_DIALOG,
            )

            // The ready-next error dialog has only the id READY_NEXT_ERROR, and all listener
            // callbacks ignore that id.
            ShowReadyNextError -> DialogFragments.showDialog(
                SimpleDialogFragment.newInstance(
                    getString(2131952347),
                    getString(2131952345),
                    getString(2131952346),
                    dialogId = READY_NEXT_ERROR,
                ),
                this,
                SIMPLE_DIALOG,
            )

            ShowReminderSavedMessage -> AppSnackbar.make(FragmentActions.snackbarParent(this), 2131951945).show()

            is NavigateToSalonDetails -> navigator.navigate(
                StartingPoint.SalonDetails(effect.salonId, effect.salon, effect.source),
            )

            // Map search always reports MAP_CARD as its source, while NavigateToSearch passes on
            // the source carried by the effect. Both open the map view type.
            NavigateToMapSearch -> navigator.navigateToSearch(SearchDestination(SearchSource.MAP_CARD, SearchViewType.MAP))

            is NavigateToSearch -> navigator.navigateToSearch(SearchDestination(effect.source, SearchViewType.MAP))

            is NavigateToSignUp -> navigator.navigate(StartingPoint.SignIn(SignInType.CONTEXTUAL_SIGN_UP, effect.source))

            NavigateToSweepstakesGate -> navigator.navigate(StartingPoint.TaldaviaGate)

            ShowSweepstakesMessage -> AppSnackbar.make(FragmentActions.snackbarParent(this), 2131952560).show()

            ShowSurveyThanksMessage -> AppSnackbar.make(FragmentActions.snackbarParent(this), 2131951969).show()

            is ShowWaitList -> DialogFragments.showDialog(
                WaitListBottomSheetFragment.newInstance(effect.position, effect.salonNumber),
                this,
                WAIT_LIST_BOTTOM_SHEET_DIALOG,
            )
        }
    }

    /**
     * Redraws every view from the full state, so each call must set every property it owns.
     * Toolbar look, notification icon, survey, card area and bottom banner are handled in that
     * order.
     */
    override fun render(state: HomeViewState) {
        // While the scroll fade runs, the animator owns elevation and alpha, and render must not
        // overwrite them mid-fade.
        if (!animator.isRunning) {
            // canScrollVertically(-1) is true when the list has content above the visible area,
            // meaning it is scrolled away from the top. The toolbar then gets full elevation and
            // opaque backgrounds, and at the top both drop to zero.
            if (binding.homeRecycler.canScrollVertically(-1)) {
                binding.homeToolbar.elevation = topToolbarElevation
                bottomToolbarColor.alpha = COLOR_TOOLBAR_MAX_ALPHA
                topToolbarColor.alpha = COLOR_TOOLBAR_MAX_ALPHA
            } else {
                binding.homeToolbar.elevation = 0F
                bottomToolbarColor.alpha = 0
                topToolbarColor.alpha = 0
            }
        }

        // Three icons are possible. With no unread notifications the first is used whatever the
        // background flag says. With unread notifications the second is used when the toolbar
        // background is shown and the third when it is not.
        binding.homeNotifications.setImageResource(
            when {
                !state.hasUnreadNotifications -> 2131165445
                state.showHomeToolbarBackground -> 2131165447
                else -> 2131165446
            },
        )
        // The content description depends only on unread notifications, not on the background
        // flag.
        binding.homeNotifications.contentDescription =
            getString(if (state.hasUnreadNotifications) 2131951940 else 2131951939)

        // The header background fades with the state's checkedInHeaderAlpha.
        binding.checkedInHeaderBackground.alpha = state.checkedInHeaderAlpha

        // Both drawables carry the same alpha, so this choice swaps the drawable without a jump in
        // opacity.
        binding.homeToolbar.background =
            if (state.showHomeToolbarBackground) topToolbarColor else bottomToolbarColor

        val survey = state.survey
        // A non-null survey only sets the overlay's content here. Whether the overlay is visible
        // is decided in the card branches below, and it stays hidden outside the feed.
        if (survey != null) {
            // This when is an expression over the SurveyType enum, so it must be exhaustive, and
            // adding a SurveyType constant fails to compile until it is mapped here.
            val content = when (survey) {
                SurveyType.HAIRCUT_REMINDER -> HaircutReminderSurvey
                SurveyType.HAIRCUT_REMINDER_FEEDBACK_NEGATIVE -> HaircutReminderNegativeSurvey
                SurveyType.HAIRCUT_REMINDER_FEEDBACK_POSITIVE -> HaircutReminderPositiveSurvey
                SurveyType.RATE_APP_FEEDBACK -> RateAppFeedbackSurvey
                SurveyType.RATE_APP -> RateAppSurvey
            }
            binding.surveyOverlayView.showSurvey(content)
        }

        // Both welcome cards show the map card welcome view and hide the feed and survey. They
        // differ only in the boolean passed to MapCardWelcomeState. Any other card leaves the
        // visibilities as they were.
        when (val card = state.homeCard) {
            is SelectYourStore -> {
                binding.mapCardWelcomeView.render(MapCardWelcomeState(false, card.content))
                binding.coordinatorWrapper.visibility = View.GONE
                binding.surveyOverlayView.visibility = View.GONE
                binding.mapCardWelcomeView.visibility = View.VISIBLE
            }

            is SuggestNearestStore -> {
                binding.mapCardWelcomeView.render(MapCardWelcomeState(true, card.content))
                binding.coordinatorWrapper.visibility = View.GONE
                binding.surveyOverlayView.visibility = View.GONE
                binding.mapCardWelcomeView.visibility = View.VISIBLE
            }

            is HomeFeed -> {
                val subtitle = card.checkedInSubtitle
                // With a checked-in subtitle, the header text is set, the app bar expands at once
                // without animation, and nested scrolling lets the list scroll drive the app bar.
                // Without it, the app bar collapses using the default setExpanded form and the
                // list no longer scrolls it.
                if (subtitle != null) {
                    binding.checkedInHeaderSubtitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    UiExtensions.setTextResource(binding.checkedInHeaderSubtitle, subtitle)
                    binding.appBar.setExpanded(true, false)
                    binding.homeRecycler.isNestedScrollingEnabled = true
                } else {
                    binding.appBar.setExpanded(false)
                    binding.homeRecycler.isNestedScrollingEnabled = false
                }

                val items = card.items
                // Compares the list being shown with the new one to detect the moment a
                // placeholder primary card is replaced by real content.
                val hadPlaceholder = assetAdapter.currentList.any { it is PrimaryCardPlaceholderItem }
                val hasPlaceholder = items.any { it is PrimaryCardPlaceholderItem }
                val hasPrimaryCard = items.any { it is PrimaryCardContentItem }

                // Only that transition takes the two-step path. Every other update, including the
                // first list and a list with no primary card, is submitted directly.
                if (hadPlaceholder && !hasPlaceholder && hasPrimaryCard) {
                    // Move the primary card's header and footer to their new ids without animating,
                    // then submit the new list once that change has been applied.
                    val headerId = items.first { it is PrimaryCardHeaderItem }.id
                    // first throws NoSuchElementException if the new list has a primary card with
                    // no header or no footer item, so such a list must always contain both.
                    val footerId = items.first { it is PrimaryCardFooterItem }.id

                    // Items with the placeholder's fixed header and footer ids get header and
                    // footer items carrying the new ids, and all other items stay as they are. For
                    // example, old [header "primary_card_header_id", placeholder, footer
                    // "primary_card_footer_id"] with new header "h1" and footer "f1" becomes
                    // [header "h1", placeholder, footer "f1"].
                    val updatedItems = assetAdapter.currentList.map { item ->
                        val itemId = item.id
                        if (itemId == "primary_card_header_id") {
                            PrimaryCardHeaderItem(headerId)
                        } else if (itemId == "primary_card_footer_id") {
                            PrimaryCardFooterItem(footerId)
                        } else {
                            item
                        }
                    }

                    // The animator is kept in a local so it can be put back, and clearing it makes
                    // the id change show up without any animation.
                    val itemAnimator = binding.homeRecycler.itemAnimator
                    binding.homeRecycler.itemAnimator = null
                    // submitList runs its callback after the intermediate list is committed. The
                    // animator is restored first, so only the placeholder-to-content change in the
                    // second list animates, against header and footer ids that already match.
                    assetAdapter.submitList(updatedItems) {
                        binding.homeRecycler.itemAnimator = itemAnimator
                        assetAdapter.submitList(items)
                    }
                } else {
                    // The rest of the feed branch runs right after submitting, not after the diff
                    // completes.
                    assetAdapter.submitList(items)
                }

                binding.coordinatorWrapper.visibility = View.VISIBLE
                // The survey overlay shows inside the feed only while the state has a survey.
                binding.surveyOverlayView.visibility = if (survey != null) View.VISIBLE else View.GONE
                binding.mapCardWelcomeView.visibility = View.GONE
            }

            else -> Unit
        }

        // Visibility is read before it is updated, so a hidden-to-shown change can be detected
        // below.
        val bannerWasVisible = binding.taldaviaBottomBanner.visibility == View.VISIBLE
        binding.taldaviaBottomBanner.visibility = if (state.showTaldaviaBanner) View.VISIBLE else View.GONE

        val taldavia = state.taldavia
        // A null taldavia keeps whatever content the banner last had. Its visibility is decided
        // only by showTaldaviaBanner above.
        if (taldavia != null) {
            binding.taldaviaBottomBanner.setContent {
                TaldaviaBottomBanner(taldavia)
            }
        }

        // Sent only when the banner has just been shown.
        if (state.showTaldaviaBanner && !bannerWasVisible) {
            binding.taldaviaBottomBanner.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * Builds the binding by looking up each required view by id in a fixed order. missingId is set
     * to each id just before its lookup, so the exception at the end names the first view not
     * found.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLegacyHomeBinding {
        val view = inflater.inflate(2131492972, container, false)
        var missingId = 2131296402
        val appBar = SurveyContent.findChildViewById<AppBarLayout>(view, 2131296402)
        if (appBar != null) {
            missingId = 2131296540
            val checkedInHeaderBackground = SurveyContent.findChildViewById<View>(view, 2131296540)
            if (checkedInHeaderBackground != null) {
                missingId = 2131296541
                // Some views are only checked for presence and never passed to the binding, yet a
                // missing one still fails inflation.
                if (SurveyContent.findChildViewById<ConstraintLayout>(view, 2131296541) != null) {
                    missingId = 2131296542
                    val checkedInHeaderSubtitle = SurveyContent.findChildViewById<MaterialTextView>(view, 2131296542)
                    if (checkedInHeaderSubtitle != null) {
                        missingId = 2131296543
                        if (SurveyContent.findChildViewById<MaterialTextView>(view, 2131296543) != null) {
                            missingId = 2131296606
                            val coordinatorWrapper = SurveyContent.findChildViewById<CoordinatorLayout>(view, 2131296606)
                            if (coordinatorWrapper != null) {
                                missingId = 2131296861
                                val homeNotifications = SurveyContent.findChildViewById<ImageView>(view, 2131296861)
                                if (homeNotifications != null) {
                                    missingId = 2131296862
                                    val homeRecycler = SurveyContent.findChildViewById<RecyclerView>(view, 2131296862)
                                    if (homeRecycler != null) {
                                        missingId = 2131296864
                                        val homeToolbar = SurveyContent.findChildViewById<MaterialToolbar>(view, 2131296864)
                                        if (homeToolbar != null) {
                                            missingId = 2131297013
                                            val mapCardWelcomeView =
                                                SurveyContent.findChildViewById<HomeMapCardWelcomeView>(view, 2131297013)
                                            if (mapCardWelcomeView != null) {
                                                missingId = 2131297502
                                                if (SurveyContent.findChildViewById<View>(view, 2131297502) != null) {
                                                    missingId = 2131297533
                                                    val surveyOverlayView =
                                                        SurveyContent.findChildViewById<SurveyOverlayView>(view, 2131297533)
                                                    if (surveyOverlayView != null) {
                                                        missingId = 2131297535
                                                        val taldaviaBottomBanner =
                                                            SurveyContent.findChildViewById<ComposeView>(view, 2131297535)
                                                        if (taldaviaBottomBanner != null) {
                                                            // The inflated root is cast to ConstraintLayout, so
                                                            // a layout with a different root type throws
                                                            // ClassCastException here.
                                                            return FragmentLegacyHomeBinding(
                                                                view as ConstraintLayout,
                                                                appBar,
                                                                checkedInHeaderBackground,
                                                                checkedInHeaderSubtitle,
                                                                coordinatorWrapper,
                                                                homeNotifications,
                                                                homeRecycler,
                                                                homeToolbar,
                                                                mapCardWelcomeView,
                                                                surveyOverlayView,
                                                                taldaviaBottomBanner,
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then holds that view's id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * After the base class handles the arguments, any pending starting point is passed on as an
     * event, and nothing is sent when it is null.
     */
    override fun onArguments(bundle: Bundle) {
        super.onArguments(bundle)
        val startingPoint = pendingStartingPoint
        if (startingPoint != null) {
            FragmentEvents.send(this, StartingPointReceived(startingPoint))
        }
    }
}
