/*
 * Holds two shared g0.a_2 instances wrapping StatusContent.StatusText and
 * StatusContent.StatusLoading.
 */
package app.search2;

public abstract class SortLambdas {
    public static final g0.a_2 ascendingLambda = new g0.a_2(-569192091, StatusContent.StatusText, false);
    public static final g0.a_2 descendingLambda = new g0.a_2(1902587942, StatusContent.StatusLoading, false);
}
