/*
 * Composable body that draws a clickable element through com.bumptech.glide.d_2.r. Its inner
 * content is a CheckInIndicatorKind lambda built over the same AppUtils. Kind 0 draws the element
 * whenever the body runs. Any other kind draws it only when the click callback is non-null. Both
 * paths skip the whole body when the composer reports that the group can be skipped.
 */
package app.messagebanner;

import app.shared.AppUtils;
import composable.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ButtonContentLambda implements Function2 {
    public final AppUtils $content;
    /**
     * 0 selects the unconditional branch, and every other value selects the branch that checks
     * onClick for null.
     */
    public final int kind;
    public final Function0 $onClick;

    public ButtonContentLambda(Function0 function0, AppUtils appUtil, int i) {
        this.kind = i;
        this.$onClick = function0;
        this.$content = appUtil;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g0.a_2 composableLambda;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The body runs unless the mask's bits under 11 equal exactly 2 while the composer
                // is skipping. For example, masks 2 and 6 both give 2 and may skip, while 3 gives
                // 3 and always runs.
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Builds variant 0 of CheckInIndicatorKind, and the element is still drawn
                    // even when onClick is null.
                    composableLambda = ComposableLambdaKt.composableLambda(160724286, new CheckInIndicatorKind(this.$content, 0), composer);
                    com.bumptech.glide.d_2.r(this.$onClick, null, null, null, 0L, 0.0f, false, null, composableLambda, composer, 100663296, 254);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    Function0 function0 = this.$onClick;
                    // A null onClick emits nothing in this branch, which differs from kind 0.
                    if (function0 != null) {
                        AppUtils appUtil = this.$content;
                        // Builds variant 1 of CheckInIndicatorKind over the same content.
                        composableLambda = ComposableLambdaKt.composableLambda(969505843, new CheckInIndicatorKind(appUtil, 1), composer2);
                        com.bumptech.glide.d_2.r(function0, null, null, null, 0L, 0.0f, false, null, composableLambda, composer2, 100663296, 254);
                    }
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
