package app.search2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A do-nothing click action: DefaultValueProvider's kinds 7 and 8, the only kinds its callers
 * build, moved here as they were written.
 */
public final class UnitAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
