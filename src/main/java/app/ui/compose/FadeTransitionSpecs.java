/*
 * Builds g0.a_2 values once in the static initializer, each pairing a ButtonContent constant with
 * a fixed int and false. Seven are kept in public fields. Two more, for emptyItem and screenItem,
 * are constructed without being stored, so their constructors still run when this class is
 * initialised. Initialisation reads the ButtonContent constants, so that class is initialised
 * first.
 */
package app.ui.compose;

public abstract class FadeTransitionSpecs {
    public static final g0.a_2 topBarFade;
    public static final g0.a_2 listItemFade;
    public static final g0.a_2 footerItemFade;
    public static final g0.a_2 headerItemFade;
    public static final g0.a_2 errorItemFade;
    public static final g0.a_2 loadingItemFade;
    public static final g0.a_2 retryItemFade;

    static {
        ButtonContent buttonContent = ButtonContent.topBar;
        topBarFade = new g0.a_2(-1591941116, buttonContent, false);
        ButtonContent buttonContent2 = ButtonContent.listItem;
        listItemFade = new g0.a_2(-1383520635, buttonContent2, false);
        ButtonContent buttonContent3 = ButtonContent.footerItem;
        footerItemFade = new g0.a_2(-492364100, buttonContent3, false);
        ButtonContent buttonContent4 = ButtonContent.headerItem;
        headerItemFade = new g0.a_2(2087004605, buttonContent4, false);
        ButtonContent buttonContent5 = ButtonContent.emptyItem;
        new g0.a_2(-901058575, buttonContent5, false);
        ButtonContent buttonContent6 = ButtonContent.errorItem;
        errorItemFade = new g0.a_2(-1929316658, buttonContent6, false);
        ButtonContent buttonContent7 = ButtonContent.loadingItem;
        loadingItemFade = new g0.a_2(-73267849, buttonContent7, false);
        ButtonContent buttonContent8 = ButtonContent.retryItem;
        retryItemFade = new g0.a_2(-1717216618, buttonContent8, false);
        ButtonContent buttonContent9 = ButtonContent.screenItem;
        new g0.a_2(142105314, buttonContent9, false);
    }
}
