/*
 * Holds one shared composable value built at class load from ComposableLambdaGroup kind 2, which
 * draws nothing.
 */
package app.checkin6;


public abstract class HaircutComposables {
    public static final g0.a_2 HaircutBanner;

    static {
        ComposableLambdaGroup lambdaBase = ComposableLambdaGroup.HaircutLambda;
        HaircutBanner = new g0.a_2(-1035070128, lambdaBase, false);
    }
}
