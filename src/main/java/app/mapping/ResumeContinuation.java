/*
 * Holds the paused state of AccountRepository.authenticate; invokeSuspend stores the outcome in
 * value, sets the sign bit of state to flag a resume, and calls authenticate again with a null
 * first argument and this object.
 */
package app.mapping;

import app.signin2.AccountRepository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final AccountRepository owner;
    public int state;
    public Object value;

    public ResumeContinuation(AccountRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return owner.authenticate(null, this);
    }
}
