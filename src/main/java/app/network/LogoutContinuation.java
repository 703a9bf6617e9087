/*
 * Keeps the state of a logout call; s stores what it receives and returns whatever
 * ApiServiceImpl.logout returns when given this object.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.logout.
public final class LogoutContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public LogoutContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit goes on and the lower bits stay, so 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.service.logout(this);
    }
}
