/*
 * Composable body whose kind picks between two screens that share one SheetViewModel, SearchState,
 * action callback and coroutine scope. Kind 0 renders the search content, and any other kind
 * renders the search results. Both branches skip the group when the changed bits equal 2 and the
 * composer's z() check passes. Every field of model is read at the time of the call, not at
 * construction.
 */
package app.search2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.salon.search.SearchState;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final SheetViewModel screenState;
    public final SearchState model;
    public final Function1 onAction;
    public final kotlinx.coroutines.CoroutineScope scope;

    public ScreenContentLambda(SheetViewModel screenState, SearchState model, Function1 onAction, kotlinx.coroutines.CoroutineScope scope, int kind) {
        this.kind = kind;
        this.screenState = screenState;
        this.model = model;
        this.onAction = onAction;
        this.scope = scope;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch(this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                androidx.compose.runtime.Composer skipping;
                if((((Number)p2).intValue() & 11) == 2 && (skipping = (androidx.compose.runtime.Composer)composer).z()) {
                    skipping.skipToGroupEnd();
                }
                else {
                    SheetViewModel screenState = this.screenState;
                    SearchState model = this.model;
                    SearchInfo searchInfoType = model.searchInfoType;
                    kotlinx.coroutines.CoroutineScope scope = this.scope;
                    Function1 onAction = this.onAction;
                    // Kind 0 gets an ActionClickLambda of kind 0 and three ScopeLaunchLambda
                    // instances, kinds 0, 1 and 2. Each is built from the same scope and
                    // screenState, so they act on one shared sheet.
                    ActionClickLambda actionClick = new ActionClickLambda(onAction, scope, screenState, 0);
                    ScopeLaunchLambda primaryLaunch = new ScopeLaunchLambda(scope, screenState, 0);
                    ScopeLaunchLambda secondaryLaunch = new ScopeLaunchLambda(scope, screenState, 1);
                    ScopeLaunchLambda tertiaryLaunch = new ScopeLaunchLambda(scope, screenState, 2);
                    String query = model.query;
                    // The null second argument and the trailing 8 and 2 are passed unchanged. The
                    // query and searchInfoType come from the model captured at construction.
                    ContentBinder.SearchContent(screenState.transitionState, null, searchInfoType, actionClick, primaryLaunch, onAction, secondaryLaunch, tertiaryLaunch, query,
                        composer, 8, 2);
                }

                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                androidx.compose.runtime.Composer skipping;
                if((((Number)p2).intValue() & 11) == 2 && (skipping = (androidx.compose.runtime.Composer)composer).z()) {
                    skipping.skipToGroupEnd();
                }
                else {
                    SheetViewModel screenState = this.screenState;
                    // The pager comes from the scaffold state inside screenState, so scrolling
                    // from the results shares the sheet's pager.
                    PagerScrollController pagerState = screenState.scaffoldState.pagerState;
                    ContentBinder resultsState = this.model.resultsState;
                    kotlinx.coroutines.CoroutineScope scope = this.scope;
                    Function1 onAction = this.onAction;
                    // onAction is passed in three callback slots, alongside an ActionClickLambda
                    // of kind 1. The remaining arguments are null and 0x200000.
                    ContentBinder.SearchResultsContent(onAction, new ActionClickLambda(onAction, scope, screenState, 1), onAction, onAction, resultsState, null, pagerState, composer, 0x200000);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
