/*
 * Coroutine that applies a new SheetMode to a SalonSheetState. q builds a fresh copy bound to the
 * given receiver scope, and invoke runs that copy's body once with Unit. The body records whether
 * the sheet stays expanded, writes the new mode, and syncs the search view and pager with it. It
 * then starts a PagerStateUpdater in the scope and registers an ActionLambda to run when that job
 * completes.
 */
package app.search2;

import app.ui.compose.ActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObserveStateCoroutine extends Ec.j_2 implements Function2 {
    public Object receiver;
    public final SalonSheetState viewModel;
    public final SheetMode uiState;

    public ObserveStateCoroutine(SalonSheetState viewModel, SheetMode uiState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation completion, Object receiver) {
        ObserveStateCoroutine coroutine = new ObserveStateCoroutine(viewModel, uiState, completion);
        coroutine.receiver = receiver;
        return coroutine;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)p1;
        return ((ObserveStateCoroutine)this.q(((kotlin.coroutines.Continuation)p2), scope)).s(Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        yc.q_2.b(result);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.receiver;
        SalonSheetState state = this.viewModel;
        // This must be read before mode is overwritten below. Otherwise the old and new expansion
        // would both come from newMode.
        boolean wasExpanded = state.getMode().isExpanded();
        SheetMode newMode = this.uiState;
        boolean stayedExpanded = true;
        // stayedExpanded is true only if the sheet was expanded and remains expanded. For example,
        // going from expanded to collapsed gives false.
        if(!wasExpanded || !newMode.isExpanded()) {
            stayedExpanded = false;
        }

        state.mode.setValue(newMode);
        // This is read after the write above, so the active flag follows the mode just set.
        boolean searchActive = state.getMode().isSearchActive();
        SearchViewState searchView = state.sheetVisibility;
        searchView.active.setValue(searchActive);
        if(newMode.hasSearchInput()) {
            searchView.showInput(newMode.searchInput());
        }
        else {
            // Without search input, the view's initialized flag is cleared rather than calling
            // showInput.
            searchView.initialized.setValue(Boolean.FALSE);
        }

        PagerScrollController pager = state.pagerState;
        boolean pagerEnabled = newMode.isPagerEnabled();
        pager.enabledState.setValue(pagerEnabled);
        if(!pagerEnabled) {
            // Disabling the pager also clears any scrolling in progress, so a stale scroll flag
            // does not outlive the mode change.
            pager.scrolling = false;
        }

        // The updater gets stayedExpanded, which was computed before the mode write. The
        // completion handler receives the state, kind 12 and the new mode.
        Wc.I_2.q(scope, null, null, new PagerStateUpdater(newMode, state, stayedExpanded, null), 3).invokeOnCompletion(new ActionLambda(state, 12, newMode));
        return Unit.INSTANCE;
    }
}
