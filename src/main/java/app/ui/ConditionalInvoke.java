package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import graphics.Color;

/**
 * One-argument callback that runs [action] unless [hidden] is set. The
 * argument itself is ignored.
 */
public final class ConditionalInvoke implements Function1 {

    public final Function0 action;

    public final boolean hidden;

    public ConditionalInvoke(Function0 function0, boolean z) {
        this.hidden = z;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a Color, even when hidden
        // is set. The value read is not used.
        long j = ((Color) obj).a;
        if (!this.hidden) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
