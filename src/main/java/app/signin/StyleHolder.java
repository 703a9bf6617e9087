/*
 * Abstract class whose static Companion field holds a TextChangedEvent instance, created at class
 * load.
 */
package app.signin;

import org.jetbrains.annotations.NotNull;

public abstract class StyleHolder {

    @NotNull
    public static final TextChangedEvent Companion = new TextChangedEvent();
}
