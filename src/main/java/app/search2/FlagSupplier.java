/*
 * Boolean supplier whose kind chooses between an offset threshold and a stored flag read from the
 * same ScrollTracker.
 */
package app.search2;

import kotlin.jvm.functions.Function0;
import scrolling.ScrollTracker;

public final class FlagSupplier implements Function0 {
    public final int kind;
    public final ScrollTracker source;

    public FlagSupplier(ScrollTracker source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Strictly greater than 10.2: an offset of 12 gives true, while exactly 10.2 gives
                // false.
                return (this.source.currentPosition().offset > 10.2F);
            default:
                Boolean value = (Boolean)this.source.flagState.getValue();
                // getClass() throws NullPointerException if flagState holds null instead of a
                // Boolean.
                value.getClass();
                return value;
        }
    }
}
