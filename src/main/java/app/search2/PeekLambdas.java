/*
 * Holds one shared g0.a_2 instance wrapping StatusContent.StatusFull, built once at class load.
 */
package app.search2;

public abstract class PeekLambdas {
    public static final g0.a_2 peekLambda = new g0.a_2(-1049327347, StatusContent.StatusFull, false);
}
