/*
 * Holds one shared g0.a_2 instance wrapping ButtonAndCardSlots.BannerButton, built once at class
 * load.
 */
package app.search2;

public abstract class ExpandLambdas {
    public static final g0.a_2 expandLambda = new g0.a_2(-1417026462, ButtonAndCardSlots.BannerButton, false);
}
