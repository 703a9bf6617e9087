// Stand-in for the minified kotlin.jvm.internal.FunctionReferenceImpl (second copy): b = the bound receiver.
package Mc;

public class m_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public final Object b;

    public m_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.b = receiver;
    }
}
