/*
 * A Function0 whose behaviour is picked by kind: kind 0 runs the wrapped Function0 and returns
 * Unit, while every other kind reads a Dp from a State and returns what b_2.c gives for it.
 */
package app.ui.compose;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeAction implements Function0 {

    public final int kind;
    public final Object target;

    public ComposeAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 lands here, not only 1, so target must then be a State
                // holding a Dp or the casts throw ClassCastException.
                return androidx.compose.foundation.layout.b_2.c(24, ((androidx.compose.ui.unit.Dp) ((androidx.compose.runtime.State) this.target).getValue()).getValue(), 0.0f, 0.0f, 12);
        }
    }
}
