/*
 * Shows a bottom sheet where the search sort order is chosen between distance and estimated wait.
 * When its view is created, it posts the opening order taken from its arguments. It then sends
 * each click from the two option containers as an action for as long as the view's lifecycle
 * lasts. SortOrderFlags effects restyle both options. An OnSearchSortOrderSelected event is
 * forwarded to the parent SearchFragment, then f0 is called. onAttach must run before onEvent,
 * because only onAttach sets the callback.
 */
package search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import Zc.W_2
import M5.q_2
import clicks.ClickHandler
import com.obrolio.android.search.ui.fragment.SearchFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.SearchSortOrdersBottomSheetBinding
import app.ui.base.BaseBindingDialogFragment
import app.ui.actions.SortArgumentsReader
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import l5.e_2
import app.salon.search.ViewModelFactory as PresenterViewModel
import app.launch.SheetViewModelLazy
import androidx.fragment.app.Fragment
import app.viewmodel.ActorViewModel
import app.salon.search.OnSearchSortOrderSelected
import app.salon.search.OnViewCreated
import app.salon.search.SortOrderChanged
import app.salon.search.SortOrderFlags
import viewflow.mapViewFlow

@AndroidEntryPoint
class SearchSortOrdersBottomSheetDialogFragment :
    BaseBindingDialogFragment(
        SheetViewModelLazy(20) as (Fragment) -> Lazy<ActorViewModel>
    ) {

    @Inject
    lateinit var viewModelFactory: PresenterViewModel

    /**
     * Casts the base class's binding to this sheet's type on every read; the cast throws if the
     * base holds another type.
     */
    private val binding: SearchSortOrdersBottomSheetBinding
        get() = getBinding() as SearchSortOrdersBottomSheetBinding

    /**
     * SortArgumentsReader supplies the arguments once, on first access; onViewCreated then casts
     * them to SearchSortsBottomSheetDialogFragmentArguments.
     */
    private val args by lazy(SortArgumentsReader(this))
    private lateinit var callback: SearchSortOrdersBottomSheetDialogFragmentCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireParentFragment throws when the sheet has no parent fragment. A parent that lacks
        // the callback interface fails here with IllegalStateException instead of later.
        callback = requireParentFragment() as? SearchSortOrdersBottomSheetDialogFragmentCallback
            ?: error(
                "Parent fragment of SearchSortOrdersBottomSheetDialogFragment " +
                        "must implement SearchSortOrdersBottomSheetDialogFragmentCallback"
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the arguments are of any other type.
        postAction(OnViewCreated(searchSortOrder = (args as SearchSortsBottomSheetDialogFragmentArguments).searchSortOrder))

        binding.closeButton.setOnClickListener(ClickHandler(7, this))

        val distanceClicks = binding.distanceContainer.mapViewFlow(DistanceClickTransform(2, null))
        val clicks = W_2.q(distanceClicks, binding.estimatedWaitContainer.mapViewFlow(EstimatedWaitClickTransform(2, null)))
        // Each click action passes through onEach to sendAction as it is emitted.
        collectInViewLifecycle(clicks.onEach(::sendAction))
    }

    override fun onEvent(event: Any) {
        val effect = event as OnSearchSortOrderSelected
        // Implementing the callback interface is not enough: this cast also requires the parent to
        // be a SearchFragment.
        val fragment = callback as SearchFragment
        fragment.dispatchAction(SortOrderChanged(effect.searchSortOrder))
        f0()
    }

    override fun onEffect(effect: Any) {
        val state = effect as SortOrderFlags
        // INVISIBLE rather than GONE keeps the icon's layout space, so the row does not shift when
        // the selection changes.
        binding.distanceIcon.visibility = if (!state.isDistanceSelected) View.INVISIBLE else View.VISIBLE
        // The selected sort option and the other one use different fonts
        val distanceFont = if (state.isDistanceSelected) 2131230724 else 2131230723
        binding.distanceText.typeface = q_2.R(binding.root.context, distanceFont)
        binding.estimatedWaitIcon.visibility = if (!state.isEstimatedWaitSelected) View.INVISIBLE else View.VISIBLE
        val estimatedWaitFont = if (state.isEstimatedWaitSelected) 2131230724 else 2131230723
        binding.estimatedWaitText.typeface = q_2.R(binding.root.context, estimatedWaitFont)
    }

    /**
     * Back press calls f0, the same step onEvent takes after forwarding a selection.
     */
    override fun handleBackPress() {
        f0()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchSortOrdersBottomSheetBinding =
        SearchSortOrdersBottomSheetBinding.inflate(inflater, container, false)

    override fun onDialogCreated(dialog: e_2) {
        dialog.j().state = 3
        dialog.j().isDraggable = false
    }

    companion object
}
