package app.ui.compose;

/**
 * Shared content lambdas, built once when the class loads.
 */
public abstract class SheetTransitionSpecs {
    public static final lambdas.Content enterSpec = new lambdas.Content(1165140768, ButtonContent.primaryButton, false);
    public static final lambdas.Content exitSpec = new lambdas.Content(369437438, ButtonContent.textButton, false);
}
