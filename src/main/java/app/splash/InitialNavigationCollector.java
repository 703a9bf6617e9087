/*
 * For each InternalState2 it receives, works out whether initial navigation already happened,
 * publishes a MainState to the navigation flow, and then stores the state's own flag in the view
 * model's saved values. f wraps the incoming state in a fresh instance through q and then runs s.
 * The saved value under "hasPerformedInitialNavigation" carries over between runs, so each run
 * reads what the previous one wrote.
 */
package app.splash;

import java.util.List;

import app.support2.TaggedHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InitialNavigationCollector extends Ec.j_2 implements Function2 {
    public Object state;
    public final kotlinx.coroutines.flow.MutableStateFlow $navigationChannel;
    public final NavigationViewModel $sessionManager;

    public InitialNavigationCollector(kotlinx.coroutines.flow.MutableStateFlow navigationChannel, NavigationViewModel navigationViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$navigationChannel = navigationChannel;
        this.$sessionManager = navigationViewModel;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((InitialNavigationCollector) q((kotlin.coroutines.Continuation) obj2, (InternalState2) obj)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation, Object obj) {
        InitialNavigationCollector initialNavigationCollector = new InitialNavigationCollector(this.$navigationChannel, this.$sessionManager, continuation);
        initialNavigationCollector.state = obj;
        return initialNavigationCollector;
    }

    @Override
    public final Object s(Object obj) {
        yc.q_2.b(obj);
        InternalState2 internalState2 = (InternalState2) this.state;
        // Passed unchanged into the new MainState.
        List list = internalState2.alertDialogState;
        boolean readyToNavigate = internalState2.getReadyToNavigate();
        boolean alreadyNavigated = false;
        NavigationViewModel navigationViewModel = this.$sessionManager;
        // Only a previously saved navigation counts while not yet ready to navigate
        if (!readyToNavigate) {
            Boolean saved = (Boolean) ((TaggedHolder) navigationViewModel.listeners).getSavedValue("hasPerformedInitialNavigation");
            // A missing saved value counts as false. For example, readyToNavigate false with a
            // saved true gives alreadyNavigated true; readyToNavigate true gives false no matter
            // what was saved.
            if (saved != null ? saved.booleanValue() : false) {
                alreadyNavigated = true;
            }
        }
        MainState mainState = new MainState(list, alreadyNavigated);
        kotlinx.coroutines.flow.MutableStateFlow navigationChannel = this.$navigationChannel;
        navigationChannel.getClass();
        // Replaces the flow's current value, so its collectors see only the newest MainState.
        navigationChannel.setValue(mainState);
        ((TaggedHolder) navigationViewModel.listeners).saveValue(internalState2.hasPerformedInitialNavigation, "hasPerformedInitialNavigation");
        return Unit.INSTANCE;
    }
}
