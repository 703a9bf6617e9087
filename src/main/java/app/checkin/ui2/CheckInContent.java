/*
 * Composable content lambda that renders the check-in screen's spot list. It reads the spot source
 * from the screen state and remembers a ListOffsetProvider built from the enabled flag and the
 * LazyListState. It then hands that provider, as a Function0, together with onClick to
 * LazyListScrolling.SpotSourceContent.
 */
package app.checkin.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import home.SpotSource;
import scrolling.LazyListScrolling;

public final class CheckInContent implements Function2 {
    public final CheckInScreenState state;
    public final boolean isEnabled;
    public final androidx.compose.foundation.lazy.LazyListState handler;
    public final Function0 onClick;

    public CheckInContent(CheckInScreenState checkInScreenState, boolean enabled, androidx.compose.foundation.lazy.LazyListState offsetProvider, Function0 onClick) {
        this.state = checkInScreenState;
        this.isEnabled = enabled;
        this.handler = offsetProvider;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip rule as the other content lambdas: masked flags of 2 with a skipping composer
        // end the call early without redrawing.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CheckInScreenState screenState = this.state;
        SpotSource spotSource = screenState.getSpotSource();
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceGroup(481367626);
        boolean enabled = this.isEnabled;
        boolean enabledChanged = composerImpl2.changed(enabled);
        androidx.compose.foundation.lazy.LazyListState offsetProvider = this.handler;
        // Both changed calls always run because the OR is bitwise, not short-circuit, so each
        // input is recorded in the composer even when the first already differs.
        boolean invalid = enabledChanged | composerImpl2.changed(offsetProvider);
        Object result = composerImpl2.rememberedValue();
        // The provider is rebuilt only when an input changed or the stored value equals Y.k.a, so
        // recompositions with the same flag and list state pass the same instance down.
        if (invalid || result == Y.k.a) {
            result = new ListOffsetProvider(enabled, offsetProvider);
            composerImpl2.updateRememberedValue(result);
        }
        composerImpl2.endReplaceGroup();
        LazyListScrolling.SpotSourceContent(spotSource, (Function0) result, this.onClick, null, composerImpl2, 0);
        return Unit.INSTANCE;
    }
}
