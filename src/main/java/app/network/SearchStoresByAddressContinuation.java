/*
 * Holds the state of a searchStoresByAddress call; s saves the incoming value and re-enters
 * ApiServiceImpl.searchStoresByAddress with null, 0.0, two nulls and this object.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.searchStoresByAddress.
public final class SearchStoresByAddressContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public SearchStoresByAddressContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so 2 becomes -2147483646, and repeating s leaves state as it
        // is.
        this.state |= Integer.MIN_VALUE;
        return this.service.searchStoresByAddress(null, 0.0d, null, null, this);
    }
}
