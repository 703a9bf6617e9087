package app.navigation2;

import composables.Content;

/**
 * Reading ComposeContentLambda's static instances here makes Java initialize that class first, so
 * neither field is null.
 */
public abstract class ComposableCache {
    public static final Content baseComposable;
    public static final Content overlayComposable;

    static {
        // Each Content pairs a fixed integer key with one shared lambda instance. Changing a key
        // changes the Content's identity.
        final Content baseContent = new Content(-1917830965, ComposeContentLambda.contentInstance, false);
        baseComposable = baseContent;
        final Content overlayContent = new Content(200687907, ComposeContentLambda.previewInstance, false);

        overlayComposable = overlayContent;
    }
}
