/*
 * Stores the state of a submitFeedback call; s saves the delivered value, flags state, and
 * re-enters ApiServiceImpl.submitFeedback with null and this object.
 */
package app.network;

import Ec.c_2;

// Suspend state of ApiServiceImpl.submitFeedback.
public final class SubmitFeedbackContinuation extends c_2 {
    public ApiServiceImpl client;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public SubmitFeedbackContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit goes on and the lower bits stay, so 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.service.submitFeedback(null, this);
    }
}
