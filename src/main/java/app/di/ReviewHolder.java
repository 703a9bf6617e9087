/*
 * Exposes one static, non-null ReviewHolderCompanion instance, created when the class loads.
 */
package app.di;

import org.jetbrains.annotations.NotNull;

public abstract class ReviewHolder {

    @NotNull
    public static final ReviewHolderCompanion Companion = new ReviewHolderCompanion();
}
