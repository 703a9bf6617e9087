package app.loading;

import composables.Content;

/**
 * One Content instance, built once when the class loads and then reused.
 */
public abstract class ComposableLambdas {
    public static final Content lambda;

    static {
        CenteredImage2 centeredImage2 = CenteredImage2.INSTANCE;
        Content content = new Content(821441580, centeredImage2, false);
        lambda = content;
    }
}
