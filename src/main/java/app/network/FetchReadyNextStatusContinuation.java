/*
 * Carries a fetchReadyNextStatus call across a pause; s records the value it receives and
 * re-enters ApiServiceImpl.fetchReadyNextStatus with this object.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.fetchReadyNextStatus.
public final class FetchReadyNextStatusContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public FetchReadyNextStatusContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, so 1 becomes -2147483647; a second call to s
        // changes nothing more.
        this.state |= Integer.MIN_VALUE;
        return this.service.fetchReadyNextStatus(this);
    }
}
