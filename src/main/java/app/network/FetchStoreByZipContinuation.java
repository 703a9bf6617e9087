/*
 * Holds a fetchStoreByZip call's state; s records the value it is given and re-enters
 * ApiServiceImpl.fetchStoreByZip with a null first argument and this object.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.fetchStoreByZip.
public final class FetchStoreByZipContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public FetchStoreByZipContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Only the sign bit changes: a state of 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.service.fetchStoreByZip(null, this);
    }
}
