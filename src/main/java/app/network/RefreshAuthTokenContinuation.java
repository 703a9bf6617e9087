/*
 * Keeps the state of a refreshAuthToken call; s records the value it receives, flags state, and
 * re-enters ApiServiceImpl.refreshAuthToken with this object.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.refreshAuthToken.
public final class RefreshAuthTokenContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public RefreshAuthTokenContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE keeps bits 0 to 30, so 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.service.refreshAuthToken(this);
    }
}
