/*
 * Stores the state of a registerUser call; s records its argument and re-enters
 * ApiServiceImpl.registerUser with four nulls and this object, returning that call's result.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.registerUser.
public final class RegisterUserContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public RegisterUserContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Sets the sign bit while the lower bits keep their step number, so 3 reads as
        // -2147483645.
        this.state |= Integer.MIN_VALUE;
        return this.service.registerUser(null, null, null, null, this);
    }
}
