/*
 * Keeps the state of a fetchStoreById call; s stores its argument, flags state, and calls
 * ApiServiceImpl.fetchStoreById with id 0 and this object.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.fetchStoreById.
public final class FetchStoreByIdContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public FetchStoreByIdContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE leaves bits 0 to 30 untouched, so 3 becomes -2147483645.
        this.state |= Integer.MIN_VALUE;
        return this.service.fetchStoreById(0, this);
    }
}
