/*
 * Renders one of two composable bodies, chosen by kind. Kind 0 draws content only while the
 * VersionState flag showCloseButton is set; any other kind draws content for the current search
 * filter. The three Object fields are cast differently for each kind, so callers must pass
 * matching types. For kind 0, state is a State, modifier is a MutableState holding VersionState,
 * and viewModel is a SplashViewModel2. Otherwise state is a SearchViewState, modifier is an o0_2,
 * and viewModel is a TaskDispatcher.
 */
package app.ui;

import app.search2.FilterItem;
import app.search2.ItemContentLambda;
import app.search2.MapMode;
import app.search2.SearchViewState;
import app.signin.TaskDispatcher;
import app.splash.SplashViewModel2;
import app.splash.VersionState;
import app.ui.screen.ScrollHeightProvider;

import account.profile.VisibleClickAction;

import G.E0_2;
import G.o0_2;

import V.u0_2;


import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContent implements Function2 {

    public final Object state;

    public final int kind;

    public final Object modifier;

    public final Object viewModel;

    public ComposeContent(Object obj, Object obj2, Object obj3, int i2) {
        this.kind = i2;
        this.state = obj;
        this.modifier = obj2;
        this.viewModel = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Y.T emptyComposerSlot = Y.k.a;
        Object obj4 = this.viewModel;
        Object obj5 = this.modifier;
        Object obj6 = this.state;
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // The second argument carries the composer's change flags; when they show no
                // changed inputs and the composer is skipping, the previous output is kept and
                // nothing below runs.
                if ((intValue & 11) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else if (((VersionState) ((androidx.compose.runtime.MutableState) obj5).getValue()).showCloseButton) {
                    WeakHashMap insetsCache = E0_2.u;
                    E0_2 insetsHolder = G.b_2.e(composer);
                    composerImpl.startReplaceGroup(-1132221240);
                    androidx.compose.runtime.State mutablestate = (androidx.compose.runtime.State) obj6;
                    boolean changed = composerImpl.changed(mutablestate);
                    Object remembered = composerImpl.rememberedValue();
                    // The ScrollHeightProvider is rebuilt only when the state object changed or
                    // the slot is still empty on first composition; otherwise the remembered
                    // instance is reused, so the callee receives the same Function0 across
                    // recompositions.
                    if (changed || remembered == emptyComposerSlot) {
                        remembered = new ScrollHeightProvider(mutablestate, 3);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    // Index 1 makes this callback dispatch SecondSectionClicked to the splash view
                    // model when invoked.
                    SectionAction sectionAction = new SectionAction((SplashViewModel2) obj4, 1);
                    com.bumptech.glide.c_2.m(function0, sectionAction, null, 0L, null, false, null, false, false, null, 0L, null, null, insetsHolder.f, composerImpl, 0, 0, 8188);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer2;
                if ((intValue2 & 11) == 2 && composerImpl2.getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    androidx.compose.runtime.MutableState mutablestate2 = ((SearchViewState) obj6).filterState;
                    FilterItem mode = (FilterItem) mutablestate2.getValue();
                    composerImpl2.startReplaceGroup(1382822025);
                    long appShapeUtils;
                    // MapMode picks field z of the value returned by H; every other filter picks
                    // field d. Each branch opens and closes its own group, so the group structure
                    // stays balanced whichever branch runs.
                    if (mode instanceof MapMode) {
                        composerImpl2.startReplaceGroup(1398999818);
                        appShapeUtils = com.bumptech.glide.d_2.H(composerImpl2).z;
                        composerImpl2.endReplaceGroup();
                    } else {
                        composerImpl2.startReplaceGroup(1399058253);
                        appShapeUtils = com.bumptech.glide.d_2.H(composerImpl2).d;
                        composerImpl2.endReplaceGroup();
                    }
                    composerImpl2.endReplaceGroup();
                    androidx.compose.foundation.shape.CornerBasedShape shape = M.e_2.a;
                    // Builds the modifier from the o0_2 value and from the label of the current
                    // filter, which is read from filterState again after the branch above.
                    androidx.compose.ui.Modifier modifierWithTestTag = Gb.e_2.V(androidx.compose.foundation.layout.b_2.g(k0.l.a, (o0_2) obj5), mc.f_2.Y(((FilterItem) mutablestate2.getValue()).getLabel(), composer2));
                    // The two ItemContentLambda instances differ only by index: 0 for the first
                    // content argument and 1 for the second.
                    g0.a_2 filterName = g0.b_2.c(-1632906821, new ItemContentLambda((SearchViewState) obj6, 0), composer2);
                    g0.a_2 icons = g0.b_2.c(456418108, new ItemContentLambda((SearchViewState) obj6, 1), composer2);
                    composerImpl2.startReplaceGroup(-382939003);
                    boolean stateChanged = composerImpl2.changed(obj6);
                    TaskDispatcher taskDispatcher = (TaskDispatcher) obj4;
                    // The non-short-circuit OR evaluates both changed calls, so the composer
                    // records each key even when the first one already changed. The click action
                    // is recreated when either the search state or the dispatcher changes.
                    boolean anyChanged = composerImpl2.changed(taskDispatcher) | stateChanged;
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (anyChanged || remembered2 == emptyComposerSlot) {
                        remembered2 = new VisibleClickAction((SearchViewState) obj6, 29, taskDispatcher);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    composerImpl2.endReplaceGroup();
                    u0_2.a(filterName, icons, function02, modifierWithTestTag, false, shape, appShapeUtils, 0L, null, null, composerImpl2, 54);
                }
                return Unit.INSTANCE;
        }
    }
}
