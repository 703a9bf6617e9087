/*
 * Applies focus and keyboard effects for a ScreenModeHolder as a coroutine body, checking its
 * contentState once per run. When contentState holds a ShowDestination, it requests focus on
 * onShown and hides the keyboard if a controller is present. Otherwise, and only while
 * showingFallback is true, it moves focus to onCollapsed and clears the flag. invoke makes a fresh
 * copy through q and runs s on it.
 */
package app.search2;

import app.map.ui.ShowDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetEffectContinuation extends Ec.j_2 implements Function2 {
    public final androidx.compose.ui.focus.FocusRequester onCollapsed;
    public final androidx.compose.ui.platform.SoftwareKeyboardController onHidden;
    public final androidx.compose.ui.focus.FocusRequester onShown;
    public final ScreenModeHolder state;

    public SheetEffectContinuation(ScreenModeHolder state, androidx.compose.ui.focus.FocusRequester onShown, androidx.compose.ui.platform.SoftwareKeyboardController onHidden, androidx.compose.ui.focus.FocusRequester onCollapsed, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.onShown = onShown;
        this.onHidden = onHidden;
        this.onCollapsed = onCollapsed;
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation, Object value) {
        // The value argument is dropped, since s never reads a scope.
        return new SheetEffectContinuation(this.state, this.onShown, this.onHidden, this.onCollapsed, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        return ((SheetEffectContinuation) q((kotlin.coroutines.Continuation) continuation, coroutineScope)).s(Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        yc.q_2.b(result);
        if (this.state.contentState.getValue() instanceof ShowDestination) {
            this.onShown.requestFocus();
            androidx.compose.ui.platform.SoftwareKeyboardController keyboardController = this.onHidden;
            // With no keyboard controller, only the focus request happens.
            if (keyboardController != null) {
                keyboardController.hide();
            }
        } else {
            androidx.compose.runtime.MutableState showingFallback = this.state.showingFallback;
            if ((Boolean) showingFallback.getValue()) {
                this.onCollapsed.requestFocus();
                // Clearing the flag makes the collapsed focus request happen once per true
                // setting; later runs do nothing until something sets showingFallback again.
                showingFallback.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
