/*
 * Holds one shared g0.a_2 instance wrapping ButtonAndCardSlots.ErrorButton, built once at class
 * load.
 */
package app.search2;

public abstract class ProgressLambdas {
    public static final g0.a_2 loadingLambda = new g0.a_2(-1657201632, ButtonAndCardSlots.ErrorButton, false);
}
