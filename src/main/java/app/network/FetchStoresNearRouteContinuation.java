/*
 * Keeps the state of a fetchStoresNearRoute call, with an extra LatLong slot; s saves the value it
 * gets and calls ApiServiceImpl.fetchStoresNearRoute with four nulls and this object.
 */
package app.network;

import Ec.c_2;
import com.obrolio.android.core.model.location.LatLong;

// Suspend state of ApiServiceImpl.fetchStoresNearRoute.
public final class FetchStoresNearRouteContinuation extends c_2 {
    public ApiServiceImpl client;
    /**
     * A public LatLong slot that this class never assigns; s leaves it as it was.
     */
    public LatLong location;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public FetchStoresNearRouteContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Only bit 31 changes, so 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.service.fetchStoresNearRoute(null, null, null, null, this);
    }
}
