/*
 * Abstract indexed source. Subclasses load or refresh an entry by index through a Continuation and
 * report readiness and size. Companion holds an ApiServiceImpl created when the class is
 * initialised.
 */
package app.search2;

import org.jetbrains.annotations.NotNull;

public abstract class SuspendableSource {
    @NotNull
    public static final ApiServiceImpl Companion = new ApiServiceImpl();

    public abstract Object loadAt(int index, kotlin.coroutines.Continuation continuation);

    public abstract Object refreshAt(int index, kotlin.coroutines.Continuation continuation);

    public abstract boolean isReady();

    public abstract int size();
}
