/*
 * Supplies two shared instances of a two-argument composable body, told apart by caseIndex. Index
 * 0 draws ScreenEntry. Any other index draws ThemedContent around ComposableCache.baseComposable,
 * which itself wraps index 0, so the index-1 instance renders the index-0 content inside the
 * theme. Both paths skip drawing when the composer allows it.
 */
package app.navigation2;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public static final ComposeContentLambda contentInstance;
    public static final ComposeContentLambda previewInstance;
    public final int caseIndex;

    static {
        final ComposeContentLambda composeContentLambda = new ComposeContentLambda(0);
        contentInstance = composeContentLambda;
        final ComposeContentLambda previewLambda = new ComposeContentLambda(1);
        previewInstance = previewLambda;
    }

    public ComposeContentLambda(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {

        switch (this.caseIndex) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skips only when the flags masked with 11 equal 2 and the composer reports
                // skipping: flags 2 gives 2 & 11 = 2 and may skip, while flags 3 gives 3 and
                // always renders.
                if ((((Number) obj2).intValue() & 11) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                } else {
                    app.security.AppHelpers.ScreenEntry(null, composer, 0);
                }
                return Unit.INSTANCE;
            // Also catches any index other than 0. baseComposable is read at call time, which
            // starts ComposableCache's setup if it has not run; that setup needs only this class's
            // two instances, so the cycle resolves.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && ((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    app.util2.UiUtils.ThemedContent(ComposableCache.baseComposable, composer2, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
