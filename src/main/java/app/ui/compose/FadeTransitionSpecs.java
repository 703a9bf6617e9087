package app.ui.compose;

/**
 * Every field is built once in the static block and shared by all users. Each Content pairs a
 * fixed integer with one ButtonContent entry and the same false flag.
 */
public abstract class FadeTransitionSpecs {
    public static final lambdas.Content topBarFade;
    public static final lambdas.Content listItemFade;
    public static final lambdas.Content footerItemFade;
    public static final lambdas.Content headerItemFade;
    public static final lambdas.Content errorItemFade;
    public static final lambdas.Content loadingItemFade;
    public static final lambdas.Content retryItemFade;

    static {
        ButtonContent buttonContent = ButtonContent.topBar;
        topBarFade = new lambdas.Content(-1591941116, buttonContent, false);
        ButtonContent buttonContent2 = ButtonContent.listItem;
        listItemFade = new lambdas.Content(-1383520635, buttonContent2, false);
        ButtonContent buttonContent3 = ButtonContent.footerItem;
        footerItemFade = new lambdas.Content(-492364100, buttonContent3, false);
        ButtonContent buttonContent4 = ButtonContent.headerItem;
        headerItemFade = new lambdas.Content(2087004605, buttonContent4, false);
        ButtonContent buttonContent5 = ButtonContent.emptyItem;
        new lambdas.Content(-901058575, buttonContent5, false);
        ButtonContent buttonContent6 = ButtonContent.errorItem;
        errorItemFade = new lambdas.Content(-1929316658, buttonContent6, false);
        ButtonContent buttonContent7 = ButtonContent.loadingItem;
        loadingItemFade = new lambdas.Content(-73267849, buttonContent7, false);
        ButtonContent buttonContent8 = ButtonContent.retryItem;
        retryItemFade = new lambdas.Content(-1717216618, buttonContent8, false);
        ButtonContent buttonContent9 = ButtonContent.screenItem;
        new lambdas.Content(142105314, buttonContent9, false);
    }
}
