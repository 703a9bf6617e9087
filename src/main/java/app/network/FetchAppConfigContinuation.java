/*
 * Keeps the state of a fetchAppConfig call; s stores its argument in result, marks state, and
 * returns whatever ApiServiceImpl.fetchAppConfig returns when handed this object.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.fetchAppConfig.
public final class FetchAppConfigContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public FetchAppConfigContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE turns 3 into -2147483645; calling s again leaves state
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.service.fetchAppConfig(this);
    }
}
