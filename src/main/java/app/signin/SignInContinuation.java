/*
 * Continuation object for SignInFragment.handleSignInRequestState. It keeps the fragment plus
 * fields for a request state, a result and label bits, and on resumption calls that static method
 * again with itself.
 */
package app.signin;

import Ec.c_2;

import app.signin2.SignInRequestState;

import com.obrolio.android.account.ui.fragment.SignInFragment;

public final class SignInContinuation extends c_2 {
    public SignInRequestState state;
    public SignInFragment signInFragment;
    public Object result;
    public int labelBits;
    public final SignInFragment fragment;

    public SignInContinuation(SignInFragment signInFragment, c_2 continuation) {
        super(continuation);
        this.fragment = signInFragment;
    }

    // Stores the result, flags the call as resumed and re-enters the suspend function.
    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so a label of
        // 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        // Passes null as the state argument. The call relies on this continuation's fields, not on
        // a fresh argument.
        return SignInFragment.handleSignInRequestState(this.fragment, null, this);
    }
}
