/*
 * Two g0.a_2 constants created at class load, each pairing a fixed int with a ButtonContent value
 * and false.
 */
package app.ui.compose;

public abstract class SheetTransitionSpecs {
    public static final g0.a_2 enterSpec = new g0.a_2(1165140768, ButtonContent.primaryButton, false);
    public static final g0.a_2 exitSpec = new g0.a_2(369437438, ButtonContent.textButton, false);
}
