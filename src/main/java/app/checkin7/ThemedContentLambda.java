/*
 * Composable bodies selected by kind. Kind 0 shows AppHelpers.EmptyState for the holder's
 * closingSoonNoticeState. Any other kind wraps a new kind-0 instance in UiUtils.ThemedContent.
 * Both bodies skip their work when the changed flags and the composer's z check allow it, and
 * return Unit in every case.
 */
package app.checkin7;

import M5.UiUtils;
import app.notice.ClosingSoonNoticeState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.checkin8.CheckInState2;
import app.security.AppHelpers;

public final class ThemedContentLambda implements Function2 {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    /**
     * Shared by both bodies; the outer body passes this same holder to the kind-0 copy it creates.
     */
    public final CheckInState2 holder;

    public ThemedContentLambda(CheckInState2 checkInState20, int v) {
        this.kind = v;
        this.holder = checkInState20;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        switch(this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer0 = (androidx.compose.runtime.Composer)object0;
                androidx.compose.runtime.Composer composerImpl0;
                // Skips the content when nothing changed and the composer allows skipping
                if((((Number)object1).intValue() & 11) == 2 && (composerImpl0 = (androidx.compose.runtime.Composer)composer0).z()) {
                    composerImpl0.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ClosingSoonNoticeState closingSoonNoticeState0 = this.holder.closingSoonNoticeState;
                // Nothing is drawn when the holder has no closing-soon notice state; the body
                // still returns Unit.
                if(closingSoonNoticeState0 != null) {
                    AppHelpers.EmptyState(closingSoonNoticeState0, null, composer0, 0);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // Outer body: it supplies the theme around the kind-0 body.
            default: {
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)object0;
                androidx.compose.runtime.Composer composerImpl1;
                // Same skip rule as kind 0. With changed = 2, 2 & 11 = 2, so z decides. With
                // changed = 3 the masked value is 3, and the content is always emitted.
                if((((Number)object1).intValue() & 11) == 2 && (composerImpl1 = (androidx.compose.runtime.Composer)composer1).z()) {
                    composerImpl1.skipToGroupEnd();
                }
                else {
                    // The wrapped content reads closingSoonNoticeState from this same holder each
                    // time it runs.
                    UiUtils.ThemedContent(g0.b_2.c(-1478298958, new ThemedContentLambda(this.holder, 0), composer1), composer1, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
