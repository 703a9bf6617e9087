/*
 * Coroutine step that raises a visibility flag when the current screen configuration differs from
 * the one captured earlier. invoke binds a fresh copy to the given continuation through q, which
 * carries both configs and the state over unchanged. It then runs s, which finishes without
 * suspending.
 */
package app.ui;


import com.obrolio.android.extensions.ui.ScreenConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that sets [visibility] to `true` when [initialConfig] and
 * [currentConfig] are not the same instance.
 */
public final class ScreenChangeCoroutine extends Ec.j_2 implements Function2 {

    public final ScreenConfig initialConfig;

    public final ScreenConfig currentConfig;

    public final androidx.compose.runtime.MutableState visibility;

    public ScreenChangeCoroutine(ScreenConfig initialConfig, ScreenConfig currentConfig, androidx.compose.runtime.MutableState visibility, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.initialConfig = initialConfig;
        this.currentConfig = currentConfig;
        this.visibility = visibility;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenChangeCoroutine) q((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ScreenChangeCoroutine(this.initialConfig, this.currentConfig, this.visibility, continuation);
    }

    @Override
    public final Object s(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        yc.q_2.b(obj);
        // This is a reference comparison, so two distinct but equal configs still set the flag,
        // while the same reference leaves it untouched. Nothing here ever sets the flag back to
        // false.
        if (this.initialConfig != this.currentConfig) {
            this.visibility.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
