package app.search2;

import app.map.ui.ShowDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that reacts to the current content state. It never suspends, so it finishes in
 * one pass.
 */
public final class SheetEffectContinuation extends Ec.j_2 implements Function2 {
    public final p0.r_2 onCollapsed;
    public final K0.R0_2 onHidden;
    public final p0.r_2 onShown;
    public final ScreenModeHolder state;

    public SheetEffectContinuation(ScreenModeHolder state, p0.r_2 onShown, K0.R0_2 onHidden, p0.r_2 onCollapsed, Cc.a_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.onShown = onShown;
        this.onHidden = onHidden;
        this.onCollapsed = onCollapsed;
    }

    @Override
    public final Cc.a_2 q(Cc.a_2 continuation, Object value) {
        return new SheetEffectContinuation(this.state, this.onShown, this.onHidden, this.onCollapsed, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Wc.E_2 coroutineScope = (Wc.E_2) scope;
        return ((SheetEffectContinuation) q((Cc.a_2) continuation, coroutineScope)).s(Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
        yc.q_2.b(result);
        // When a destination is showing, onShown runs first. Then onHidden runs, but only if it is
        // not null.
        if (this.state.contentState.getValue() instanceof ShowDestination) {
            this.onShown.b();
            K0.R0_2 keyboardController = this.onHidden;
            if (keyboardController != null) {
                ((K0.n0_2) keyboardController).b();
            }
        } else {
            // Otherwise onCollapsed runs only while the fallback flag is set. The flag is then
            // cleared, so the next pass skips it.
            Y.f0_2 showingFallback = this.state.showingFallback;
            if ((Boolean) showingFallback.getValue()) {
                this.onCollapsed.b();
                showingFallback.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
