/*
 * Shows the wait list in a bottom sheet dialog: a place-in-line header over a recycler of customer
 * rows, with a close button. The close click is sent out as a WaitListAction through sendAction,
 * and the sheet dismisses only when a CloseClicked event later reaches handleEvent. The base sheet
 * delivers new states to render, which updates the header text and the adapter. A scroll listener
 * raises or lowers the top app bar's elevation through one shared animator, and onDestroyView
 * cancels that animator and detaches the adapter.
 */
package app.checkin7

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.CheckInFragmentBinding
import app.checkin8.WaitListAction
import app.checkin8.WaitListEvent
import app.checkin8.WaitListState
import app.decoration.RowDecoration
import app.items.CustomerRowType
import app.items.RowAdapter
import checkin.bindText
import app.checkin7.BindingSheetFragment as BaseBindingDialogFragment
import viewext.clicksTo as clicks
import app.checkin7.SheetViewModelFactory as ViewModelFactory
import app.waitlist.CheckInViewModel2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obrolio.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.recyclerview.scrollEvents

@AndroidEntryPoint
public class CheckInFragment2 :
    BaseBindingDialogFragment<CheckInFragmentBinding, WaitListEvent, WaitListState>(
        bindingInflater = CheckInFragmentBinding::inflate,
    ) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CheckInViewModel2>

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[CheckInViewModel2::class.java] }
    /**
     * Runs from 0 to 1 over 200 ms and scales the app bar elevation by the current value. For
     * example, halfway through with a design elevation of 8px, the bar sits at 4px. The listener
     * writes through binding, so the animator must not run once the view is gone.
     */
    private val progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 200
        addUpdateListener { animator ->
            val progress = animator.animatedValue as Float
            binding.topAppBar.elevation =
                progress * resources.getDimension(com.google.android.material.R.dimen.design_appbar_elevation)
        }
    }

    /**
     * Held by the fragment rather than the view, so it outlives each view and has to be detached
     * in onDestroyView.
     */
    private val adapter = RowAdapter(CustomerRowType.values(), 1)

    public override fun onDialogCreated(dialog: BottomSheetDialog) {
        dialog.behavior.apply {
            skipCollapsed = true
            isHideable = false
            state = BottomSheetBehavior.STATE_COLLAPSED
            // Opens at half the screen height. For example, a 2000px screen gives a 1000px peek.
            peekHeight = (resources.displayMetrics.heightPixels / 2f).toInt()
            // Caps the sheet below the notch. For example, with a 2000px screen and notch_height
            // of 24.6px (rounded to 25), the cap is 1975px.
            maxHeight = resources.displayMetrics.heightPixels - resources.getDimension(R.dimen.notch_height).roundToInt()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // conflate keeps only the latest pending click if sendAction is still busy, so quick
        // repeated taps don't queue up several close actions.
        launchInView(binding.closeButton.clicks { WaitListAction.CloseClicked }.conflate().onEach(::sendAction))
        (binding.waitListRecycler).apply {
            adapter = this@CheckInFragment2.adapter

            // Uses the same height as the sheet's maxHeight, so the list fills the expanded sheet
            // even when it has only a few rows.
            minimumHeight = this@CheckInFragment2.resources.displayMetrics.heightPixels -
                this@CheckInFragment2.resources.getDimension(R.dimen.notch_height).roundToInt()
            // Each divider targets one row type, identified by its enum ordinal, so the order of
            // the CustomerRowType constants determines which value is passed.
            addItemDecoration(
                RowDecoration(
                    drawable = requireNotNull(ContextCompat.getDrawable(requireContext(), R.drawable.divider)),
                    belowType = CustomerRowType.CURRENT_USER_ROW.ordinal
                )
            )

            addItemDecoration(
                RowDecoration(
                    drawable = requireNotNull(ContextCompat.getDrawable(requireContext(), R.drawable.dark_divider)),
                    belowType = CustomerRowType.OTHER_CUSTOMER_ROW.ordinal
                )
            )
        }

        launchInView(
            binding.waitListRecycler.scrollEvents().onEach { event ->
                // Lift the app bar once the list is scrolled away from the top
                val scrolled = event.view.canScrollVertically(-1)
                // canScrollVertically(-1) is true when content lies above, meaning the list is
                // away from the top. The fraction checks start the animation only from fully
                // lowered and reverse it only from fully raised, so scroll events during a running
                // animation don't restart it.
                if (scrolled && progressAnimator.animatedFraction == 0f) {
                    progressAnimator.start()
                } else if (!scrolled && progressAnimator.animatedFraction == 1f) {
                    progressAnimator.reverse()
                }
            }
        )
    }

    override fun onDestroyView() {
        // Detaches the fragment-held adapter so it stops referencing the destroyed RecyclerView.
        // The animator is cancelled so its listener can't touch the binding after teardown.
        binding.waitListRecycler.adapter = null
        progressAnimator.cancel()
        super.onDestroyView()
    }

    override fun handleEvent(event: WaitListEvent) {
        when (event) {
            // CloseClicked is the only event handled here, and it closes the sheet.
            WaitListEvent.CloseClicked -> dismiss()
        }
    }

    override fun render(state: WaitListState) {
        with(binding) {
            placeInLineHeader.bindText(state.placeInLineHeader)
            // Replaces the rows with the list from the latest state.
            adapter.submitList(state.waitList)
        }
    }

    override fun onBackPressed() {
        // Back closes the sheet directly, without going through an action like the close button
        // does.
        dismiss()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CheckInFragmentBinding =
        CheckInFragmentBinding.inflate(inflater, container, false)

    public companion object {
        /**
         * The wait-list sheet for a place in line and its list; read back under "arguments_key".
         */
        fun newInstance(placeInLine: Int, waitList: List<*>): CheckInFragment2 =
            CheckInFragment2().apply {
                // Items that are not Parcelable are dropped from the list without error. For
                // example, a Parcelable row followed by a plain string keeps only the row.
                arguments = Bundle().apply {
                    putParcelable(
                        "arguments_key",
                        WaitListBottomSheetFragmentArguments(placeInLine, waitList.filterIsInstance<android.os.Parcelable>()),
                    )
                }
            }
    }
}
