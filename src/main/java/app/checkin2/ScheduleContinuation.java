/*
 * Keeps a suspended ConstraintsCollector.emit call; on resume, it stores the delivered value, sets
 * the sign bit of mask and calls emit again with this object.
 */
package app.checkin2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.signin2.ConstraintsCollector;

// Suspension state for ConstraintsCollector.emit.
public final class ScheduleContinuation extends ContinuationImpl {

    public Object result;
    public int mask;
    public final ConstraintsCollector owner;

    public ScheduleContinuation(ConstraintsCollector constraintsCollector, Continuation continuation) {
        super(continuation);
        this.owner = constraintsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.mask |= Integer.MIN_VALUE;
        // The emitted value is passed as null on each resumption; only this object carries the
        // call's state.
        return this.owner.emit(null, this);
    }
}
