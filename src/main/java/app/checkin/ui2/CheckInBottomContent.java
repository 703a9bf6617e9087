/*
 * Composable content lambda that draws the optional lower parts of the check-in screen from a
 * CheckInScreenState. Each composition reads the banner and the notice. A non-null banner renders
 * a dismissable card wired to onStart and onRetry. A non-null notice renders dialog content wired
 * to the other three callbacks. Either, both or neither may appear.
 */
package app.checkin.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.address.CheckInComposeUtils;
import app.security.AppHelpers;
import app.security.UiSupport;
import app.solvalin.TaldaviaState;

public final class CheckInBottomContent implements Function2 {
    public final CheckInScreenState state;
    public final Function0 onStart;
    public final Function0 onRetry;
    public final Function1 onSpotSelected;
    public final Function1 onAction;
    public final Function1 sheetState;

    public CheckInBottomContent(CheckInScreenState checkInScreenState, Function0 onStart, Function0 onRetry, Function1 onSpotSelected, Function1 onAction, Function1 actionLambda) {
        this.state = checkInScreenState;
        this.onStart = onStart;
        this.onRetry = onRetry;
        this.onSpotSelected = onSpotSelected;
        this.onAction = onAction;
        this.sheetState = actionLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Compose change flags: when the masked bits equal 2 no parameter changed, so a skipping
        // composer jumps to the group end. For example, flags 2 give 2 & 11 = 2 and may skip,
        // while flags 3 give 3 and always recompose.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CheckInScreenState screenState = this.state;
        TaldaviaState banner = screenState.getBanner();
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // The banner sits in its own replace group, opened and closed even when the banner is
        // null, so the card can appear or vanish without disturbing the slots that follow.
        composerImpl2.startReplaceGroup(481376764);
        if (banner != null) {
            AppHelpers.DismissableCard(this.onStart, this.onRetry, banner, null, composerImpl2, 512);
            Unit unit = Unit.INSTANCE;
        }
        composerImpl2.endReplaceGroup();
        UiSupport notice = screenState.getNotice();
        if (notice != null) {
            // The notice is composed after the banner group, so when both exist the dialog content
            // follows the card.
            Modifier modifier = M5.q_2.P(k0.l.a, 8, null, 30);
            CheckInComposeUtils.DialogContent(this.onSpotSelected, this.onAction, this.sheetState, notice, modifier, composerImpl2, 24576);
        }
        return Unit.INSTANCE;
    }
}
