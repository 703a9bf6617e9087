/*
 * Stores the state of a fetchStoreList call; s records its argument, flags state, and returns what
 * ApiServiceImpl.fetchStoreList returns when handed this object.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.fetchStoreList.
public final class FetchStoreListContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public FetchStoreListContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE turns 2 into -2147483646 and is a no-op once the bit is
        // already set.
        this.state |= Integer.MIN_VALUE;
        return this.service.fetchStoreList(this);
    }
}
