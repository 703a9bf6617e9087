// Stand-in for the minified H4.b_2: a module selection result (a local version, b remote version, c choice).
package H4;

public class b_2 {
    public int a;
    public int b;
    public int c;
}
