/*
 * Carries a createCheckIn call across a pause; s saves the value it is handed and re-enters
 * ApiServiceImpl.createCheckIn with this object last and every other argument null.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.createCheckIn.
public final class CreateCheckInContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public CreateCheckInContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The low 31 bits are kept and the sign bit is set, so 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.service.createCheckIn(null, null, null, null, null, this);
    }
}
