/*
 * Keeps the state of a fetchDefaultStore call; s records the value it gets and calls
 * ApiServiceImpl.fetchDefaultStore with this object, returning that call's result.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.fetchDefaultStore.
public final class FetchDefaultStoreContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public FetchDefaultStoreContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        // The parent continuation goes to the superclass; service is final and cannot change after
        // this point.
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.service.fetchDefaultStore(this);
    }
}
