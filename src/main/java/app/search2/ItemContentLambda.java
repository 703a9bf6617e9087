/*
 * Draws one of two parts of a filter item as Compose content, chosen by caseIndex. Case 0 draws
 * the current FilterItem's subtitle as styled text, and any other index draws a painter obtained
 * from the item's count. Both branches read the FilterItem from state.mode on every call, color
 * the output with an appForegroundColor value, and return Unit.
 */
package app.search2;

import app.airship.AppUtils;

import com.obrolio.android.core.ui.util.ResText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.motion.MotionSpecs;

public final class ItemContentLambda implements Function2 {
    public final int caseIndex;
    public final SearchViewState state;

    public ItemContentLambda(SearchViewState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (caseIndex) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Content is emitted unless changed masked with 11 equals 2 while the composer is
                // skipping; in that case skipToGroupEnd keeps the previous output.
                if ((((Number) changed).intValue() & 11) != 2 || !((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    // The cast assumes state.mode holds a FilterItem; any other value throws
                    // ClassCastException here.
                    ResText subtitle = ((FilterItem) this.state.mode.getValue()).getSubtitle();
                    long textColor = com.bumptech.glide.d_2.H(composer).appForegroundColor;
                    AppUtils.TextWithStyle(subtitle, AppUtils.withFocusable(k0.l.a), new graphics.Color(textColor), 0L, null, 0L, 0, 0, MotionSpecs.EASE_IN_MEDIUM_BOLD, 3, null, composer, 0, 0, 1272);
                } else {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !((androidx.compose.runtime.Composer) composer2).getSkipping()) {
                    // The painter is requested anew from the item's count on every call, so a
                    // changed count shows on the next call.
                    androidx.compose.ui.graphics.painter.Painter painter = H4.e_2.T(((FilterItem) this.state.mode.getValue()).getCount(), composer2, 0);
                    long iconTint = com.bumptech.glide.d_2.H(composer2).appForegroundColor;
                    V.w0_2.a(painter, null, androidx.compose.foundation.layout.b_2.l(k0.l.a, 8, 0.0f, 0.0f, 0.0f, 14), iconTint, composer2, 440, 0);
                } else {
                    ((androidx.compose.runtime.Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
