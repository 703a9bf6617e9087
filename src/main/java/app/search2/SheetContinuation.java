/*
 * Holds the saved locals and resume value of ScreenModeHolder.applyMode while it is suspended, and
 * on resume sends control back into applyMode with itself as the continuation.
 */
package app.search2;

public final class SheetContinuation extends Ec.c_2 {
    public SearchSheet currentState;
    public SearchSheet initialState;
    public final ScreenModeHolder owner;
    public ScreenModeHolder sheet;
    public Object result;
    public int stateIndex;

    public SheetContinuation(ScreenModeHolder owner, Ec.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Stores the resumed value, marks the continuation as resumed and re-enters applyMode.
    @Override
    public final Object s(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower 31 bits; for
        // example, 2 becomes -2147483646.
        this.stateIndex |= Integer.MIN_VALUE;
        return this.owner.applyMode(null, this);
    }
}
