/*
 * Compose function that draws one line of a WaitState, chosen by the kind given at construction.
 * Kind 0 draws the state's title in the primary wait text colour with SCALE_FADE_IN and, when
 * isLoading() is true, also adds a Lottie animation. Any other kind draws the subtitle in the
 * status colour with SLOW_SLIDE and a padding modifier. The stored state's title(), subtitle() and
 * isLoading() are called on each composition that is not skipped.
 */
package app.checkin6;

import app.airship.AppUtils;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.lottie.LottieComposition;
import app.resource.LottieResource;
import androidx.compose.ui.text.TextStyle;
import app.util.LottieViews;
import app.util2.ContentScreen;
import ui.motion.MotionSpecs;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WaitStateLambda implements Function2 {
    public final int kind;
    public final WaitState state;

    /**
     * Takes the state first and the kind second; any kind other than 0 selects the subtitle
     * branch.
     */
    public WaitStateLambda(WaitState wState, int i) {
        this.kind = i;
        this.state = wState;
    }

    @Override
    public final Object invoke(Object c, Object a) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) c;
                ComposerImpl composerImpl;
                // Skips when the flag bits under mask 0xb equal 2 and the composer is skipping;
                // the ComposerImpl cast is reached only after the mask test passes.
                if ((((Number) a).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    long textColor = ContentScreen.colorResource(composer, com.obrolio.android.android.wait.R.color.wait_text_primary);
                    TextStyle labelTextStyle = MotionSpecs.SCALE_FADE_IN;
                    WaitState waitState = this.state;
                    AppUtils.TextWithStyle(waitState.title(), null, new ColorProducer(textColor), 0L, null, 0L, 0, 0,
                            labelTextStyle, 0, null, composer, 0, 0, 1786);
                    // The animation is added only for states whose isLoading() is true;
                    // LoadingState returns false, so it never reaches this.
                    if (waitState.isLoading()) {
                        // The composition is obtained through
                        // ContentScreen.rememberLottieComposition from a raw resource, and its
                        // value is cast to LottieComposition.
                        LottieViews.LottieAnimation((LottieComposition) ContentScreen.rememberLottieComposition(
                                new LottieResource(com.obrolio.android.resource.android.wait.R.raw.clip_swipe_up), composer).getValue(),
                                androidx.compose.foundation.layout.c_2.i(AppUtils.withFocusable(ui.EmptyModifier.INSTANCE), 14), false, false,
                                0.0F, Integer.MAX_VALUE, false, false, false, null, false, false, null, null, false, null,
                                null, composer, 1572872, 0, 524220);
                    }
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here.
            default: {
                Composer composer = (Composer) c;
                ComposerImpl composerImpl;
                if ((((Number) a).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    long textColor = ContentScreen.colorResource(composer, com.obrolio.android.android.wait.R.color.wait_text_status);
                    TextStyle labelTextStyle = MotionSpecs.SLOW_SLIDE;
                    AppUtils.TextWithStyle(this.state.subtitle(),
                            androidx.compose.foundation.layout.b_2.l(ui.EmptyModifier.INSTANCE, 10, 0.0F, 0.0F, 0.0F, 14),
                            new ColorProducer(textColor), 0L, null, 0L, 0, 0, labelTextStyle, 0, null, composer, 48, 0, 1784);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
