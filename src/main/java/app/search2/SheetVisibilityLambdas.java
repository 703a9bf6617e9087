/*
 * Holds two shared g0.a_2 instances wrapping CrossfadeContent.Hidden and CrossfadeContent.Visible.
 */
package app.search2;

public abstract class SheetVisibilityLambdas {
    public static final g0.a_2 hiddenLambda = new g0.a_2(-857642925, CrossfadeContent.Hidden, false);
    public static final g0.a_2 visibleLambda = new g0.a_2(-106750085, CrossfadeContent.Visible, false);
}
