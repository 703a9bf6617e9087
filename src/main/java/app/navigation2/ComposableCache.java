/*
 * Builds two shared composable wrappers at class load, each from an integer key and a content
 * lambda: one around the index-0 body and one around the index-1 body.
 */
package app.navigation2;


public abstract class ComposableCache {
    public static final g0.a_2 baseComposable;
    public static final g0.a_2 overlayComposable;

    static {
        final g0.a_2 baseContent = new g0.a_2(-1917830965, ComposeContentLambda.contentInstance, false);
        baseComposable = baseContent;
        final g0.a_2 overlayContent = new g0.a_2(200687907, ComposeContentLambda.previewInstance, false);

        overlayComposable = overlayContent;
    }
}
