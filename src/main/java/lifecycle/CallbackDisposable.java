/*
 * Pairs a callback with the owner that registered it, so dispose runs the callback and then drops
 * this entry from owner.callbacks.
 */
package lifecycle;

import composition.CallbackOwner;
import composition.ComposableSlotBase;

import kotlin.jvm.functions.Function0;

public final class CallbackDisposable implements ComposableSlotBase {
    public final Function0 callback;
    public final CallbackOwner owner;

    public CallbackDisposable(Function0 callback, CallbackOwner owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override // composition.ComposableSlotBase
    public final void dispose() {
        // If invoke throws, the removal below is skipped and the entry stays in owner.callbacks.
        this.callback.invoke();
        this.owner.callbacks.remove(this);
    }
}
