/*
 * Holds the state of a fetchNearbyStores call; s saves the incoming value, flags state and calls
 * ApiServiceImpl.fetchNearbyStores with three 0.0 doubles, null and this object.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.fetchNearbyStores.
public final class FetchNearbyStoresContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public FetchNearbyStoresContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Only bit 31 changes, so a state of 2 becomes -2147483646 and its low bits still read 2.
        this.state |= Integer.MIN_VALUE;
        return this.service.fetchNearbyStores(0.0d, 0.0d, 0.0d, null, this);
    }
}
