/*
 * Holds two shared g0.a_2 instances wrapping ButtonAndCardSlots.PrimaryButton and SecondaryButton.
 */
package app.search2;

public abstract class SheetLambdas {
    public static final g0.a_2 collapsedLambda = new g0.a_2(-426177310, ButtonAndCardSlots.PrimaryButton, false);
    public static final g0.a_2 expandedLambda = new g0.a_2(1442712859, ButtonAndCardSlots.SecondaryButton, false);
}
