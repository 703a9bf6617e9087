/*
 * Keeps the state of a fetchStoreDetails call; s saves the delivered value in result and re-enters
 * ApiServiceImpl.fetchStoreDetails with null and this object.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.fetchStoreDetails.
public final class FetchStoreDetailsContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public FetchStoreDetailsContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Sets bit 31 while the lower bits keep their number, so 1 reads as -2147483647
        // afterwards.
        this.state |= Integer.MIN_VALUE;
        return this.service.fetchStoreDetails(null, this);
    }
}
