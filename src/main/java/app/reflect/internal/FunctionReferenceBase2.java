package app.reflect.internal;

/**
 * A bound function reference with its arity, as the app's lambda classes build it (flags come
 * before owner and receiver); handed on to Kotlin's own FunctionReferenceImpl.
 */
public abstract class FunctionReferenceBase2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReferenceBase2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
