package scroll;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

/** The settings screens' scroll helpers: the remembered scroll position and the app bar elevation it gives. */
public final class ScrollUtils {
    private ScrollUtils() {}

    /** rememberScrollState() at position 0, called lowered. */
    public static ScrollState rememberScrollPosition(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** The app bar's elevation in dp: raised (4dp) once the content is scrolled, flat at the top. */
    public static float elevationFor(ScrollState scrollState) {
        return scrollState.getValue() > 0 ? 4f : 0f;
    }

    /** The same for a list: raised once its first row has scrolled. */
    public static float elevationFor(LazyListState listState) {
        return listState.getFirstVisibleItemIndex() > 0 || listState.getFirstVisibleItemScrollOffset() > 0 ? 4f : 0f;
    }
}
