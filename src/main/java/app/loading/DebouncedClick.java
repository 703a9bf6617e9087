/*
 * A click handler that drops invocations arriving less than 1000 ms after the last accepted one.
 * The last-accepted time lives in a Compose MutableLongState, so every handler sharing that state
 * debounces as one.
 */
package app.loading;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebouncedClick implements Function0 {
    public final androidx.compose.runtime.MutableLongState debounceState;
    public final boolean suppressCallback;
    public final Function0 onClick;

    public DebouncedClick(androidx.compose.runtime.MutableLongState debounceState, boolean suppressCallback, Function0 onClick) {
        this.debounceState = debounceState;
        this.suppressCallback = suppressCallback;
        this.onClick = onClick;
    }

    // Ignores clicks that come within a second of the last accepted one.
    @Override
    public final Object invoke() {
        long currentTime = System.currentTimeMillis();
        // Example: if the last accepted click was at 5000 ms, a click at 5800 ms gives 800 < 1000
        // and is dropped, while a click at 6000 ms is accepted.
        if (currentTime - this.debounceState.getLongValue() >= 1000L) {
            this.debounceState.setLongValue(currentTime);
            // With suppressCallback true, an accepted click still stores the new time and restarts
            // the window, but onClick is not called.
            if (!this.suppressCallback) {
                this.onClick.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
