/*
 * Holds the suspended state of CompleteProfileCreator.process. label, owner, processor and
 * fetchOwner carry progress across suspensions, and on resume it stores the result and calls
 * process again with itself.
 */
package app.preferences2;

import continuations.ContinuationImpl;

import fetch.FetchOwner;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public Object owner;
    public Object processor;
    public FetchOwner fetchOwner;
    public final CompleteProfileCreator creator;

    public FetchContinuation(CompleteProfileCreator completeProfileCreator, ContinuationImpl continuation) {
        super(continuation);
        this.creator = completeProfileCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.owner = obj;
        this.label |= Integer.MIN_VALUE;
        return this.creator.process(this);
    }
}
