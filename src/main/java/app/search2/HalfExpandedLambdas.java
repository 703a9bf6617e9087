/*
 * Holds one shared g0.a_2 instance wrapping ButtonAndCardSlots.Card, built once at class load.
 */
package app.search2;

public abstract class HalfExpandedLambdas {
    public static final g0.a_2 halfExpandedLambda = new g0.a_2(1320678669, ButtonAndCardSlots.Card, false);
}
