/*
 * Keeps the state of a searchStores call; s records its argument in result and returns what
 * ApiServiceImpl.searchStores returns for null and this object.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.searchStores.
public final class SearchStoresContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public SearchStoresContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Sets bit 31 and keeps the rest, so 3 turns into -2147483645.
        this.state |= Integer.MIN_VALUE;
        return this.service.searchStores(null, this);
    }
}
