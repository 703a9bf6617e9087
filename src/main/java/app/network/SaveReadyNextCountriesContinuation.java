/*
 * Keeps the state of a saveReadyNextCountries call; s stores the value it receives, flags state
 * and calls ApiServiceImpl.saveReadyNextCountries with null and this object.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.saveReadyNextCountries.
public final class SaveReadyNextCountriesContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public SaveReadyNextCountriesContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE leaves the low 31 bits alone, so a state of 1 becomes
        // -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.service.saveReadyNextCountries(null, this);
    }
}
