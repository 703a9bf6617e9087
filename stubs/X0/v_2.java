// Compose stand-in: X0.v_2 is a boxed FontStyle (a = its value: 0 normal, 1 italic), as the text styles pass it.
package X0;

public final class v_2 {
    public final int a;

    public v_2(int value) {
        this.a = value;
    }
}
