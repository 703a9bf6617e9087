/*
 * One Function2 class whose body is chosen by the kind passed to its constructor, with three
 * shared instances for kinds 0, 1 and 2. Kinds 0 and 1 draw text through AppUtils.TextWithStyle in
 * the primary wait text colour with a modifier passed through CheckInTypeState.placeholder; they
 * differ in style (HEADLINE or CAPTION) and in the numbers given to the modifier helpers. Kind 2
 * draws nothing. Every branch first checks whether it may skip, and every branch returns Unit.
 */
package app.checkin6;

import app.airship.AppUtils;
import graphics.Color;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.placeholder.CheckInTypeState;
import androidx.compose.ui.text.TextStyle;
import app.util2.ContentScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.motion.MotionSpecs;

public final class ComposableLambdaGroup implements Function2 {
    /**
     * BannerComposables wraps kinds 0 and 1, and HaircutComposables wraps kind 2.
     */
    public static final ComposableLambdaGroup ArrivalLambda = new ComposableLambdaGroup(0);
    public static final ComposableLambdaGroup DefaultLambda = new ComposableLambdaGroup(1);
    public static final ComposableLambdaGroup HaircutLambda = new ComposableLambdaGroup(2);
    public final int kind;

    public ComposableLambdaGroup(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object c, Object a) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) c;
                ComposerImpl composerImpl;
                // Skips only when the flag bits under mask 0xb equal 2 and the composer reports
                // skipping; because && short-circuits, the ComposerImpl cast happens only after
                // the mask test passes. Example: flags 2 with skipping true skip the group, while
                // flags 3 give 3 & 0xb = 3, so the text is drawn.
                if ((((Number) a).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The colour is looked up again on each composition that is not skipped.
                    long textColor = ContentScreen.colorResource(composer, com.obrolio.android.R.color.wait_text_primary);
                    TextStyle labelTextStyle = MotionSpecs.HEADLINE;
                    AppUtils.TextWithStyle(null,
                            CheckInTypeState.placeholder(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.b_2.l(ui.EmptyModifier.INSTANCE,
                            0.0F, 0.0F, 0.0F, 24, 7), 55, 0.0F, 2), true), new Color(textColor), 0L, null, 0L, 0, 0,
                            labelTextStyle, 0, null, composer, 6, 0, 1784);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) c;
                ComposerImpl composerImpl;
                if ((((Number) a).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    long textColor = ContentScreen.colorResource(composer, com.obrolio.android.R.color.wait_text_primary);
                    TextStyle labelTextStyle = MotionSpecs.CAPTION;
                    // Uses the same call shape as kind 0, but with the CAPTION style and different
                    // numbers for the two modifier helpers.
                    AppUtils.TextWithStyle(null,
                            CheckInTypeState.placeholder(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.b_2.l(ui.EmptyModifier.INSTANCE,
                            10, 0.0F, 0.0F, 0.0F, 14), 160, 0.0F, 2), true), new Color(textColor), 0L, null, 0L, 0, 0,
                            labelTextStyle, 0, null, composer, 6, 0, 1784);
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 2 and any other value; it never draws and only skips the group when
            // allowed.
            default: {
                Composer composer = (Composer) c;
                if ((((Number) a).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
