package app.checkin6;

import app.content.Content;

public abstract class BannerComposables {
    public static final Content ErrorBanner;
    public static final Content LoadingBanner;

    static {
        // ErrorBanner uses kind 0, the headline body. LoadingBanner uses kind 1, the caption body.
        ComposableLambdaGroup lambdaBase = ComposableLambdaGroup.ArrivalLambda;
        ErrorBanner = new Content(1819137218, lambdaBase, false);

        ComposableLambdaGroup lambdaBase5 = ComposableLambdaGroup.DefaultLambda;
        LoadingBanner = new Content(5344515, lambdaBase5, false);
    }
}
