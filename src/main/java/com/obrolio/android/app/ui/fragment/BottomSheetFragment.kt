/*
 * Runs a full-screen, non-draggable bottom-sheet dialog that hosts its own nested navigation
 * graph. On a fresh creation, the StartingPoint argument decides the graph's start destination and
 * the first navigation, along with its arguments. The fitsSystemWindows handling of the dialog's
 * Material views is turned off. The top window inset is applied as padding on the coordinator
 * instead. Back presses first pop the nested back stack, and the sheet is dismissed only when
 * nothing is left to pop.
 */
package com.obrolio.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FragmentBinding
import app.core.bridge.AssistedViewModelFactory
import app.launch.SheetViewModelLazy
import app.navigation.account.CompleteProfileDirections
import app.navigation.account.MigrationFailedDirections
import app.navigation.account.SignInDirections
import app.checkin7.CheckInDirections
import app.navigation.salon.FeedbackFormDirections
import app.navigation.salon.ImportantInfoDirections
import app.navigation.salon.SalonDetailsDirections
import app.navigation.salon.TaldaviaGateDirections
import app.navigation2.BottomSheetFragmentArgs
import app.navigation2.HiltBottomSheetFragmentBase
import app.state.BottomSheetState
import app.tracking.ScreenTracker
import app.ui.base.NoActionsViewModel
import app.ui.insets.doOnApplyWindowInsets
import app.ui.util.addOnBackPressedCallback
import app.ui.window.setLightStatusBars
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obrolio.android.app.R
import com.obrolio.android.core.model.home.StartingPoint
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BottomSheetFragment : HiltBottomSheetFragmentBase(
    SheetViewModelLazy(18)
) {

    @Inject
    lateinit var viewModelFactory: AssistedViewModelFactory

    @Inject
    lateinit var screenTracker: ScreenTracker

    private val navController by lazy {
        // This is resolved lazily because sheet_nav_host only exists after the view is inflated.
        // The !! throws if that child fragment is absent.
        childFragmentManager.findFragmentById(R.id.sheet_nav_host)!!.findNavController()
    }

    private val args: BottomSheetFragmentArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBinding =
        FragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires the dialog to be a BottomSheetDialog, so that its behavior and
        // Material view ids are available.
        with(requireDialog() as BottomSheetDialog) {
            fun View.disableFitSystemWindows() {
                fitsSystemWindows = false
            }

            requireNotNull(window).setLightStatusBars(false)

            behavior.apply {
                isDraggable = false
                skipCollapsed = true
                // With dragging, collapsing and hiding all disabled, the sheet cannot be swiped
                // away. It closes through dismiss.
                isHideable = false

                state = BottomSheetBehavior.STATE_EXPANDED
            }

            // Each Material view is looked up with a safe call, so a view that is not found is
            // skipped instead of crashing.
            findViewById<View>(com.google.android.material.R.id.container)?.disableFitSystemWindows()
            findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
                disableFitSystemWindows()

                // Setting MATCH_PARENT on the sheet's own height makes it fill the dialog, not
                // wrap its content.
                layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            }

            findViewById<View>(com.google.android.material.R.id.coordinator)?.apply {
                disableFitSystemWindows()
                // The top inset becomes the coordinator's top padding. The second lambda clears
                // that padding back to zero.
                doOnApplyWindowInsets(
                    { top -> updatePadding(top = top) },
                    { updatePadding(top = 0) }
                )
            }
        }

        addOnBackPressedCallback(onBackPressedDispatcher, viewLifecycleOwner) {
            // popBackStack returns false when the nested stack has nothing to pop. For example, on
            // the only screen of a flow, back dismisses the whole sheet.
            if (!navController.popBackStack()) dismiss()
        }

        // This runs only on first creation. After a restore, the nested navigation is not driven
        // from the arguments again.
        if (savedInstanceState == null) {
            // Each branch first makes the flow's first screen the graph's start destination. It
            // then navigates with the action built from that starting point's fields.
            when(val start = args.startingPoint) {
                is StartingPoint.MigrationFailed -> {
                    navController.graph.setStartDestination(R.id.bottom_sheet_migration_failed)
                    navController.navigate(MigrationFailedDirections.BottomSheetMigrationFailedActionLambda())
                }
                StartingPoint.TaldaviaGate -> {
                    navController.graph.setStartDestination(R.id.bottom_sheet_taldavia_gate)
                    navController.navigate(TaldaviaGateDirections.BottomSheetTaldaviaGateActionLambda())
                }
                StartingPoint.FeedbackForm -> {
                    navController.graph.setStartDestination(R.id.bottom_sheet_feedback_form)
                    navController.navigate(FeedbackFormDirections.BottomSheetFeedbackFormActionLambda())
                }
                is StartingPoint.SalonDetails -> {
                    // A salon details start opens the review details screen with the list
                    // position, salon and source.
                    navController.graph.setStartDestination(R.id.review_details)
                    navController.navigate(
                        SalonDetailsDirections.reviewActionWithoutExtraInfo(start.listPosition, start.salon, start.source)
                    )
                }
                is StartingPoint.CheckIn -> {
                    // CheckInDirections is instantiated here, unlike the other direction holders,
                    // which are called without an instance.
                    navController.graph.setStartDestination(R.id.perform_check_in)
                    navController.navigate(
                        CheckInDirections().checkInActionWithoutDetails(
                            start.opMods,
                            start.salon,
                            start.source
                        )
                    )
                }
                is StartingPoint.ImportantInfo -> {
                    navController.graph.setStartDestination(R.id.initial_important_info)
                    navController.navigate(
                        ImportantInfoDirections.initialImportantInfoActionLambda(
                            start.opMods,
                            start.checkInDetails,
                            start.source
                        )
                    )
                }
                is StartingPoint.SignIn -> {
                    navController.graph.setStartDestination(R.id.initial_sign_in)
                    navController.navigate(SignInDirections.initialSignInActionLambda(start.signInType, start.signUpFeature))
                }
                is StartingPoint.CompleteProfile -> {
                    navController.graph.setStartDestination(R.id.initial_complete_profile)
                    navController.navigate(
                        CompleteProfileDirections.initialCompleteProfileAction(
                            start.accountSource,
                            start.signInStatus,
                            start.signUpFeature
                        )
                    )
                }
                is StartingPoint.CheckInRestoration -> {
                    val restorationDetails = start.salonDetails
                    // When salon details exist, two screens are stacked: review details first,
                    // then check-in with the restore data on top. A back press from check-in then
                    // pops to review details. A second back press finds nothing to pop and
                    // dismisses.
                    if (restorationDetails != null) {
                        navController.graph.setStartDestination(R.id.review_details)
                        navController.navigate(SalonDetailsDirections.reviewActionWithoutExtraInfo(
                            restorationDetails.listPosition,
                            restorationDetails.salon,
                            restorationDetails.source
                        ))
                        navController.navigate(
                            CheckInDirections().checkInActionWithDetails(
                                start.opMods,
                                start.salon,
                                start.source,
                                start.restoreCheckIn
                            )
                        )
                    } else {
                        // Without salon details, check-in itself becomes the start destination and
                        // still receives restoreCheckIn. The first back press then dismisses the
                        // sheet.
                        navController.graph.setStartDestination(R.id.perform_check_in)
                        navController.navigate(CheckInDirections().checkInActionWithoutDetails(
                            start.opMods,
                            start.salon,
                            start.source,
                            start.restoreCheckIn
                        ))
                    }
                }
            }
        }
    }

    /**
     * Events and effects are accepted and ignored.
     */
    override fun onEvent(event: Any) = Unit

    override fun onEffect(effect: Any) = Unit

}
