/*
 * Holds two shared composable values built once at class load, each wrapping a
 * ComposableLambdaGroup instance (kinds 0 and 1) together with a fixed integer.
 */
package app.checkin6;


public abstract class BannerComposables {
    public static final g0.a_2 ErrorBanner;
    public static final g0.a_2 LoadingBanner;

    static {
        ComposableLambdaGroup lambdaBase = ComposableLambdaGroup.ArrivalLambda;
        ErrorBanner = new g0.a_2(1819137218, lambdaBase, false);

        ComposableLambdaGroup lambdaBase5 = ComposableLambdaGroup.DefaultLambda;
        LoadingBanner = new g0.a_2(5344515, lambdaBase5, false);
    }
}
