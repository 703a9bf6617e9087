/*
 * Holds a login call's state; s records the incoming value, flags state and re-enters
 * ApiServiceImpl.login with two null arguments and this object.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.login.
public final class LoginContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public LoginContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low 31 bits, so 3 becomes -2147483645.
        this.state |= Integer.MIN_VALUE;
        return this.service.login(null, null, this);
    }
}
