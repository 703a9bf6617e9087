// Stand-in for the minified kotlin.jvm.internal.FunctionReferenceImpl: a bound function reference; a = the bound receiver.
package Mc;

public class a_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public final Object a;

    public a_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.a = receiver;
    }
}
