package app.checkin6;

import app.content.Content;

public abstract class HaircutComposables {
    public static final Content HaircutBanner;

    static {
        // Kind 2 reaches the default branch, which draws nothing itself.
        ComposableLambdaGroup lambdaBase = ComposableLambdaGroup.HaircutLambda;
        HaircutBanner = new Content(-1035070128, lambdaBase, false);
    }
}
