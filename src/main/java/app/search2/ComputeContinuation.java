/*
 * Saved state for a suspended ContentBinder.computeState call, which stores its progress in
 * stateRef and its own flags field.
 */
package app.search2;

public final class ComputeContinuation extends Ec.c_2 {
    public FilterOption stateRef;
    public Object result;
    public int flags;

    public ComputeContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so that computeState can tell it
        // apart from a first entry.
        this.flags |= 0x80000000;
        return ContentBinder.computeState(null, null, this);
    }
}
