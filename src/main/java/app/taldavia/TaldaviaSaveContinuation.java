/*
 * Keeps a suspended saveUserData call on the repository; on resume, invokeSuspend stores the
 * delivered value, sets the sign bit of mask and calls saveUserData again with this object.
 */
package app.taldavia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for CheetahTaldaviaRepository.saveUserData.
public final class TaldaviaSaveContinuation extends ContinuationImpl {

    public Object result;
    public int mask;
    public final CheetahTaldaviaRepository owner;

    public TaldaviaSaveContinuation(CheetahTaldaviaRepository cheetahTaldaviaRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cheetahTaldaviaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.mask |= Integer.MIN_VALUE;
        // The data argument is null on every resumption; only this object carries the call's
        // state.
        return this.owner.saveUserData(null, this);
    }
}
