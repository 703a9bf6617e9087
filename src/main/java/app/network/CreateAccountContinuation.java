/*
 * Holds the paused state of one createAccount call; s records the incoming value, flags state,
 * then calls ApiServiceImpl.createAccount again with this object as its last argument.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.createAccount.
public final class CreateAccountContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public CreateAccountContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Sets bit 31 only, so a state of 1 becomes -2147483647 and the low bits still read 1.
        this.state |= Integer.MIN_VALUE;
        return this.service.createAccount(null, null, null, null, null, this);
    }
}
