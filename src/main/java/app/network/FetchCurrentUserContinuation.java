/*
 * Stores the state of a fetchCurrentUser call; s saves the delivered value and hands this object
 * back to ApiServiceImpl.fetchCurrentUser, returning its result unchanged.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.fetchCurrentUser.
public final class FetchCurrentUserContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public FetchCurrentUserContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit goes on and the step number below it survives, so 1 reads as -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.service.fetchCurrentUser(this);
    }
}
