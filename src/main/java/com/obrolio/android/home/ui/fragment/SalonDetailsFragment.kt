/*
 * Shows one salon's details screen and keeps it in step with a state-driven view model: user input
 * goes out as actions, and the view model answers with whole states to draw and one-off events to
 * act on. onViewCreated combines clicks, favorites-button presses and navigation changes into one
 * action stream, which is collected and passed to sendAction. The lifecycle callbacks send their
 * own created, bound, started and stopped actions. renderState sets visibility, enabled flags,
 * accessibility and text for the screen's views from the state alone, while handleEvent opens
 * maps, the dialer, dialogs and navigation. Dialogs report back through onResult by string id, and
 * two of those ids become confirmation actions.
 */
package com.obrolio.android.home.ui.fragment

import actions.launchAction
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import animations.HideOnEndListener
import bindings.SalonDetailsFragmentBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.app.ui.xml.view.SkeletonView
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.signin.SignInType
import com.obrolio.android.home.ui.view.CheckInUnavailableView
import com.obrolio.android.home.ui.view.CheckedInBannerView
import com.obrolio.android.home.ui.view.FavoritesButtonView
import com.obrolio.android.home.ui.view.HomeSalonHoursView
import dialogs.MessageBar
import dialogs.SimpleDialogCallback
import app.ui2.SimpleDialogFragment
import app.signup.feature.FavoriteFeature as ContextualSignUpTerms
import app.signup.feature.FavoriteState
import flowhelpers.FlowForwarder
import flowoperators.ActionFlow
import flows.SuspendFlow
import fragmentext.rootViewGroup
import fragmentext.showDialog
import injection.SalonDetailsViewModelFactory
import listeners.CloseClickListener
import navigation.NavigationEventsProducer
import opmods.SalonDetailsOpModsSource
import opmodserror.OpModsErrorDirection
import salonmodels.FavoritesButtonData
import salonstate.CancelCheckInConfirmedAction
import salonstate.DialPhoneEvent
import salonstate.FocusSalonHoursEvent
import salonstate.NavigateToCheckInEvent
import salonstate.NavigateToContextualSignUpEvent
import salonstate.NavigateToOpModsErrorEvent
import salonstate.OpenMapEvent
import salonstate.RemoveFavoriteConfirmedAction
import salonstate.SalonDetailsAction
import salonstate.SalonDetailsEvent
import app.checkin8.SalonDetailsState2 as SalonDetailsState
import salonstate.ShowCancelCheckInConfirmationEvent
import salonstate.ShowCancelCheckInFailureEvent
import salonstate.ShowFavoritesFailureEvent
import salonstate.ShowRemoveFavoriteConfirmationEvent
import salonstate.ShowSnackbarEvent
import salonstate.ViewBoundAction
import salonstate.ViewCreatedAction
import salonstate.ViewStartedAction
import salonstate.ViewStoppedAction
import salonstate.WaitTimeAvailable
import salonstate.WaitTimeUnavailable
import salonui.ActionMappingFlow
import salonui.AddressClickMapper
import salonui.CancelCheckInClickMapper
import salonui.CheckInClickMapper
import app.checkin7.CheckInDirections
import salonui.FragmentArgumentsProducer
import salonui.InfoClickMapper
import salonui.PhoneClickMapper
import salonui.RemoveFavoriteClickMapper
import app.checkin7.SalonDetailsFragmentArgs
import salonui.SalonHoursClickMapper
import salonui.ViewBindingFragment
import textext.setResText
import viewext.clicksTo
import viewext.resolve
import viewext.setResContentDescription
import viewmodels.ViewModelProducer

/**
 * Screen controller that ties SalonDetailsFragmentBinding views to SalonDetailsState,
 * SalonDetailsAction and SalonDetailsEvent through ViewBindingFragment. As a SimpleDialogCallback,
 * it also receives the results of the dialogs it shows with itself as callback.
 */
class SalonDetailsFragment :
    ViewBindingFragment<SalonDetailsFragmentBinding, SalonDetailsState, SalonDetailsAction, SalonDetailsEvent>(
        ViewModelProducer(12),
    ),
    SimpleDialogCallback {

    /**
     * Assigned from outside this class, since nothing here sets it; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: SalonDetailsViewModelFactory

    /**
     * Navigation arguments. Their salon, source and listPosition are read when sending
     * ViewStartedAction, when building the check-in starting point and when building the
     * contextual sign-up terms.
     */
    val args: SalonDetailsFragmentArgs by q2.i_2(SalonDetailsFragmentArgs::class, FragmentArgumentsProducer(7, this))

    /**
     * The started action is launched before super.onStart(), the reverse of onStop, which calls
     * super first and launches afterwards.
     */
    override fun onStart() {
        launchAction(this, ViewStartedAction(args.salon))
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // isChangingConfigurations is true when the activity stops for a configuration change such
        // as rotation, so the receiver can tell that case apart from a real stop.
        launchAction(this, ViewStoppedAction(requireActivity().isChangingConfigurations))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // ViewCreatedAction goes out right after the base setup and before any input source is
        // wired; ViewBoundAction at the end of this method follows the wiring.
        launchAction(this, ViewCreatedAction)

        binding.closeIcon.setOnClickListener(CloseClickListener(10, this))

        val navController = startingPointManager().navController
        // The navigation source is built from the starting point manager's navController and typed
        // as StartingPoint?. Like the favorites button's clicks, it is then mapped into actions by
        // ActionMappingFlow.
        val navigationEvents = Zc.W_2.e(Zc.W_2.f<StartingPoint?>(NavigationEventsProducer(navController, null)))
        val navigationActions = ActionMappingFlow(navigationEvents, 11)
        val buttonClicks = binding.favoritesButton.buttonClicks
        val favoritesButtonActions = ActionMappingFlow(buttonClicks, 12)
        // Each clicksTo call pairs a view with a mapper for its clicks. The checkInLayout member c
        // must be a MaterialButton, or the cast throws ClassCastException.
        val addressClicks = binding.addressView.clicksTo(AddressClickMapper(2, null))
        val checkInClicks = (binding.checkInLayout.c as MaterialButton).clicksTo(CheckInClickMapper(2, null))
        val infoClicks = binding.infoView.clicksTo(InfoClickMapper(2, null))
        val phoneClicks = binding.phoneNumberView.clicksTo(PhoneClickMapper(2, null))
        val salonHoursClicks = binding.salonHoursView.clicksTo(SalonHoursClickMapper(2, null))
        val cancelCheckInClicks = binding.cancelCheckInView.clicksTo(CancelCheckInClickMapper(2, null))
        // All nine sources go into one Zc.W_2.q call, whose result prepareActions receives: two
        // mapped flows and seven click flows. A new clickable view needs its flow added here, or
        // its clicks produce no action.
        val actions = prepareActions(
            Zc.W_2.q(
                navigationActions,
                favoritesButtonActions,
                addressClicks,
                checkInClicks,
                infoClicks,
                phoneClicks,
                salonHoursClicks,
                cancelCheckInClicks,
                binding.removeFromFavorites.clicksTo(RemoveFavoriteClickMapper(2, null)),
            ),
        )

        // Every item of the combined stream is forwarded to sendAction. The collector is
        // registered once per view creation through repeatingOnStartEventCollector.
        repeatingOnStartEventCollector(
            ActionFlow(SuspendFlow(FlowForwarder(actions, null)), 23, this::sendAction),
        )
        // Sent last, after the action stream has been registered.
        launchAction(this, ViewBoundAction)
    }

    /**
     * Dismissal and cancellation notices are passed on with the dialog id only. This fragment
     * sends no action for them, so only onResult can trigger a confirmation action.
     */
    override fun onDialogDismissed(dialogId: String?) {
        com.bumptech.glide.d_2.c0(dialogId)
    }

    override fun onDialogCanceled(dialogId: String?) {
        com.bumptech.glide.d_2.b0(dialogId)
    }

    /**
     * Performs one-off side effects: starting an activity, showing a dialog, navigating or
     * replacing the starting point. The one exception is the accessibility focus request, and no
     * branch changes rendered state.
     */
    override fun handleEvent(event: SalonDetailsEvent) {
        when (event) {
            FocusSalonHoursEvent -> {
                // Moves accessibility focus to the hours row so a screen reader lands there,
                // without changing anything visible.
                binding.salonHoursView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            }

            is OpenMapEvent -> {
                val address = event.address
                try {
                    // A geo URI at 0,0 with a q query asks map apps to search for the text rather
                    // than show coordinates. Uri.encode escapes spaces and commas, so address 12
                    // Main St gives geo:0,0?q=Example%20Salon%2C%2012%20Main%20St.
                    val uri = Uri.parse("geo:0,0?q=" + Uri.encode("Example Salon, " + address))
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (ex: ActivityNotFoundException) {
                    Jd.a_2.a.p("Failed to launch map for location at $address.")
                }
            }

            is DialPhoneEvent -> {
                val number = event.number
                try {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed. The number is appended to tel:
                    // without encoding.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)))
                } catch (ex: ActivityNotFoundException) {
                    // As with the map, a missing dialer app is caught, and only a message with the
                    // number is passed on.
                    Jd.a_2.a.p("Failed to call number ($number).")
                }
            }

            ShowCancelCheckInConfirmationEvent -> {
                // Four strings plus CONFIRM_CANCEL_CHECK_IN_IDENTIFIER. That id comes back through
                // onResult, which is the only place CancelCheckInConfirmedAction is sent.
                showDialog(
                    SimpleDialogFragment.newInstance(
                        getString(2131951934),
                        getString(2131951931),
                        getString(2131951933),
                        getString(2131951932),
                        CONFIRM_CANCEL_CHECK_IN_IDENTIFIER,
                    ),
                    this,
                    "SimpleDialogFragment",
                )
            }

            ShowCancelCheckInFailureEvent -> {
                // Only three strings are given and the dialog id is passed by name; onResult takes
                // no action for this id.
                showDialog(
                    SimpleDialogFragment.newInstance(
                        getString(2131952372),
                        getString(2131952370),
                        getString(2131952371),
                        dialogId = CANCEL_CHECK_IN_FAILURE_IDENTIFIER,
                    ),
                    this,
                    "SimpleDialogFragment",
                )
            }

            ShowSnackbarEvent -> {
                // The message bar is attached to the fragment's root view group and shows a fixed
                // string resource.
                MessageBar.make(rootViewGroup(this), 2131951938).show()
            }

            is NavigateToCheckInEvent -> {
                // The event's toString is passed to Jd.a_2.a.p before navigating.
                Jd.a_2.a.p(event.toString())
                val navController = H4.e_2.D(this)
                // The origin is rebuilt from args (list position, salon and source) and handed to
                // the check-in directions as salonDetails. The salon and check-in source passed
                // beside it come from the event, not from args.
                val startingPoint = StartingPoint.SalonDetails(args.listPosition, args.salon, args.source)
                navController.navigate(
                    CheckInDirections().checkInActionWithDetails(
                        event.importantInfoResult as OpModsResult?,
                        event.salon,
                        event.checkedInSource,
                        salonDetails = startingPoint,
                    ),
                )
            }

            is ShowFavoritesFailureEvent -> {
                // The message is resolved against this fragment's resources and turned into a
                // String, which becomes the dialog's first argument.
                val message = event.message.resolve(resources).toString()
                // Null fills the fourth text slot that the confirmations fill; onResult does
                // nothing for FAVORITES_FAILURE_IDENTIFIER.
                showDialog(
                    SimpleDialogFragment.newInstance(
                        message,
                        getString(2131951878),
                        getString(2131952133),
                        null,
                        FAVORITES_FAILURE_IDENTIFIER,
                    ),
                    this,
                    "SimpleDialogFragment",
                )
            }

            is NavigateToOpModsErrorEvent -> {
                val navController = H4.e_2.D(this)
                // The result is passed with SalonDetailsOpModsSource and null for the last two
                // arguments. A safe cast to OpModsResult? lets a null result through, so
                // navigation happens in that case too.
                navController.navigate(OpModsErrorDirection(event.result as OpModsResult?, SalonDetailsOpModsSource, null, null))
            }

            ShowRemoveFavoriteConfirmationEvent -> {
                // Confirmation before removing a favorite. REMOVE_FAVORITE coming back through
                // onResult sends RemoveFavoriteConfirmedAction.
                showDialog(
                    SimpleDialogFragment.newInstance(
                        getString(2131952382),
                        getString(2131952379),
                        getString(2131952381),
                        getString(2131952380),
                        REMOVE_FAVORITE,
                    ),
                    this,
                    "SimpleDialogFragment",
                )
            }

            NavigateToContextualSignUpEvent -> {
                // No navigate call here. The branch only replaces
                // startingPointManager().startingPoint with a contextual sign-up SignIn point,
                // which carries the salon and the favorite source from args.
                startingPointManager().startingPoint = StartingPoint.SignIn(
                    SignInType.CONTEXTUAL_SIGN_UP,
                    ContextualSignUpTerms(args.salon, args.source.favoriteSource),
                )
            }
            // The branches above name every event; objects named through salonstate's type
            // aliases do not count towards exhaustiveness.
            else -> Unit
        }
    }

    /**
     * Works through the state top to bottom: check-in card and wait time, the name with its
     * favorite icon, favorites controls, address, hours, status, phone, info, cancel check-in and
     * the check-in controls. While loading, icons and texts become INVISIBLE so their space stays,
     * and their skeleton views show in place.
     */
    override fun renderState(state: SalonDetailsState) {
        N2.p_2.a(binding.detailsContainer, N2.a_2(1))
        // Both N2.p_2.a calls run before any view below is changed. The checkInLayout member b
        // must be a FrameLayout, or the cast throws.
        N2.p_2.a(binding.checkInLayout.b as FrameLayout, N2.a_2(1))

        binding.checkedInCard.isVisible = state.isCheckedIn

        // Only WaitTimeUnavailable and WaitTimeAvailable are handled. Because this when is a
        // statement, any other wait-time type leaves these three views as they were.
        when (val waitTime = state.waitTime) {
            is WaitTimeUnavailable -> {
                binding.estimatedWaitLabel.isVisible = false
                binding.estimatedWaitValue.isVisible = false
                // Label and value are hidden in this branch; the card shows only when the state
                // asks for the message.
                binding.waitTimeUnavailableView.isVisible = waitTime.isUnavailableMessageVisible
            }

            is WaitTimeAvailable -> {
                binding.estimatedWaitLabel.isVisible = true
                binding.estimatedWaitLabel.setResText(waitTime.label)
                binding.estimatedWaitValue.isVisible = true
                binding.estimatedWaitValue.setResText(waitTime.value)
                binding.waitTimeUnavailableView.isVisible = false
            }
        }

        val salonName = state.salonName
        var salonNameText: CharSequence = salonName
        val favoriteState = state.favoriteState
        val isSalonUnavailable = state.isSalonUnavailable
        // The icon is added for FAVORITED, FAVORITING and JUST_ADDED, but not for UNFAVORITING or
        // NOT_FAVORITED, and never for an unavailable salon.
        if (!isSalonUnavailable &&
            listOf(FavoriteState.FAVORITED, FavoriteState.FAVORITING, FavoriteState.JUST_ADDED).contains(favoriteState)
        ) {
            // requireNotNull throws IllegalArgumentException if no drawable comes back, instead of
            // drawing the name without its icon.
            val drawable = requireNotNull(y1.a_2.b(requireContext(), 2131165401))
            val fontScale = resources.configuration.fontScale
            // The trailing dash is drawn as the favorite icon, scaled with the font size
            val spannable = SpannableString(salonName + "\u00a0-")
            // For the name Luxe, the text becomes Luxe plus a no-break space and a dash, six
            // characters, so the span covers index 5 to 6, the dash only. The no-break space keeps
            // the icon on the line of the last word.
            val length = spannable.length
            // Bounds follow the system font scale. A 24-pixel-wide icon at fontScale 1.3 becomes
            // 31 pixels wide, because toInt drops the .2.
            drawable.setBounds(
                0,
                0,
                (drawable.intrinsicWidth * fontScale).toInt(),
                (drawable.intrinsicHeight * fontScale).toInt(),
            )
            spannable.setSpan(ImageSpan(drawable, 1), length - 1, length, 17)
            salonNameText = spannable
        }
        binding.salonName.text = salonNameText
        binding.salonName.setResContentDescription(state.salonNameContentDescription)

        // Only settled favorites count here, so FAVORITING and UNFAVORITING hide the remove row.
        val isFavorited = favoriteState == FavoriteState.FAVORITED || favoriteState == FavoriteState.JUST_ADDED
        val isLoading = state.isLoading
        // While loading, the row stays visible but disabled and is skipped by accessibility, and
        // it shows skeletons instead of its icon and text.
        binding.removeFromFavorites.isEnabled = isFavorited && !isLoading
        binding.removeFromFavorites.isVisible = isFavorited
        binding.removeFromFavorites.importantForAccessibility = if (isLoading) {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        }
        binding.removeFromFavoritesIcon.isInvisible = isLoading
        binding.removeFromFavoritesText.isInvisible = isLoading
        binding.removeFromFavoritesIconSkeleton.isVisible = isLoading
        binding.removeFromFavoritesTextSkeleton.isVisible = isLoading

        // Half opacity marks loading without hiding the button.
        val favoritesAlpha = if (isLoading) 0.5F else 1.0F
        // JUST_ADDED is not excluded, so the button stays visible in that state. Only FAVORITED,
        // or an unavailable salon, hides it.
        val showFavoritesButton = !isSalonUnavailable && favoriteState != FavoriteState.FAVORITED
        // The four values are packed into FavoritesButtonData and read back from it below.
        val favoritesButtonData = FavoritesButtonData(favoriteState, showFavoritesButton, favoritesAlpha, isLoading)

        // Favorites button rendering
        val favoritesButton = binding.favoritesButton
        val isNotFavorited = favoritesButtonData.favoriteState == FavoriteState.NOT_FAVORITED
        val isJustAdded = favoritesButtonData.favoriteState == FavoriteState.JUST_ADDED
        val favoritingInProgress = listOf(FavoriteState.FAVORITING, FavoriteState.UNFAVORITING)
            .contains(favoritesButtonData.favoriteState)
        favoritesButton.isVisible = favoritesButtonData.isVisible
        favoritesButton.alpha = favoritesButtonData.alpha
        val favoritesButtonBinding = favoritesButton.binding
        val button = favoritesButtonBinding.c as MaterialButton
        // Enabled only for NOT_FAVORITED or JUST_ADDED when not loading. For example, JUST_ADDED
        // while loading is disabled, and FAVORITING is always disabled.
        button.isEnabled = (isNotFavorited || isJustAdded) && !favoritesButtonData.isLoading
        // In-progress states clear icon and text while the progress bar fades in. Settled
        // favorites show text without an icon, and NOT_FAVORITED shows both.
        when (favoritesButtonData.favoriteState) {
            FavoriteState.FAVORITING,
            FavoriteState.UNFAVORITING,
            -> {
                button.icon = null
                button.text = null
            }

            FavoriteState.FAVORITED,
            FavoriteState.JUST_ADDED,
            -> {
                button.icon = null
                button.text = button.context.getString(2131952366)
            }

            FavoriteState.NOT_FAVORITED -> {
                button.icon = y1.a_2.b(button.context, 2131165403)
                button.text = button.context.getString(2131951866)
            }
        }
        val favoritesButtonProgressBar = favoritesButtonBinding.d as ProgressBar
        // Fading in starts from alpha 0 so the bar does not jump to full opacity.
        // setListener(null) drops the HideOnEndListener that an earlier fade-out attached, because
        // a view's animator keeps its listener across animate() calls.
        if (favoritingInProgress) {
            favoritesButtonProgressBar.alpha = 0.0F
            favoritesButtonProgressBar.visibility = View.VISIBLE
            favoritesButtonProgressBar.animate().alpha(1.0F).setDuration(300L).setListener(null)
        } else {
            // Runs on every render outside the in-progress states, even when the bar has already
            // faded, each time starting a new 300 ms fade with HideOnEndListener attached.
            favoritesButtonProgressBar.animate().alpha(0.0F).setDuration(300L)
                .setListener(HideOnEndListener(8, favoritesButtonProgressBar))
        }

        binding.locationIcon.isInvisible = isLoading
        binding.locationIconSkeleton.isVisible = isLoading
        val address = state.address
        // The address row is GONE whenever there is no address, even while loading, so the loading
        // rule below only matters when an address exists.
        binding.addressView.isEnabled = address != null && !isLoading
        binding.addressView.isVisible = address != null
        binding.addressView.setResContentDescription(state.addressContentDescription)
        binding.addressSkeleton.isVisible = isLoading
        // INVISIBLE while loading keeps the line's space for the skeleton; GONE removes the line
        // when there is no address.
        binding.address.visibility = if (isLoading) {
            View.INVISIBLE
        } else if (address != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.proximitySkeleton.isVisible = isLoading
        // Text is assigned even while hidden, so it is current when loading ends; a null address
        // clears it.
        binding.address.text = address

        val proximity = state.proximity
        // Same three-way rule as the address: loading takes precedence over absence.
        binding.proximity.visibility = if (isLoading) {
            View.INVISIBLE
        } else if (proximity != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.proximity.text = proximity

        val hasSalonHours = state.hasSalonHours
        // Enabled and clickable differ. An available salon without hours, or one still loading,
        // stays clickable but disabled, while an unavailable salon is neither.
        binding.salonHoursView.isEnabled = !isLoading && hasSalonHours && !isSalonUnavailable
        binding.salonHoursView.isClickable = !isSalonUnavailable
        binding.salonHoursView.importantForAccessibility = if (isLoading) {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        }
        val isSalonHoursExpanded = state.isSalonHoursExpanded
        // The expanded flag alone does not open the list; hours must exist and the salon must be
        // available.
        binding.salonHoursExpandedView.isVisible = isSalonHoursExpanded && hasSalonHours && !isSalonUnavailable
        binding.clockIcon.isInvisible = isLoading
        binding.clockIconSkeleton.isVisible = isLoading
        binding.hoursSkeleton.isVisible = isLoading
        binding.caretIcon.isVisible = !isLoading && hasSalonHours && !isSalonUnavailable
        // The caret rotates 180 degrees when expanded, and its description switches between two
        // strings to match.
        binding.caretIcon.contentDescription = getString(if (isSalonHoursExpanded) 2131952375 else 2131952374)
        binding.caretIcon.rotation = if (isSalonHoursExpanded) 180.0F else 0.0F

        // Entries fill the seven day rows by position. From an eighth entry on they are ignored,
        // and a shorter list leaves the later rows with what they showed before, since nothing
        // clears them.
        state.salonHours.forEachIndexed { index, day ->
            when (index) {
                0 -> binding.todayHours.setHours(day)
                1 -> binding.secondDayHours.setHours(day)
                2 -> binding.thirdDayHours.setHours(day)
                3 -> binding.fourthDayHours.setHours(day)
                4 -> binding.fifthDayHours.setHours(day)
                5 -> binding.sixthDayHours.setHours(day)
                6 -> binding.seventhDayHours.setHours(day)
                else -> Unit
            }
        }

        // Text and color are set before visibility, so both are current even while the status is
        // hidden.
        binding.salonStatus.setResText(state.salonStatus)
        binding.salonStatus.setTextColor(y1.b_2.a(requireContext(), state.salonStatusColor))
        val hideSalonStatus = state.hideSalonStatus
        binding.salonStatus.visibility = if (isLoading) {
            View.INVISIBLE
        } else if (hideSalonStatus) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.openCloseTime.setResText(state.openCloseTime)
        val hideOpeningTimes = state.hideOpeningTimes
        // The separator needs both neighbours. With hideSalonStatus true and hideOpeningTimes
        // false, not expanded and available, the status and separator are GONE while the open and
        // close time stays VISIBLE.
        binding.statusSeparator.visibility = if (isLoading) {
            View.INVISIBLE
        } else if (!isSalonHoursExpanded && !isSalonUnavailable && !hideSalonStatus && !hideOpeningTimes) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // GONE while the hours list is expanded or the salon is unavailable, whatever
        // hideSalonStatus says.
        binding.openCloseTime.visibility = if (isLoading) {
            View.INVISIBLE
        } else if (!isSalonHoursExpanded && !isSalonUnavailable && !hideOpeningTimes) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val phoneNumber = state.phoneNumber
        // While loading, the phone row shows even for an unavailable salon so its skeletons keep
        // the layout; once loaded, an unavailable salon hides it. A missing number hides it in
        // every case.
        binding.phoneNumberView.isVisible = phoneNumber != null && (!isSalonUnavailable || isLoading)
        binding.phoneNumberView.isEnabled = !isLoading && !isSalonUnavailable
        binding.phoneNumberView.setResContentDescription(state.phoneNumberContentDescription)
        binding.phoneNumberView.importantForAccessibility = if (isLoading) {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        }
        binding.phoneIcon.isInvisible = isLoading
        binding.phoneIconSkeleton.isVisible = isLoading
        binding.phoneSkeleton.isVisible = isLoading
        binding.phoneNumber.isInvisible = isLoading
        binding.phoneNumber.text = phoneNumber

        // Enabled depends only on loading and availability; visibility also needs
        // salonInfo.isAvailable().
        binding.infoView.isEnabled = !isLoading && !isSalonUnavailable
        val salonInfo = state.salonInfo
        binding.infoView.isVisible = !isSalonUnavailable && salonInfo.isAvailable()
        binding.infoView.setResContentDescription(salonInfo.contentDescription())
        binding.infoView.importantForAccessibility = if (isLoading) {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        }
        binding.infoIcon.isInvisible = isLoading
        binding.infoIconSkeleton.isVisible = isLoading
        binding.infoTitleSkeleton.isVisible = isLoading
        binding.importantInfoSkeleton.isVisible = isLoading
        binding.importantInfoTitle.isInvisible = isLoading
        // GONE when salonInfo has no important message, and INVISIBLE while loading whether or not
        // one exists.
        binding.importantInfoMessage.visibility = if (isLoading) {
            View.INVISIBLE
        } else if (!salonInfo.hasImportantMessage()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.importantInfoMessage.setResText(salonInfo.importantMessage()?.text)
        // The color is set only when a message exists. Without one the earlier color stays, but
        // the view is not shown then.
        salonInfo.importantMessage()?.let { message ->
            binding.importantInfoMessage.setTextColor(y1.b_2.a(requireContext(), message.textColor))
        }

        val hideCancelCheckIn = state.hideCancelCheckIn
        val isCheckedIn = state.isCheckedIn
        // Visible for any checked-in state not hidden by hideCancelCheckIn, but enabled only once
        // loaded and for an available salon.
        binding.cancelCheckInView.isEnabled = isCheckedIn && !isLoading && !isSalonUnavailable && !hideCancelCheckIn
        binding.cancelCheckInView.isVisible = isCheckedIn && !hideCancelCheckIn
        binding.cancelCheckInView.importantForAccessibility = if (!isLoading) {
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        binding.cancelCheckInIcon.isInvisible = isLoading
        binding.cancelCheckInIconSkeleton.isVisible = isLoading
        binding.cancelCheckInTextSkeleton.isVisible = isLoading
        binding.cancelCheckInText.isInvisible = isLoading

        val checkInUnavailableReason = state.checkInUnavailableReason
        // The check-in button shows only after loading, when not checked in, not hidden, with no
        // unavailable reason and for an available salon. While loading, both the button and its
        // placeholder are GONE.
        val showCheckInButton = !isLoading &&
            !isCheckedIn &&
            !state.isCheckInButtonHidden &&
            checkInUnavailableReason == null &&
            !isSalonUnavailable
        (binding.checkInLayout.c as MaterialButton).isVisible = showCheckInButton
        // The placeholder stays invisible and only keeps the space of the check-in controls
        (binding.placeholderCheckInLayout.c as MaterialButton).visibility =
            if (showCheckInButton) View.INVISIBLE else View.GONE
        // With a reason and isCheckedIn false, the unavailable view is INVISIBLE while loading and
        // VISIBLE afterwards; no reason, or a checked-in user, gives GONE. The placeholder copy is
        // INVISIBLE whenever it is needed, and both views get the same reason text, null included.
        val showCheckInUnavailable = checkInUnavailableReason != null && !isCheckedIn
        val checkInUnavailableVisibility = if (showCheckInUnavailable && isLoading) {
            View.INVISIBLE
        } else if (!showCheckInUnavailable) {
            View.GONE
        } else {
            View.VISIBLE
        }
        (binding.checkInLayout.d as CheckInUnavailableView).visibility = checkInUnavailableVisibility
        (binding.placeholderCheckInLayout.d as CheckInUnavailableView).visibility =
            if (!showCheckInUnavailable) View.GONE else View.INVISIBLE
        (binding.checkInLayout.d as CheckInUnavailableView).setText(checkInUnavailableReason)
        (binding.placeholderCheckInLayout.d as CheckInUnavailableView).setText(checkInUnavailableReason)
    }

    /**
     * Inflates the layout without attaching it, so the container only supplies layout parameters.
     * Each required child id is then looked up in a fixed order, and the binding is built from the
     * results.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SalonDetailsFragmentBinding {
        val view = inflater.inflate(2131492945, container, false)
        // Id of the first required child view that is missing
        var missingId = 2131296355
        // Each step sets missingId before its lookup, so a null result followed by return@run
        // leaves missingId naming the view that failed; reaching the return means every lookup
        // succeeded. Several lookups only test for null and keep no reference, yet a missing view
        // still fails inflation.
        run {
            val favoritesButton = F4.a_2.E<FavoritesButtonView>(view, 2131296355) ?: return@run
            missingId = 2131296356
            val address = F4.a_2.E<MaterialTextView>(view, 2131296356) ?: return@run
            missingId = 2131296358
            if (F4.a_2.E<View>(view, 2131296358) == null) return@run
            missingId = 2131296361
            val addressSkeleton = F4.a_2.E<SkeletonView>(view, 2131296361) ?: return@run
            missingId = 2131296362
            val addressView = F4.a_2.E<ConstraintLayout>(view, 2131296362) ?: return@run
            missingId = 2131296471
            val cancelCheckInIcon = F4.a_2.E<ImageView>(view, 2131296471) ?: return@run
            missingId = 2131296472
            val cancelCheckInIconSkeleton = F4.a_2.E<SkeletonView>(view, 2131296472) ?: return@run
            missingId = 2131296473
            val cancelCheckInText = F4.a_2.E<MaterialTextView>(view, 2131296473) ?: return@run
            missingId = 2131296474
            val cancelCheckInTextSkeleton = F4.a_2.E<SkeletonView>(view, 2131296474) ?: return@run
            missingId = 2131296475
            val cancelCheckInView = F4.a_2.E<ConstraintLayout>(view, 2131296475) ?: return@run
            missingId = 2131296483
            val caretIcon = F4.a_2.E<ImageView>(view, 2131296483) ?: return@run
            missingId = 2131296503
            val checkInLayoutView = F4.a_2.E<View>(view, 2131296503) ?: return@run
            // Builds the check-in layout's own object from the found view, and the placeholder
            // below is built the same way. renderState reads the c and d members of both.
            val checkInLayout = com.lansano.otpublishers.headless.databinding.b_2.a(checkInLayoutView)
            missingId = 2131296507
            val checkedInCard = F4.a_2.E<CheckedInBannerView>(view, 2131296507) ?: return@run
            missingId = 2131296515
            val clockIcon = F4.a_2.E<ImageView>(view, 2131296515) ?: return@run
            missingId = 2131296516
            val clockIconSkeleton = F4.a_2.E<SkeletonView>(view, 2131296516) ?: return@run
            missingId = 2131296518
            val closeIcon = F4.a_2.E<ImageView>(view, 2131296518) ?: return@run
            missingId = 2131296564
            if (F4.a_2.E<CoordinatorLayout>(view, 2131296564) == null) return@run
            missingId = 2131296591
            val detailsContainer = F4.a_2.E<ConstraintLayout>(view, 2131296591) ?: return@run
            missingId = 2131296592
            if (F4.a_2.E<NestedScrollView>(view, 2131296592) == null) return@run
            missingId = 2131296664
            val estimatedWaitLabel = F4.a_2.E<MaterialTextView>(view, 2131296664) ?: return@run
            missingId = 2131296665
            val estimatedWaitValue = F4.a_2.E<MaterialTextView>(view, 2131296665) ?: return@run
            missingId = 2131296677
            val fifthDayHours = F4.a_2.E<HomeSalonHoursView>(view, 2131296677) ?: return@run
            missingId = 2131296704
            val fourthDayHours = F4.a_2.E<HomeSalonHoursView>(view, 2131296704) ?: return@run
            missingId = 2131296767
            val hoursSkeleton = F4.a_2.E<SkeletonView>(view, 2131296767) ?: return@run
            missingId = 2131296789
            val importantInfoMessage = F4.a_2.E<MaterialTextView>(view, 2131296789) ?: return@run
            missingId = 2131296790
            val importantInfoSkeleton = F4.a_2.E<SkeletonView>(view, 2131296790) ?: return@run
            missingId = 2131296792
            val importantInfoTitle = F4.a_2.E<MaterialTextView>(view, 2131296792) ?: return@run
            missingId = 2131296801
            val infoIcon = F4.a_2.E<ImageView>(view, 2131296801) ?: return@run
            missingId = 2131296802
            val infoIconSkeleton = F4.a_2.E<SkeletonView>(view, 2131296802) ?: return@run
            missingId = 2131296803
            val infoTitleSkeleton = F4.a_2.E<SkeletonView>(view, 2131296803) ?: return@run
            missingId = 2131296804
            val infoView = F4.a_2.E<ConstraintLayout>(view, 2131296804) ?: return@run
            missingId = 2131296873
            val locationIcon = F4.a_2.E<ImageView>(view, 2131296873) ?: return@run
            missingId = 2131296874
            val locationIconSkeleton = F4.a_2.E<SkeletonView>(view, 2131296874) ?: return@run
            missingId = 2131297024
            val openCloseTime = F4.a_2.E<MaterialTextView>(view, 2131297024) ?: return@run
            missingId = 2131297138
            val phoneIcon = F4.a_2.E<ImageView>(view, 2131297138) ?: return@run
            missingId = 2131297139
            val phoneIconSkeleton = F4.a_2.E<SkeletonView>(view, 2131297139) ?: return@run
            missingId = 2131297140
            val phoneNumber = F4.a_2.E<MaterialTextView>(view, 2131297140) ?: return@run
            missingId = 2131297142
            val phoneNumberView = F4.a_2.E<ConstraintLayout>(view, 2131297142) ?: return@run
            missingId = 2131297143
            val phoneSkeleton = F4.a_2.E<SkeletonView>(view, 2131297143) ?: return@run
            missingId = 2131297148
            val placeholderCheckInLayoutView = F4.a_2.E<View>(view, 2131297148) ?: return@run
            val placeholderCheckInLayout =
                com.lansano.otpublishers.headless.databinding.b_2.a(placeholderCheckInLayoutView)
            missingId = 2131297161
            val proximity = F4.a_2.E<MaterialTextView>(view, 2131297161) ?: return@run
            missingId = 2131297163
            val proximitySkeleton = F4.a_2.E<SkeletonView>(view, 2131297163) ?: return@run
            missingId = 2131297179
            val removeFromFavorites = F4.a_2.E<ConstraintLayout>(view, 2131297179) ?: return@run
            missingId = 2131297180
            val removeFromFavoritesIcon = F4.a_2.E<ImageView>(view, 2131297180) ?: return@run
            missingId = 2131297181
            val removeFromFavoritesIconSkeleton = F4.a_2.E<SkeletonView>(view, 2131297181) ?: return@run
            missingId = 2131297182
            val removeFromFavoritesText = F4.a_2.E<MaterialTextView>(view, 2131297182) ?: return@run
            missingId = 2131297183
            val removeFromFavoritesTextSkeleton = F4.a_2.E<SkeletonView>(view, 2131297183) ?: return@run
            missingId = 2131297203
            if (F4.a_2.E<View>(view, 2131297203) == null) return@run
            missingId = 2131297204
            if (F4.a_2.E<ConstraintLayout>(view, 2131297204) == null) return@run
            missingId = 2131297205
            if (F4.a_2.E<AppBarLayout>(view, 2131297205) == null) return@run
            missingId = 2131297206
            val salonHoursExpandedView = F4.a_2.E<ConstraintLayout>(view, 2131297206) ?: return@run
            missingId = 2131297207
            val salonHoursView = F4.a_2.E<ConstraintLayout>(view, 2131297207) ?: return@run
            missingId = 2131297208
            val salonName = F4.a_2.E<MaterialTextView>(view, 2131297208) ?: return@run
            missingId = 2131297210
            val salonStatus = F4.a_2.E<MaterialTextView>(view, 2131297210) ?: return@run
            missingId = 2131297263
            val secondDayHours = F4.a_2.E<HomeSalonHoursView>(view, 2131297263) ?: return@run
            missingId = 2131297279
            val seventhDayHours = F4.a_2.E<HomeSalonHoursView>(view, 2131297279) ?: return@run
            missingId = 2131297292
            val sixthDayHours = F4.a_2.E<HomeSalonHoursView>(view, 2131297292) ?: return@run
            missingId = 2131297331
            val statusSeparator = F4.a_2.E<MaterialTextView>(view, 2131297331) ?: return@run
            missingId = 2131297388
            val thirdDayHours = F4.a_2.E<HomeSalonHoursView>(view, 2131297388) ?: return@run
            missingId = 2131297399
            val todayHours = F4.a_2.E<HomeSalonHoursView>(view, 2131297399) ?: return@run
            missingId = 2131297573
            if (F4.a_2.E<MaterialTextView>(view, 2131297573) == null) return@run
            missingId = 2131297574
            if (F4.a_2.E<MaterialTextView>(view, 2131297574) == null) return@run
            missingId = 2131297575
            val waitTimeUnavailableView = F4.a_2.E<CardView>(view, 2131297575) ?: return@run

            // The root must be a ConstraintLayout or the cast throws ClassCastException. The
            // arguments follow the binding constructor's order, so the two must change together.
            return SalonDetailsFragmentBinding(
                view as ConstraintLayout,
                favoritesButton,
                address,
                addressSkeleton,
                addressView,
                cancelCheckInIcon,
                cancelCheckInIconSkeleton,
                cancelCheckInText,
                cancelCheckInTextSkeleton,
                cancelCheckInView,
                caretIcon,
                checkInLayout,
                checkedInCard,
                clockIcon,
                clockIconSkeleton,
                closeIcon,
                detailsContainer,
                estimatedWaitLabel,
                estimatedWaitValue,
                fifthDayHours,
                fourthDayHours,
                hoursSkeleton,
                importantInfoMessage,
                importantInfoSkeleton,
                importantInfoTitle,
                infoIcon,
                infoIconSkeleton,
                infoTitleSkeleton,
                infoView,
                locationIcon,
                locationIconSkeleton,
                openCloseTime,
                phoneIcon,
                phoneIconSkeleton,
                phoneNumber,
                phoneNumberView,
                phoneSkeleton,
                placeholderCheckInLayout,
                proximity,
                proximitySkeleton,
                removeFromFavorites,
                removeFromFavoritesIcon,
                removeFromFavoritesIconSkeleton,
                removeFromFavoritesText,
                removeFromFavoritesTextSkeleton,
                salonHoursExpandedView,
                salonHoursView,
                salonName,
                salonStatus,
                secondDayHours,
                seventhDayHours,
                sixthDayHours,
                statusSeparator,
                thirdDayHours,
                todayHours,
                waitTimeUnavailableView,
            )
        }
        // Reached only after an early return@run. getResourceName turns the id into its resource
        // name for the NullPointerException message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Dispatches on the string id the dialog was created with; the result value is not read. Only
     * REMOVE_FAVORITE and CONFIRM_CANCEL_CHECK_IN_IDENTIFIER send an action, the two failure ids
     * do nothing, and an unknown id falls through since the when has no else.
     */
    override fun onResult(dialogId: String, result: Parcelable?) {
        when (dialogId) {
            FAVORITES_FAILURE_IDENTIFIER -> Unit

            REMOVE_FAVORITE -> {
                launchAction(this, RemoveFavoriteConfirmedAction)
            }

            CANCEL_CHECK_IN_FAILURE_IDENTIFIER -> Unit

            CONFIRM_CANCEL_CHECK_IN_IDENTIFIER -> {
                launchAction(this, CancelCheckInConfirmedAction)
            }
        }
    }

    /**
     * Dialog ids shared by handleEvent, which creates the dialogs, and onResult, which matches
     * them. They must stay distinct, or one dialog's result would trigger another's action.
     */
    companion object {
        private const val FAVORITES_FAILURE_IDENTIFIER = "FAVORITES_FAILURE_DIALOG_ID"

        private const val CONFIRM_CANCEL_CHECK_IN_IDENTIFIER = "CANCEL_CHECK_IN_CONFIRMATION"

        private const val CANCEL_CHECK_IN_FAILURE_IDENTIFIER = "CANCEL_CHECK_IN_FAILURE"

        private const val REMOVE_FAVORITE = "REMOVE_FAVORITE"
    }
}
