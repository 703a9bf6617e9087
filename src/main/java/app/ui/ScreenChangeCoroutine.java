package app.ui;

import Y.Y_2;

import com.obrolio.android.core.extensions.ui.ScreenConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that sets [visibility] to `true` when [initialConfig] and
 * [currentConfig] are not the same instance.
 */
public final class ScreenChangeCoroutine extends Ec.j_2 implements Function2 {

    public final ScreenConfig initialConfig;

    public final ScreenConfig currentConfig;

    public final Y_2 visibility;

    public ScreenChangeCoroutine(ScreenConfig initialConfig, ScreenConfig currentConfig, Y_2 visibility, Cc.a_2 continuation) {
        super(2, continuation);
        this.initialConfig = initialConfig;
        this.currentConfig = currentConfig;
        this.visibility = visibility;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenChangeCoroutine) q((Cc.a_2) obj2, (Wc.E_2) obj)).s(Unit.INSTANCE);
    }

    @Override
    public final Cc.a_2 q(Cc.a_2 continuation, Object obj) {
        // Copies the three captured values into a new instance for each run.
        return new ScreenChangeCoroutine(this.initialConfig, this.currentConfig, this.visibility, continuation);
    }

    @Override
    public final Object s(Object obj) {
        Dc.a_2 coroutineSingletons = Dc.a_2.COROUTINE_SUSPENDED;
        yc.q_2.b(obj);
        // This compares references, not equals. Two equal but distinct ScreenConfig objects still
        // count as a change.
        if (this.initialConfig != this.currentConfig) {
            // Only ever sets TRUE. This body never sets visibility back to false.
            this.visibility.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
