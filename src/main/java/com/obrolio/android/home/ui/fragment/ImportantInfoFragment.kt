/*
 * Shows an important-info screen before a check-in, with a list of items, a message containing
 * links, a check-in button and an error panel. onViewCreated builds a flow of check-in button
 * clicks and message link taps, scopes it to the view and hands each action to sendAction. State
 * and one-off events come back through renderState and handleEvent. State decides whether the list
 * or the error panel is visible and what items the adapter holds. A CheckIn event navigates home
 * and then on to the legacy check-in progress screen, passing details taken from the event and
 * from viewModelLazy.
 */
package com.obrolio.android.home.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.di.LegacyCheckInProgressAction
import basefragment.FragmentActions
import callbacks.BackPressedHandler
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.core.model.home.CheckInProgressDetails
import databinding.ImportantInfoBinding
import home.decoration.ImportantInfoDividerDecoration
import home.decoration.ImportantInfoItemDecoration
import app.ui2.SnackbarFactory as AppSnackbar
import dialogs.DialogResultListener
import fragmentsetup.FragmentSetup
import links.TextUiConversions
import app.navigation.destinations.HomeRootDirections
import app.items.HeaderKind as OpModViewType
import app.items.RowAdapter as OpModsAdapter
import screens.BaseBindingFragment
import screens.CheckInClickMapper
import app.checkin7.FragmentValueProvider as CheckInMessageLambda
import salonui.FragmentArgumentsProducer as FragmentArgumentsLambda
import app.checkin7.ImportantInfoClickListener
import app.checkin7.ImportantInfoFragmentArgs
import screens.LinkClickActionFlow
import services.HomeService
import textui.TextUiBinder
import viewflows.ViewFlows
import viewstate.CheckIn
import viewstate.ImportantInfoEvent
import app.checkin8.ImportantInfoState
import viewstate.LoadFailed
import viewstate.Loaded
import viewstate.NavigateBack
import viewstate.RefreshFailed
import viewstate.Refreshed
import viewstate.ShowErrorMessage
import viewstate.ShowNotice
import viewstate.ViewCreated
import viewstate.checkedInSource
import viewstate.firstFlag
import viewstate.secondFlag

class ImportantInfoFragment : BaseBindingFragment(FragmentSetup(10)), DialogResultListener {
    /**
     * Assigned in onViewCreated and disabled by the NavigateBack branch of handleEvent right
     * before the activity's back press is triggered, so it must be set before any event arrives.
     */
    lateinit var onBackPressedCallback: d.B_2

    lateinit var homeService: HomeService

    /**
     * Created once per fragment instance, so it outlives each view; J detaches it from the
     * recycler and onViewCreated reattaches it.
     */
    @JvmField
    val opModsAdapter = OpModsAdapter(OpModViewType.values(), 0)

    @JvmField
    val viewModelLazy = q2.i_2(ImportantInfoFragmentArgs::class, FragmentArgumentsLambda(4, this))

    /**
     * Lazy, so Q and onViewCreated both read the same SpannableString instance, built on first
     * access.
     */
    @JvmField
    val checkInMessage = lazy(CheckInMessageLambda(1, this))

    /**
     * Clears the recycler's adapter before super.J() so the recycler no longer references
     * opModsAdapter, which lives as long as the fragment does.
     */
    override fun J() {
        (binding as ImportantInfoBinding).opModsRecycler.adapter = null
        super.J()
    }

    override fun Q() {
        super.Q()
        // The message contains clickable links, so it is set as spannable text with a link movement method.
        (binding as ImportantInfoBinding).checkInMessage.setText(
            checkInMessage.value as SpannableString,
            TextView.BufferType.SPANNABLE,
        )
        (binding as ImportantInfoBinding).checkInMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Dispatches ViewCreated before anything else is wired, then sets up the buttons, the back
     * callback, the click-and-link flow and the recycler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentActions.dispatch(this, ViewCreated)
        (binding as ImportantInfoBinding).backButton.setOnClickListener(ImportantInfoClickListener(this, 0))
        // The returned callback is stored so handleEvent can turn it off before it delegates a
        // back press.
        onBackPressedCallback = M5.r_2.l(c(), w(), BackPressedHandler(29, this))
        (binding as ImportantInfoBinding).closeButton.setOnClickListener(ImportantInfoClickListener(this, 1))
        val backButton = (binding as ImportantInfoBinding).backButton
        // The back button is hidden when this screen is the start destination of the graph.
        val navController = H4.e_2.D(this)
        val destination = navController.currentDestination
        // For example, with no current destination the button shows; when the current
        // destination's id equals the graph's startDestinationId it is hidden.
        backButton.isVisible = !(destination != null && destination.id == navController.graph.startDestinationId)
        val checkInButton = (binding as ImportantInfoBinding).checkInButton
        val clicks = ViewFlows.clicks(checkInButton, CheckInClickMapper(2, null))
        val message = checkInMessage.value as SpannableString
        val context = requireContext()
        val linkText = getString(2131951995)
        // Builds link data from the same message instance that Q sets on the text view, together
        // with a string, a value read from requireContext() and a resource id.
        val links = TextUiConversions.toTextUi(
            message,
            context,
            linkText,
            y1.b_2.a(requireContext(), 2131035176),
            2131230720,
        )
        // Check-in clicks and the links feed one flow of actions; it is tied to the view scope and
        // launched there, with each action routed to sendAction.
        val actions = mapToViewScope(Zc.W_2.q(clicks, LinkClickActionFlow(links, 10)))
        launchInViewScope(K7.a0_2(actions, 23, ::sendAction))
        val opModsRecycler = (binding as ImportantInfoBinding).opModsRecycler
        opModsRecycler.adapter = opModsAdapter
        // Two decorations are added in order, item decoration first and then the divider built
        // from the drawable.
        opModsRecycler.addItemDecoration(ImportantInfoItemDecoration())
        // requireNotNull throws IllegalArgumentException if the drawable cannot be loaded, so a
        // missing resource fails view creation.
        val drawable = requireNotNull(y1.a_2.b(requireContext(), 2131165561))
        opModsRecycler.addItemDecoration(ImportantInfoDividerDecoration(drawable))
    }

    override fun handleEvent(o: Any?) {
        // Any value that is not an ImportantInfoEvent makes this cast throw ClassCastException.
        val event = o as ImportantInfoEvent
        when (event) {
            ShowErrorMessage -> {
                showConfirmDialog(2131034389, getString(2131951909))
            }

            NavigateBack -> {
                // Disabling the callback first means the back press that follows is not handled by
                // this screen's own callback.
                onBackPressedCallback.isEnabled = false
                c().onBackPressed()
            }

            is CheckIn -> {
                // Home is navigated to first, and then the progress screen is navigated to from
                // that same controller, so the progress screen sits above home.
                navigationHelper.navigateHome(HomeRootDirections())
                val navController = navigationHelper.navController
                // Combines the event's check-in details, flags and source with the opMods and
                // salonDetails from viewModelLazy.value; the view model is created on first read
                // if it does not exist yet.
                val details = CheckInProgressDetails(
                    event.checkInDetails,
                    event.firstFlag,
                    event.checkedInSource,
                    event.secondFlag,
                    viewModelLazy.value.opMods,
                    viewModelLazy.value.salonDetails,
                )
                navController.navigate(LegacyCheckInProgressAction(details))
            }

            ShowNotice -> {
                val activity = requireActivity()
                val group = ViewFlows.contentView(activity)
                // The snackbar is attached to the activity's content view rather than to this
                // fragment's layout.
                AppSnackbar.makeFromResource(group, 2131951940).show()
            }
        }
    }

    override fun renderState(o: Any?) {
        // Common visibility is applied for every state before the subtype branches; for example
        // showError true hides the recycler and shows errorConstraintLayout, showError false does
        // the reverse.
        val state = o as ImportantInfoState
        (binding as ImportantInfoBinding).errorSubheader.isVisible = state.showErrorSubheader
        TextUiBinder.setTextUi((binding as ImportantInfoBinding).checkInTitle, state.title)
        (binding as ImportantInfoBinding).opModsRecycler.isVisible = !state.showError
        (binding as ImportantInfoBinding).errorConstraintLayout.isVisible = state.showError
        (binding as ImportantInfoBinding).checkInButton.isVisible = state.showCheckInButton
        // Only Loaded and Refreshed submit items, so on LoadFailed or RefreshFailed the adapter
        // keeps its previous list; states matching no branch get only the common updates above.
        when (state) {
            is Loaded -> {
                (binding as ImportantInfoBinding).checkInButton.text = getString(2131951993)
                opModsAdapter.submitList(state.items)
            }

            is LoadFailed -> {
                (binding as ImportantInfoBinding).checkInButton.text = getString(2131951993)
                TextUiBinder.setTextUi((binding as ImportantInfoBinding).errorSubheaderMessage, state.errorMessage)
            }

            is Refreshed -> {
                (binding as ImportantInfoBinding).closeButton.isEnabled = true
                opModsAdapter.submitList(state.items)
            }

            is RefreshFailed -> {
                (binding as ImportantInfoBinding).closeButton.isEnabled = true
            }
        }
    }

    /**
     * Looks up each required view in a fixed order, and missingId always holds the id of the
     * lookup being tried. The first lookup that returns null skips every remaining branch, and the
     * method throws naming that id's resource. Some views are only checked for presence and not
     * kept in the binding. The root view is cast to ConstraintLayout when the binding is built.
     */
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): Q2.a_2 {
        val view = inflater.inflate(2131492934, group, false)
        var missingId = 2131296401
        val backButton = F4.a_2.E<ImageView>(view, 2131296401)
        if (backButton != null) {
            // For example, if backButton is found but checkInButton is not, missingId stays
            // 2131296496 and the exception names that resource.
            missingId = 2131296496
            val checkInButton = F4.a_2.E<MaterialButton>(view, 2131296496)
            if (checkInButton != null) {
                missingId = 2131296500
                val checkInTitle = F4.a_2.E<MaterialTextView>(view, 2131296500)
                if (checkInTitle != null) {
                    missingId = 2131296518
                    val closeButton = F4.a_2.E<ImageView>(view, 2131296518)
                    if (closeButton != null) {
                        missingId = 2131296549
                        if (F4.a_2.E<ConstraintLayout>(view, 2131296549) != null) {
                            missingId = 2131296564
                            if (F4.a_2.E<CoordinatorLayout>(view, 2131296564) != null) {
                                missingId = 2131296567
                                val checkInMessageView = F4.a_2.E<MaterialTextView>(view, 2131296567)
                                if (checkInMessageView != null) {
                                    missingId = 2131296655
                                    val errorConstraintLayout = F4.a_2.E<ConstraintLayout>(view, 2131296655)
                                    if (errorConstraintLayout != null) {
                                        missingId = 2131296656
                                        if (F4.a_2.E<ImageView>(view, 2131296656) != null) {
                                            missingId = 2131296657
                                            if (F4.a_2.E<MaterialTextView>(view, 2131296657) != null) {
                                                missingId = 2131296658
                                                val errorSubheader = F4.a_2.E<ConstraintLayout>(view, 2131296658)
                                                if (errorSubheader != null) {
                                                    missingId = 2131296659
                                                    val errorSubheaderMessage =
                                                        F4.a_2.E<MaterialTextView>(view, 2131296659)
                                                    if (errorSubheaderMessage != null) {
                                                        missingId = 2131296660
                                                        if (F4.a_2.E<MaterialTextView>(view, 2131296660) != null) {
                                                            missingId = 2131296793
                                                            if (F4.a_2.E<AppBarLayout>(view, 2131296793) != null) {
                                                                missingId = 2131297023
                                                                val opModsRecycler =
                                                                    F4.a_2.E<RecyclerView>(view, 2131297023)
                                                                if (opModsRecycler != null) {
                                                                    missingId = 2131297221
                                                                    if (F4.a_2.E<NestedScrollView>(view, 2131297221)
                                                                        != null
                                                                    ) {
                                                                        return ImportantInfoBinding(
                                                                            view as ConstraintLayout,
                                                                            backButton,
                                                                            checkInButton,
                                                                            checkInTitle,
                                                                            closeButton,
                                                                            checkInMessageView,
                                                                            errorConstraintLayout,
                                                                            errorSubheader,
                                                                            errorSubheaderMessage,
                                                                            opModsRecycler,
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
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDialogResult(dialogId: String, parcelable: Parcelable?) {
        // This screen does not react to dialog results.
    }
}
