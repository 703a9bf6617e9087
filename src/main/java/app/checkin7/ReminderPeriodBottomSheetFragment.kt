/*
 * Bottom-sheet dialog where the user picks a reminder amount by day, minute or week and passes it
 * to the parent fragment. Clicks on the close and set-reminder buttons and the adapter's three
 * pager flows go through Zc.W_2.q and are collected into sendAction. onEffect renders a
 * ReminderPeriodState, and onEvent turns save or back events into a selection for the parent and a
 * dismiss. onAttach must find a parent implementing ReminderPeriodBottomSheetFragmentCallback
 * before any event can be forwarded. expandFraction is saved and restored with the instance and
 * sets how far the reminder container is translated against the peek height.
 */
package app.checkin7

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.SheetBinding
import app.flow.MappedFlow
import app.signin2.SuspendingCollector as OnEachFlow
import app.checkin8.BackEvent
import app.checkin8.ReminderEvent
import app.checkin8.ReminderPeriodSelect
import app.checkin8.SaveDayEvent
import app.checkin8.SaveMinuteEvent
import app.checkin8.SaveWeekEvent
import app.checkin8.ReminderPeriodState
import app.items.TimePickerAdapter
import app.ui.animation.AnimationUpdateListener
import app.ui.base.BaseBindingDialogFragment
import app.viewmodel.ActorViewModel
import app.checkin6.SheetViewModelFunction
import app.ui.clicks.mapClicks
import app.ui.layout.SheetPeekHeightListener
import app.ui.recycler.RecyclerScrollSource
import app.ui.text.setTextOrLinkify
import app.salon.search.ViewModelFactory
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.core.model.home.ReminderPeriodType
import com.obrolio.android.home.ui.fragment.HomeFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.roundToInt

@AndroidEntryPoint
class ReminderPeriodBottomSheetFragment :
    BaseBindingDialogFragment(SheetViewModelFunction(11) as (Fragment) -> Lazy<ActorViewModel>) {

    val binding: SheetBinding
        get() = getBinding() as SheetBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var callback: ReminderPeriodBottomSheetFragmentCallback

    /**
     * At 0 the reminder container sits a full (view height minus peek height) above its layout
     * position; at 1 it is not translated.
     */
    var expandFraction = 0f

    private val periodAdapter = TimePickerAdapter()

    /**
     * Fragment.resources needs an attached host, so the first read must come after onAttach; lazy
     * then caches the value.
     */
    val sheetOffset by lazy(FragmentValueProvider(2, this))

    /**
     * Runs from 0 to 1 over 200 ms, and each frame goes to AnimationUpdateListener(3, this);
     * onDestroyView cancels it.
     */
    val translationAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).also { animator ->
        animator.duration = 200L
        animator.addUpdateListener(AnimationUpdateListener(3, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireParentFragment throws if the sheet has no parent fragment, and the check below
        // rejects a parent without the callback interface, so callback is always set before
        // onEvent can use it.
        val parent = requireParentFragment()
        if (parent !is ReminderPeriodBottomSheetFragmentCallback) {
            throw IllegalStateException(
                "Parent fragment of ReminderPeriodBottomSheetFragment must implement ReminderPeriodBottomSheetFragmentCallback"
            )
        }
        callback = parent
    }

    override fun onDestroyView() {
        // periodAdapter is a fragment field that outlives this view, so the recycler is detached
        // from it before the view is released, and the animator is stopped so no update runs
        // against the old view.
        binding.periodSelectionRecycler.adapter = null
        translationAnimator.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container is at least the full sheet height, which is the same limit onDialogCreated
        // sets as maxHeight.
        binding.sheetContainer.minHeight = computeSheetHeight()

        // Heights are valid only after layout; until then, SheetPeekHeightListener is registered
        // on the view instead.
        if (view.isLaidOut && !view.isLayoutRequested) {
            val appBarHeight = binding.appBar.height
            val reminderContainerHeight = binding.setReminderContainer.height
            val firstRowHeight = F4.a_2.G(binding.periodSelectionRecycler, 0).height
            val periodRowHeight = F4.a_2.G(binding.periodSelectionRecycler, 1).height

            var totalHeightInPixels = (appBarHeight + reminderContainerHeight + firstRowHeight).toDouble()
            // Adds period rows until at least half the sheet is covered. Example: app bar 150,
            // container 200 and first row 100 give 450; with rows of 120 and a sheet of 2000 the
            // total goes 570, 690, 810, 930, 1050 and stops, so peek = min(36 + 1050, 1500) =
            // 1086.
            while (totalHeightInPixels < computeSheetHeight() * 0.5) {
                totalHeightInPixels += periodRowHeight
            }
            // add in some extra just so we peek a small amount of more rows
            val peekHeight = min(periodRowHeight * 0.3 + totalHeightInPixels, computeSheetHeight() * 0.75).toInt()
            (requireDialog() as BottomSheetDialog).behavior.peekHeight = peekHeight

            // Offset the reminder container to match the restored slide offset.
            val maxTranslateY = (view.height - peekHeight).toFloat()
            // With a view height of 2000 and a peek of 1086, maxTranslateY is 914, so
            // expandFraction 0 gives -914, 0.5 gives -457 and 1 gives 0.
            binding.setReminderContainer.translationY =
                -(maxTranslateY - (expandFraction * maxTranslateY))
        } else {
            view.addOnLayoutChangeListener(SheetPeekHeightListener(this))
        }

        val closeClicks = mapClicks(binding.closeButton, CloseClickAction(2, null))
        val setReminderClicks = mapClicks(binding.setReminderButton, SetReminderClickAction(2, null))
        val adapter = periodAdapter
        // Five flows go to Zc.W_2.q: the two button click flows, plus the day, minute and week
        // pagers wrapped in MappedFlow with tags 1, 2 and 3. Its result is collected into
        // sendAction for as long as the view exists.
        val actions = Zc.W_2.q(
            closeClicks,
            setReminderClicks,
            MappedFlow(adapter.dayPager, 1),
            MappedFlow(adapter.minutePager, 2),
            MappedFlow(adapter.weekPager, 3)
        )
        collectInView(OnEachFlow(actions, 23, ::sendAction))

        binding.periodSelectionRecycler.adapter = adapter
        val recycler = binding.periodSelectionRecycler
        // Scroll events from the recycler pass through Zc.W_2.f and then Zc.W_2.e before
        // PeriodScrollHandler receives them.
        val scrollPositions = Zc.W_2.e(Zc.W_2.f(RecyclerScrollSource(recycler, null)))
        collectInView(OnEachFlow(scrollPositions, 23, PeriodScrollHandler(this, null)))
    }

    /**
     * Collects the flow while the sheet's view exists.
     */
    private fun collectInView(flow: OnEachFlow) = flow.collectInViewLifecycle()

    override fun onSaveInstanceState(outState: Bundle) {
        // Only expandFraction is kept, stored as SavedState under SAVED_STATE_KEY.
        outState.putParcelable(SAVED_STATE_KEY, app.checkin7.SavedState(expandFraction))
        super.onSaveInstanceState(outState)
    }

    @Suppress("DEPRECATION")
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val savedState = if (savedInstanceState != null) {
            (if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState.getParcelable(SAVED_STATE_KEY, app.checkin7.SavedState::class.java)
            } else {
                savedInstanceState.getParcelable<Parcelable>(SAVED_STATE_KEY)
            }) as app.checkin7.SavedState?
        } else {
            null
        }

        // A null bundle or a missing entry resets the fraction to 0f.
        expandFraction = savedState?.slideOffset ?: 0f
    }

    /**
     * Each selection is sent to the parent as ReminderPeriodSelect, then the sheet closes; the
     * cast throws unless the parent is a HomeFragment.
     */
    override fun onEvent(event: Any) {
        // Each save event passes its amount on unchanged, paired with the matching
        // ReminderPeriodType. BackEvent dismisses without sending anything, and any other event
        // throws.
        when (event) {
            is SaveDayEvent -> {
                val fragment = callback as HomeFragment
                fragment.sendAction(ReminderPeriodSelect(event.amount, ReminderPeriodType.DAY))
                dismiss()
            }
            is SaveMinuteEvent -> {
                val fragment = callback as HomeFragment
                fragment.sendAction(ReminderPeriodSelect(event.amount, ReminderPeriodType.MINUTE))
                dismiss()
            }
            BackEvent -> dismiss()
            is SaveWeekEvent -> {
                val fragment = callback as HomeFragment
                fragment.sendAction(ReminderPeriodSelect(event.amount, ReminderPeriodType.WEEK))
                dismiss()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onEffect(effect: Any) {
        // Any effect other than a ReminderPeriodState fails the cast, and each call replaces the
        // adapter's whole row list.
        val state = effect as ReminderPeriodState
        binding.title.setTextOrLinkify(state.reminderPeriodTitleText)
        binding.setReminderButton.setTextOrLinkify(state.buttonText)
        periodAdapter.submitList(state.rowList)
    }

    override fun handleBackPress() {
        // Back closes the sheet without sending a selection to the parent.
        dismiss()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetBinding {
        // The layout is inflated without attaching it to container. Each required view is looked
        // up in turn, and missingId is set just before each lookup, so the exception names the
        // first view that is absent.
        val view = inflater.inflate(2131492903, container, false)
        var missingId = 2131296518
        val closeButton = F4.a_2.E(view, 2131296518) as ImageView?
        if (closeButton != null) {
            val root = view as ConstraintLayout
            missingId = 2131297136
            val recycler = F4.a_2.E(view, 2131297136) as RecyclerView?
            if (recycler != null) {
                missingId = 2131297277
                val setReminderButton = F4.a_2.E(view, 2131297277) as MaterialButton?
                if (setReminderButton != null) {
                    missingId = 2131297278
                    val reminderContainer = F4.a_2.E(view, 2131297278) as ConstraintLayout?
                    if (reminderContainer != null) {
                        missingId = 2131297395
                        val title = F4.a_2.E(view, 2131297395) as MaterialTextView?
                        if (title != null) {
                            missingId = 2131297402
                            val appBar = F4.a_2.E(view, 2131297402) as AppBarLayout?
                            if (appBar != null) {
                                return SheetBinding(
                                    root,
                                    closeButton,
                                    root,
                                    recycler,
                                    setReminderButton,
                                    reminderContainer,
                                    title,
                                    appBar
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDialogCreated(dialog: l5.e_2) {
        // Because the sheet is not hideable, it cannot be swiped away. It starts in the collapsed
        // state, and maxHeight equals computeSheetHeight. SheetCallback receives both the fragment
        // and this behavior.
        with(dialog.behavior) {
            isDraggable = true
            isHideable = false
            state = BottomSheetBehavior.STATE_COLLAPSED
            maxHeight = computeSheetHeight()
            addBottomSheetCallback(SheetCallback(this@ReminderPeriodBottomSheetFragment, this))
        }
    }

    fun computeSheetHeight(): Int {
        val dimension = resources.getDimension(2131099824)

        // This is the screen height in pixels minus a dimension rounded to the nearest pixel, for
        // example 2400 - round(56.6) = 2343. The value is recomputed on every call.
        return resources.displayMetrics.heightPixels - dimension.roundToInt()
    }

    companion object {
        private const val SAVED_STATE_KEY = "saved_state_key"

        /**
         * The sheet for a period type; its view model reads the type back under "arguments_key".
         */
        fun newInstance(type: ReminderPeriodType): ReminderPeriodBottomSheetFragment =
            ReminderPeriodBottomSheetFragment().apply {
                arguments = Bundle().apply { putParcelable("arguments_key", ReminderPeriodBottomSheetFragmentArguments(type)) }
            }
    }
}
