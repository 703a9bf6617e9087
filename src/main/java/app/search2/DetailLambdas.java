/*
 * Holds one shared g0.a_2 instance wrapping ButtonAndCardSlots.AnimatedVisibility, built once at
 * class load.
 */
package app.search2;

public abstract class DetailLambdas {
    public static final g0.a_2 detailLambda = new g0.a_2(208813000, ButtonAndCardSlots.AnimatedVisibility, false);
}
